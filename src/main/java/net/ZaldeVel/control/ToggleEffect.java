/*
 * setEnabled stores the flag, resets period to 0.3 and adds this task to the GameLoop on every
 * call.
 */
package net.ZaldeVel.control;

public abstract class ToggleEffect extends TimedTask
{
	protected boolean enabled;
	private final float initialScale = 0.3f;
	public ToggleEffect()
	{
		super(0, false);
	}
	public final void setEnabled(boolean enabled)
	{
		this.period = initialScale;
		this.enabled = enabled;
		GameLoop.getInstance().addUpdateTask(this);
	}
}
