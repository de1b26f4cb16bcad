/*
 * Builds the ShadowHeli cast checkbox under the id its cell passes in. It is right-aligned and
 * square, each side twenty pixels times resolutionScale, so a scale of 2 gives 40 pixels.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ShadowHeliCastCheckbox
    extends CheckboxBuilder
{

    private ShadowHeliCastCell  parent;


    ShadowHeliCastCheckbox( ShadowHeliCastCell Owner, String Name )
    {
        super( Name );

        parent = Owner;

        alignRight();
        height( MainApp.resolutionScale*20 + "px" );
        width( MainApp.resolutionScale*20 + "px" );
    }
}
