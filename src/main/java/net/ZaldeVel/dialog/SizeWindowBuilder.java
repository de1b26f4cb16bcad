/*
 * Builds the size dialog's window, centred on the host's root element at the popup's width and
 * height, and holds the size root panel.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

//== CLASS ==============================================================
final class SizeWindowBuilder extends WindowBuilder {
   //DATA MEMBERS ----------------------------------------------------
   SizePopup     owner;
   //CONSTRUCTION ----------------------------------------------------
   SizeWindowBuilder( SizePopup own, String ID, String theTitle ) {
      super( ID, theTitle );
      // Set before the position and the child panels, all of which read the popup through owner.
      owner = own;

      set( "revert", "false" );
      set( "drop", "false" );
      set( "hideOnClose", "true" );
      focusable( false );
      // Centred horizontally: a 1280 root and a 400 window give 640 − 200 = 440px.
      x( owner.host.getRootElement().getWidth()/2 - owner.width/2 + "px" );
      y( owner.host.getRootElement().getHeight()/2 - owner.height/2 + "px" );
      width( owner.width + "px" );
      height( owner.height + "px" );
      panel( new SizeRootPanelBuilder( this ) );
   }} // end of class
