/*
 * Configures the load dialog's Edit button, sized and spaced like Cancel so that the editable row
 * stays even.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

//== CLASS ==============================================================
final class LoadEditButtonBuilder extends ButtonBuilder {
   //CONSTRUCTION ----------------------------------------------------
   LoadEditButtonBuilder( LoadButtonRowPanelBuilder abuilder, final String id, final String text, final boolean isEditable ) {
      super( id, text );
      parent = abuilder;

      alignRight();
      // The row builder adds this button only when isEditable is true, so from there the 225
      // branch applies; at scale 2 that is 450 units.
      width( (isEditable ? 225 : 300)  * MainApp.resolutionScale + "px" );
      height( 22.0f * MainApp.resolutionScale + "px" );
      marginLeft( 5.0f * MainApp.resolutionScale + "px" );
      marginRight( 5.0f * MainApp.resolutionScale + "px" );
      // Kept out of focus like the other load buttons.
      focusable( false );
   }
   //DATA MEMBERS ----------------------------------------------------
   private LoadButtonRowPanelBuilder  parent;

}// end of class
