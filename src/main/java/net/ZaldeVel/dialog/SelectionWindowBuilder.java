package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

//== CLASS ==============================================================
final class SelectionWindowBuilder extends WindowBuilder {
   //DATA MEMBERS ----------------------------------------------------
   LoadPopup      owner;
   //CONSTRUCTION ----------------------------------------------------
   SelectionWindowBuilder( LoadPopup own, String ID, String theTitle, final String isCurveFlag, final boolean isEditable ) {
      super( ID, theTitle );
      owner = own;

      set( "revert", "false" );
      set( "drop", "false" );
      set( "hideOnClose", "true" );
      focusable( false );
      // Centres the window on the root element using owner.context, e.g. a root width of 1280 and
      // panelWidth 600 give 640 - 300 = 340px.
      x( owner.context.getRootElement().getWidth()/2 - owner.panelWidth/2 + "px" );
      y( owner.context.getRootElement().getHeight()/2 - owner.panelHeight/2 + "px" );
      width( owner.panelWidth + "px" );
      height( owner.panelHeight + "px" );
      // isCurveFlag and isEditable are passed down unchanged to the content panel and the button
      // row.
      panel( new SelectionRootPanelBuilder( this, isCurveFlag, isEditable ) );
   }} // end of class
