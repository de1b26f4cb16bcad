/*
 * Builds the left-aligned name text of a training stat row in the helixtext style, 20 scaled units
 * tall, with 4 scaled units of padding on each side.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import net.ZaldeVel.hud2.MainApp;

final class TrainingStatNameTextBuilder extends TextBuilder {

    private TrainingStatNameCellBuilder parent;

    TrainingStatNameTextBuilder(TrainingStatNameCellBuilder parent) {
        this.parent = parent;

        alignLeft();
        textHAlignLeft();
        height((20f) * MainApp.resolutionScale + "px");
        font(FontManager.getInstance().getFontName());
        paddingLeft((4f) * MainApp.resolutionScale + "px");
        paddingRight((4f) * MainApp.resolutionScale + "px");
        childClip(true);
        style("helixtext");
        // $thename is filled from the parameters of each row control.
        text("$thename");
    }
}
