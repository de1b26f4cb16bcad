/*
 * Creates the black, left-aligned caption for the canvas height, in the shared font and one row
 * high.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

//== CLASS ==============================================================
final class CanvasHeightLabelBuilder extends TextBuilder {
   //CONSTRUCTION ----------------------------------------------------
   CanvasHeightLabelBuilder( CanvasHeightCellBuilder abuilder ) {
      super();
      parent = abuilder;

      // At a scale of 1.5 this gives 33.0px, the same height as the enclosing row.
      height( 22.0f * MainApp.resolutionScale + "px" );
      font( FontManager.getInstance().getFontName() );
      textHAlignLeft();
      color( Color.BLACK );
      // Walks cell, row, root panel and window up to the size popup to reach its text provider, so
      // each of those links must already be assigned.
      text( parent.parent.parent.window.owner.textProvider.translate( "canvasHeight" ) );
   }
   //DATA MEMBERS ----------------------------------------------------
   private CanvasHeightCellBuilder  parent;

}// end of class
