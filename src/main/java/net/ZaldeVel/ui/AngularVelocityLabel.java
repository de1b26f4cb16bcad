/*
 * Builds the black, left-aligned caption for the maximal angular velocity setting, at a height of
 * 22px times resolutionScale.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class AngularVelocityLabel extends TextBuilder{
    private AngularVelocityLabelPanel parent;

    AngularVelocityLabel(AngularVelocityLabelPanel parent0){
        parent = parent0;
        height(22.0f * MainApp.resolutionScale + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // Reaches the window's localizer through the ViewSettingsColumn's five parent links, so
        // every link in that chain must be non-null when this constructor runs.
        text(parent.parent.settings.parent.parent.parent.parent.parent.window.localizer.getString("zoomMaximalAngularVelocity"));
    }

}
