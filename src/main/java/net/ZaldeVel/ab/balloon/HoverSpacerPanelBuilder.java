/*
 * Builds an empty, centre-laid-out panel that adds only a vertical gap of 16 times
 * MainApp.resolutionScale pixels to HoverContentBuilder's content.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HoverSpacerPanelBuilder extends PanelBuilder {
    private HoverContentBuilder owner;

    HoverSpacerPanelBuilder(HoverContentBuilder owner) {
      this.owner = owner;
      this.childLayoutCenter();
      this.height((MainApp.resolutionScale * 16) + "px");
    }
  }
