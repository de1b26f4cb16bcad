/*
 * Inserts an empty gap, 16 units high and scaled by resolution, between the canvas height row and
 * the button row.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

//== CLASS ==============================================================
final class SizeButtonSpacerBuilder extends PanelBuilder {
   //DATA MEMBERS ----------------------------------------------------
   private SizeRootPanelBuilder  parent;
   //CONSTRUCTION ----------------------------------------------------
   SizeButtonSpacerBuilder( SizeRootPanelBuilder aparent ) {
      super();
      parent = aparent;

      childLayoutCenter();
      // At scale 1.5 this is 24.0px.
      height( 16.0f * MainApp.resolutionScale + "px" );
   }} // end of class
