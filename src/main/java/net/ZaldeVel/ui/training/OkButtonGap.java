/*
 * Adds a scaled 8 pixel horizontal gap after the OK button.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class OkButtonGap
  extends PanelBuilder
{
  private ButtonRow parent;
  
  OkButtonGap(ButtonRow parent)
  {
    this.parent = parent;
    
    width(8.0F * MainApp.resolutionScale + "px");
  }
}
