/*
 * Builds a vertical column, 350 pixels times scale wide, whose content depends on two owner flags.
 * When hasFlightModes is set, it holds a flight mode header, a spacer and a drop-down. When
 * neither hasGyro nor hasFlightModes is set, it holds the nick, roll and pitch feed forward rows,
 * with a spacer between each.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Used to render the flight mode panel and the feed forward sliders
 * 
 */
final class FlightModePanelBuilder extends PanelBuilder
{
  CurvesPanelBuilder parent;

  FlightModePanelBuilder(CurvesPanelBuilder parent)
  { super();
    this.parent = parent;
    childLayoutVertical();
    width(350.0F * MainApp.resolutionScale + "px");
    focusable(false);

    if (parent.parent.parent.parent.owner.owner.owner.hasFlightModes)
    { panel( new FlightModeHeaderPanelBuilder(this));
      panel(new FlightModeSpacerPanelBuilder( this));
      panel(new FlightModeDropDownPanelBuilder(this));
    }
    // The two blocks never both run, because this one needs hasFlightModes to be false; the order
    // of the panel calls is the order of the rows on screen.
    if (!parent.parent.parent.parent.owner.owner.owner.hasGyro && !parent.parent.parent.parent.owner.owner.owner.hasFlightModes)
    { panel( new FeedForwardHeaderPanelBuilder(this));
      panel(new FeedForwardSpacerPanelBuilder( this));
      panel(new NickRowPanelBuilder(           this));
      panel(new FeedForwardGapPanelBuilder( this));
      panel(new RollRowPanelBuilder(           this));
      panel(new FeedForwardEndSpacerPanelBuilder( this));
      panel(new PitchRowPanelBuilder(          this));
    }
  }
}
