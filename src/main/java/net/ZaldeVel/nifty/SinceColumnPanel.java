/*
 * Builds the 15%-wide since column of a training-stat row, which clips one text identified by
 * #since.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SinceColumnPanel extends PanelBuilder {

  private TrainingStatRowPanelBuilder parent;

  SinceColumnPanel(TrainingStatRowPanelBuilder newparent){
	  super();
	  parent = newparent;
    width("15%");
    childLayoutHorizontal();
    childClip(true);
    text(new SinceTextBuilder(this, "#since"));
  }
  
}
