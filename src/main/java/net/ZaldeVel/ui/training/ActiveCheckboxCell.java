/*
 * Fills the right half of the active row with a vertically laid out cell that holds the checkbox.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ActiveCheckboxCell
  extends PanelBuilder
{
  private ActiveRow parent;
  
  ActiveCheckboxCell(ActiveRow parent)
  {
    this.parent = parent;
    
    width("50%");
    
    childLayoutVertical();
    

    control(new ActiveCheckbox2(this, "checkBoxDynamicActive"));
  }
}
