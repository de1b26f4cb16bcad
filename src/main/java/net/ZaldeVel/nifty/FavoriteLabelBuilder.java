/*
 * Builds black text showing "$favorite", aligned and justified right on the theme's light
 * background, 270 by 20 scaled pixels.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class FavoriteLabelBuilder extends TextBuilder {

  private TypeRowBuilder parent;

  /**
   * Specific Constructor to take the parent element as a parameter.
   */
  FavoriteLabelBuilder(TypeRowBuilder parent) {
    super();
    this.parent = parent;
    alignRight();

    width(270.0f * MainApp.resolutionScale + "px");

    height(20.0f * MainApp.resolutionScale + "px");

    // NiftyTheme.lightColor is the same value ResolutionRowBuilder uses to paint its row.
    backgroundColor(NiftyTheme.lightColor);

    color(Color.BLACK);

    font(FontManager.getInstance().getFontName());

    textHAlignRight();

    // apply the text
    text("$favorite");
  }

}
