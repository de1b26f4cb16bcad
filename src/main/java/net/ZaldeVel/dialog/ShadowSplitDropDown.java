/*
 * Builds the shadow split drop-down under the id its cell passes in. It is right-aligned, 22
 * scaled pixels high, cannot take focus, and shows four entries when open.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ShadowSplitDropDown
    extends DropDownBuilder
{
    private ShadowSplitDropDownCell parent;


    ShadowSplitDropDown( ShadowSplitDropDownCell Owner, String Name )
    {
        super( Name );

        parent = Owner;

        alignRight();
        set( "displayItems", "4" );
        focusable( false );
        height( MainApp.resolutionScale*22 + "px" );
    }
}
