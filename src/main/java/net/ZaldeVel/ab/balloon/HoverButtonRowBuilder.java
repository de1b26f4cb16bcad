/*
 * Builds a horizontal row of two focusable buttons, with the ids "hoverButtonOk" and
 * "hoverButtonCancel" and a fixed gap between them. Their captions are the "continueTraining" and
 * "stopTraining" configuration entries, read through owner.window. TrainingButtonRowBuilder3 uses
 * the same two ids.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HoverButtonRowBuilder extends PanelBuilder {
    private HoverContentBuilder owner;

    HoverButtonRowBuilder(HoverContentBuilder owner) {
      this.owner = owner;
      this.childLayoutHorizontal();
      this.control(new ContinueTrainingButtonBuilder(this, "hoverButtonOk", owner.window.popup.configuration.get("continueTraining")));
      this.panel(new ButtonGapPanelBuilder(this));
      this.control(new StopTrainingButtonBuilder(this, "hoverButtonCancel", owner.window.popup.configuration.get("stopTraining")));
    }
  }
