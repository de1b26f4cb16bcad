/*
 * Builds the left half of the dialog's active row: a horizontal cell with scaled 10 pixel side
 * padding that holds the label.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class DialogActiveLabelCell
  extends PanelBuilder
{
  DialogActiveRow parent;
  
  DialogActiveLabelCell(DialogActiveRow parent)
  {
    this.parent = parent;
    

    width("50%");
    childLayoutHorizontal();
    paddingLeft(10.0F * MainApp.resolutionScale + "px");
    paddingRight(10.0F * MainApp.resolutionScale + "px");
    

    text(new DialogActiveLabelText(this));
  }
}
