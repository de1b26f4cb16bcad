/*
 * Builds the black, left-aligned roughness label in the shared font; its text is the
 * surfaceRoughness entry from the localizer reached through the label panel, row, HudPanel and
 * window builder owners.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class RoughnessLabel extends TextBuilder
{
    private RoughnessLabelPanel owner;

    RoughnessLabel(RoughnessLabelPanel roughnessLabelPanel)
    {
        super();
        this.owner = roughnessLabelPanel;
        color(Color.BLACK);
        height(22 * MainApp.resolutionScale + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        text(owner.owner.owner.windowBuilder.owner.localizer.get("surfaceRoughness"));
    }

}
