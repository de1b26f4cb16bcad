/*
 * Builds a full-width, non-focusable panel 140 scaled pixels tall (for example "210.0px" at scale
 * 1.5) on the theme's light background, holding a centered description text.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.NiftyTheme;

final class SectionPanelBuilder extends PanelBuilder {

    DialogPanel parent;

    SectionPanelBuilder(DialogPanel parent) {
        this.parent = parent;
        width("100%");
        height(140f * MainApp.resolutionScale + "px");
        focusable(false);
        childLayoutCenter();
        backgroundColor(NiftyTheme.lightColor);
        text(new ShadowDescriptionText(this));
    }
}
