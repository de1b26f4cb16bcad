package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class MainPanelBuilder2 extends PanelBuilder {
	 private DoublePercentageSliderControlBuilder parent;   

    MainPanelBuilder2(DoublePercentageSliderControlBuilder parent){
   this.parent = parent;
   // A click anywhere on the panel calls the controller's onGlobalClick() method by that name.
   super.interactOnClick("onGlobalClick()");
   super.childLayoutVertical();
   super.panel(new NamePanelBuilder(this));
   super.panel(new ValueRowBuilder(this));
    }
}
