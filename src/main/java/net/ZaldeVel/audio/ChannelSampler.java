/*
 * Concrete subclass of VectorComponentSound that adds no behaviour of its own; the constructor
 * forwards the curve, scale, component index, range, hold, window, debug and smoothing settings
 * unchanged.
 */
package net.ZaldeVel.audio;

import net.ZaldeVel.math2.Curve;

public final class ChannelSampler extends VectorComponentSound
{
   public ChannelSampler(Curve curve, boolean relative, float scale, int component, boolean hasRange, float rangeMin, float rangeMax, boolean holdEnabled, float holdThreshold, float holdDuration, int windowSize, boolean debug, float smoothingTime)
   {
      super(curve, relative, scale, component, hasRange, rangeMin, rangeMax, holdEnabled, holdThreshold, holdDuration, windowSize, debug, smoothingTime);
   }
}
