/*
 * Draws the dialog's top bar with the "helixbar" style at a scaled 10 pixel height.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class DialogHeaderBar
  extends PanelBuilder
{
  private HelixDialogContent parent;
  
  DialogHeaderBar(HelixDialogContent parent)
  {
    this.parent = parent;
    

    style("helixbar");
    height(10.0F * MainApp.resolutionScale + "px");
  }
}
