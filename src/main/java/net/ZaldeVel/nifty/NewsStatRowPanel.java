/*
 * Builds one horizontal news-stat row, 22 scaled pixels tall, with its three columns added from
 * left to right.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class NewsStatRowPanel extends PanelBuilder {

  private NewsStatControlBuilder parent;

  NewsStatRowPanel(NewsStatControlBuilder newparent){
	  super();
	  parent = newparent;
    childLayoutHorizontal();
    width("100%");
    height(22*MainApp.resolutionScale + "px");
    alignLeft();
    // The column widths of 75%, 15% and 10% add up to 100%, so widening one column means narrowing
    // another.
    panel(new NameCellPanel(this));
    panel(new DateCellPanel(this));
    panel(new OnlineButtonPanel(this));
  }
  
}
