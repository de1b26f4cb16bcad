/*
 * Configures the cancel button at 48% of the row's width, with its height and 5-unit side margins
 * scaled by resolutionScale.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ButtonCancelBuilder extends ButtonBuilder {
   private ButtonRowBuilder parent;

   ButtonCancelBuilder(ButtonRowBuilder parent, String id, String text) {
      super(id, text);
      this.parent = parent;
      this.width("48%");
      // With resolutionScale 1.5, the float concatenation gives "33.0px".
      this.height(22.0F * MainApp.resolutionScale + "px");
      this.marginLeft(5.0F * MainApp.resolutionScale + "px");
      this.marginRight(5.0F * MainApp.resolutionScale + "px");
   }
}
