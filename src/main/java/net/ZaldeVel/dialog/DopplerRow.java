/*
 * Row 22 scaled pixels high that puts the 70% caption cell and the 30% text field
 * "soundDopplerFactor" side by side, left to right.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class DopplerRow extends PanelBuilder {

   SoundSettingsLeftColumn owner;

   DopplerRow(final SoundSettingsLeftColumn owner) {
      super();
      this.owner = owner;
      super.childLayoutHorizontal();
      super.height(22.0F * MainApp.resolutionScale + "px");
      super.panel(new DopplerLabelCell(this));
      super.control(new DopplerTextField(this, "soundDopplerFactor"));
   }
}
