/*
 * Sets the fixed-width gap between the continue and stop buttons. At scale 1.5 the width string is
 * 12.0px.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ButtonRowSpacerBuilder extends PanelBuilder {
    private ButtonRowBuilder parent;

    ButtonRowSpacerBuilder(
            final ButtonRowBuilder parent) {
        super();
        this.parent = parent;

        width((8.0f * MainApp.resolutionScale) + "px");
    }
}
