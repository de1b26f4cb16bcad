/*
 * Builds the right half of the swing row: a 50%-wide vertical panel holding the checkbox with the
 * id "checkBoxSwing".
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ControlCellPanelBuilder extends PanelBuilder {
    private HorizontalRowPanelBuilder owner;

    ControlCellPanelBuilder(HorizontalRowPanelBuilder owner) {
      this.owner = owner;
      this.childLayoutVertical();
      this.width("50%");

      this.control(new SwingCheckBoxBuilder(this, "checkBoxSwing"));
    }
  }
