/*
 * Builds an empty, centre-laid-out panel that adds only a vertical gap of 6 times
 * MainApp.resolutionScale pixels to its HoverContentBuilder owner.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class AlgorithmSpacerPanelBuilder extends PanelBuilder {
    private HoverContentBuilder owner;

    AlgorithmSpacerPanelBuilder(HoverContentBuilder owner) {
      this.owner = owner;
      this.childLayoutCenter();
      this.height((MainApp.resolutionScale * 6) + "px");
    }
  }
