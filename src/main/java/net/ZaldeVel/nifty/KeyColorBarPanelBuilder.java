package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Thin colored bar between the function and the key text.
 */
final class KeyColorBarPanelBuilder extends PanelBuilder {

  private KeyboardRowBuilder parent;

  /**
   * Specific Constructor to take the parent element as a parameter.
   */
  KeyColorBarPanelBuilder(KeyboardRowBuilder parent) {
    super();
    this.parent = parent;
    backgroundColor(NiftyTheme.midColor);

    width(4.0f * MainApp.resolutionScale + "px");

    height(20.0f * MainApp.resolutionScale + "px");

  }

}
