/*
 * A FloatProperty pinned at 1.0. Writes are ignored and every read returns 1.0, whatever HudLayout
 * it holds.
 */
package net.ZaldeVel.hud2;

import net.ZaldeVel.hud.FloatProperty;

public final class ConstantBinding
  implements FloatProperty
{
  private HudLayout owner = null;
  
  ConstantBinding(HudLayout view)
  {
    this.owner = view;
  }
  
  @Override
  public final void setValue(float s) {}
  
  @Override
  public final float getValue()
  {
    return 1.0F;
  }
}
