/*
 * Builds the right half of the canvas width row, a vertical cell holding the width text field.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

//== CLASS ==============================================================
final class TextWidthCellBuilder extends PanelBuilder {
   //CONSTRUCTION ----------------------------------------------------
   TextWidthCellBuilder( CanvasWidthRowBuilder abuilder ) {
      super();
      parent = abuilder;

      width( "50%" );
      childLayoutVertical();
      // The field's id is textWidth, and 800 is its initial text.
      control( new TextWidthFieldBuilder( this, "textWidth", "800" ) );
   }
   //DATA MEMBERS ----------------------------------------------------
   private CanvasWidthRowBuilder parent;

}// end of class
