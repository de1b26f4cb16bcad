package net.ZaldeVel.actions;

import net.ZaldeVel.control.TimedTask;

/**
 * Rate-limit timer for ReloadAction.
 * <p>
 * After 6 ticks, re-enables the ReloadAction so it can be triggered again.
 */
final class ReloadTimer extends TimedTask
{
	/**
	 * The action whose pending flag this timer clears.
	 */
	private ReloadAction owner;

   public ReloadTimer(ReloadAction owner) {
		// Starts with 6 steps. Each tick removes one, so the reload is enabled again on the 6th
		// tick.
		super(6, true);
		this.owner = owner;
	}	
	@Override
	public final boolean onTick(long tped)
	{
		// decrease steps
		this.steps -= 1;
		
		if (this.steps <= 0)
		{
			// set action active
			this.owner.pending = false;
			// Returning true signals that the timer is finished.
			return true;
		}

		return false;
	}	  
}
