/*
 * Lays out the third tab's upper row horizontally: left gap, slider "idleUp3Pitch", middle gap,
 * slider "idleUp3Nick", right gap. TrimWindow finds these sliders by exactly these ids.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class IdleUp3PitchNickRowBuilder extends PanelBuilder {

    IdleUp3PanelBuilder parent;

    IdleUp3PitchNickRowBuilder(final IdleUp3PanelBuilder parent) {

        this.parent = parent;

        childLayoutHorizontal();

        panel(new IdleUp3LeftSpacerBuilder(this));
        control(new IdleUp3PitchControlBuilder(this, "idleUp3Pitch", "PercentageSlider"));
        panel(new IdleUp3MiddleSpacerBuilder(this));
        control(new IdleUp3NickControlBuilder(this, "idleUp3Nick", "PercentageSlider"));
        panel(new IdleUp3RightSpacerBuilder(this));
    }
}
