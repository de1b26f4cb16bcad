/*
 * Lays out the second tab's upper row horizontally: left gap, slider "idleUp2Pitch", middle gap,
 * slider "idleUp2Nick", right gap. TrimWindow finds these sliders by exactly these ids.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class IdleUp2PitchNickRowBuilder extends PanelBuilder {

    IdleUp2PanelBuilder parent;

    IdleUp2PitchNickRowBuilder(final IdleUp2PanelBuilder parent) {

        this.parent = parent;

        childLayoutHorizontal();

        panel(new IdleUp2LeftSpacerBuilder(this));
        control(new IdleUp2PitchControlBuilder(this, "idleUp2Pitch", "PercentageSlider"));
        panel(new IdleUp2MiddleSpacerBuilder(this));
        control(new IdleUp2NickControlBuilder(this, "idleUp2Nick", "PercentageSlider"));
        panel(new IdleUp2RightSpacerBuilder(this));
    }
}
