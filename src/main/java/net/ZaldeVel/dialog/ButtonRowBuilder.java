/*
 * Builds a horizontal row with the OK button followed by the cancel button. Their captions are
 * looked up under "buttonOK" and "buttonCancel" through parent.window.popup.settings.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ButtonRowBuilder extends PanelBuilder {
   private SoundSettingsColumn parent;

   ButtonRowBuilder(SoundSettingsColumn parent) {
      super();
      this.parent = parent;
      this.childLayoutHorizontal();
      this.control(new ButtonOkBuilder(this, "soundButtonOk", parent.window.popup.settings.getText("buttonOK")));
      this.control(new ButtonCancelBuilder(this, "soundButtonCancel", parent.window.popup.settings.getText("buttonCancel")));
   }
}
