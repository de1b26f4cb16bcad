package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Used to render a row which contains:
 * - A text label containing the caption for the nick slider
 * - The nick slider
 * - The label to show the current nick value
 * 
 */
final class NickRowPanelBuilder
extends PanelBuilder
{
  private FlightModePanelBuilder parent;

  /**
   * Same 20/60/20 layout as the pitch row, with a slider range of 0 to 100 instead of -25 to +25.
   */
  NickRowPanelBuilder(FlightModePanelBuilder parent)
  { super();
    this.parent = parent;

    childLayoutHorizontal();

    height(22.0F * MainApp.resolutionScale + "px");

    panel(new  NickLabelPanelBuilder(this));
    panel(new NickSliderPanelBuilder(this));
    panel(new  NickValuePanelBuilder(this));
  }
}
