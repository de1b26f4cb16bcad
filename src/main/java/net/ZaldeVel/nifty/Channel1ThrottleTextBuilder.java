/*
 * Configures the label below channel 1's slider as a centred black text box, 40 by 20 pixels times
 * MainApp.resolutionScale, that starts as "0". For example, scale 2.0 gives "80.0px" by "40.0px".
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class Channel1ThrottleTextBuilder
  extends TextBuilder
{
  private Channel1PanelBuilder parent;
  
  Channel1ThrottleTextBuilder(Channel1PanelBuilder parentBuilder, String id)
  {
    super(id);
    parent = parentBuilder;
    alignCenter();
    textHAlignCenter();
    height(20.0F * MainApp.resolutionScale + "px");
    width(40.0F * MainApp.resolutionScale + "px");
    font(FontManager.getInstance().getFontName());
    color(Color.BLACK);
    text("0");
  }
}
