package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.ControlBuilder;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.tools.SizeValue;
import java.util.Vector;

import net.ZaldeVel.control.channel.Channel;
import net.ZaldeVel.control.channel.Toggle;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.input.AnalogChannel;
import net.ZaldeVel.input.CameraSettings;
import net.ZaldeVel.input.IndexedSlot;

/**
 * Live output bars of the quick button assignment: one "VerticalStickOutputController" bar per
 * stick with a non-zero gain and per enabled button, refreshed about 30 times a second while
 * updates run. A stick bar is half full at the centre; a button bar is empty when released.
 */
public final class StickOutputPanelManager {

	private static StickOutputPanelManager instance;
	private Element barPanel;
	private Element window;
	private Element popup;
	private Channel[] stickConfigs;
	/** Axis number of each stick bar, then button number of each button bar. */
	private final Vector stickAxes = new Vector();
	private final Vector buttonNumbers = new Vector();
	/**
	 * Stick bars come first, then button bars, so an index below stickAxes.size() is a stick bar.
	 */
	private final Vector bars = new Vector();
	/**
	 * Volatile because the refresh thread reads it while other threads set it.
	 */
	private volatile boolean running = false;

	private StickOutputPanelManager() {
	}

	public static StickOutputPanelManager getInstance() {
		if (instance == null) {
			instance = new StickOutputPanelManager();
		}
		return instance;
	}

	public void setPanels(Element barPanel, Element window, Element popup, Channel[] stickConfigs) {
		this.barPanel = barPanel;
		this.window = window;
		this.popup = popup;
		this.stickConfigs = stickConfigs;
	}

	/** Builds the bars anew: sticks whose gains add up to more than zero, then enabled buttons. */
	public synchronized void rebuildSticks(AnalogChannel[] sticks, IndexedSlot[] buttons, Toggle[] buttonConfigs) {
		// Old bars are only marked here and Nifty removes them later.
		for (Element child : barPanel.getChildren()) {
			child.markForRemoval();
		}
		stickAxes.clear();
		buttonNumbers.clear();
		bars.clear();
		for (int i = 0; i < sticks.length; i++) {
			// stickConfigs is indexed by the stick's axis number, not by i.
			int axis = sticks[i].index;
			if (stickConfigs[axis].getUpperGain() + stickConfigs[axis].getLowerGain() > 0) {
				stickAxes.add(axis);
				// Ids carry the array position, so they stay unique within one rebuild.
				bars.add(bar("outputBar.Stick." + i));
			}
		}
		for (int i = 0; i < buttons.length; i++) {
			// buttonConfigs must line up with buttons and be at least as long.
			if (buttonConfigs[i].isEnabled()) {
				buttonNumbers.add(buttons[i].index);
				bars.add(bar("outputBar.Button." + i));
			}
		}
		barPanel.layoutElements();
	}

	private Element bar(String id) {
		ControlBuilder builder = new ControlBuilder(id, "VerticalStickOutputController");
		builder.width(20 * MainApp.resolutionScale + "px");
		builder.height("100%");
		return builder.build(barPanel);
	}

	/** Starts the refresh; a second call while it runs does nothing. */
	public void startUpdates() {
		if (running) {
			return;
		}
		running = true;
		Thread thread = new Thread(() -> {
			while (running) {
				update();
				try {
					// A 33 ms pause gives about 30 refreshes a second, plus the time update()
					// takes.
					Thread.sleep(33L);
				} catch (InterruptedException e) {
					// An interrupt ends the loop.
					running = false;
				}
			}
		}, "stick output bars");
		// Daemon, so this thread does not keep the JVM running.
		thread.setDaemon(true);
		thread.start();
	}

	public void stopUpdates() {
		// The thread ends after its current pause.
		running = false;
	}

	/**
	 * Synchronized with rebuildSticks, so a refresh never reads the lists while they are rebuilt.
	 */
	private synchronized void update() {
		CameraSettings source = ((HudLayout) MainApp.getUtilities()).getCamera2().getSimulationDriver();
		// Without a driver, the bars keep their last heights.
		if (source == null) {
			return;
		}
		int count = stickAxes.size();
		for (int i = 0; i < bars.size(); i++) {
			float percent;
			if (i < count) {
				int axis = (Integer) stickAxes.get(i);
				// Output clamped to -1..1 maps to 0..100 %: -1 gives 0, 0 gives 50, 0.5 gives 75.
				percent = 50.0F + 50.0F * Math.max(-1.0F, Math.min(1.0F, stickConfigs[axis].readOutput(source, axis)));
			} else {
				// Button state clamped to 0..1 maps to 0..100 %.
				percent = 100.0F * Math.max(0.0F, Math.min(1.0F, source.getButtonState((Integer) buttonNumbers.get(i - count))));
			}
			Element level = ((Element) bars.get(i)).findElementById("#panel");
			if (level != null) {
				// Rounded to a whole percent. The parent's layout has to run again for the new
				// height to show.
				level.setConstraintHeight(new SizeValue(Math.round(percent) + "%"));
				level.getParent().layoutElements();
			}
		}
	}
}
