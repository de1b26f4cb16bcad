package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Used to define an button that will not appear in the dialog's tabindex 
 * 
 */
final class NoFocusButtonBuilder
extends ButtonBuilder
{
  private AboutPanel parent;

  /**
   * Builds a 180 x 22 px scaled button with 5 px side margins; focusable(false) takes it out of
   * the tab order.
   */
  NoFocusButtonBuilder(AboutPanel parent, String id, String caption)
  { super(id, caption);
    this.parent = parent;

    alignRight();
    width(180.0F * MainApp.resolutionScale + "px");
    height(22.0F * MainApp.resolutionScale + "px");
    marginLeft(5.0F * MainApp.resolutionScale + "px");
    focusable(false);

    marginRight(5.0F * MainApp.resolutionScale + "px");
  }
}
