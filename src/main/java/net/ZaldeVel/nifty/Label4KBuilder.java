/*
 * Builds a black text reading "4K", aligned left, 100 by 20 pixels scaled by
 * MainApp.resolutionScale, with a scaled 10-pixel left margin.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class Label4KBuilder extends TextBuilder {

  private AirportFilterRowBuilder parent;

  /**
   * Specific Constructor to take the parent element as a parameter.
   */
  Label4KBuilder(AirportFilterRowBuilder parent) {
    super();
    this.parent = parent;
    width(100.0f * MainApp.resolutionScale + "px");

    alignLeft();

    // alignLeft places the box within its parent; textHAlignLeft places the string inside that
    // box.
    textHAlignLeft();

    height(20.0f * MainApp.resolutionScale + "px");

    font(FontManager.getInstance().getFontName());

    color(Color.BLACK);

    marginLeft(10.0f * MainApp.resolutionScale + "px");

    // apply the text
    text("4K");
  }

}
