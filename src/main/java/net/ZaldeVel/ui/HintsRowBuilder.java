/*
 * Forms the left 80 percent of a hints row: a horizontal panel with 10 scaled pixels of padding on
 * both sides that wraps the hints label, which reads its text through this parent field.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HintsRowBuilder extends PanelBuilder {
    NumericSettingsRow parent;

    HintsRowBuilder(final NumericSettingsRow caller) {
        parent = caller;
        width("80%");
        childLayoutHorizontal();
        paddingLeft((10f * MainApp.resolutionScale) + "px");
        paddingRight((10f * MainApp.resolutionScale) + "px");
        text( new HintsLabelBuilder(this));
    }
}
