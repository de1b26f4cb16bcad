package net.ZaldeVel.app;

import net.ZaldeVel.control.UpdateTask;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.settings.ViewSettings;

/**
 * Hides the mouse cursor when it has not moved for a while (setting "hide mouse"), except while a
 * menu is open or the cursor is switched on.
 */
public final class MouseCursorController extends UpdateTask {

	/** Idle time after which the cursor is hidden, in ns. */
	private static final long HIDE_AFTER = 2000000000L;
	/** A move counts as recent for this long, in ns. */
	private static final long RECENT = 100000000L;

	private static MouseCursorController instance;

	private MainApp app;
	private boolean menuOpen = false;
	private boolean visible = false;
	/**
	 * The cursor starts shown; update only calls the input manager when the wanted state changes.
	 */
	private boolean shown = true;
	/**
	 * NaN equals no position, so the first reported position always counts as a move.
	 */
	private float lastX = Float.NaN;
	private float lastY = Float.NaN;
	private long lastMove = System.nanoTime();

	private MouseCursorController() { }

	public static synchronized MouseCursorController getInstance() {
		if (instance == null) instance = new MouseCursorController();
		return instance;
	}

	public final void attach(MainApp app) {
		this.app = app;
	}

	/** While a menu is open the cursor stays shown. */
	public final void setMenuOpen(boolean menuOpen) {
		this.menuOpen = menuOpen;
		// Restarting the idle time keeps the cursor shown for 2 s after the menu state changes.
		lastMove = System.nanoTime();
	}

	/** Switches the cursor on for good (true) or back to hiding when idle (false). */
	public final void setVisible(boolean visible) {
		this.visible = visible;
		lastMove = System.nanoTime();
	}

	/** The cursor is at x, y; a change of place counts as a move. */
	public final void onMouseMoved(float x, float y) {
		if (x != lastX || y != lastY) {
			lastX = x;
			lastY = y;
			lastMove = System.nanoTime();
		}
	}

	public final boolean isRecentlyMoved() {
		return System.nanoTime() - lastMove < RECENT;
	}

	@Override
	public final void update(long time, long step) {
		// Shown while switched on, a menu is open, hiding is off, or it moved within the last 2 s.
		boolean show = visible || menuOpen || !ViewSettings.getInstance().isHideMouse()
				|| System.nanoTime() - lastMove < HIDE_AFTER;
		// Without an input manager shown stays unchanged, so the change is tried again next
		// update.
		if (show != shown && app != null && app.getCamera2() != null
				&& app.getCamera2().getInputManager() != null) {
			app.getCamera2().getInputManager().setCursorVisible(show);
			shown = show;
		}
	}
}
