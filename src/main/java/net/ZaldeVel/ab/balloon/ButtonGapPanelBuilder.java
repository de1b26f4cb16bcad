/*
 * Builds an empty panel, 8 times MainApp.resolutionScale pixels wide, that separates the two
 * buttons in HoverButtonRowBuilder's row.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ButtonGapPanelBuilder extends PanelBuilder {
    private HoverButtonRowBuilder owner;

    ButtonGapPanelBuilder(HoverButtonRowBuilder owner) {
      this.owner = owner;
      this.width((MainApp.resolutionScale * 8) + "px");
    }
  }
