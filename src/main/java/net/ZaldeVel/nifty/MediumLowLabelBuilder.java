/*
 * Builds a black text reading "medium & low", aligned left, 100 by 20 pixels scaled by
 * MainApp.resolutionScale, with a scaled 10-pixel left margin.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class MediumLowLabelBuilder extends TextBuilder {

  private AirportFilterRowBuilder parent;

  /**
   * Specific Constructor to take the parent element as a parameter.
   */
  MediumLowLabelBuilder(AirportFilterRowBuilder parent) {
    super();
    this.parent = parent;
    width(100.0f * MainApp.resolutionScale + "px");

    alignLeft();

    textHAlignLeft();

    height(20.0f * MainApp.resolutionScale + "px");

    font(FontManager.getInstance().getFontName());

    color(Color.BLACK);

    // This is the last child of the airport row, so this margin is the final gap before the text
    // at the row's end.
    marginLeft(10.0f * MainApp.resolutionScale + "px");

    // apply the text
    text("medium & low");
  }

}
