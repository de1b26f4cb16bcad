/*
 * Builds the left half of the swing row: a 50%-wide horizontal panel, padded by 10 scaled units on
 * each side, that holds the swing label.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class LabelCellPanelBuilder extends PanelBuilder {
    HorizontalRowPanelBuilder owner;

    LabelCellPanelBuilder(HorizontalRowPanelBuilder owner) {
      // This is set before SwingLabelTextBuilder is created, because that text reads
      // owner.owner.owner from this cell.
      this.owner = owner;
      this.width("50%");
      this.childLayoutHorizontal();
      this.paddingLeft((MainApp.resolutionScale * 10) + "px");
      this.paddingRight((MainApp.resolutionScale * 10) + "px");
      this.text(new SwingLabelTextBuilder(this));
    }
  }
