/*
 * Builds a non-focusable panel, 10 by 20 scaled pixels, in the theme's mid colour, whose id is
 * passed in by its ButtonPanelBuilder parent.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RightIndicatorPanelBuilder extends PanelBuilder {

  private ButtonPanelBuilder parent;

  /**
   * Specific Constructor to take the parent element as a parameter.
   */
  RightIndicatorPanelBuilder(ButtonPanelBuilder parent, String id) {
    super(id);
    this.parent = parent;
    focusable(false);

    childLayoutVertical();

    backgroundColor(NiftyTheme.midColor);

    // At scale 1.5 this yields a panel "15.0px" wide and "30.0px" high.
    width(10.0f * MainApp.resolutionScale + "px");

    height(20.0f * MainApp.resolutionScale + "px");

  }

}
