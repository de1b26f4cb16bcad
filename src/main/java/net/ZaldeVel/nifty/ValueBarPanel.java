/*
 * Builds the background of the values bar in the light theme color, 25 scaled pixels tall, holding
 * the fill at its left.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ValueBarPanel extends PanelBuilder {

  private DoublePercentageValuesPanel parent;

  ValueBarPanel(DoublePercentageValuesPanel newparent){
	  super();
	  parent = newparent;
    // The bar takes what the row leaves: at scale 1 in a 400px row, that is 400 - 47 - 3 - 75 =
    // 275px.
    width("*");
    height(25*MainApp.resolutionScale + "px");
    focusable(false);
    backgroundColor(NiftyTheme.lightColorHex);
    childLayoutHorizontal();
    panel(new ValueBarFillPanel(this, "#bar"));
  }
  
}
