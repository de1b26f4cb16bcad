/*
 * Configures the load dialog's Cancel button: non-focusable, right-aligned, one row high, with a
 * scaled margin on each side.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

//== CLASS ==============================================================
final class LoadCancelButtonBuilder extends ButtonBuilder {
   //CONSTRUCTION ----------------------------------------------------
   LoadCancelButtonBuilder( LoadButtonRowPanelBuilder abuilder, final String id, final String text, final boolean isEditable ) {
      super( id, text );
      parent = abuilder;

      alignRight();
      // Four buttons at 225 or three at 300 both add up to 900 units before scaling and margins.
      // The row therefore keeps its width whether or not Edit is shown.
      width( (isEditable ? 225 : 300)  * MainApp.resolutionScale + "px" );
      height( 22.0f * MainApp.resolutionScale + "px" );
      marginLeft( 5.0f * MainApp.resolutionScale + "px" );
      focusable( false );
      marginRight( 5.0f * MainApp.resolutionScale + "px" );
   }
   //DATA MEMBERS ----------------------------------------------------
   private LoadButtonRowPanelBuilder  parent;

}// end of class
