/*
 * Configures the focusable Send button at a scaled 22 pixel height.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SendButton
  extends ButtonBuilder
{
  private ButtonRow parent;
  
  SendButton(ButtonRow parent, String id, String label)
  {
    super(id, label);
    this.parent = parent;
    

    // "*" shares the leftover row width with the other buttons.
    width("*");
    height(22.0F * MainApp.resolutionScale + "px");
    focusable(true);
  }
}
