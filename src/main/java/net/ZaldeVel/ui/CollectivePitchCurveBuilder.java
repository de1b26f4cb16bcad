/*
 * Configures a pitch curve control whose caption is read from the owner chain's strings table
 * under "collectivePitch", and whose maxPitch is the owner's scale as text.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.ControlBuilder;

final class CollectivePitchCurveBuilder
extends ControlBuilder
{
  private CurvesPanelBuilder parent;

  CollectivePitchCurveBuilder(CurvesPanelBuilder parent, String id, String type)
  { super(id, type);
    this.parent = parent;
    set("controllerName", parent.parent.parent.parent.owner.owner.owner.strings.get("collectivePitch"));
    set("maxPitch", parent.parent.parent.parent.owner.owner.owner.scale + "");
  }
}
