package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Thin full-width spacer above the filter rows; 3px at scale 1.0, so 6px at scale 2.0.
 */
final class TopSpacerPanelBuilder extends PanelBuilder {

  private FilterPanelBuilder2 parent;

  /**
   * Specific Constructor to take the parent element as a parameter.
   */
  TopSpacerPanelBuilder(FilterPanelBuilder2 parent) {
    super();
    this.parent = parent;
    // Pixel sizes are multiplied by the scale so the layout keeps its proportions on larger
    // resolutions.
    height(3.0f * MainApp.resolutionScale + "px");

    width("100%");
  }

}
