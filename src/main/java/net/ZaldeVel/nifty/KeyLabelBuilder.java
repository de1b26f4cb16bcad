package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Starts empty; the "#key" id lets the key name be set later.
 */
final class KeyLabelBuilder extends TextBuilder {

  private KeyboardRowBuilder parent;

  /**
   * Specific Constructor to take the parent element as a parameter.
   */
  KeyLabelBuilder(KeyboardRowBuilder parent, String id) {
    super(id);
    this.parent = parent;
    // 96px at scale 1.0 plus an 8px left margin.
    width(96.0f * MainApp.resolutionScale + "px");

    alignLeft();

    textHAlignLeft();

    height("100%");

    font(FontManager.getInstance().getFontName());

    marginLeft(8.0f * MainApp.resolutionScale + "px");

    color("#000f");

    // apply the text
    text("");
  }

}
