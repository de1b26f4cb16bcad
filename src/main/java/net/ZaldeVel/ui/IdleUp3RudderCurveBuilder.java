/*
 * Configures the third IdleUp3 curve, captioned from the owner chain's strings table under
 * "rudder" whatever the value of the gyro flag.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.ControlBuilder;

final class IdleUp3RudderCurveBuilder
extends ControlBuilder
{
  private IdleUp3RowPanelBuilder parent;

  IdleUp3RudderCurveBuilder(IdleUp3RowPanelBuilder parent, String id, String type)
  { super(id, type);
    this.parent = parent;
    set("controllerName", parent.parent.parent.parent.owner.owner.owner.strings.get("rudder"));
  }
}
