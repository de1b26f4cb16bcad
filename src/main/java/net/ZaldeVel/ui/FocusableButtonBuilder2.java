/*
 * Builds a right-aligned button for an AboutPanel, 180 by 22 pixels times scale with 5-pixel side
 * margins. Unlike NoFocusButtonBuilder, it is focusable, so it can take keyboard focus.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FocusableButtonBuilder2
extends ButtonBuilder
{
  private AboutPanel parent;

  FocusableButtonBuilder2(AboutPanel parent, String id, String caption)
  { super(id, caption);
    this.parent = parent;

    alignRight();
    width(180.0F * MainApp.resolutionScale + "px");
    height(22.0F * MainApp.resolutionScale + "px");
    focusable(true);

    marginLeft(5.0F * MainApp.resolutionScale + "px");
    marginRight(5.0F * MainApp.resolutionScale + "px");
  }
}
