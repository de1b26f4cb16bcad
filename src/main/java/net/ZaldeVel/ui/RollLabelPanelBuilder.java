package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Used to render a sub panel which contains the text label for roll
 * 
 */
final class RollLabelPanelBuilder
extends PanelBuilder
{
  private RollRowPanelBuilder parent;

  RollLabelPanelBuilder(RollRowPanelBuilder parent)
  { super();
    this.parent = parent;

    width("20%");
    childLayoutHorizontal();
    paddingLeft(10.0F * MainApp.resolutionScale + "px");

    text(new RollLabelTextBuilder(this));
  }
}
