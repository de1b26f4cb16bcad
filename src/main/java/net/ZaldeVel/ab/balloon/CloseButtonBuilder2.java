/*
 * Builds a focusable button with the given id and caption. Its "*" width makes it share the width
 * that TrainingButtonGapBuilder's fixed gap leaves in the row with its sibling button.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CloseButtonBuilder2 extends ButtonBuilder {
    private TrainingButtonRowBuilder3 owner;

    CloseButtonBuilder2(TrainingButtonRowBuilder3 owner, String id, String text) {
      super(id, text);
      this.owner = owner;
      width("*");
      height((MainApp.resolutionScale * 22) + "px");
      focusable(true);
    }
  }
