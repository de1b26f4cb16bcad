package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Used to render a sub panel which contains the nick slider
 * 
 */
final class NickSliderPanelBuilder
extends PanelBuilder
{
  private NickRowPanelBuilder parent;

  NickSliderPanelBuilder(NickRowPanelBuilder parent)
  { super();
    this.parent = parent;

    width("60%");
    childLayoutHorizontal();
    paddingLeft(10.0F * MainApp.resolutionScale + "px");

    // The id slider2FFNick lets this slider be looked up by name.
    control(new NickSliderBuilder(this, "slider2FFNick", false));
  }
}
