/*
 * Stacks a resolution row above a 3-pixel spacer in a non-focusable vertical panel 920 scaled
 * pixels wide.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ResolutionPanelBuilder extends PanelBuilder {

  private ResolutionControlBuilder parent;

  /**
   * Specific Constructor to take the parent element as a parameter.
   */
  ResolutionPanelBuilder(ResolutionControlBuilder parent) {
    super();
    this.parent = parent;
    childLayoutVertical();

    focusable(false);

    width(920.0f * MainApp.resolutionScale + "px");

    // children
    panel(new ResolutionRowBuilder(this));
    // Vertical layout adds children top to bottom, so the spacer sits below the row.
    panel(new ResolutionSpacerPanelBuilder(this));
  }

}
