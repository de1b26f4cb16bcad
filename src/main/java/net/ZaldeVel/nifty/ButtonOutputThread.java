package net.ZaldeVel.nifty;

import net.ZaldeVel.control.channel.Toggle;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.input.CameraSettings;

public final class ButtonOutputThread extends Thread {
  // Private variables
  private boolean stopped;
  private int intervalMs;
  private CameraSettings source;
  private float lastValue;
  private int index;
  private Toggle buttonConfig;
  private ButtonOutputController output;

  /**
   * Create and start the thread with a reference to the button output controller
   */
  public ButtonOutputThread(CameraSettings source, final int index, final Toggle buttonConfig, final ButtonOutputController output, final int divisor) {
    // Fixed at 20 ms; the divisor argument is not used.
    this.intervalMs = 20;
    this.buttonConfig = buttonConfig;
    this.index = index;
    this.source = source;
    this.output = output;

    stopped = false;

    this.lastValue = 0.0f;
    
    start();
  }

  /**
   * Stop updating the thread
   */
  public final void stop(final boolean flag) {
    stopped = true;
  }

  /**
   * Read the current button value; on a change enable the button and update the output
   */
  @Override
  public final void run() {
    // Run while not stopped
    while (!stopped) {
      float theValue = this.source.getButtonState(this.index);

      // A reading equal to lastValue is not a change and is not reported.
      if (theValue == this.lastValue) {
        this.lastValue = theValue;
      } else if (theValue != this.lastValue) {
        this.lastValue = theValue;
        // Any change in the button enables its config.
        this.buttonConfig.setEnabled(true);
        // The output's colours are changed on the render thread.
        MainApp.getUtilities().getCamera2().enqueue(() -> output.setValue(theValue));
      }

      // Yield CPU until next cycle
      try {
        Thread.sleep(this.intervalMs);
      } catch (final InterruptedException e) {
        e.printStackTrace();
      }
    }
    
  }
}
