/*
 * Configures the OK button at 48% of the row's width, with its 22-unit height and 5-unit side
 * margins scaled by resolutionScale.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ButtonOkBuilder extends ButtonBuilder {
   private ButtonRowBuilder parent;

   ButtonOkBuilder(ButtonRowBuilder parent, String id, String text) {
      super(id, text);
      this.parent = parent;
      this.width("48%");
      this.height(22.0F * MainApp.resolutionScale + "px");
      this.marginLeft(5.0F * MainApp.resolutionScale + "px");
      this.marginRight(5.0F * MainApp.resolutionScale + "px");
      // Of the OK and cancel pair, only this button is made focusable.
      this.focusable(true);
   }
}
