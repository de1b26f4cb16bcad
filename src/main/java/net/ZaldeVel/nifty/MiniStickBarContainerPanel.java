/*
 * Wraps the slider track in a full-width, non-focusable panel whose center layout places the track
 * in its middle.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class MiniStickBarContainerPanel extends PanelBuilder {

  private MiniStickPanel parent;

  MiniStickBarContainerPanel(MiniStickPanel newparent){
	  super();
	  parent = newparent;
    width("100%");
    focusable(false);
    childLayoutCenter();
    panel(new SliderTrackPanel(this));
  }
  
}
