/*
 * Builds the right-aligned black label that fills the third 20% of AlgorithmRowBuilder's row. Its
 * text is the "fastAlgorithm" configuration entry, read through owner.owner.window.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class FastAlgorithmLabelBuilder extends TextBuilder {
    private AlgorithmRowBuilder owner;

    FastAlgorithmLabelBuilder(AlgorithmRowBuilder owner) {
      this.owner = owner;
      this.width("20%");
      this.alignRight();
      this.textHAlignRight();
      this.height((MainApp.resolutionScale * 20) + "px");
      this.font(FontManager.getInstance().getFontName());
      this.paddingLeft((MainApp.resolutionScale * 4) + "px");
      this.color(Color.BLACK);
      // This only works because AlgorithmRowBuilder sets its own owner field before it constructs
      // this label.
      this.text(owner.owner.window.popup.configuration.get("fastAlgorithm"));
    }
  }
