/*
 * Starts playback on the music player singleton whenever the action runs, ignoring the trigger
 * mode it receives.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.audio.MusicPlayer2;

/**
 * Executes "Play Music".
 */
public final class PlayMusicAction extends BaseAction {
	@Override public final String getLabel() { return "functionPlayMusic"; }

	public PlayMusicAction() { super(true, true); }
	@Override public final void execute(int mode) { MusicPlayer2.getInstance().play(); }
}
