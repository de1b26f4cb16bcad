/*
 * Configures the label above channel 4's slider as a centred black text box, 40 by 20 pixels times
 * MainApp.resolutionScale, that starts as "0%". For example, scale 1.5 gives "60.0px" by "30.0px".
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class Channel4PercentTextBuilder
  extends TextBuilder
{
  private Channel4PanelBuilder parent;
  
  Channel4PercentTextBuilder(Channel4PanelBuilder parentBuilder, String id)
  {
    super(id);
    parent = parentBuilder;
    alignCenter();
    textHAlignCenter();
    height(20.0F * MainApp.resolutionScale + "px");
    width(40.0F * MainApp.resolutionScale + "px");
    font(FontManager.getInstance().getFontName());
    color(Color.BLACK);
    text("0%");
  }
}
