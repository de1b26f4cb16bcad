/*
 * Builds a horizontal row of two focusable buttons, with the ids "hoverButtonOk" and
 * "hoverButtonCancel" and a fixed gap between them. Their captions are the "startTraining" and
 * "close" configuration entries, read through owner.window. HoverButtonRowBuilder uses the same
 * two ids.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class TrainingButtonRowBuilder3 extends PanelBuilder {
    private HoverContentBuilder owner;

    TrainingButtonRowBuilder3(HoverContentBuilder owner) {
      this.owner = owner;
      this.childLayoutHorizontal();
      this.control(new StartTrainingButtonBuilder(this, "hoverButtonOk", owner.window.popup.configuration.get("startTraining")));
      this.panel(new TrainingButtonGapBuilder(this));
      this.control(new CloseButtonBuilder2(this, "hoverButtonCancel", owner.window.popup.configuration.get("close")));
    }
  }
