/*
 * Configures the throttle curve, captioned from the strings table under "throttle", with omega100
 * set to the owner's baseScale as text. CurvesPanelBuilder adds it whatever the owner's flags.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.ControlBuilder;

final class ThrottleCurveBuilder
extends ControlBuilder
{
  private CurvesPanelBuilder parent;

  ThrottleCurveBuilder(CurvesPanelBuilder parent, String id, String type)
  { super(id, type);
    this.parent = parent;
    set("controllerName", parent.parent.parent.parent.owner.owner.owner.strings.get("throttle"));
    set("omega100", parent.parent.parent.parent.owner.owner.owner.baseScale + "");
  }
}
