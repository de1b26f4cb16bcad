/*
 * Empty vertical panel 190 × resolutionScale px wide; together with the 10 px gap it spans the 200
 * px that label columns take.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class InternetLeftPanel extends PanelBuilder {
    private InternetRow owner;

    InternetLeftPanel(InternetRow owner) {
        this.owner = owner;
        width(190f * resolutionScale + "px");
        childLayoutVertical();
    }
}
