/*
 * Builds a horizontal row 22 scaled units high that pairs the 70% slider cell with a 30% cell
 * showing the slider's value.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CommandSliderRowBuilder extends PanelBuilder {
   private SoundColumnPanel parent;

   CommandSliderRowBuilder(SoundColumnPanel parent) {
      super();
      this.parent = parent;
      this.childLayoutHorizontal();
      this.height(22.0F * MainApp.resolutionScale + "px");
      this.panel(new CommandSliderCellBuilder(this));
      this.panel(new CommandSliderValueCellBuilder(this));
   }
}
