/*
 * Builds a gap, 10 pixels times scale wide, that CurvesPanelBuilder adds before the flight mode
 * panel and only together with it.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ThrottleSpacerPanelBuilder
extends PanelBuilder
{ private CurvesPanelBuilder parent;

  ThrottleSpacerPanelBuilder(CurvesPanelBuilder parent)
  { super();
    this.parent = parent;

    width(10.0F * MainApp.resolutionScale + "px");
  }
}
