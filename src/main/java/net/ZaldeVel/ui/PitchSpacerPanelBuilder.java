/*
 * Builds a gap, 10 pixels times scale wide, that CurvesPanelBuilder adds after the pitch curve
 * only when the owner has a pitch curve.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class PitchSpacerPanelBuilder
extends PanelBuilder
{ private CurvesPanelBuilder parent;

  PitchSpacerPanelBuilder(CurvesPanelBuilder parent)
  { super();
    this.parent = parent;

    width(10.0F * MainApp.resolutionScale + "px");
  }
}
