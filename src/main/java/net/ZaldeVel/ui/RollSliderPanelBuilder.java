package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Used to render a sub panel which contains the roll slider
 * 
 */
final class RollSliderPanelBuilder
extends PanelBuilder
{
  private RollRowPanelBuilder parent;

  RollSliderPanelBuilder(RollRowPanelBuilder parent)
  { super();
    this.parent = parent;

    width("60%");
    childLayoutHorizontal();
    paddingLeft(10.0F * MainApp.resolutionScale + "px");

    // The id slider2FFRoll lets this slider be looked up by name.
    control(new RollSliderBuilder(this, "slider2FFRoll", false));
  }
}
