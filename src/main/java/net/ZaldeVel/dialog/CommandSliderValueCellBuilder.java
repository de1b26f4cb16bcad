/*
 * Builds the right-aligned 30% cell of the slider row, holding the value text under the id
 * "sliderCommandSoundValue".
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class CommandSliderValueCellBuilder extends PanelBuilder {
   private CommandSliderRowBuilder parent;

   CommandSliderValueCellBuilder(CommandSliderRowBuilder parent) {
      super();
      this.parent = parent;
      this.width("30%");
      this.childLayoutVertical();
      this.alignRight();
      this.text(new CommandSliderValueBuilder(this, "sliderCommandSoundValue"));
   }
}
