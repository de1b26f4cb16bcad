/*
 * Builds the right half of the canvas height row, a vertical cell holding the height text field.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

//== CLASS ==============================================================
final class TextHeightCellBuilder extends PanelBuilder {
   //CONSTRUCTION ----------------------------------------------------
   TextHeightCellBuilder( CanvasHeightRowBuilder abuilder ) {
      super();
      parent = abuilder;

      width( "50%" );
      childLayoutVertical();
      // The field's id is textHeight, and 600 is its initial text.
      control( new TextHeightFieldBuilder( this, "textHeight", "600" ) );
   }
   //DATA MEMBERS ----------------------------------------------------
   private CanvasHeightRowBuilder   parent;

}// end of class
