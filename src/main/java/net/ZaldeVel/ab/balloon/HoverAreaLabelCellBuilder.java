/*
 * Builds the left half of the hover-area row: a 50%-wide horizontal panel, padded by 10 scaled
 * units on each side, that holds the label text.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HoverAreaLabelCellBuilder extends PanelBuilder {
    HoverAreaRowBuilder owner;

    HoverAreaLabelCellBuilder(HoverAreaRowBuilder owner) {
      // This is set before HoverAreaLabelTextBuilder is created, because that text reads
      // owner.owner.owner from this cell.
      this.owner = owner;
      this.width("50%");
      this.childLayoutHorizontal();
      this.paddingLeft((MainApp.resolutionScale * 10) + "px");
      this.paddingRight((MainApp.resolutionScale * 10) + "px");
      this.text(new HoverAreaLabelTextBuilder(this));
    }
  }
