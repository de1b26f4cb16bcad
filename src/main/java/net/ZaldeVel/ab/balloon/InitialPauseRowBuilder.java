/*
 * Builds the pause row, 22 pixels high scaled, placing the 60% label cell left of the 40%
 * drop-down cell so together they fill the width.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class InitialPauseRowBuilder extends PanelBuilder
{
	MusicPanelBuilder parent;

	InitialPauseRowBuilder( final MusicPanelBuilder parent )
	{
		super();
		this.parent = parent;
		this.childLayoutHorizontal();
		this.height( 22 * MainApp.resolutionScale + "px" );
		this.panel( new InitialPauseLabelCellBuilder( this ));
		this.panel( new InitialPauseDropDownCellBuilder( this ));
	}
}
