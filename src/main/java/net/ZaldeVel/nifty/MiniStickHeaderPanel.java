/*
 * Builds the mid-colored title strip of the mini-stick view. At 25 scaled pixels tall, it takes
 * half of the 50 that MiniStickPanel shares between its two children.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class MiniStickHeaderPanel extends PanelBuilder {

  private MiniStickPanel parent;

  MiniStickHeaderPanel(MiniStickPanel newparent){
	  super();
	  parent = newparent;
    focusable(false);
    childLayoutVertical();
    backgroundColor(NiftyTheme.midColor);
    width("100%");
    height(25*MainApp.resolutionScale + "px");
    // These side paddings stay at 10px whatever the resolution scale is.
    paddingLeft("10px");
    paddingRight("10px");
    text(new MiniStickTitleTextBuilder(this, "#name"));
  }
  
}
