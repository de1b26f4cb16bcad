/*
 * A top-aligned vertical panel inside the view tab that holds the config section; label lookups
 * walk upward through its parent field.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ViewTabContentBuilder extends PanelBuilder {
    ViewTabBuilder parent;

    ViewTabContentBuilder(final ViewTabBuilder caller) {
        parent = caller;
        childLayoutVertical();
        this.valignTop();
        this.textVAlignTop();

        panel(new ConfigSectionBuilder( this ));
    }
}
