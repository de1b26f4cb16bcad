/*
 * Horizontal row 22 scaled pixels high that puts the 70% slider cell and the 30% value cell side
 * by side, left to right. Together the two widths fill the row.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RemoteSoundSliderRow extends PanelBuilder {

   private SoundSettingsLeftColumn owner;

   RemoteSoundSliderRow(final SoundSettingsLeftColumn owner) {
      super();
      this.owner = owner;
      super.childLayoutHorizontal();
      super.height(22.0F * MainApp.resolutionScale + "px");
      super.panel(new RemoteSoundSliderCell(this));
      super.panel(new RemoteSoundValueCell(this));
   }
}
