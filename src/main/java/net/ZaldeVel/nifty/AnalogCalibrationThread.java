/*
 * Reads one axis of the source on a background thread every 20 ms and widens this instance's
 * minimum and maximum, plus a static minimum and maximum shared by every instance. While
 * calibrating, it derives the channel's upper and lower gains from the distance between the
 * channel's center and those extremes. Each reading then goes through the response curve with the
 * channel's current gains and center, and the result is sent to the analog output controller. The
 * constructor starts the thread itself, and the loop runs until stop sets the stopped flag.
 */
package net.ZaldeVel.nifty;

import net.ZaldeVel.control.channel.Channel;
import net.ZaldeVel.input.CameraSettings;

public final class AnalogCalibrationThread extends Thread {
  // Private variables
  private boolean stopped;
  private int intervalMs;
  private boolean calibrating;
  private int index;
  private float minValue;
  private float maxValue;
  private CameraSettings source;
  private Channel stickConfig;
  private AnalogOutputController output;

  private static float globalMin;
  private static float globalMax;

  /**
   * Create and start the thread with a reference to the analog output controller
   */
  public AnalogCalibrationThread(CameraSettings source, final int index, final Channel stickConfig, final AnalogOutputController output, final int intervalMs, final boolean autoIsEnabled) {
    this.intervalMs = 20;
    this.output = output;
    this.stickConfig = stickConfig;
    this.index = index;
    this.source = source;
    
    this.calibrating = true;
    
    stopped = false;
    
    // Starting at the extreme float values makes the first reading become both the minimum and the
    // maximum.
    this.minValue = Float.MAX_VALUE;
    this.maxValue = -Float.MAX_VALUE;
    
    // The static range is shared, so each new instance resets it for every instance that is still
    // running.
    globalMin = minValue;
    globalMax = -Float.MAX_VALUE;

    start();
  }

  /**
   * Stop updating the thread
   */
  public final void stop(final boolean flag) {
    stopped = true;
  }

  /**
   * Track the axis range, derive the gains from it and update the output
   */
  @Override
  public final void run() {
    // Run while not stopped
    while (!stopped) {
      float theValue = this.source.getAxisValue(this.index);

      if (theValue < minValue) {
        minValue = theValue;
      }
      
      if (theValue > maxValue) {
        maxValue = theValue;
      }
      
      if (maxValue > globalMax) {
        globalMax = maxValue;
      }
      
      if (minValue < globalMin) {
        globalMin = minValue;
      }

      if (this.calibrating) {
        float dynamicRange = globalMax - globalMin;
        float observedRange = maxValue - minValue;
        
        // Gains change only once this axis has moved more than 5% of the shared range. For
        // example, a shared range of 2.0 needs an observed range above 0.1. On the first reading
        // both ranges are 0, so nothing is set.
        if (observedRange > (dynamicRange * 0.05f)) {
          float theCenter = this.stickConfig.getCenter();

          // The gain scales the span from center to extreme to 1. For example, center 0.0 and
          // maximum 0.8 give 1.25. A center at or beyond the extreme gives 0, which avoids
          // dividing by zero or a negative span.
          float theMaxGain = theCenter < maxValue ? (float) (1.0 / (maxValue - theCenter)) : 0.0f;
          float theMinGain = theCenter > minValue ? (float) (1.0 / (theCenter - minValue)) : 0.0f;
          
          this.stickConfig.setUpperGain(theMaxGain);
          this.stickConfig.setLowerGain(theMinGain);
        }
      }
      
      this.output.setValue(net.ZaldeVel.input.ResponseCurve.apply(theValue, stickConfig.getUpperGain(), stickConfig.getLowerGain(), stickConfig.getCenter()));

      // Yield CPU until next cycle
      try {
        Thread.sleep(this.intervalMs);
      } catch (final InterruptedException e) {
        e.printStackTrace();
      }
    }
  }
}
