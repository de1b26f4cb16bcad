/*
 * Builds a 50%-wide vertical panel for a HelixRowPanel that holds the "checkBoxInverted" checkbox.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class InvertedOptions extends PanelBuilder {
    @SuppressWarnings("unused")
	private HelixRowPanel owner;

    InvertedOptions(HelixRowPanel parent) {
        owner = parent;
        childLayoutVertical();
        width("50%");
        // Any lookup of the checkbox must use this id.
        control(new InvertedCheckBox(this, "checkBoxInverted"));
    }
}
