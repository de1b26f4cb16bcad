package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Used to render a sub panel which contains the text label for Pitch
 * 
 */
final class PitchLabelPanelBuilder
extends PanelBuilder
{
  private PitchRowPanelBuilder parent;

  /**
   * Takes the first 20% of the row for the caption.
   */
  PitchLabelPanelBuilder(PitchRowPanelBuilder parent)
  { super();
    this.parent = parent;

    width("20%");
    childLayoutHorizontal();
    paddingLeft(10.0F * MainApp.resolutionScale + "px");

    text(new PitchLabelTextBuilder(this));
  }
}
