/*
 * Configures a control for an IdleUp2Panel, captioned from the owner chain's strings table under
 * "rudder"; the caller supplies the id and type.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.ControlBuilder;

final class RudderControlBuilder2
extends ControlBuilder
{
  private IdleUp2Panel parent;

  RudderControlBuilder2(IdleUp2Panel parent, String id, String type)
  { super(id, type);
    this.parent = parent;
    set("controllerName", parent.parent.parent.parent.owner.owner.owner.strings.get("rudder"));
  }
}
