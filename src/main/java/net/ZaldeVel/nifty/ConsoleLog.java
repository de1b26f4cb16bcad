package net.ZaldeVel.nifty;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.dialog.TerminalWindow;
import net.ZaldeVel.settings.AppSettings2;

/**
 * Process-wide console: keeps the last 50 lines of messages and shows them in one lazily created
 * terminal window.
 */
public final class ConsoleLog {

	private static ConsoleLog instance = null;
	private final int capacity = 50;
	/**
	 * Ring buffer: next is the slot for the coming line, and count is the number kept, from 0 to
	 * 50.
	 */
	private final String[] lines = new String[capacity];
	private int count = 0;
	private int next = 0;
	private FlightSimulation host = null;
	private TerminalWindow window = null;

	private ConsoleLog() {
	}

	/**
	 * Synchronized, so two threads cannot each create an instance.
	 */
	public static synchronized ConsoleLog getInstance() {
		if (instance == null) {
			instance = new ConsoleLog();
		}
		return instance;
	}

	/**
	 * Stores the line (the oldest one goes when 50 are kept), echoes it on standard output and
	 * shows the new text when the window exists. A null line is stored as "null".
	 */
	public final synchronized void addLine(String line) {
		this.lines[this.next] = String.valueOf(line);
		// Wraps from slot 49 to 0; once 50 lines are kept, each new one overwrites the oldest.
		this.next = (this.next + 1) % this.capacity;
		if (this.count < this.capacity) {
			this.count++;
		}
		System.out.println(line);
		// Runs while the lock is held, so the window shows exactly the state just stored.
		this.refresh();
	}

	public final void log(String line) {
		this.addLine(line);
	}

	public final void print(String line) {
		this.addLine(line);
	}

	/** The kept lines, oldest first, each ending with "\n". */
	public final synchronized String getText() {
		StringBuilder text = new StringBuilder();
		// Oldest slot. With next 3 and count 50: (3 - 50 + 50) % 50 = 3. With next 3 and count 3:
		// 0. Adding capacity keeps the operand non-negative, because count never exceeds capacity.
		int first = (this.next - this.count + this.capacity) % this.capacity;
		for (int i = 0; i < this.count; i++) {
			text.append(this.lines[(first + i) % this.capacity]).append('\n');
		}
		return text.toString();
	}

	/** Sets the text of the window again; TerminalWindow drops the last line break. */
	public final synchronized void refresh() {
		if (this.window != null) {
			// Sends the whole kept text each time rather than only the new line.
			this.window.backspace(this.getText());
		}
	}

	/** Only takes effect before show() has built the window. */
	public final void setPanel(FlightSimulation host) {
		// Not synchronized; read by show() only when it builds the window.
		this.host = host;
	}

	/** The window is built once, with position and size from the settings; later calls show it again. */
	public final synchronized void show() {
		if (this.window == null) {
			AppSettings2 settings = AppSettings2.getInstance();
			this.window = new TerminalWindow(this.host, settings.getTerminalWindowX(), settings.getTerminalWindowY(),
					settings.getTerminalWindowWidth(), settings.getTerminalWindowHeight());
		}
		// Lines logged before the window existed appear through the refresh that follows.
		this.window.show();
		this.refresh();
	}

	/**
	 * Without a window there is nothing to hide, and none is built here.
	 */
	public final void hide() {
		if (this.window != null) {
			this.window.hide2();
		}
	}

	public final TerminalWindow getWindow() {
		return this.window;
	}

	/**
	 * Same object as getWindow().
	 */
	public final TerminalWindow getLogPanel() {
		return this.window;
	}

	/** The four size and position getters return 0 until the window exists. */
	public final float getX() {
		return this.window != null ? this.window.getX() : 0;
	}

	public final float getY() {
		return this.window != null ? this.window.getY() : 0;
	}

	public final float getWidth() {
		return this.window != null ? this.window.getWidth4() : 0;
	}

	public final float getHeight() {
		return this.window != null ? this.window.getHeight4() : 0;
	}
}
