/*
 * Builds the since label in helixtext style, left-aligned with scaled padding of 4 on each side.
 * At scale 1 its text area is therefore the column minus 8px, and it starts empty.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SinceTextBuilder extends TextBuilder {

  private SinceColumnPanel parent;

  SinceTextBuilder(SinceColumnPanel newparent, String id){
	  super(id);
	  parent = newparent;
      alignLeft();
      textHAlignLeft();
      height(20*MainApp.resolutionScale + "px");
      font(FontManager.getInstance().getFontName());
      paddingLeft(4*MainApp.resolutionScale + "px");
      paddingRight(4*MainApp.resolutionScale + "px");
      childClip(true);
      style("helixtext");
      text("");
  }
  
}
