/*
 * Adds a scaled 8 pixel gap between the dialog's header bar and its active row.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class DialogSpacer
  extends PanelBuilder
{
  private HelixDialogContent parent;
  
  DialogSpacer(HelixDialogContent parent)
  {
    this.parent = parent;
    
    childLayoutCenter();
    height(8.0F * MainApp.resolutionScale + "px");
  }
}
