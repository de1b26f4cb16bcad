/*
 * Configures the focusable OK button at a scaled 22 pixel height.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class OkButton
  extends ButtonBuilder
{
  private ButtonRow parent;
  
  OkButton(ButtonRow parent, String id, String label)
  {
    super(id, label);
    this.parent = parent;
    

    // "*" lets it share the row width left over after the fixed gaps.
    width("*");
    height(22.0F * MainApp.resolutionScale + "px");
    focusable(true);
  }
}
