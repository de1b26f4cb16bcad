/*
 * Checkbox 20 by 20 scaled pixels, aligned right in its cell, whose name argument becomes its id.
 * With a scale of 2 each side is "40.0px".
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class TransmitterCheckbox extends CheckboxBuilder {

   private TransmitterCheckboxCell owner;

   TransmitterCheckbox(final TransmitterCheckboxCell owner, final String name) {
      super(name);
      this.owner = owner;
      super.alignRight();
      this.height(20.0F * MainApp.resolutionScale + "px");
      this.width(20.0F * MainApp.resolutionScale + "px");
   }
}
