package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Horizontal row: slider panel on the left, then the sized image.
 */
final class ImagePanelBuilder extends PanelBuilder {
	 private StatusPanelBuilder parent;   

    ImagePanelBuilder(StatusPanelBuilder parent){
   this.parent = parent;
   super.childLayoutHorizontal();
   super.focusable(false);
   super.panel(new ControlSliderPanelBuilder(this));
   super.image(new SizedImageBuilder(this, "#image"));
    }
}
