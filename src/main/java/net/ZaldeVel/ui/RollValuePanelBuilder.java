package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Used to render a sub panel which contains the text label for the current
 * feed forward roll
 * 
 */
final class RollValuePanelBuilder
extends PanelBuilder
{
  private RollRowPanelBuilder parent;

  RollValuePanelBuilder(RollRowPanelBuilder parent)
  { super();
    this.parent = parent;

    width("20%");
    childLayoutVertical();
    alignRight();

    // The id text2FFRoll lets this label be updated as the roll slider moves.
    text(new RollValueTextBuilder(this, "text2FFRoll"));
  }
}
