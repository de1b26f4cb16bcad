/*
 * Builds black text showing "$preferredResolution", aligned and justified right, 270 by 20 scaled
 * pixels, placed just before the resolution drop-down.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class PreferredResolutionLabelBuilder extends TextBuilder {

  private ResolutionRowBuilder parent;

  /**
   * Specific Constructor to take the parent element as a parameter.
   */
  PreferredResolutionLabelBuilder(ResolutionRowBuilder parent) {
    super();
    this.parent = parent;
    alignRight();

    width(270.0f * MainApp.resolutionScale + "px");

    height(20.0f * MainApp.resolutionScale + "px");

    font(FontManager.getInstance().getFontName());

    // The scaled right margin separates this label from the drop-down that follows it in
    // ResolutionRowBuilder.
    marginRight(10.0f * MainApp.resolutionScale + "px");

    color(Color.BLACK);

    textHAlignRight();

    // apply the text
    text("$preferredResolution");
  }

}
