package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Thin full-width spacer below the filter rows; 3px at scale 1.0.
 */
final class BottomSpacerPanelBuilder extends PanelBuilder {

  private FilterPanelBuilder2 parent;

  /**
   * Specific Constructor to take the parent element as a parameter.
   */
  BottomSpacerPanelBuilder(FilterPanelBuilder2 parent) {
    super();
    this.parent = parent;
    height(3.0f * MainApp.resolutionScale + "px");

    width("100%");
  }

}
