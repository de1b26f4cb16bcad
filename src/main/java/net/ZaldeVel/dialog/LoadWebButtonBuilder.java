/*
 * Configures the web button, last in the load dialog's row, with the same size rules as the other
 * load buttons.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

//== CLASS ==============================================================
final class LoadWebButtonBuilder extends ButtonBuilder {
   //CONSTRUCTION ----------------------------------------------------
   LoadWebButtonBuilder( LoadButtonRowPanelBuilder abuilder, final String id, final String text, final boolean isEditable ) {
      super( id, text );
      parent = abuilder;

      alignRight();
      // Clips children to the button's bounds, so a caption wider than the button is cut off
      // instead of spilling over.
      childClip( true );
      width( (isEditable ? 225 : 300)  * MainApp.resolutionScale + "px" );
      height( 22.0f * MainApp.resolutionScale + "px" );
      focusable( false );
      // Only a left margin, since no button follows this one in the row.
      marginLeft( 5.0f * MainApp.resolutionScale + "px" );
   }
   //DATA MEMBERS ----------------------------------------------------
   private LoadButtonRowPanelBuilder  parent;

}// end of class
