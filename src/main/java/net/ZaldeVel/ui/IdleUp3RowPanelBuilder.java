/*
 * Lays out nick, roll and rudder curves from left to right, with fixed gaps between them. The
 * rudder uses the StickCurveHighDR type and the other two use StickCurve. Each curve reads its
 * caption through this builder's parent, so parent is assigned before the curves are built.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class IdleUp3RowPanelBuilder
extends PanelBuilder
{
  CurvesTabPanelBuilder parent;

  IdleUp3RowPanelBuilder(CurvesTabPanelBuilder parent)
  { super();
    this.parent = parent;
    childLayoutHorizontal();
    
    control(new IdleUp3NickCurveBuilder(this, "idleUp3Nick", "StickCurve"));
    panel(new IdleUp3NickSpacerPanelBuilder(this));
    control(new  IdleUp3RollCurveBuilder(this, "idleUp3Roll", "StickCurve"));
    panel(new  IdleUp3RollSpacerPanelBuilder(this));
    control(new  IdleUp3RudderCurveBuilder(this, "idleUp3Rudder", "StickCurveHighDR"));
  }
}
