package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Slider column on the left, with the "#image" curve image to its right.
 */
final class ExpoStickBodyRowBuilder extends PanelBuilder {
	 private ExpoStickPanelBuilder parent;   

    ExpoStickBodyRowBuilder(ExpoStickPanelBuilder parent){
   this.parent = parent;
   super.childLayoutHorizontal();
   super.focusable(false);
   super.panel(new ExpoStickColumnBuilder(this));
   super.image(new ExpoStickImageBuilder(this, "#image"));
    }
}
