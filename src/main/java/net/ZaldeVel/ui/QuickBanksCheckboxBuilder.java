/*
 * Builds the square checkbox at the left of the banks option row, sized by the resolution scale,
 * under the id the row passes in.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.hud2.MainApp;

final class QuickBanksCheckboxBuilder extends CheckboxBuilder
{
    private QuickBanksRowBuilder parent;

    QuickBanksCheckboxBuilder(QuickBanksRowBuilder parent, String id)
    {

        super(id);
        this.parent = parent;
        this.alignLeft();
        // Height and width use the same product, so a scale of 2 gives a 40 by 40 box before the
        // px suffix.
        this.height(20 * MainApp.resolutionScale  + "px");
        this.width(20 * MainApp.resolutionScale  + "px");
    }
}
