/*
 * Sampler whose input is the listener's speed in the horizontal X/Z plane; deltaTime and distance
 * go to computeGain as the time step and range position.
 */
package net.ZaldeVel.audio;

import com.jme3.math.FastMath;

import net.ZaldeVel.math2.Curve;

public final class HorizontalSpeedSampler extends Sampler
{
   public HorizontalSpeedSampler(Curve curve, boolean relative, float scale, boolean hasRange, float rangeMin, float rangeMax, boolean holdEnabled, float holdThreshold, float holdDuration, int windowSize, boolean debug, float smoothingTime)
   {
      super(curve, relative, scale, hasRange, rangeMin, rangeMax, holdEnabled, holdThreshold, holdDuration, windowSize, debug, smoothingTime);
      Curve sameCurve = curve;
      // 1 / 3.6
      curve.scaleInput(0.2777778F);
   }
   @Override
   public final float sample(ListenerState listener)
   {
      // speed in the X/Z plane
      float speed = FastMath.sqrt(listener.velocity.getX() * listener.velocity.getX() + listener.velocity.getZ() * listener.velocity.getZ());
      // The Y component is ignored: velocity (3, 5, 4) gives speed 5.
      return computeGain(listener.deltaTime, speed, listener.distance);
   }
}
