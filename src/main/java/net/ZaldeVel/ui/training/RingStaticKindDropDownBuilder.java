/*
 * Configures the right-aligned drop down box for the static ring kind, 22 pixels tall times
 * resolutionScale.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class RingStaticKindDropDownBuilder extends DropDownBuilder {

    /**
     * Container panel for the drop down box.
     */
    private RingStaticKindDropDownPanelBuilder panel;

    RingStaticKindDropDownBuilder(final RingStaticKindDropDownPanelBuilder parent, final String id) {
        super(id);
        this.panel = parent;
        this.alignRight();
        // When the box is opened, at most 4 items are listed at once.
        this.set("displayItems", "4");
        // Not focusable, so the box never takes keyboard focus.
        this.focusable(false);
        this.height((22 * resolutionScale) + "px");
    }

}
