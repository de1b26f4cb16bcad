/*
 * Builds the horizontal row of the position dialog that holds the OK and Cancel buttons side by
 * side.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ButtonRowBuilder3 extends PanelBuilder
{
    private PositionContentBuilder parent;

    ButtonRowBuilder3(final PositionContentBuilder parent) {
        super();
        this.parent = parent;
        this.childLayoutHorizontal();
        // These button ids must match the strings that PositionPopup subscribes to and
        // PositionButtonListener compares. The labels come from the popup's Localizer, reached by
        // three parent steps.
        this.control(new OkButtonBuilder4(this, "positionButtonOk", parent.parent.parent.configuration.translate("buttonOK")));
        this.control(new CancelButtonBuilder3(this, "positionButtonCancel", parent.parent.parent.configuration.translate("buttonCancel")));
    }
}
