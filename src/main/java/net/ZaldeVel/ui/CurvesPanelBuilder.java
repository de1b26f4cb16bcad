package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Used to render a sub panel containing the pitch and throttle curve controls
 * and the flight mode panel
 * 
 */
final class CurvesPanelBuilder extends PanelBuilder
{ final IdleUp2Content parent;

  CurvesPanelBuilder(IdleUp2Content parent)
  { super();
    this.parent = parent;

    childLayoutHorizontal();
    // The pitch curve and its spacer are only added when the model has collective pitch, so the
    // throttle curve then comes first in the row.
    if (parent.parent.parent.owner.owner.owner.hasPitchCurve)
    { control(new CollectivePitchCurveBuilder(this, "idleUp2Pitch",   "PitchCurve"));
      panel(new PitchSpacerPanelBuilder(this) );
    }
    // The throttle curve is always added, whatever the model type.
    control(new ThrottleCurveBuilder(this, "idleUp2Throttle", "ThrottleCurve"));
    // airplanes get no flight mode panel, drones always do
    if (parent.parent.parent.owner.owner.owner.hasFlightModes || !parent.parent.parent.owner.owner.owner.hasGyro)
    { panel(new   ThrottleSpacerPanelBuilder(this));
      panel(new FlightModePanelBuilder(this));
    }
  }
}
