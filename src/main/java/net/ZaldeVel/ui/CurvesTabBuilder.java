/*
 * Defines a tab with the given id and caption; its only content is a CurvesTabPanelBuilder, built
 * after parent is set.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.tabs.builder.TabBuilder;

final class CurvesTabBuilder
extends TabBuilder
{ FlightCurveTabGroupBuilder parent;

  CurvesTabBuilder(FlightCurveTabGroupBuilder parent, String id, String tabName)
  { super(id, tabName);
    this.parent = parent;
    panel(new CurvesTabPanelBuilder(this));
  }
}
