/*
 * Builds the right-aligned black text in the last 20% of AlgorithmRowBuilder's row.
 * AlgorithmRowBuilder gives it the id "textAlgorithm", so it can be looked up later. Its text is
 * set to "1" when it is built.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class AlgorithmValueTextBuilder extends TextBuilder {
    private AlgorithmRowBuilder owner;

    AlgorithmValueTextBuilder(AlgorithmRowBuilder owner, String id) {
      super(id);
      this.owner = owner;
      width("20%");
      alignRight();
      textHAlignRight();
      height((MainApp.resolutionScale * 20) + "px");
      font(FontManager.getInstance().getFontName());
      // The left padding is 4 scaled units, so with a scale of 2 the text sits 8 pixels in from
      // the left.
      paddingLeft((MainApp.resolutionScale * 4) + "px");
      color(Color.BLACK);
      text("1");
    }
  }
