/*
 * Holds a message and its duration and counts down the inherited steps on each tick; at zero it
 * passes them to the overlay singleton's showWithDuration with ignoreIfSame off.
 */
package net.ZaldeVel.hud;

import net.ZaldeVel.control.TimedTask;

/**
 * Retries showing a message once its step count runs out.
 */
final class HideMessageTask extends TimedTask {
  private MessageOverlay overlay;
  private String message;
  private int remaining;
    
  public HideMessageTask(MessageOverlay overlay, String message, int remaining) {
    super(2, true);
    this.overlay = overlay;
    this.message = message;
    this.remaining = remaining;
  }

  @Override
  public boolean onTick(long msElapsed) {
    if (--steps <= 0) {
      MessageOverlay.getInstance().showWithDuration(message, remaining, false);
      return true;
    }
    return false;
  }
}
