/*
 * Builds a black header text aligned left, 100 by 20 pixels scaled by MainApp.resolutionScale,
 * using the font name from the FontManager singleton.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class AirportHeaderTextBuilder extends TextBuilder {

  private AirportFilterRowBuilder parent;

  /**
   * Specific Constructor to take the parent element as a parameter.
   */
  AirportHeaderTextBuilder(AirportFilterRowBuilder parent) {
    super();
    this.parent = parent;
    width(100.0f * MainApp.resolutionScale + "px");

    alignLeft();

    textHAlignLeft();

    height(20.0f * MainApp.resolutionScale + "px");

    font(FontManager.getInstance().getFontName());

    color(Color.BLACK);

    // The margin is scaled like the size, so at scale 2 it is "20.0px" and the gap stays in
    // proportion to the text box.
    marginLeft(10.0f * MainApp.resolutionScale + "px");

    // apply the text
    text("$title0");
  }

}
