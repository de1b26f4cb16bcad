/*
 * Builds the left-aligned black label of the hover-area row. Its text is the "hoverAreaSize"
 * configuration entry, found by walking up through the cell, the row, SettingsBodyPanel, two
 * parentBuilder links, content and window to the popup.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class HoverAreaLabelTextBuilder extends TextBuilder {
    private HoverAreaLabelCellBuilder owner;

    HoverAreaLabelTextBuilder(HoverAreaLabelCellBuilder owner) {
      this.owner = owner;
      this.height((MainApp.resolutionScale * 22) + "px");
      this.font(FontManager.getInstance().getFontName());
      this.textHAlignLeft();
      this.color(Color.BLACK);
      // Every link in this chain must already be assigned when the constructor runs.
      this.text(owner.owner.owner.parentBuilder.parentBuilder.content.window.popup.configuration.get("hoverAreaSize"));
    }
  }
