/*
 * Lays out a horizontal row of a NopitchStartButton, a SpacerPanel and a SizedButton. The labels
 * "startTraining" and "close" come from the texts of the owner's main builder, not from a popup
 * config.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class NopitchButtonRow extends PanelBuilder {
   private PromenadeOptionsPanelBuilder owner;

   NopitchButtonRow(PromenadeOptionsPanelBuilder owner) {
      this.owner = owner;
      this.childLayoutHorizontal();
      this.control(new NopitchStartButton(this, "nopitchButtonOk", owner.mainBuilder.owner.texts.getText("startTraining")));
      this.panel(new SpacerPanel(this));
      this.control(new SizedButton(this, "nopitchButtonCancel", owner.mainBuilder.owner.texts.getText("close")));
   }
}
