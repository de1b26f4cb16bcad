/*
 * Builds the load dialog's window, centred on the launcher's root element at the popup's width and
 * height. It sets the hideOnClose parameter to true and holds the selection root panel.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

//== CLASS ==============================================================
final class SelectionWindowBuilder extends WindowBuilder {
   //DATA MEMBERS ----------------------------------------------------
   LoadPopup      owner;
   //CONSTRUCTION ----------------------------------------------------
   SelectionWindowBuilder( LoadPopup own, String ID, String theTitle, final String isCurveFlag, final boolean isEditable ) {
      super( ID, theTitle );
      // Must be set first, because the position, the size and the whole nested builder chain read
      // the popup through owner.
      owner = own;

      set( "revert", "false" );
      set( "drop", "false" );
      set( "hideOnClose", "true" );
      focusable( false );
      // Half the root width minus half the window width: a 1920 root and an 800 window give 960 −
      // 400 = 560px.
      x( owner.launcher.getRootElement().getWidth()/2 - owner.width/2 + "px" );
      // The vertical position is centred the same way, using the heights.
      y( owner.launcher.getRootElement().getHeight()/2 - owner.height/2 + "px" );
      width( owner.width + "px" );
      height( owner.height + "px" );
      panel( new SelectionRootPanelBuilder( this, isCurveFlag, isEditable ) );
   }} // end of class
