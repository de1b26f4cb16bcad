/*
 * Builds the 34% value column of the lambda row, holding a text field with the id shadowLambda and
 * the initial text 0.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ShadowLambdaValueCell
    extends PanelBuilder
{

    private ShadowLambdaRow  parent;


    ShadowLambdaValueCell( ShadowLambdaRow Owner )
    {
        parent = Owner;

        width( "34%" );
        childLayoutVertical();

        control( new ShadowLambdaTextField( this, "shadowLambda", "0" ) );
    }
}
