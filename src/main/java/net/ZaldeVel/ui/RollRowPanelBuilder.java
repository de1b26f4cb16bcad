package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Used to render a row which contains:
 * - A text label containing the caption for the roll slider
 * - The roll slider
 * - The label to show the current roll value
 * 
 */
final class RollRowPanelBuilder
extends PanelBuilder
{
  private FlightModePanelBuilder parent;

  /**
   * Same 20/60/20 layout as the nick row.
   */
  RollRowPanelBuilder(FlightModePanelBuilder parent)
  { super();
    this.parent = parent;

    childLayoutHorizontal();

    height(22.0F * MainApp.resolutionScale + "px");

    panel(new  RollLabelPanelBuilder(this));
    panel(new RollSliderPanelBuilder(this));
    panel(new  RollValuePanelBuilder(this));
  }
}
