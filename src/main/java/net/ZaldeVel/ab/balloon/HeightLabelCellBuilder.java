/*
 * Builds the left half of the height row: a 50%-wide horizontal panel, padded by 10 scaled units
 * on each side, that holds the height label.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HeightLabelCellBuilder extends PanelBuilder {
    HeightRowPanelBuilder2 owner;

    HeightLabelCellBuilder(HeightRowPanelBuilder2 owner) {
      // This is set before HeightLabelTextBuilder2 is created, because that text walks
      // owner.owner.owner from this cell to find the configuration.
      this.owner = owner;
      this.width("50%");
      this.childLayoutHorizontal();
      this.paddingLeft((MainApp.resolutionScale * 10) + "px");
      this.paddingRight((MainApp.resolutionScale * 10) + "px");
      this.text(new HeightLabelTextBuilder2(this));
    }
  }
