/*
 * Sampler whose input is the signed Y component of the listener's velocity, so rising and falling
 * give inputs of opposite sign; deltaTime and distance go to computeGain as the time step and
 * range position.
 */
package net.ZaldeVel.audio;

import net.ZaldeVel.math2.Curve;

public final class VerticalSpeedSampler extends Sampler
{
   public VerticalSpeedSampler(Curve curve, boolean relative, float scale, boolean hasRange, float rangeMin, float rangeMax, boolean holdEnabled, float holdThreshold, float holdDuration, int windowSize, boolean debug, float smoothingTime)
   {
      super(curve, relative, scale, hasRange, rangeMin, rangeMax, holdEnabled, holdThreshold, holdDuration, windowSize, debug, smoothingTime);
   }
   @Override
   public final float sample(ListenerState listener)
   {
      float velocity = listener.velocity.getY();
      return computeGain(listener.deltaTime, velocity, listener.distance);
   }
}
