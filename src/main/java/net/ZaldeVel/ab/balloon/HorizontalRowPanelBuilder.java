/*
 * Builds a fixed-height horizontal row split into two 50% halves: the swing label cell on the left
 * and the checkbox cell on the right. The owner is stored first so that the label can reach the
 * configuration.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HorizontalRowPanelBuilder extends PanelBuilder {
    SettingsBodyPanel owner;

    HorizontalRowPanelBuilder(SettingsBodyPanel owner) {
      this.owner = owner;
      this.childLayoutHorizontal();
      this.height((MainApp.resolutionScale * 22) + "px");
      this.panel(new LabelCellPanelBuilder(this));
      this.panel(new ControlCellPanelBuilder(this));
    }
  }
