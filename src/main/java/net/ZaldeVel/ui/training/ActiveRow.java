/*
 * Lays out one scaled 22 pixel high row with the label cell and the checkbox cell side by side,
 * each taking half the width.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ActiveRow
  extends PanelBuilder
{
  DynamicColumn parent;
  
  ActiveRow(DynamicColumn parent)
  {
    this.parent = parent;
    
    childLayoutHorizontal();
    height(22.0F * MainApp.resolutionScale + "px");
    

    panel(new ActiveLabelCell(this));
    panel(new ActiveCheckboxCell(this));
  }
}
