/*
 * Builds a full-width panel that centers one DialogBodyPanel child. It keeps its
 * WarningWindowBuilder2 owner in a package-visible field.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class PanelCenterBuilder extends PanelBuilder
{
    WarningWindowBuilder2 parent;

    PanelCenterBuilder(final WarningWindowBuilder2 parent) {
        super();
        this.parent = parent;
        this.width("100%");
        this.childLayoutCenter();
        this.panel(new DialogBodyPanel(this));
    }
}
