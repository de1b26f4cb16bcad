/*
 * Builds the fill of the mini-stick track: 15 scaled pixels tall, half the track wide at first,
 * and reachable by its #bar id.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SliderBarPanel extends PanelBuilder {

  private SliderTrackPanel parent;

  SliderBarPanel(SliderTrackPanel newparent, String id){
	  super(id);
	  parent = newparent;
    height(15*MainApp.resolutionScale + "px");
    width("50%");
    focusable(false);
    backgroundColor(NiftyTheme.blueHex);
  }
  
}
