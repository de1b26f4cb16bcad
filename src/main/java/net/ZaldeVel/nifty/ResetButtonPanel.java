/*
 * Builds the 10%-wide reset column of a training-stat row, which clips the button and labels it
 * from the $reset parameter.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ResetButtonPanel extends PanelBuilder {

  private TrainingStatRowPanelBuilder parent;

  ResetButtonPanel(TrainingStatRowPanelBuilder newparent){
	  super();
	  parent = newparent;
    width("10%");
    childLayoutVertical();
    childClip(true);
    control(new ResetButtonBuilder(this, "#buttonReset", "$reset"));
  }
  
}
