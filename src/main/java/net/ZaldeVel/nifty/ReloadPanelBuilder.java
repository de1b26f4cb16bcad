package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Fixed-width container that holds the reload button at the end of the row.
 */
final class ReloadPanelBuilder extends PanelBuilder {

  private TypeRowBuilder parent;

  /**
   * Specific Constructor to take the parent element as a parameter.
   */
  ReloadPanelBuilder(TypeRowBuilder parent) {
    super();
    this.parent = parent;
    childLayoutVertical();

    // 130px, the same width as the button, so the button fills it.
    width(130.0f * MainApp.resolutionScale + "px");

    alignRight();

    // children
    control(new ReloadButtonBuilder(this, "#buttonReload", "$reload"));
  }

}
