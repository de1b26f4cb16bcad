/*
 * Builds the date column of a news-stat row: 15% of the row wide, with one date text child and
 * clipping so that long text stays inside the cell.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DateCellPanel extends PanelBuilder {

  private NewsStatRowPanel parent;

  DateCellPanel(NewsStatRowPanel newparent){
	  super();
	  parent = newparent;
    width("15%");
    childLayoutHorizontal();
    childClip(true);
    // An id starting with # is local to each instance of the control.
    text(new DateTextBuilder(this, "#date"));
  }
  
}
