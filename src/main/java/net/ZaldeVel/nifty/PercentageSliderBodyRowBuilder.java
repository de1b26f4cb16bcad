package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Horizontal row holding a single slider column.
 */
final class PercentageSliderBodyRowBuilder extends PanelBuilder {
	 private PercentageSliderPanelBuilder parent;   

    PercentageSliderBodyRowBuilder(PercentageSliderPanelBuilder parent){
   this.parent = parent;
   super.childLayoutHorizontal();
   super.focusable(false);
   super.panel(new PercentageSliderColumnBuilder(this));
    }
}
