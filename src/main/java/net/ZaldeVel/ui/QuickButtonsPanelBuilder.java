/*
 * Builds the left column of the top panel, 200 scaled pixels wide. It stacks five option rows
 * vertically: banks, rescue, reset, landing gear, then landing flaps.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class QuickButtonsPanelBuilder extends PanelBuilder
{
    QuickTopPanelBuilder parent;

    QuickButtonsPanelBuilder(QuickTopPanelBuilder parent, String id)
    {
        super(id);
        // This is set before the rows are built, because each row's label builder climbs through
        // it to reach the text provider.
        this.parent = parent;
        // build all checkbox rows
        childLayoutVertical();
        width(200 * MainApp.resolutionScale + "px");
        height("100%");
        panel(new QuickBanksRowBuilder(this)); // banks settings
        panel(new QuickRescueRowBuilder(this)); // rescue settings
        panel(new QuickResetRowBuilder(this)); // reset settings
        panel(new QuickLandingGearRowBuilder(this)); // landinggear settings
        panel(new QuickLandingFlapsRowBuilder(this)); // landingflaps settings
    }
}
