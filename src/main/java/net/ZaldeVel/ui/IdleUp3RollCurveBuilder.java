/*
 * Configures the second IdleUp3 curve. Its caption key is "flightCurveAileron" when the owner has
 * a gyro and "cyclicRoll" otherwise, in the same way as the nick curve.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.ControlBuilder;

final class IdleUp3RollCurveBuilder
extends ControlBuilder
{
  private IdleUp3RowPanelBuilder parent;

  IdleUp3RollCurveBuilder(IdleUp3RowPanelBuilder parent, String id, String type)
  { super(id, type);
    this.parent = parent;
    set("controllerName", parent.parent.parent.parent.owner.owner.owner.strings.get(parent.parent.parent.parent.owner.owner.owner.hasGyro ? "flightCurveAileron"
        : "cyclicRoll"));
  }
}
