/*
 * Stacks three rows from top to bottom: the IdleUp3 curve row, a fixed spacer, then
 * IdleUp3PanelBuilder2. The order of the panel calls sets the order of the rows.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class CurvesTabPanelBuilder
extends PanelBuilder
{ final CurvesTabBuilder parent;

  CurvesTabPanelBuilder(CurvesTabBuilder parent)
  { super();
    this.parent = parent;

    childLayoutVertical();

    panel(new IdleUp3RowPanelBuilder(this));
    panel(new CurvesTabSpacerPanelBuilder(this));
    panel(new  IdleUp3PanelBuilder2(this));
  }
}
