/*
 * Lays out the dialog's scaled 22 pixel horizontal row with the label cell and the checkbox cell,
 * each half the width.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class DialogActiveRow
  extends PanelBuilder
{
  HelixDialogContent parent;
  
  DialogActiveRow(HelixDialogContent parent)
  {
    this.parent = parent;
    
    childLayoutHorizontal();
    height(22.0F * MainApp.resolutionScale + "px");
    

    panel(new DialogActiveLabelCell(this));
    panel(new DialogActiveCheckboxCell(this));
  }
}
