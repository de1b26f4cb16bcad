package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Fixed-width column holding the function description.
 */
final class KeyFunctionColumnBuilder extends PanelBuilder {

  private KeyboardRowBuilder parent;

  /**
   * Specific Constructor to take the parent element as a parameter.
   */
  KeyFunctionColumnBuilder(KeyboardRowBuilder parent) {
    super();
    this.parent = parent;
    width(350.0f * MainApp.resolutionScale + "px");

    childLayoutHorizontal();

    // children
    text(new FunctionLabelBuilder(this));
  }

}
