/*
 * Builds the mini-stick view: a header stacked over the bar container, with clicks anywhere on it
 * sent to the controller's onClick().
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class MiniStickPanel extends PanelBuilder {

  private MiniStickControlBuilder parent;

  MiniStickPanel(MiniStickControlBuilder newparent){
	  super();
	  parent = newparent;
    childLayoutVertical();
    width("100%");
    // The 25-scaled-pixel header and the 25-scaled-pixel track fill this height exactly; at scale
    // 1.5 each is 37.5 of the 75 pixels.
    height(50*MainApp.resolutionScale + "px");
    alignLeft();
    // Takes mouse input but no focus.
    visibleToMouse(true);
    focusable(false);
    interactOnClick("onClick()");
    panel(new MiniStickHeaderPanel(this));
    panel(new MiniStickBarContainerPanel(this));
  }
  
}
