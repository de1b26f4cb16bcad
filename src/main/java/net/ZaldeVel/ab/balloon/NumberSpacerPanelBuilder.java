package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Scaled 6px spacer between the rows of the autorotation details panel.
 */
final class NumberSpacerPanelBuilder extends PanelBuilder {
    private DetailsPanel owner;

    NumberSpacerPanelBuilder(DetailsPanel owner) {
      this.owner = owner;
      this.childLayoutCenter();
      // Height is 6 px times the UI scale, e.g. 9 px at scale 1.5.
      this.height((MainApp.resolutionScale * 6) + "px");
    }
  }
