/*
 * Builds an empty spacer with centered child layout, six pixels high scaled by
 * MainApp.resolutionScale, between the activation bar and button row.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class FooterSpacerBuilder2 extends PanelBuilder{
	
	private MusicPanelBuilder parent;
	
	FooterSpacerBuilder2( final MusicPanelBuilder parent )
	{
		super();
		this.parent = parent;
		this.childLayoutCenter();
		this.height( 6 * MainApp.resolutionScale + "px" );
	}
}
