/*
 * Builds the black, left-aligned caption for VerticalCameraModeRow. Its text is the localized
 * zoomSoftCameraMode string, fetched through five parent links from the ViewSettingsColumn up to
 * the window's localizer.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class VerticalCameraModeLabel extends TextBuilder{
    private VerticalCameraModeLabelPanel parent;

    VerticalCameraModeLabel(VerticalCameraModeLabelPanel parent0){
        parent = parent0;
        height(22.0f * MainApp.resolutionScale + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        text(parent.parent.settings.parent.parent.parent.parent.parent.window.localizer.getString("zoomSoftCameraMode"));
    }

}
