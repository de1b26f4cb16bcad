/*
 * Black left-aligned label, 22 scaled pixels high in the FontManager font, showing
 * "smokeVideoHeli"; its nine owner links climb through cell, row and PerformanceLeftColumn, then
 * six more levels.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class VideoSmokeLabel extends TextBuilder {
    private VideoSmokeCell owner;

    VideoSmokeLabel(VideoSmokeCell owner) {
        super();
        this.owner = owner;
        height(22 * MainApp.resolutionScale + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        text(this.owner.owner.owner.owner.owner.owner.owner.owner.owner.strings.getText("smokeVideoHeli"));
    }

}
