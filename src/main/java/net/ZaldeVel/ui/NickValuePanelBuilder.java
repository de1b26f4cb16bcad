package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Used to render a sub panel which contains the text label for the current
 * feed forward nick
 * 
 */
final class NickValuePanelBuilder
extends PanelBuilder
{
  private NickRowPanelBuilder parent;

  NickValuePanelBuilder(NickRowPanelBuilder parent)
  { super();
    this.parent = parent;

    width("20%");
    childLayoutVertical();
    alignRight();

    // The id text2FFNick lets this label be updated as the nick slider moves.
    text(new NickValueTextBuilder(this, "text2FFNick"));
  }
}
