/*
 * Lays out one horizontal row, left to right: a label, a slider "sliderRight" running 0 to 100 and
 * starting at 100, and a value label.
 */
package net.ZaldeVel.playback;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RightPanelBuilder extends PanelBuilder {

    PlayPanelBuilder owner;

    RightPanelBuilder(PlayPanelBuilder owner) {
        super();
        this.owner = owner;
        childLayoutHorizontal();

        text(new RightLabelBuilder(this, "right"));
        control(new RightSliderBuilder(this, "sliderRight", false));
        text(new RightValueLabelBuilder(this, "rightZahl"));

    }
}
