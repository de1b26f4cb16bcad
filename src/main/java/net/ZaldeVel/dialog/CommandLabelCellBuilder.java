/*
 * Builds the command row's left 70% cell, left-padded by 10 scaled units, holding the sound-on
 * label.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CommandLabelCellBuilder extends PanelBuilder {
   CommandRowPanelBuilder parent;

   CommandLabelCellBuilder(CommandRowPanelBuilder parent) {
      super();
      // Set first, because the label reads this field while it is being built.
      this.parent = parent;
      this.width("70%");
      this.childLayoutHorizontal();
      this.paddingLeft(10.0F * MainApp.resolutionScale + "px");
      this.text(new SoundOnLabelBuilder(this));
   }
}
