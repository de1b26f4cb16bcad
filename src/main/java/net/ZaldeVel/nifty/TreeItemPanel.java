/*
 * Builds a mid-colored tree item row, 20 scaled pixels tall, whose clicks call onClick() on its
 * controller.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class TreeItemPanel extends PanelBuilder {

  private TreeItemControlBuilder parent;

  TreeItemPanel(TreeItemControlBuilder newparent, String id){
	  super(id);
	  parent = newparent;
    childLayoutCenter();
    width("100%");
    height(20*MainApp.resolutionScale + "px");
    alignLeft();
    backgroundColor(NiftyTheme.midColor);
    interactOnClick("onClick()");
    // This row differs from TreeNodePanel only in this controller, TreeControllerKeyboard, and its
    // background color.
    controller("net.ZaldeVel.nifty.TreeControllerKeyboard");
    inputMapping("net.ZaldeVel.nifty.InputMapping");
    text(new TreeItemTextBuilder(this));
  }
  
}
