/*
 * Configures the size dialog's Cancel button: right-aligned, 120 by 22 units scaled, with
 * five-unit margins on each side.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

//== CLASS ==============================================================
final class SizeCancelButtonBuilder  extends ButtonBuilder {
   //DATA MEMBERS ----------------------------------------------------
   private SizeButtonRowBuilder  parent;
   //CONSTRUCTION ----------------------------------------------------
   SizeCancelButtonBuilder( SizeButtonRowBuilder parent, final String id, final String text ) {
      super( id, text );
      this.parent = parent;

      alignRight();
      // For example, 120 at scale 1.5 gives 180.0px. Unlike OK, focusable is not set here, so the
      // builder's own default applies.
      width( 120.0f  * MainApp.resolutionScale + "px" );
      height( 22.0f * MainApp.resolutionScale + "px" );
      marginLeft( 5.0f * MainApp.resolutionScale + "px" );
      marginRight( 5.0f * MainApp.resolutionScale + "px" );
   }} // end of class
