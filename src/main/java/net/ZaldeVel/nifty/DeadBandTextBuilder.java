/*
 * Builds the left-aligned black 'Dead Band' label, 150 by 20 pixels times MainApp.resolutionScale;
 * a scale of 1.5 gives the size strings '225.0px' and '30.0px'.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;

final class DeadBandTextBuilder extends TextBuilder {

    private DbPanelBuilder parent;

    DeadBandTextBuilder(DbPanelBuilder controlTextBuilder, String id) {
        super(id);

        this.parent = controlTextBuilder;

        alignLeft();
        textHAlignLeft();
        height((20.0f * MainApp.resolutionScale) + "px");
        width((150.0f * MainApp.resolutionScale) + "px");
        font(FontManager.getInstance().getFontName());
        color(Color.BLACK);
        text("Dead Band");

    }
}
