/*
 * Builds a horizontal row 22 scaled units high, split into a 70% label cell and a 30% checkbox
 * cell that together span the full width.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CommandRowPanelBuilder extends PanelBuilder {
   SoundColumnPanel parent;

   CommandRowPanelBuilder(SoundColumnPanel parent) {
      super();
      this.parent = parent;
      this.childLayoutHorizontal();
      this.height(22.0F * MainApp.resolutionScale + "px");
      this.panel(new CommandLabelCellBuilder(this));
      this.panel(new CommandCheckCellBuilder(this));
   }
}
