package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Spacer under the resolution row; 3px at scale 1.0.
 */
final class ResolutionSpacerPanelBuilder extends PanelBuilder {

  private ResolutionPanelBuilder parent;

  /**
   * Specific Constructor to take the parent element as a parameter.
   */
  ResolutionSpacerPanelBuilder(ResolutionPanelBuilder parent) {
    super();
    this.parent = parent;
    height(3.0f * MainApp.resolutionScale + "px");

    width("100%");
  }

}
