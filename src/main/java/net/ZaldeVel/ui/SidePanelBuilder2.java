/*
 * Builds a fixed-size side panel, 400 by 2100 px times resolutionScale, in the theme's light
 * color, with a Gutter placed left of a DescriptionText.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.NiftyTheme;

final class SidePanelBuilder2 extends PanelBuilder
{
    private AboutPopup parent;
    
    SidePanelBuilder2(final AboutPopup parentArg, final String id) {
        super();
        this.parent = parentArg;
        this.childLayoutHorizontal();
        this.width(400.0f * MainApp.resolutionScale + "px");
        this.height(2100.0f * MainApp.resolutionScale + "px");
        // Clipping hides any child content that extends beyond this panel's bounds.
        this.childClip(true);
        this.focusable(false);
        this.backgroundColor(NiftyTheme.lightColor);
        this.panel(new Gutter(this));
        // The id is given to the description text, not to this panel.
        this.text(new DescriptionText(this, id));
    }
}
