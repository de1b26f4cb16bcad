/*
 * Base for tasks counted in time or in steps: one constructor sets period and remaining, the other
 * sets only steps, and either can add the task to the GameLoop.
 */
package net.ZaldeVel.control;

public abstract class TimedTask
{
  protected float remaining;
  protected float period;
  protected int steps;

  public abstract boolean onTick(long time);

  public TimedTask(float period, boolean register)
  {
    this.period = period;
    this.remaining = period;
    // Registration happens during construction, before any subclass constructor body runs.
    if (register)
      GameLoop.getInstance().addUpdateTask(this);
  }

  /**
   * period and remaining stay 0 with this constructor.
   */
  public TimedTask(int steps, boolean register)
  {
    this.steps = steps;
    if (register)
      GameLoop.getInstance().addUpdateTask(this);
  }
}
