/*
 * Builds the full-width track in the theme's light color, 25 scaled pixels tall. Its horizontal
 * layout places the 10-scaled-pixel-shorter bar from the left edge.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SliderTrackPanel extends PanelBuilder {

  private MiniStickBarContainerPanel parent;

  SliderTrackPanel(MiniStickBarContainerPanel newparent){
	  super();
	  parent = newparent;
    width("100%");
    height(25*MainApp.resolutionScale + "px");
    focusable(false);
    backgroundColor(NiftyTheme.lightColorHex);
    childLayoutHorizontal();
    panel(new SliderBarPanel(this, "#bar"));
  }
  
}
