/*
 * Builds the square checkbox of the landing gear row, with 10 scaled pixels of right padding,
 * under the id the row passes in.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.hud2.MainApp;

final class QuickLandingGearCheckboxBuilder extends CheckboxBuilder
{
    private QuickLandingGearRowBuilder parent;

    QuickLandingGearCheckboxBuilder(QuickLandingGearRowBuilder parent, String id)
    {
        super(id);
        this.parent = parent;
        this.alignLeft();
        this.paddingRight(10 * MainApp.resolutionScale  + "px");
        this.height(20 * MainApp.resolutionScale  + "px");
        // With a scale of 2, this gives 40 by 40 before the px suffix.
        this.width(20 * MainApp.resolutionScale  + "px");
    }
}
