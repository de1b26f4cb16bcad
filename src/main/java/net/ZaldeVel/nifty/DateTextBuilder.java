/*
 * Builds the black date label, left-aligned, with a scaled height and equal scaled padding on both
 * sides. Its text starts empty and is reached through the id passed in.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class DateTextBuilder extends TextBuilder {

  private DateCellPanel parent;

  DateTextBuilder(DateCellPanel newparent, String id){
	  super(id);
	  parent = newparent;
    alignLeft();
    textHAlignLeft();
    height(20*MainApp.resolutionScale + "px");
    font(FontManager.getInstance().getFontName());
    paddingLeft(4*MainApp.resolutionScale + "px");
    paddingRight(4*MainApp.resolutionScale + "px");
    // Clipping keeps a long date from drawing past its own padded box.
    childClip(true);
    color(Color.BLACK);
    text("");
  }
  
}
