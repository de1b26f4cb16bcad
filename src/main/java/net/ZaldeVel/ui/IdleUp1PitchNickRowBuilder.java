/*
 * Lays out the first tab's upper row horizontally: left gap, slider "idleUp1Pitch", middle gap,
 * slider "idleUp1Nick", right gap. TrimWindow finds these sliders by exactly these ids.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class IdleUp1PitchNickRowBuilder extends PanelBuilder {

    IdleUp1PanelBuilder parent;

    IdleUp1PitchNickRowBuilder(final IdleUp1PanelBuilder parent) {

        this.parent = parent;

        childLayoutHorizontal();

        panel(new IdleUp1LeftSpacerBuilder(this));
        control(new IdleUp1PitchControlBuilder(this, "idleUp1Pitch", "PercentageSlider"));
        panel(new IdleUp1MiddleSpacerBuilder(this));
        control(new IdleUp1NickControlBuilder(this, "idleUp1Nick", "PercentageSlider"));
        panel(new IdleUp1RightSpacerBuilder(this));
    }
}
