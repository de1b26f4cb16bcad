/*
 * Builds an empty spacer with centered child layout, six pixels high scaled by
 * MainApp.resolutionScale, between the play-endless and pause rows.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class MiddleSpacerBuilder3 extends PanelBuilder{
	
	private MusicPanelBuilder parent;
	
	MiddleSpacerBuilder3( final MusicPanelBuilder parent )
	{
		super();
		this.parent = parent;
		this.childLayoutCenter();
		this.height( 6 * MainApp.resolutionScale + "px" );
	}
}
