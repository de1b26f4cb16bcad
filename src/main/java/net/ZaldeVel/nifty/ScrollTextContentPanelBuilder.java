/*
 * Builds the content column inside the scroll panel, 700 pixels tall times the resolution scale.
 * That is taller than the 230-pixel viewport, so at scale 1 the body text has 470 pixels to
 * scroll.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ScrollTextContentPanelBuilder
  extends PanelBuilder
{
  private ScrollTextPanelBuilder parent;
  
  ScrollTextContentPanelBuilder(ScrollTextPanelBuilder parentBuilder)
  {
    parent = parentBuilder;
    childLayoutVertical();
    height(700.0F * MainApp.resolutionScale + "px");
    
    text(new ScrollTextBodyBuilder(this, "#text"));
  }
}
