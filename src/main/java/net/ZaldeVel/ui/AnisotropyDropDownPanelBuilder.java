/*
 * Fills the right 50% of an anisotropy row with a vertical panel holding the drop-down whose Nifty
 * id is dropDownAnisotropyFilter.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class AnisotropyDropDownPanelBuilder extends PanelBuilder {
   private AnisotropyRowBuilder parent;

   AnisotropyDropDownPanelBuilder(AnisotropyRowBuilder parent) {
      this.parent = parent;
      this.width("50%");
      this.childLayoutVertical();
      this.control(new AnisotropyDropDownBuilder(this, "dropDownAnisotropyFilter"));
   }
}
