/*
 * Builds black body text that wraps and is aligned to the left and top. At 270 pixels wide plus a
 * 5-pixel left margin, it uses 275 of the scroll panel's 300 scaled pixels. Its height "*" takes
 * whatever space the content panel leaves.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class ScrollTextBodyBuilder
  extends TextBuilder
{
  private ScrollTextContentPanelBuilder parent;
  
  ScrollTextBodyBuilder(ScrollTextContentPanelBuilder parentBuilder, String id)
  {
    super(id);
    parent = parentBuilder;
    childLayoutVertical();
    width(270.0F * MainApp.resolutionScale + "px");
    height("*");
    textHAlignLeft();
    textVAlignTop();
    marginLeft(5.0F * MainApp.resolutionScale + "px");
    wrap(true);
    font(FontManager.getInstance().getFontName());
    color(Color.BLACK);
    text("t\\#ff0000#est");
  }
}
