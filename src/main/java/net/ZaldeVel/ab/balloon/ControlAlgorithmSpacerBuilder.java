/*
 * Builds an empty, centre-laid-out panel that adds only a vertical gap of 6 times
 * MainApp.resolutionScale pixels to HoverContentBuilder's content.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ControlAlgorithmSpacerBuilder extends PanelBuilder {
    private HoverContentBuilder owner;

    ControlAlgorithmSpacerBuilder(HoverContentBuilder owner) {
      this.owner = owner;
      this.childLayoutCenter();
      this.height((MainApp.resolutionScale * 6) + "px");
    }
  }
