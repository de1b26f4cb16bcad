/*
 * Configures the canvas width input, matching the height field: right-aligned black text, 80%
 * wide, one row high.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

//== CLASS ==============================================================
final class TextWidthFieldBuilder extends TextFieldBuilder {
   //CONSTRUCTION ----------------------------------------------------
   TextWidthFieldBuilder( TextWidthCellBuilder abuilder, final String id, final String text ) {
      super( id, text );
      parent = abuilder;

      height( 22.0f * MainApp.resolutionScale + "px" );
      alignRight();
      textHAlignRight();
      // Input is handled by the class named in this string, so the string must track that class's
      // full name.
      inputMapping( "net.ZaldeVel.nifty.InputMappingInteger" );
      font( FontManager.getInstance().getFontName() );
      width( "80%" );
      color( Color.BLACK );
   }
   //DATA MEMBERS ----------------------------------------------------
   private TextWidthCellBuilder parent;

}// end of class
