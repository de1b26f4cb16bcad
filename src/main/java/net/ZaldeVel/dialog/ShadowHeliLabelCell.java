/*
 * Builds the half-width label column of the ShadowHeli row, padded ten scaled pixels on each side,
 * holding the localized label text.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ShadowHeliLabelCell
    extends PanelBuilder
{

    /**
     * Read by ShadowHeliLabelText while it climbs toward the window builder.
     */
    ShadowHeliRow parent;


    ShadowHeliLabelCell( ShadowHeliRow Owner )
    {
        // Set before the text is built, because the text's constructor reads this field.
        parent = Owner;

        width( "50%" );
        childLayoutHorizontal();

        paddingLeft( 10*MainApp.resolutionScale + "px" );
        paddingRight( 10*MainApp.resolutionScale + "px" );

        text( new ShadowHeliLabelText( this ) );
    }
}
