package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ValueRowBuilder extends PanelBuilder {
	 private MainPanelBuilder2 parent;   

    ValueRowBuilder(MainPanelBuilder2 parent){
   this.parent = parent;
   super.childLayoutHorizontal();
   super.text(new LeftValueTextBuilder2(this, "#leftValue"));
   super.panel(new LeftSpacerBuilder(this));
   // The track sits between two texts 47 wide; at scale 1 the fixed widths of the texts, spacers
   // and checkbox total 120px, and the track takes the rest.
   super.panel(new SliderTrackBuilder(this, "#midPanel"));
   super.text(new RightValueTextBuilder(this, "#rightValue"));
   super.panel(new RightSpacerBuilder(this));
   super.control(new PushCheckboxBuilder(this, "#push"));
    }
}
