/*
 * Configures the canvas height input: right-aligned black text in the shared font, 80% of its cell
 * wide and one row high.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

//== CLASS ==============================================================
final class TextHeightFieldBuilder extends TextFieldBuilder {
   //CONSTRUCTION ----------------------------------------------------
   TextHeightFieldBuilder( TextHeightCellBuilder abuilder, final String id, final String text ) {
      super( id, text );
      parent = abuilder;

      height( 22.0f * MainApp.resolutionScale + "px" );
      alignRight();
      textHAlignRight();
      // Key input goes through the input mapping class named by this string. Renaming that class
      // means this string must change with it.
      inputMapping( "net.ZaldeVel.nifty.InputMappingInteger" );
      font( FontManager.getInstance().getFontName() );
      width( "80%" );
      color( Color.BLACK );
   }
   //DATA MEMBERS ----------------------------------------------------
   private TextHeightCellBuilder parent;

}// end of class
