package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Used to render a row which contains:
 * - A text label containing the caption for the pitch slider
 * - The pitch slider
 * - The label to show the current pitch value
 * 
 */
final class PitchRowPanelBuilder
extends PanelBuilder
{
  /**
   * Its three children share the row horizontally as 20%, 60% and 20% of the width.
   */
  private FlightModePanelBuilder parent;

  PitchRowPanelBuilder(FlightModePanelBuilder parent)
  { super();
    this.parent = parent;

    childLayoutHorizontal();

    height(22.0F * MainApp.resolutionScale + "px");

    panel(new  PitchLabelPanelBuilder(this));
    panel(new PitchSliderPanelBuilder(this));
    panel(new  PitchValuePanelBuilder(this));
  }
}
