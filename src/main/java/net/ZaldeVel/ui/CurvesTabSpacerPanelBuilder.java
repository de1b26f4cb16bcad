/*
 * Builds a centred spacer between rows of a CurvesTabPanelBuilder, 10 pixels times resolutionScale
 * tall, so a scale of 1.5 gives "15.0px".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CurvesTabSpacerPanelBuilder
extends PanelBuilder
{
  private CurvesTabPanelBuilder parent;

  CurvesTabSpacerPanelBuilder(CurvesTabPanelBuilder parent)
  { super();
    this.parent = parent;

    childLayoutCenter();
    height(10.0F * MainApp.resolutionScale + "px");
  }
}
