/*
 * Creates the heading bar's text in the "helixtext" style from the localized "emergencyDetails"
 * string, reached through three owner links up to EmergencyPopup.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;

final class EmergencyDetailsTextBuilder extends TextBuilder
{
    private HelixBarPanelBuilder owner;

    EmergencyDetailsTextBuilder(final HelixBarPanelBuilder owner)
    {
        super();

        this.owner = owner;

        this.style("helixtext");
        this.text(owner.owner.owner.owner.localizer.getString("emergencyDetails"));
    }
}
