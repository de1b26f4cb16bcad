/*
 * Lays out one horizontal row: a label, a slider "sliderRotation" from -180 to 180 in steps of 1
 * that starts at 0, then a value label.
 */
package net.ZaldeVel.playback;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RotationPanelBuilder extends PanelBuilder {

    private PlayPanelBuilder owner;

    RotationPanelBuilder(PlayPanelBuilder owner) {
        super();
        this.owner = owner;
        childLayoutHorizontal();

        text(new RotationLabelBuilder(this, "rotation"));
        control(new RotationSliderBuilder(this, "sliderRotation", false));
        text(new RotationValueLabelBuilder(this, "rotationZahl"));

    }
}
