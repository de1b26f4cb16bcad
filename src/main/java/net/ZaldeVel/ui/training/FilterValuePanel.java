/*
 * Holds the filter readout in a right-aligned vertical cell that takes 30 percent of its row's
 * width.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FilterValuePanel
  extends PanelBuilder
{
  private FilterSliderRow parent;
  
  FilterValuePanel(FilterSliderRow parent)
  {
    this.parent = parent;
    
    width("30%");
    childLayoutVertical();
    alignRight();
    

    text(new FilterValueText(this, "sliderDynamicTimeConstantFilterValue"));
  }
}
