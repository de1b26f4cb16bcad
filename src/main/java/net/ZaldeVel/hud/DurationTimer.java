/*
 * Counts down a message's display time; once the time drops below zero it detaches the overlay's
 * node and clears the overlay's node and timer fields, so the next message is built from scratch.
 */
package net.ZaldeVel.hud;

import net.ZaldeVel.control.TimedTask;

final class DurationTimer extends TimedTask {
  private MessageOverlay overlay;
  private boolean active;

  DurationTimer(MessageOverlay overlay, float duration) {
    super(duration, true);
    this.overlay = overlay;
    active = duration > 0;
  }

  public void setRemaining(float remaining) {
    this.remaining = remaining;
    // A value of zero or less turns removal off; the next tick then returns true without touching
    // the overlay.
    active = remaining > 0;
  }

  @Override
  public boolean onTick(long msElapsed) {
    // elapsed time is given in nanoseconds
    remaining -= msElapsed * 1e-09F;
    if (remaining < 0) {
      if (active) {
        if (overlay.node != null) {
          overlay.node.removeFromParent();
          overlay.node = null;
          overlay.timer = null;
        }
      }
      return true;
    }
    return false;
  }
}
