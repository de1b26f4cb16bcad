/*
 * Builds a tree node row, 20 scaled pixels tall, with no background of its own. Its clicks call
 * onClick() on TreeController, and it uses the same input mapping as tree items.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class TreeNodePanel extends PanelBuilder {

  private TreeNodeControlBuilder parent;

  TreeNodePanel(TreeNodeControlBuilder newparent, String id){
	  super(id);
	  parent = newparent;
    // The center layout places the full-size label over the whole row.
    childLayoutCenter();
    width("100%");
    height(20*MainApp.resolutionScale + "px");
    alignLeft();
    interactOnClick("onClick()");
    controller("net.ZaldeVel.nifty.TreeController");
    inputMapping("net.ZaldeVel.nifty.InputMapping");
    text(new TreeNodeTextBuilder(this));
  }
  
}
