/*
 * Builds the 10%-wide last column of a news-stat row, which holds the clipped online button with
 * its label taken from $online.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class OnlineButtonPanel extends PanelBuilder {

  private NewsStatRowPanel parent;

  OnlineButtonPanel(NewsStatRowPanel newparent){
	  super();
	  parent = newparent;
    width("10%");
    childLayoutVertical();
    childClip(true);
    control(new OnlineButtonBuilder(this, "#buttonOnline", "$online"));
  }
  
}
