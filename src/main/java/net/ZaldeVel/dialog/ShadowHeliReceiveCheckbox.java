/*
 * Builds the ShadowHeli receive checkbox under the id its cell passes in. It is right-aligned and
 * square, each side twenty pixels times resolutionScale, so a scale of 1.5 gives 30 pixels.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ShadowHeliReceiveCheckbox
    extends CheckboxBuilder
{

    private ShadowHeliReceiveCell  parent;


    ShadowHeliReceiveCheckbox( ShadowHeliReceiveCell Owner, String Name )
    {
        super( Name );

        parent = Owner;

        alignRight();
        height( MainApp.resolutionScale*20 + "px" );
        width( MainApp.resolutionScale*20 + "px" );
    }
}
