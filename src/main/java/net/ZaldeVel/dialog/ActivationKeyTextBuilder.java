/*
 * Builds the left-aligned, 20-pixel-high label of the activation bar in the shared font, with its
 * text looked up under "activationKey".
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class ActivationKeyTextBuilder extends TextBuilder {
    private ActivationBarPanelBuilder parent;
    
    ActivationKeyTextBuilder(ActivationBarPanelBuilder parent) {
        this.parent = parent;
        alignLeft();
        textHAlignLeft();
        height((20 * MainApp.resolutionScale) + "px");
        style("helixtext");
        font(FontManager.getInstance().getFontName());
        paddingLeft((4 * MainApp.resolutionScale) + "px");
        // Goes through the bar, the content panel and the window to reach the popup's Localizer,
        // so the parent field must be set before this line runs.
        text(parent.parent.window.popup.strings.getString("activationKey"));
    }
}
