/*
 * Singleton toggle whose value, while true, mutes SoundDriver and pauses the PauseLabel built for
 * the second camera. Each change through setValue mutes or unmutes and refreshes the label.
 * Changes are ignored while locked, and most operations end by refreshing mouse capture on that
 * camera. A pulse with 0 marks the value pending, so that releasePending clears it later.
 */
package net.ZaldeVel.app;

import net.ZaldeVel.audio.SoundDriver;
import net.ZaldeVel.hud.PauseLabel;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud2.MainApp;

/**
 * Toggle state that mutes sound and updates its label while set.
 */
public final class ModeToggle extends ToggleState {

	/**
	 * Built when the singleton is first created, so MainApp.getUtilities() must already return a
	 * HudLayout by then or the cast fails.
	 */
	private PauseLabel	modeSwitch	= new PauseLabel(((HudLayout) MainApp.getUtilities()).getCamera2());
	private static ModeToggle instance;
	
	private ModeToggle() { }
	
	public static ModeToggle getInstance() {
		if(instance == null) instance = new ModeToggle();
		return instance;
	}
	
	@Override
	public final void releasePending() {
		if(!locked && pending) {
			// super.setValue bypasses this class's override, so the two lines that follow handle
			// unmuting and the label.
			super.setValue(false);
			// Unmute sound after release
			SoundDriver.getInstance().setMuted(false);
			applyMode();
			pending = false;
			((HudLayout) MainApp.getUtilities()).getCamera2().updateMouseCapture();
		}
	}
	
	@Override
	public final void toggle() {
		if(!locked) {
			setValue(!value);
			pending = false;
			((HudLayout) MainApp.getUtilities()).getCamera2().updateMouseCapture();
		}
	}
	
	@Override
	public final void pulse(int what) {
		if(!locked) {
			setValue(true);
			// A pulse with what 0 sets a value for releasePending to clear later; any other value
			// sets it with nothing pending, and mouse capture is refreshed even while locked.
			if(what == 0) pending = true;
			else pending = false;
		}
		((HudLayout) MainApp.getUtilities()).getCamera2().updateMouseCapture();
	}
	
	@Override
	public final void lock() {
		if(!locked) {
			setValue(false);
			pending = false;
		}
		((HudLayout) MainApp.getUtilities()).getCamera2().updateMouseCapture();
	}
	
	@Override
	protected final void setValue(boolean value) {
		super.setValue(value);
		// Mute while set, unmute when cleared
		SoundDriver.getInstance().setMuted(value);
		applyMode();
	}
	
	public final void applyMode() {
		// While locked, the label keeps its last state; otherwise its paused state follows value.
		if(!locked) {
			if(!value) {
				modeSwitch.setPaused(false);
				return;
			}
			modeSwitch.setPaused(true);
		}
	}
	
	@Override
	public final void lockAndSave() {
		super.lockAndSave();
		((HudLayout) MainApp.getUtilities()).getCamera2().updateMouseCapture();
	}
	
	@Override
	public final void unlockRestore() {
		super.unlockRestore();
		((HudLayout) MainApp.getUtilities()).getCamera2().updateMouseCapture();
	}

	/**
	 * apply, refresh, refreshSwitch and update all reapply the label from value.
	 */
	public final void apply() { applyMode(); }

	public final void refresh() { applyMode(); }

	public final void refreshSwitch() { applyMode(); }

	public final void update() { applyMode(); }
}
