/*
 * Configures the size dialog's OK button, matching Cancel's size and margins, so the two sit
 * evenly at the right of the row.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

//== CLASS ==============================================================
final class SizeOkButtonBuilder extends ButtonBuilder {
   //DATA MEMBERS ----------------------------------------------------
   private SizeButtonRowBuilder  parent;   
   //CONSTRUCTION ----------------------------------------------------
   SizeOkButtonBuilder( SizeButtonRowBuilder parent, final String id, final String text ) {
      super( id, text );
      this.parent = parent;

      alignRight();
      width( 120.0f * MainApp.resolutionScale + "px" );
      height( 22.0f * MainApp.resolutionScale + "px" );
      marginLeft( 5.0f * MainApp.resolutionScale + "px" );
      marginRight( 5.0f * MainApp.resolutionScale + "px" );
      // Unlike the load dialog's buttons, which all pass false, this OK button is allowed to take
      // focus.
      focusable( true );
      }} // end of class
