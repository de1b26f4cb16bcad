/*
 * Builds a black text, empty at first and aligned left, 500 by 20 scaled pixels with scaled left
 * padding, whose id is supplied by ResolutionRowBuilder.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class TypeStringLabelBuilder extends TextBuilder {

  private ResolutionRowBuilder parent;

  /**
   * Specific Constructor to take the parent element as a parameter.
   */
  TypeStringLabelBuilder(ResolutionRowBuilder parent, String id) {
    super(id);
    this.parent = parent;
    alignLeft();

    textHAlignLeft();

    // At scale 1.5 this is "750.0px", the widest of the three children in the resolution row.
    width(500.0f * MainApp.resolutionScale + "px");

    height(20.0f * MainApp.resolutionScale + "px");

    color(Color.BLACK);

    font(FontManager.getInstance().getFontName());

    paddingLeft(10.0f * MainApp.resolutionScale + "px");

    // apply the text
    text("");
  }

}
