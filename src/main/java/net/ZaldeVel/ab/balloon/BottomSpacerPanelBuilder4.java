/*
 * Builds an empty, centre-laid-out panel that adds only a vertical gap of 6 times
 * MainApp.resolutionScale pixels inside SettingsBodyPanel.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class BottomSpacerPanelBuilder4 extends PanelBuilder {
    private SettingsBodyPanel owner;

    BottomSpacerPanelBuilder4(SettingsBodyPanel owner) {
      this.owner = owner;
      this.childLayoutCenter();
      this.height((MainApp.resolutionScale * 6) + "px");
    }
  }
