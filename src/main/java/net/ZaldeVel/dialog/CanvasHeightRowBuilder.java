/*
 * Builds the canvas height row of the size dialog: a label cell and a text field cell, each half
 * the row wide.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

//== CLASS ==============================================================
final class CanvasHeightRowBuilder extends PanelBuilder {
   //DATA MEMBERS ----------------------------------------------------
   SizeRootPanelBuilder parent;
   //CONSTRUCTION ----------------------------------------------------
   CanvasHeightRowBuilder( SizeRootPanelBuilder par ) {
      // Assigned before the cells are created, since the label inside them reads back through it.
      parent = par;

      childLayoutHorizontal();
      height( 22.0f * MainApp.resolutionScale + "px" );
      panel( new CanvasHeightCellBuilder( this ) );   
      panel( new TextHeightCellBuilder( this ) );
   }} // end of class
