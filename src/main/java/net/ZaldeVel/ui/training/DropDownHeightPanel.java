package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Half-width vertical cell holding the height dropdown, id "dropDownHeight".
 */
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
}
