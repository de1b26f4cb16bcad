/*
 * Builds the quarter-width column of the ShadowBall row that stacks the cast checkbox, created
 * under the id checkBoxCastShadowBall.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ShadowBallCastCell
    extends PanelBuilder
{

    private ShadowBallRow  parent;


    ShadowBallCastCell( ShadowBallRow Owner )
    {
        parent = Owner;

        width( "25%" );
        childLayoutVertical();

        control( new ShadowBallCastCheckbox( this, "checkBoxCastShadowBall" ) );
    }
}
