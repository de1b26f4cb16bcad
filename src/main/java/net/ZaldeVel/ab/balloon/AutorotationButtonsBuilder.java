/*
 * Lays out a horizontal row of two buttons, start and close, separated by a narrow spacer, with
 * captions looked up from the settings reached through the given DetailsPanel.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class AutorotationButtonsBuilder extends PanelBuilder {

    @SuppressWarnings("unused")
    private DetailsPanel configurationOwner;

    AutorotationButtonsBuilder(DetailsPanel configurationOwner) {
        this.configurationOwner = configurationOwner;

        // Horizontal layout places the children left to right in the order they are added below.
        childLayoutHorizontal();

        control(new SettingButtonBuilder(
                this,
                "autorotationButtonOk",
                configurationOwner.owner.parent.settings
                        .getString("startTraining")));

        panel(new NarrowSpacerPanel(this));

        control(new RowButtonBuilder(this, "autorotationButtonCancel",
                configurationOwner.owner.parent.settings.getString("close")));
    }

}
