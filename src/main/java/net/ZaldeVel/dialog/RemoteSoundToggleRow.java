/*
 * Row 22 scaled pixels high that puts the 70% caption cell and the 30% checkbox cell side by side,
 * left to right. Its owner is set first because the caption reaches it.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RemoteSoundToggleRow extends PanelBuilder {

   SoundSettingsLeftColumn owner;

   RemoteSoundToggleRow(final SoundSettingsLeftColumn owner) {
      super();
      this.owner = owner;
      this.childLayoutHorizontal();
      this.height(22.0F * MainApp.resolutionScale + "px");
      this.panel(new RemoteSoundToggleLabelCell(this));
      this.panel(new RemoteSoundCheckboxCell(this));
   }
}
