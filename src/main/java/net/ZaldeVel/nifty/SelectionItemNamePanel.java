/*
 * Builds a clipping container, 270 scaled pixels wide, for the item name, so a long name never
 * draws past the item's width.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SelectionItemNamePanel extends PanelBuilder {

  private SelectionItemPanel parent;

  SelectionItemNamePanel(SelectionItemPanel newparent){
	  super();
	  parent = newparent;
    width(270*MainApp.resolutionScale + "px");
    childLayoutHorizontal();
    childClip(true);
    text(new SelectionItemNameTextBuilder(this, "#itemName"));
  }
  
}
