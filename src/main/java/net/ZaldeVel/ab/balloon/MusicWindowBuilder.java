/*
 * Builds the music window inside the popup, sized to the popup and centered on the application's
 * root element, with a MusicPanelBuilder as its content.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class MusicWindowBuilder extends WindowBuilder
{
	MusicPopup popup;
	
	MusicWindowBuilder
	( 
	  final MusicPopup popup,
	  final String windowId,
	  final String windowCaption
	)
	{
		super(windowId, windowCaption);
		this.popup   = popup;
		this.set("revert", "false");
            this.set( "drop", "false");
           
            this.set( "hideOnClose", "true" );
            this.focusable(false);
            // Centering example: root width 1280 and popup width 370 give x = 640 - 185 = 455px.
            this.x ("" + ((this.popup.app.getRootElement().getWidth()/2)-(this.popup.width/2))+"px");
            this.y ("" + ((this.popup.app.getRootElement().getHeight()/2)-(this.popup.height/2))+"px");
            this.width (this.popup.width+"px");
            this.height (this.popup.height+"px");
            this.panel(new MusicPanelBuilder( this ));
    }
}
