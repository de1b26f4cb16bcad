/*
 * Checkbox 20 by 20 scaled pixels, aligned right in its cell, whose name argument becomes its id.
 * With a scale of 1.5 each side is "30.0px".
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RemoteSoundCheckbox extends CheckboxBuilder {

   private RemoteSoundCheckboxCell owner;

   RemoteSoundCheckbox(final RemoteSoundCheckboxCell owner, final String name) {
      super(name);
      this.owner = owner;
      super.alignRight();
      this.height(20.0F * MainApp.resolutionScale + "px");
      this.width(20.0F * MainApp.resolutionScale + "px");
   }
}
