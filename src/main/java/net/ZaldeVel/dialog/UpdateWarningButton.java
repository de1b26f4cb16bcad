/*
 * Builds the warning panel's update button, 100 by 22 pixels times resolutionScale (200 by 44 at a
 * scale of 2), right-aligned, and unable to take keyboard focus.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class UpdateWarningButton
    extends ButtonBuilder
{

    private ShadowWarningPanel  parent;


    UpdateWarningButton( ShadowWarningPanel Owner, String Name, String Title )
    {
        super( Name, Title );

        parent = Owner;

        width( MainApp.resolutionScale*100 + "px" );
        height( MainApp.resolutionScale*22 + "px" );
        alignRight();
        focusable( false );

        // Nifty looks up this method by name on the screen controller when the button is clicked,
        // so the string must match that method exactly.
        interactOnClick( "buttonWarningUpdate()" );
    }
}
