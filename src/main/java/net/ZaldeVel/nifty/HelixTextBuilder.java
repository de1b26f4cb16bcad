package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Left-aligned text row whose height and paddings grow with MainApp.resolutionScale, so it stays in
 * proportion with the rest of the scaled HUD.
 */
final class HelixTextBuilder extends TextBuilder {

  private HudPanelBuilder parent;

  HelixTextBuilder(HudPanelBuilder newparent, String id){
	  super(id);
	  parent = newparent;
      alignLeft();
      textHAlignLeft();
      // With an integer scale of 2 this gives "40px"; the string is rebuilt from scale, so it only
      // follows scale values set before construction.
      height(20*MainApp.resolutionScale + "px");
      font(FontManager.getInstance().getFontName());
      paddingLeft(4*MainApp.resolutionScale + "px");
      paddingRight(4*MainApp.resolutionScale + "px");
      childClip(true);
      style("helixtext");
      // Starts empty, so the row shows nothing until its text is set at runtime.
      text("");
  }
  
}
