/*
 * Builds an empty panel, 8 times MainApp.resolutionScale pixels wide, that separates the start and
 * close buttons in TrainingButtonRowBuilder3's row.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class TrainingButtonGapBuilder extends PanelBuilder {
    private TrainingButtonRowBuilder3 owner;

    TrainingButtonGapBuilder(TrainingButtonRowBuilder3 owner) {
      this.owner = owner;
      this.width((MainApp.resolutionScale * 8) + "px");
    }
  }
