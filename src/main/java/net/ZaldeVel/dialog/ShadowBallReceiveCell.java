/*
 * Builds the quarter-width column of the ShadowBall row that stacks the receive checkbox, created
 * under the id checkBoxReceiveShadowBall.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ShadowBallReceiveCell
    extends PanelBuilder
{

    private ShadowBallRow  parent;


    ShadowBallReceiveCell( ShadowBallRow Owner )
    {
        parent = Owner;

        width( "25%" );
        childLayoutVertical();

        control( new ShadowBallReceiveCheckbox( this, "checkBoxReceiveShadowBall" ) );
    }
}
