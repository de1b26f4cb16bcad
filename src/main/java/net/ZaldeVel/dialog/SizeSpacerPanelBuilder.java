/*
 * Inserts a gap between the canvas width and canvas height rows.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

//== CLASS ==============================================================
final class SizeSpacerPanelBuilder extends PanelBuilder {
   //DATA MEMBERS ----------------------------------------------------
   private SizeRootPanelBuilder  parent;
   //CONSTRUCTION ----------------------------------------------------
   SizeSpacerPanelBuilder( SizeRootPanelBuilder aparent ) {
      super();
      parent = aparent;

      childLayoutCenter();
      // Given in plain pixels, so unlike the other spacers it does not grow with resolutionScale.
      height( "6px" );
   }} // end of class
