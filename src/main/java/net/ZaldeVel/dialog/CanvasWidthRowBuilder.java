/*
 * Builds the canvas width row of the size dialog, pairing a label cell with a text field cell of
 * equal width.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

//== CLASS ==============================================================
final class CanvasWidthRowBuilder extends PanelBuilder {
   //DATA MEMBERS ----------------------------------------------------
   SizeRootPanelBuilder parent;
   //CONSTRUCTION ----------------------------------------------------
   CanvasWidthRowBuilder( SizeRootPanelBuilder par ) {
      // Set before the cells, because their labels read the popup through this field.
      parent = par;

      childLayoutHorizontal();
      height( 22.0f * MainApp.resolutionScale + "px" );
      panel( new CanvasWidthCellBuilder( this ) );   
      panel( new TextWidthCellBuilder( this ) );
   }} // end of class
