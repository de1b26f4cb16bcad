package net.ZaldeVel.control;

import net.ZaldeVel.nifty.PopupManager;

/**
 * Shows the popup once the given duration has passed
 */

public final class FadeOutTimer extends TimedTask {
  private float duration;

  public FadeOutTimer(float duration) {
    super(duration, true);
    this.duration = duration;
  }

  @Override
  public final boolean onTick(final long currentTime) {
    // Advance the timer
    remaining -= 1e-9f * (float)currentTime;

    // Time is up
    if (remaining < 0.f) {
      PopupManager.getInstance().showPopup();
      return true;
    }

    return false;
  }
}
