/*
 * Sampler whose input is the listener's forwardSpeed, passed to computeGain with deltaTime as the
 * time step and distance as the position tested against the optional range.
 */
package net.ZaldeVel.audio;

import net.ZaldeVel.math2.Curve;

public final class ForwardSpeedSampler extends Sampler
{
   public ForwardSpeedSampler(Curve curve, boolean relative, float scale, boolean hasRange, float rangeMin, float rangeMax, boolean holdEnabled, float holdThreshold, float holdDuration, int windowSize, boolean debug, float smoothingTime)
   {
      super(curve, relative, scale, hasRange, rangeMin, rangeMax, holdEnabled, holdThreshold, holdDuration, windowSize, debug, smoothingTime);
   }
   @Override
   public final float sample(ListenerState listener)
   {
      return computeGain(listener.deltaTime, listener.forwardSpeed, listener.distance);
   }
}
