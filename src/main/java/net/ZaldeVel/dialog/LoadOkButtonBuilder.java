/*
 * Configures the load dialog's OK button: right-aligned, non-focusable, one row high, with a width
 * that depends on whether Edit is present.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

//== CLASS ==============================================================
final class LoadOkButtonBuilder extends ButtonBuilder {
   //CONSTRUCTION ----------------------------------------------------
   LoadOkButtonBuilder( LoadButtonRowPanelBuilder abuilder, final String id, final String text, final boolean isEditable ) {
      super( id, text );
      parent = abuilder;

      alignRight();
      // For example, 300 at scale 1.5 gives 450 units when the row has no Edit button.
      width( (isEditable ? 225 : 300) * MainApp.resolutionScale + "px" );
      height( 22.0f * MainApp.resolutionScale + "px" );
      // Only a right margin: OK comes first in the row, and Cancel's left margin adds to it,
      // giving a 5 + 5 unit gap.
      marginRight( 5.0f * MainApp.resolutionScale + "px" );
      focusable( false );
   }
   //DATA MEMBERS ----------------------------------------------------
   private LoadButtonRowPanelBuilder  parent;

}// end of class
