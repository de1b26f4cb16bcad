/*
 * Builds a fixed-height horizontal row split into two 50% halves: a label cell on the left and a
 * dropdown cell on the right. The owner is stored first so that the label can reach the
 * configuration.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HeightRowPanelBuilder2 extends PanelBuilder {
    SettingsBodyPanel owner;

    HeightRowPanelBuilder2(SettingsBodyPanel owner) {
      this.owner = owner;
      this.childLayoutHorizontal();
      this.height((MainApp.resolutionScale * 22) + "px");
      this.panel(new HeightLabelCellBuilder(this));
      this.panel(new HeightDropDownCellBuilder(this));
    }
  }
