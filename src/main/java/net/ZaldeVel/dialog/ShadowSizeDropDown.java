/*
 * Builds the shadow size drop-down under the id its cell passes in. It is right-aligned, 22 scaled
 * pixels high, cannot take focus, and shows five entries when open.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ShadowSizeDropDown
    extends DropDownBuilder
{

    private ShadowSizeDropDownCell  parent;


    ShadowSizeDropDown( ShadowSizeDropDownCell Owner, String Name )
    {
        super( Name );

        parent = Owner;

        alignRight();
        set( "displayItems", "5" );
        focusable( false );
        height( MainApp.resolutionScale*22 + "px" );
    }
}
