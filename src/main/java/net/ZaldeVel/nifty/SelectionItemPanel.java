/*
 * Builds a focusable, mouse-visible selection row, 270 by 20 scaled pixels, in the theme's light
 * color, holding the name panel.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SelectionItemPanel extends PanelBuilder {

  private SelectionItemControlBuilder parent;

  SelectionItemPanel(SelectionItemControlBuilder newparent){
	  super();
	  parent = newparent;
    childLayoutHorizontal();
    width(270*MainApp.resolutionScale + "px");
    childClip(true);
    height(20*MainApp.resolutionScale + "px");
    alignLeft();
    visibleToMouse(true);
    focusable(true);
    backgroundColor(NiftyTheme.lightColor);
    // The controller and keyboard mapping are attached to this focusable panel, so mapped keys
    // reach SelectionItemController only while the row has focus.
    controller("net.ZaldeVel.nifty.SelectionItemController");
    inputMapping("net.ZaldeVel.nifty.InputMappingKeyboard");
    panel(new SelectionItemNamePanel(this));
  }
  
}
