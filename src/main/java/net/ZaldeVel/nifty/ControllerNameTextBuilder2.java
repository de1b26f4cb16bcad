/*
 * Builds a left-aligned row of black text whose height and left padding scale with
 * MainApp.resolutionScale, so a scale of 2 gives a row 40 pixels tall.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class ControllerNameTextBuilder2 extends TextBuilder {

  private Capsule parent;

  ControllerNameTextBuilder2(Capsule newparent){
	  super();
	  parent = newparent;
    alignLeft();
    textHAlignLeft();
    height(20*MainApp.resolutionScale + "px");
    font(FontManager.getInstance().getFontName());
    paddingLeft(4*MainApp.resolutionScale + "px");
    color(Color.BLACK);
    // The $controllerName value is filled from the control parameter of that name when the control
    // is instantiated.
    text("$controllerName");
  }
  
}
