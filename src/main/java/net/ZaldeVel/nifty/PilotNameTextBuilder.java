/*
 * Builds the pilot name label in the theme's white, left-aligned with scaled left padding, with
 * its text starting empty.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import net.ZaldeVel.hud2.MainApp;

final class PilotNameTextBuilder extends TextBuilder {

  private PilotNamePanel parent;

  PilotNameTextBuilder(PilotNamePanel newparent, String id){
	  super(id);
	  parent = newparent;
    // A width of * takes the half-row minus both spacers, so at scale 1 in a 200px half it gets
    // 200 - 6 - 8 = 186px.
    width("*");
    alignLeft();
    textHAlignLeft();
    height(20*MainApp.resolutionScale + "px");
    font(FontManager.getInstance().getFontName());
    paddingLeft(4*MainApp.resolutionScale + "px");
    color(NiftyTheme.whiteColor);
    text("");
  }
  
}
