/*
 * Builds the left counterpart of FavoriteLabelBuilder: same size, colours and font, but the text
 * is justified left and has a scaled 10-pixel left margin.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class FavoritesLabelBuilder extends TextBuilder {

  private TypeRowBuilder parent;

  /**
   * Specific Constructor to take the parent element as a parameter.
   */
  FavoritesLabelBuilder(TypeRowBuilder parent) {
    super();
    this.parent = parent;
    alignLeft();

    width(270.0f * MainApp.resolutionScale + "px");

    // Unlike FavoriteLabelBuilder, this label sets a left margin; at scale 1.5 it is "15.0px",
    // which spaces the text from the checkbox before it.
    marginLeft(10.0f * MainApp.resolutionScale + "px");

    height(20.0f * MainApp.resolutionScale + "px");

    backgroundColor(NiftyTheme.lightColor);

    color(Color.BLACK);

    font(FontManager.getInstance().getFontName());

    textHAlignLeft();

    // apply the text
    text("$favorites");
  }

}
