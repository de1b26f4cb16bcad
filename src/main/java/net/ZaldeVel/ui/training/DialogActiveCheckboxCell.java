/*
 * Fills the right half of the dialog's active row with a vertical cell that holds the checkbox
 * with id "checkBoxActive".
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DialogActiveCheckboxCell
  extends PanelBuilder
{
  private DialogActiveRow parent;
  
  DialogActiveCheckboxCell(DialogActiveRow parent)
  {
    this.parent = parent;
    
    width("50%");
    
    childLayoutVertical();
    

    control(new DialogActiveCheckbox(this, "checkBoxActive"));
  }
}
