/*
 * Builds a focusable button with the given id and caption. Its "*" width makes it share the width
 * that TrainingButtonGapBuilder's fixed gap leaves in TrainingButtonRowBuilder3's row with the
 * close button.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class StartTrainingButtonBuilder extends ButtonBuilder {
    private TrainingButtonRowBuilder3 owner;

    StartTrainingButtonBuilder(TrainingButtonRowBuilder3 owner, String id, String text) {
      super(id, text);
      this.owner = owner;
      width("*");
      height((MainApp.resolutionScale * 22) + "px");
      focusable(true);
    }
  }
