/*
 * Builds the play-endless row, 22 pixels high scaled, placing the 50% label cell left of the 50%
 * checkbox cell across the full width.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class PlayEndlessRowBuilder extends PanelBuilder
{
	MusicPanelBuilder parent;

	PlayEndlessRowBuilder( final MusicPanelBuilder parent )
	{
		super();
		this.parent = parent;
		this.childLayoutHorizontal();
		this.height( 22 * MainApp.resolutionScale + "px" );
		this.panel( new PlayEndlessLabelCellBuilder( this ));
		this.panel( new PlayEndlessCheckboxCellBuilder( this ));
	}
}
