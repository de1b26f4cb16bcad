package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Fills its column; the text comes from the "$function" parameter.
 */
final class FunctionLabelBuilder extends TextBuilder {

  private KeyFunctionColumnBuilder parent;

  /**
   * Specific Constructor to take the parent element as a parameter.
   */
  FunctionLabelBuilder(KeyFunctionColumnBuilder parent) {
    super();
    this.parent = parent;
    width("100%");

    alignLeft();

    textHAlignLeft();

    height("100%");

    font(FontManager.getInstance().getFontName());

    paddingLeft(4.0f * MainApp.resolutionScale + "px");

    // "#000f" is opaque black in RGBA shorthand.
    color("#000f");

    // apply the text
    text("$function");
  }

}
