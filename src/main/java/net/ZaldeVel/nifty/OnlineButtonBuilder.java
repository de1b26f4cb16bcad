/*
 * Builds the online button, which fills its column, is 22 scaled pixels tall to match the row, and
 * stays out of keyboard focus.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class OnlineButtonBuilder extends ButtonBuilder {

  private OnlineButtonPanel parent;

  OnlineButtonBuilder(OnlineButtonPanel newparent, String id, String newlabel){
	  super(id, newlabel);
	  parent = newparent;
    alignCenter();
    width("100%");
    height(22*MainApp.resolutionScale + "px");
    focusable(false);
  }
  
}
