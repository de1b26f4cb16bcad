/*
 * Produces the failure name shown in one table row, drawn black and left-aligned, 22 scaled pixels
 * tall, in the font manager's font.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.settings.FailureSettings;
import net.ZaldeVel.nifty.FontManager;

final class FailureTextBuilder extends TextBuilder {

    private FailureCellPanel parent;

    FailureTextBuilder(FailureCellPanel parent, int row) {
        super();
        this.parent = parent;
        height(22.0F * MainApp.resolutionScale +"px");
        FontManager fontManager = FontManager.getInstance();
        font(fontManager.getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        FailureSettings failureSettings = FailureSettings.getInstance();
        // The row index selects a failure name from the settings singleton, and the key is that
        // name with f in front, so a name N is looked up as fN.
        text(parent.parent.screen.parent.parent.translator.getString("f" + failureSettings.getFailureName(row)));
    }
}
