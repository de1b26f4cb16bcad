/*
 * Inserts a short empty gap in the emergency content column, just before the view-direction row.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class ContentGapPanelBuilder extends PanelBuilder
{
    private EmergencyContentPanelBuilder owner;

    ContentGapPanelBuilder(final EmergencyContentPanelBuilder owner)
    {
        super();

        this.owner = owner;

        this.childLayoutCenter();

        // The gap is only 6 units, so at a scale of 2 it is 12 pixels, smaller than the 16-unit
        // spacers.
        this.height(6 * MainApp.resolutionScale + "px");
    }
}
