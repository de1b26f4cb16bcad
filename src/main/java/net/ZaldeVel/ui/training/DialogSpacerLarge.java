/*
 * Adds a scaled 16 pixel gap between the dialog's active row and its button row.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class DialogSpacerLarge
  extends PanelBuilder
{
  private HelixDialogContent parent;
  
  DialogSpacerLarge(HelixDialogContent parent)
  {
    this.parent = parent;
    
    childLayoutCenter();
    height(16.0F * MainApp.resolutionScale + "px");
  }
}
