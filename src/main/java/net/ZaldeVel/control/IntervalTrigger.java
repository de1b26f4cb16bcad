/*
 * Adds up frame deltas and calls onInterval when the total passes intervalMs; test returns the
 * result of onInterval.
 */
package net.ZaldeVel.control;

public abstract class IntervalTrigger implements Check
{
  protected long intervalMs;
  private long elapsed;

  public IntervalTrigger(long interval)
  {
    this.intervalMs = interval;
    this.elapsed = 0L;
  }

  @Override
  public boolean test(long time, long delta) {
    this.elapsed += delta;
    // The test is strictly greater: with intervalMs 100, an exact 100 does not fire. A total of
    // 110 fires and carries 10 over, while 250 in one delta fires once and resets to 0.
    if (this.elapsed > this.intervalMs) {
      this.elapsed -= this.intervalMs;
      // more than one interval behind: drop the backlog
      if (this.elapsed > this.intervalMs) {
        this.elapsed = 0L;
      }
      return onInterval(time);
    }
    return false;
  }

  public abstract boolean onInterval(long time);
}
