/*
 * Builds the name column of a news-stat row, 75% of the row wide, clipping long text instead of
 * letting it spill over.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class NameCellPanel extends PanelBuilder {

  private NewsStatRowPanel parent;

  NameCellPanel(NewsStatRowPanel newparent){
	  super();
	  parent = newparent;
    width("75%");
    childLayoutHorizontal();
    childClip(true);
    text(new NameTextBuilder(this));
  }
  
}
