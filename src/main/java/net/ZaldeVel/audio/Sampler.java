/*
 * Base for samplers that turn one listener quantity into a gain. Subclasses pick the quantity in
 * sample and pass it to computeGain, which moving-averages it. It then takes one of three paths:
 * peak hold with linear decay when smoothingTime exceeds 0.01, a threshold-triggered hold when
 * holdEnabled, otherwise the scaled curve value directly. Each path can gate on position lying
 * within rangeMin..rangeMax, and the averaging, hold and peak state advances on every call.
 */
package net.ZaldeVel.audio;

import net.ZaldeVel.math2.Curve;
import net.ZaldeVel.nifty.ConsoleLog;

public abstract class Sampler
{
   private Curve curve;
   final boolean relative;
   private float scale;
   private boolean hasRange;
   private float rangeMin;
   private float rangeMax;
   private boolean holdEnabled;
   private float holdThreshold;
   private float holdDuration;
   private float holdTimer;
   private float holdRemaining;
   /**
    * Each slot stores value / windowSize, so windowSum is the mean; the array exists only when
    * windowSize exceeds 1.
    */
   private float[] window;
   private float windowSum;
   private float smoothingTime;
   private boolean smoothed;
   /**
    * Peak mode: the currently held output and the amount it falls per call.
    */
   private float peak;
   private float decay;
   private int windowSize;
   private int windowIndex;
   private boolean debug;

   public abstract float sample(ListenerState listener);

   public Sampler(Curve crv, boolean relative, float scale, boolean hasRange, float rangeMin, float rangeMax, boolean holdEnabled, float holdThreshold, float holdDuration, int windowSize, boolean debug, float smoothingTime)
   {
      this.curve = crv;
      this.relative = relative;
      // Non-relative samplers use a scale of 1.
      this.scale = (relative ? scale : 1.0F);
      this.hasRange = hasRange;
      this.rangeMin = rangeMin;
      this.rangeMax = rangeMax;
      this.holdEnabled = holdEnabled;
      this.holdThreshold = holdThreshold;
      this.holdDuration = holdDuration;
      this.holdTimer = 0.0F;
      this.holdRemaining = 0.0F;
      this.windowSize = windowSize;
      this.debug = debug;
      this.smoothingTime = smoothingTime;
      // Smoothing wins over hold: with both set, the hold path is never reached.
      this.smoothed = (smoothingTime > 0.01D);
      if (windowSize > 1)
         this.window = new float[windowSize];
   }

   // moving average over the last windowSize values
   private float smooth(float value)
   {
      if (windowSize <= 1)
         return value;
      // Slots start at zero, so the mean ramps up: with windowSize 4, a steady input of 4 gives 1,
      // 2, 3, then 4.
      windowSum -= window[windowIndex];
      window[windowIndex] = (value / windowSize);
      windowSum += window[windowIndex];
      windowIndex += 1;
      if (windowIndex >= windowSize)
         windowIndex = 0;
      return windowSum;
   }
   protected final float computeGain(float timeStep, float value, float position)
   {
      if (debug && Math.abs(value) > 1.0E-005D)
      {
         ConsoleLog.getInstance().addLine("Sampler: " + value);
      }

      if (smoothed)
      {
         value = smooth(value);

         // peak hold with linear decay over smoothingTime
         float scale = 0.0F;
         // Outside the range the curve contributes 0, so the held peak simply decays.
         if ((!hasRange) || ((position >= rangeMin) && (position <= rangeMax)))
            scale = curve.evaluate(value);
         // A new peak resets the decay so it falls to zero over smoothingTime: peak 1, timeStep
         // 0.02 and smoothingTime 0.5 give 0.04 per call, about 25 calls.
         if (scale > peak)
         {
            peak = scale;
            decay = (peak * timeStep / smoothingTime);
         }
         else
         {
            peak = Float.max(0.0F, peak - decay);
         }
         // this.scale is needed because the local scale shadows the field.
         return this.scale * peak;
      }

      if (holdEnabled)
      {
         value = smooth(value);

         // triggers after the value stays high for holdThreshold, then holds for holdDuration
         float crvValue = curve.evaluate(value);
         // With a range, positions outside it compare as zero.
         if (hasRange)
         {
            if ((position < rangeMin) || (position > rangeMax))
               crvValue = 0.0F;
         }
         else
         {
            crvValue = curve.evaluate(value);
         }
         // Only curve outputs above 0.95 count. With holdThreshold 0.5 and timeStep 0.1, five
         // consecutive high calls trigger, and the cap keeps the timer at the threshold
         // afterwards.
         if (crvValue > 0.95F)
         {
            holdTimer += timeStep;
            holdTimer = Float.min(holdTimer, holdThreshold);
         }
         else
         {
            holdTimer = 0.0F;
         }
         // While the input stays high the hold is re-armed every call; once it drops, output
         // continues for about holdDuration more.
         if (holdTimer >= holdThreshold)
            holdRemaining = holdDuration;
         if (holdRemaining > 0.0F)
         {
            holdRemaining -= timeStep;
            // Output is either scale or 0; the curve value only decides the trigger.
            return scale;
         }
         return 0.0F;
      }

      value = smooth(value);
      // Default path: range gating, then scale times the curve of the averaged value; the average
      // is updated even when the gate returns 0.
      if ((hasRange) && ((position < rangeMin) || (position > rangeMax)))
         return 0.0F;
      return scale * curve.evaluate(value);
   }
}
