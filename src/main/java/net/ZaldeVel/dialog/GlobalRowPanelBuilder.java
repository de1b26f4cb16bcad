/*
 * Builds a horizontal row 22 scaled units high, split into a 70% label cell and a 30% checkbox
 * cell that together span the width.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class GlobalRowPanelBuilder extends PanelBuilder {
   SoundSettingsColumn parent;

   GlobalRowPanelBuilder(SoundSettingsColumn parent) {
      super();
      this.parent = parent;
      this.childLayoutHorizontal();
      this.height(22.0F * MainApp.resolutionScale + "px");
      this.panel(new GlobalLabelCellBuilder(this));
      this.panel(new GlobalCheckCellBuilder(this));
   }
}
