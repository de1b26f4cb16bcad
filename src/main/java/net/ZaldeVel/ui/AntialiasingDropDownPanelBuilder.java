/*
 * Fills the right 50% of an antialiasing row with a vertical panel holding the drop-down whose
 * Nifty id is dropDownAntialiasing.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class AntialiasingDropDownPanelBuilder extends PanelBuilder {
   private AntialiasingRowBuilder parent;

   AntialiasingDropDownPanelBuilder(AntialiasingRowBuilder parent) {
      this.parent = parent;
      this.width("50%");
      this.childLayoutVertical();
      this.control(new AntialiasingDropDownBuilder(this, "dropDownAntialiasing"));
   }
}
