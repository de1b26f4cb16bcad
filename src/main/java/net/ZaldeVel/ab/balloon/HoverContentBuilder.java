/*
 * Stacks the hover window's content vertically: the row of columns, the control-algorithm header
 * and slider row with spacers, and at the bottom one of two button rows.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HoverContentBuilder extends PanelBuilder {

    final HoverWindowBuilder window;

    HoverContentBuilder(final HoverWindowBuilder window) {

        this.window = window;

        childLayoutVertical();

        panel(new HoverRowBuilder(this));

        panel(new ControlAlgorithmSpacerBuilder(this));

        panel(new ControlAlgorithmHeaderPanelBuilder(this));

        panel(new AlgorithmSpacerPanelBuilder(this));

        panel(new AlgorithmRowBuilder(this));

        panel(new HoverSpacerPanelBuilder(this));

        // helixMode is read from the popup during building, so HoverPopup must set it before
        // buildPopup; true picks HoverButtonRowBuilder, false TrainingButtonRowBuilder3.
        if (window.popup.helixMode) {
            panel(new HoverButtonRowBuilder(this));
        } else {
            panel(new TrainingButtonRowBuilder3(this));
        }

    }

}
