package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.NiftyTheme;

/**
 * Used to render the panel that contains the "Feed Forward Factors" label
 * 
 */
final class FeedForwardHeaderPanelBuilder
extends PanelBuilder
{
  private FlightModePanelBuilder parent;

  FeedForwardHeaderPanelBuilder(FlightModePanelBuilder parent)
  { super();
    this.parent = parent;
    // The vertical layout holds the single caption text; with focusable off, the header cannot
    // take keyboard focus.
    childLayoutVertical();
    focusable(false);
    // The mid theme colour at full width draws the header as a band across the whole column.
    backgroundColor(NiftyTheme.midColorHex);
    width("100%");
    // Left padding scales with resolution, so 10 times 1.5 gives "15.0px".
    paddingLeft(10.0F * MainApp.resolutionScale + "px");

    text(new FeedForwardHeaderTextBuilder(this));
  }
}
