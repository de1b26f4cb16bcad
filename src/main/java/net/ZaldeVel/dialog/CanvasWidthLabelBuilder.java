/*
 * Creates the black, left-aligned caption for the canvas width, in the shared font and one row
 * high.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

//== CLASS ==============================================================
final class CanvasWidthLabelBuilder extends TextBuilder {
   //CONSTRUCTION ----------------------------------------------------
   CanvasWidthLabelBuilder( CanvasWidthCellBuilder abuilder ) {
      super();
      parent = abuilder;

      // The height is scaled, for example 22 units at scale 2 become 44.0px.
      height( 22.0f * MainApp.resolutionScale + "px" );
      font( FontManager.getInstance().getFontName() );
      textHAlignLeft();
      color( Color.BLACK );
      // Reaches the size popup's text provider through cell, row, root panel and window, all of
      // which are set before this runs.
      text( parent.parent.parent.window.owner.textProvider.translate( "canvasWidth" ) );
   }
   //DATA MEMBERS ----------------------------------------------------
   private CanvasWidthCellBuilder   parent;

}// end of class
