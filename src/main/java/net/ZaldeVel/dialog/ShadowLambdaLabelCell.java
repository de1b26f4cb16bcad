/*
 * Builds the 66% label column of the lambda row, which together with the 34% value cell fills the
 * row, padded ten scaled pixels on each side.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ShadowLambdaLabelCell
    extends PanelBuilder
{

    /**
     * Read by ShadowLambdaLabelText on its climb; set before the text is built because the text
     * reads it.
     */
    ShadowLambdaRow parent;


    ShadowLambdaLabelCell( ShadowLambdaRow Owner )
    {
        parent = Owner;

        width( "66%" );
        childLayoutHorizontal();

        paddingLeft( 10*MainApp.resolutionScale + "px" );
        paddingRight( 10*MainApp.resolutionScale + "px" );

        text( new ShadowLambdaLabelText( this ) );
    }
}
