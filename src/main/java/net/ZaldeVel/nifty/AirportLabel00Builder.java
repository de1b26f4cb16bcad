/*
 * Builds a black label aligned left, 100 by 20 pixels scaled by MainApp.resolutionScale, using the
 * font name from the FontManager singleton.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class AirportLabel00Builder extends TextBuilder {

  private AirportFilterRowBuilder parent;

  /**
   * Specific Constructor to take the parent element as a parameter.
   */
  AirportLabel00Builder(AirportFilterRowBuilder parent) {
    super();
    this.parent = parent;
    width(100.0f * MainApp.resolutionScale + "px");

    alignLeft();

    textHAlignLeft();

    height(20.0f * MainApp.resolutionScale + "px");

    font(FontManager.getInstance().getFontName());

    color(Color.BLACK);

    // At resolutionScale 1.5 the margin is "15.0px", spacing this label from the checkbox before
    // it in the row.
    marginLeft(10.0f * MainApp.resolutionScale + "px");

    // apply the text
    text("$text00");
  }

}
