/*
 * Builds a fixed-height horizontal row split into two 50% halves: a label cell and then a dropdown
 * cell. The owner is stored first so that the label can reach the configuration.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RotationSpeedRowBuilder extends PanelBuilder {
    SettingsBodyPanel owner;

    RotationSpeedRowBuilder(SettingsBodyPanel owner) {
      this.owner = owner;
      this.childLayoutHorizontal();
      this.height((MainApp.resolutionScale * 22) + "px");
      this.panel(new RotationSpeedLabelCellBuilder(this));
      this.panel(new RotationSpeedDropDownCellBuilder(this));
    }
  }
