/*
 * Configures a non-focusable button aligned right, 130 by 22 scaled pixels; the id and label text
 * come from the caller.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ReloadButtonBuilder extends ButtonBuilder {

  private ReloadPanelBuilder parent;

  /**
   * Specific Constructor to take the parent element as a parameter.
   */
  ReloadButtonBuilder(ReloadPanelBuilder parent, String id, String label) {
    super(id, label);
    this.parent = parent;
    alignRight();

    // The width matches ReloadPanelBuilder's 130 scaled pixels, so the button spans the full width
    // of its panel.
    width(130.0f * MainApp.resolutionScale + "px");

    height(22.0f * MainApp.resolutionScale + "px");

    focusable(false);
  }

}
