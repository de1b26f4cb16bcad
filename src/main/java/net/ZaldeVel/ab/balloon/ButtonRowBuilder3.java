/*
 * Builds a horizontal row, 22 pixels high scaled by resolution, holding a label cell on the left
 * and an ActivePanelBuilder cell.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class ButtonRowBuilder3 extends PanelBuilder
{
	MusicPanelBuilder parent;

	ButtonRowBuilder3( final MusicPanelBuilder parent )
	{
		super();
		this.parent = parent;
		this.childLayoutHorizontal();
		this.height( 22 * MainApp.resolutionScale + "px" );
		this.panel( new ButtonRowLabelCellBuilder( this ));
		this.panel( new ActivePanelBuilder( this ));
	}
}
