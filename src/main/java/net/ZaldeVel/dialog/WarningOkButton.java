/*
 * Builds the warning panel's OK button, 100 by 22 pixels times resolutionScale (150 by 33 at a
 * scale of 1.5), right-aligned, and able to take keyboard focus.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class WarningOkButton
    extends ButtonBuilder
{

    private ShadowWarningPanel  parent;


    WarningOkButton( ShadowWarningPanel Owner, String Name, String Title )
    {
        super( Name, Title );

        parent = Owner;

        width( MainApp.resolutionScale*100 + "px" );
        height( MainApp.resolutionScale*22 + "px" );
        alignRight();
        focusable( true );
        // Uses Nifty's default input mapping, so keyboard input can drive the button once it has
        // focus.
        inputMapping("de.lessvoid.nifty.input.mapping.DefaultInputMapping");

        // Nifty looks up this method by name on the screen controller when the button is clicked,
        // so renaming it breaks the link.
        interactOnClick( "buttonWarningOk()" );
    }
}
