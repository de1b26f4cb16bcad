/*
 * Builds the middle 60% cell of the pitch row, 22 pixels times scale tall with 10 pixels times
 * scale of left padding. It holds the slider "slider2FFPitch", which runs from -25 to 25.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Used to render a sub panel which contains the pitch slider
 * 
 */
final class PitchSliderPanelBuilder
extends PanelBuilder
{
  private PitchRowPanelBuilder parent;

  PitchSliderPanelBuilder(PitchRowPanelBuilder parent)
  { super();
    this.parent = parent;

    childLayoutHorizontal();

    height(22.0F * MainApp.resolutionScale + "px");
    width("60%");

    childLayoutHorizontal();
    paddingLeft(10.0F * MainApp.resolutionScale + "px");

    control(new PitchSliderBuilder(this, "slider2FFPitch", false));
  }
}
