/*
 * Builds a half-width vertical cell that holds a drop-down with id "dropDownHeight"; which builder
 * class supplies the drop-down depends on which row constructs the cell.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DropDownHeightPanel
  extends PanelBuilder
{
  private SizeRowPanel parent;
  
  DropDownHeightPanel(SizeRowPanel parent)
  {
    this.parent = parent;
    

    width("50%");
    childLayoutVertical();
    control(new SpinDropDownBuilder(this, "dropDownHeight"));
  }

  /**
   * Set only by the constructor below; the other constructor leaves it null.
   */
  private HeightRowPanel heightRow;

  /**
   * Same cell in the height row, holding the DropDownHeightBox.
   */
  DropDownHeightPanel(HeightRowPanel parent)
  {
    this.heightRow = parent;
    width("50%");
    childLayoutVertical();
    control(new DropDownHeightBox(this, "dropDownHeight"));
  }
}
