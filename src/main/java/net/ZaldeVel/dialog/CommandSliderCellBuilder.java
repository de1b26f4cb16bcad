/*
 * Builds the slider row's left 70% cell, left-padded by 10 scaled units, containing the slider
 * registered under the id "sliderCommandSound".
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CommandSliderCellBuilder extends PanelBuilder {
   private CommandSliderRowBuilder parent;

   CommandSliderCellBuilder(CommandSliderRowBuilder parent) {
      super();
      this.parent = parent;
      this.width("70%");
      this.childLayoutHorizontal();
      this.paddingLeft(10.0F * MainApp.resolutionScale + "px");
      this.control(new CommandSliderBuilder(this, "sliderCommandSound", false));
   }
}
