package net.ZaldeVel.control;

import net.ZaldeVel.nifty.PopupManager;

/**
 * Reports elapsed progress to the popup and hides it when done
 */

public final class ProgressTimer extends TimedTask {
  private float duration;

  public ProgressTimer(float duration) {
    super(duration, true);
    this.duration = duration;
  }

  @Override
  public final boolean onTick(final long currentTime) {
    // Advance the timer
    remaining -= 1e-9f * (float)currentTime;

    // Report progress in percent
    PopupManager.getInstance().setPopupWidth(100.f - (remaining/duration)*100.f);

    // Time is up
    if (remaining < 0.f) {
      final PopupManager pm = PopupManager.getInstance();
      pm.hidePopup();
      return true;
    }

    return false;
  }
}
