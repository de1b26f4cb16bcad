/*
 * Lays out a focusable horizontal row 450 by 20 scaled pixels holding a function column, a narrow
 * colour bar and a key text with the "#key" id.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class KeyboardRowBuilder extends PanelBuilder {

  private KeyboardControlBuilder parent;

  /**
   * Specific Constructor to take the parent element as a parameter.
   */
  KeyboardRowBuilder(KeyboardControlBuilder parent) {
    super();
    this.parent = parent;
    childLayoutHorizontal();

    width(450.0f * MainApp.resolutionScale + "px");

    height(20.0f * MainApp.resolutionScale + "px");

    alignLeft();

    focusable(true);

    // children
    panel(new KeyFunctionColumnBuilder(this));
    // The bar sits between the function column and the key text because horizontal layout places
    // children in call order.
    panel(new KeyColorBarPanelBuilder(this));
    text(new KeyLabelBuilder(this, "#key"));
  }

}
