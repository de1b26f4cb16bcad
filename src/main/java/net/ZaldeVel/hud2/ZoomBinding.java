/*
 * Exposes HudLayout's windValue field as a FloatProperty, reading and writing the field directly
 * so the layout sees every change.
 */
package net.ZaldeVel.hud2;

import net.ZaldeVel.hud.FloatProperty;

public final class ZoomBinding
  implements FloatProperty
{
  private HudLayout owner = null;
  
  ZoomBinding(HudLayout view)
  {
    this.owner = view;
  }
  
  @Override
  public final void setValue(float s)
  {
    this.owner.windValue = s;
  }
  
  @Override
  public final float getValue()
  {
    return this.owner.windValue;
  }
}
