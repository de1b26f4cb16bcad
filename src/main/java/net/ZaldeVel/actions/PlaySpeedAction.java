package net.ZaldeVel.actions;

import net.ZaldeVel.playback.VideoManager;

/**
 * Executes "Play Speed", adjusting or resetting the playback speed.
 * Increase/decrease step by 5, or by 100 for trigger mode 1.
 */
public final class PlaySpeedAction extends BaseAction {
	/**
	 * Any mode other than increase or decrease is labelled "playSpeedNormal".
	 */
	@Override public final String getLabel()
	{
		String ret = "playSpeed";
		
		switch (mode)
		{
			case increase: return ret + "Increase";
			case decrease: return ret + "Decrease";
			default: return ret + "Normal";
		}
	}
   private PlaySpeedMode mode;

	public PlaySpeedAction(PlaySpeedMode mode) {
      super(true, true);
		this.mode = mode;
	}
	@Override public final void execute(int triggerMode)
	{
		// initial value
		int value = 5;
		
		// trigger mode 1 changes by a hundred step
		if (triggerMode == 1)
		{
			// change with by 100
			value = 100;
		}

		// execute differently according to mode
		switch (mode)
		{
   		// reset the multiplier
			case normal: VideoManager.getInstance().resetSpeed(); break;
			
			// increase the multiplier
			case increase: VideoManager.getInstance().increaseSpeed(value); break;
			
			// decrease the multiplier
			case decrease: VideoManager.getInstance().decreaseSpeed(value); break;
		}
	}
}
