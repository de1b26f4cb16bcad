/*
 * Builds a focusable button with the given id and caption. Its "*" width makes it share the width
 * that ButtonGapPanelBuilder's gap leaves in HoverButtonRowBuilder's row with the continue button.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class StopTrainingButtonBuilder extends ButtonBuilder {
    private HoverButtonRowBuilder owner;

    StopTrainingButtonBuilder(HoverButtonRowBuilder owner, String id, String text) {
      super(id, text);
      this.owner = owner;
      width("*");
      height((MainApp.resolutionScale * 22) + "px");
      focusable(true);
    }
  }
