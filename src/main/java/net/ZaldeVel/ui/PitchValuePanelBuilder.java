package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Used to render a sub panel which contains the text label for the current
 * feed forward pitch
 * 
 */
final class PitchValuePanelBuilder
extends PanelBuilder
{
  private PitchRowPanelBuilder parent;

  PitchValuePanelBuilder(PitchRowPanelBuilder parent)
  { super();
    this.parent = parent;

    width("20%");
    childLayoutVertical();
    alignRight();

    // The id text2FFPitch lets this label be looked up and updated as the slider moves.
    text(new PitchValueTextBuilder(this, "text2FFPitch"));
  }
}
