/*
 * Lays out a horizontal row with a start-training button, an 8-unit scaled spacer and a close
 * button, labelled from the popup config keys "startTraining" and "close". Its ids match those of
 * ContinueStopButtonRow.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class StartCloseButtonRow extends PanelBuilder {
   private TorqueContentBuilder owner;

   StartCloseButtonRow(TorqueContentBuilder owner) {
      this.owner = owner;
      this.childLayoutHorizontal();
      this.control(new StartTrainingButton2(this, "torqueButtonOk", owner.windowBuilder.popup.config.getText("startTraining")));
      this.panel(new StartButtonSpacerPanel(this));
      this.control(new CloseButton2(this, "torqueButtonCancel", owner.windowBuilder.popup.config.getText("close")));
   }
}
