/*
 * Stacks the lasso panel's rows from top to bottom: the title bar, then the length, width, details
 * and hook rows with spacers between them, then one button row. The training flag given to
 * LassoPopup decides whether the continue/stop row or the start/close row appears. Both rows use
 * the same two button ids.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class LassoPanelBuilder extends PanelBuilder {
    /**
     * Kept so that every child builder can reach the popup and its localizer.
     */
    final LassoWindowBuilder windowBuilder;

    LassoPanelBuilder(
            final LassoWindowBuilder windowBuilder) {
        super();
        this.windowBuilder = windowBuilder;

        childLayoutVertical();
        panel(new HelixBarPanelBuilder3(this));
        panel(new TopSpacerBuilder(this));
        panel(new LengthRowBuilder(this));
        panel(new MiddleSpacerBuilder(this));
        panel(new WidthRowBuilder(this));
        panel(new LowerMiddleSpacerBuilder(this));
        panel(new DetailsRowBuilder2(this));
        panel(new BottomSpacerBuilder(this));
        panel(new HookRowBuilder(this));
        panel(new LowerSpacerBuilder(this));
        // a running training offers continue/stop, otherwise start/close
        if (windowBuilder.lasso.training) {
            panel(new ButtonRowBuilder(this));
        } else {
            panel(new TrainingRowBuilder(this));
        }
    }
}
