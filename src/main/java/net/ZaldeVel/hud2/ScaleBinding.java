/*
 * Exposes HudLayout's varioValue field as a FloatProperty, reading and writing the field directly
 * so the layout sees every change.
 */
package net.ZaldeVel.hud2;

import net.ZaldeVel.hud.FloatProperty;

final class ScaleBinding
  implements FloatProperty
{
  private HudLayout owner = null;
  
  ScaleBinding(HudLayout view)
  {
    this.owner = view;
  }
  
  @Override
  public final void setValue(float s)
  {
    this.owner.varioValue = s;
  }
  
  @Override
  public final float getValue()
  {
    return this.owner.varioValue;
  }
}
