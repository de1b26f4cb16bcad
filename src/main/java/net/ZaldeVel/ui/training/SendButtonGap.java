/*
 * Adds a scaled 8 pixel horizontal gap between the Send and Cancel buttons.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SendButtonGap
  extends PanelBuilder
{
  private ButtonRow parent;
  
  SendButtonGap(ButtonRow parent)
  {
    this.parent = parent;
    
    width(8.0F * MainApp.resolutionScale + "px");
  }
}
