/*
 * A narrow vertical column, 20 percent wide, holding the checkbox with id checkBoxShowHints next
 * to the 80 percent hints label.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HintsCheckboxColumnBuilder extends PanelBuilder {
    private NumericSettingsRow parent;

    HintsCheckboxColumnBuilder(final NumericSettingsRow caller) {
        parent = caller;
        width("20%");
        childLayoutVertical();

        control(new HintsCheckboxBuilder(this, "checkBoxShowHints"));
    }
}
