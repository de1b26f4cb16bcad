package net.ZaldeVel.nifty;

import net.ZaldeVel.control.channel.Channel;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.input.CameraSettings;

/**
 * Thread that updates a stick output value continuously
 */
public final class StickOutputThread extends Thread {
  // Private variables
  private boolean stopped;
  /**
   * Fixed at 10 ms; the divisor argument is not used.
   */
  private int intervalMs;
  private CameraSettings source;
  private int index;
  private boolean inverted;
  private Channel[] configs;
  private StickOutputController output;

  /**
   * Create and start the thread with a reference to the stick output controller
   */
  public StickOutputThread(CameraSettings source, int index, boolean inverted, Channel[] configs, StickOutputController output, int divisor) {
    this.source = source;
    this.index = index;
    this.inverted = inverted;
    this.configs = configs;
    this.output = output;
    this.intervalMs = 10;

    stopped = false;

    // The thread starts from the constructor, so all fields must be assigned before this call.
    start();
  }

  /**
   * Stop updating the thread
   */
  public final void stop(final boolean flag) {
    // The flag is ignored; the loop ends after its current pass.
    stopped = true;
  }

  /**
   * Set the stick this thread reads
   */
  public final void setIndex(final int index) {
    this.index = index;
  }

  /**
   * Set whether the output is inverted from raw axes
   */
  public final void setInverted(final Boolean inverted) {
    // Cast to primitive
	  this.inverted = inverted;
  }
  
  /**
   * Read current axis values and apply inversion conditionally
   */
  @Override
  public final void run() {
    // Run while not stopped
    while (!stopped) {
      float theValue = this.source.getAxisValue(this.index);

      float upperGain = this.configs[this.index].getUpperGain();
      float lowerGain = this.configs[this.index].getLowerGain();
      
      float center = this.configs[this.index].getCenter();

      // Apply the response curve, then the inversion
      theValue = net.ZaldeVel.input.ResponseCurve.apply(theValue, upperGain, lowerGain, center);

      theValue *= (this.inverted ? -1.0f : 1.0f);

      // The bar is changed on the render thread.
      final float shown = theValue;
      MainApp.getUtilities().getCamera2().enqueue(() -> this.output.setValue(shown));

      // Yield CPU until next cycle
      try {
        // An interrupt does not stop the loop; only stop() does.
        Thread.sleep(this.intervalMs);
      } catch (final InterruptedException e) {
        e.printStackTrace();
      }
    }
  }
}
