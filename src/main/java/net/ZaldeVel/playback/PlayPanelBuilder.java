/*
 * Lays out the playback window's content as one vertical stack of control rows, adding the
 * rotation row and its spacer only when the owning popup shows rotation.
 */
package net.ZaldeVel.playback;

import de.lessvoid.nifty.builder.PanelBuilder;

final class PlayPanelBuilder extends PanelBuilder {

    final PlayWindowBuilder window;

    PlayPanelBuilder(final PlayWindowBuilder builder) {
        super();

        this.window = builder;

        childLayoutVertical();

        // With the vertical child layout, rows appear top to bottom in the order they are added.
        panel(new SpeedPanel(this));
        panel(new SeparatorPanel(this));
        panel(new PositionPanel(this));
        panel(new PanelSpacer(this));
        panel(new LeftPanel(this));
        panel(new HeaderSpacerBuilder(this));
        panel(new RightPanelBuilder(this));

        if (builder.owner.rotationVisible) {
            panel(new FooterSpacerBuilder(this));
            panel(new RotationPanelBuilder(this));
        }

        panel(new SpeedSpacerPanel(this));
        panel(new ControlBarPanel(this));
    }

}
