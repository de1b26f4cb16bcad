/*
 * Base for attenuators mapping an EmitterState to a factor: subclasses implement compute using
 * evaluate, which returns the curve output times scale.
 */
package net.ZaldeVel.audio;

import net.ZaldeVel.math2.Curve;

public abstract class CurveAttenuator
{
   private Curve curve;
   final boolean relative;
   private float scale;

   public abstract float compute(EmitterState state);

   public CurveAttenuator(Curve waveform, boolean relative, float scaleValue)
   {
      this.curve = waveform;
      this.relative = relative;
      // Only relative attenuators keep scaleValue; others use 1, so their curve output passes
      // through unchanged.
      this.scale = (relative ? scaleValue : 1.0F);
   }
   protected final float evaluate(float x)
   {
      return scale * curve.evaluate(x);
   }
}
