/*
 * Builds a fixed-height horizontal row split into two 50% halves: a label cell and then a dropdown
 * cell. The owner is stored first so that the label can reach the configuration.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HoverAreaRowBuilder extends PanelBuilder {
    SettingsBodyPanel owner;

    HoverAreaRowBuilder(SettingsBodyPanel owner) {
      this.owner = owner;
      this.childLayoutHorizontal();
      this.height((MainApp.resolutionScale * 22) + "px");
      this.panel(new HoverAreaLabelCellBuilder(this));
      this.panel(new HoverAreaDropDownCellBuilder(this));
    }
  }
