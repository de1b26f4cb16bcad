/*
 * Lays out a horizontal row with a continue button, an 8-unit scaled spacer, then a stop button,
 * labelled from the popup config keys "continueTraining" and "stopTraining". Both "*"-width
 * buttons share the width the spacer leaves, and they use the same ids as StartCloseButtonRow.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ContinueStopButtonRow extends PanelBuilder {
   private TorqueContentBuilder owner;

   ContinueStopButtonRow(TorqueContentBuilder owner) {
      this.owner = owner;
      this.childLayoutHorizontal();
      this.control(new ContinueButton2(this, "torqueButtonOk", owner.windowBuilder.popup.config.getText("continueTraining")));
      this.panel(new TrainingButtonSpacerPanel(this));
      this.control(new StopTrainingButton2(this, "torqueButtonCancel", owner.windowBuilder.popup.config.getText("stopTraining")));
   }
}
