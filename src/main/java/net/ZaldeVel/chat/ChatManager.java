/*
 * Keeps the chat history in one shared instance: a ring of 50 reused entries written at a moving
 * cursor. After each new line the history is rebuilt into one transcript string and handed to the
 * chat window. show creates the window lazily from the stored client and channel, so setContext
 * must run first; a null client fails when the window is built. Until show has run, the size and
 * position getters return 0 and hide and sendMessage do nothing.
 */
package net.ZaldeVel.chat;

import net.ZaldeVel.settings.AppSettings2;
import net.ZaldeVel.app.FlightSimulation;

public final class ChatManager {

	private static ChatManager instance = null;
	private ChatWindow window = null;
	private FlightSimulation client = null;
	private final int capacity = 50;
	private ChatEntry[] entries = null;
	private int cursor = 0;
	private String channel = null;

	private ChatManager() {
		this.entries = new ChatEntry[capacity];
		// initialize entries
		for (int i = 0; i < capacity; i++) {
			this.entries[i] = new ChatEntry();
		}
	}

	public static ChatManager getInstance() {
		if (instance == null) {
			instance = new ChatManager();
		}
		return instance;
	}

	public final void setContext(FlightSimulation flightsim, String channel) {
		this.client = flightsim;
		this.channel = channel;
	}

	public final void addLocalMessage(String channel, String message) {
		// An empty message or channel is dropped, and a null one throws NullPointerException from
		// length().
		if (message.length() <= 0 || channel.length() <= 0) {
			return;
		}
		// The cursor advances past the current slot when it holds a line, so each message adds a
		// line. With 50 slots, advancing from slot 49 wraps to 0.
		if (this.entries[this.cursor].text.length() > 0) {
			this.cursor++;
			if (this.cursor >= this.capacity) {
				this.cursor = 0;
			}
		}
		this.entries[this.cursor].local = true;
		this.entries[this.cursor].text = message;
		this.entries[this.cursor].sender = channel;
		// The whole transcript is rebuilt after every line, not only the new one.
		this.refreshText();
	}

	/**
	 * Stores as a remote entry after the same advance rule.
	 */
	public final void addRemoteMessage(String channel, String message) {
		if (message.length() <= 0 || channel.length() <= 0) {
			return;
		}
		if (this.entries[this.cursor].text.length() > 0) {
			this.cursor++;
			if (this.cursor >= this.capacity) {
				this.cursor = 0;
			}
		}
		this.entries[this.cursor].local = false;
		this.entries[this.cursor].text = message;
		this.entries[this.cursor].sender = channel;
		this.refreshText();
	}

	/**
	 * Walks the ring from oldest to newest: first the slots after the cursor, then slots 0 up to
	 * the cursor. After 52 messages the cursor is 1, so slots 2 to 49 (messages 3 to 50) come
	 * first, then slots 0 and 1 (messages 51 and 52). Empty slots are skipped, so until the ring
	 * fills the first loop adds nothing. Each line is written as "<sender> text" followed by a
	 * newline.
	 */
	public final void refreshText() {
		String text = "";
		for (int i = this.cursor + 1; i < this.capacity; i++) {
			if (this.entries[i].text.length() > 0) {
				text = text + "<" + this.entries[i].sender + "> " + this.entries[i].text + "\n";
			}
		}
		for (int i = 0; i <= this.cursor; i++) {
			if (this.entries[i].text.length() > 0) {
				text = text + "<" + this.entries[i].sender + "> " + this.entries[i].text + "\n";
			}
		}
		// Without a window the string is discarded, but the entries stay in the ring for the next
		// refresh.
		if (this.window != null) {
			this.window.appendMessage(text);
		}
	}

	public final ChatWindow getWindow() {
		return this.window;
	}

	/**
	 * Bounds are read from AppSettings2 only when the window is first created; later calls reuse
	 * it.
	 */
	public final void show() {
		if (this.window == null) {
			this.window = new ChatWindow(this.channel, this.client, AppSettings2.getInstance().getChatWindowX(),
					AppSettings2.getInstance().getChatWindowY(), AppSettings2.getInstance().getChatWindowWidth(),
					AppSettings2.getInstance().getChatWindowHeight());
		}
		this.window.show();
	}

	/**
	 * True only while the window exists and its text input holds focus.
	 */
	public final boolean isFocused() {
		if (this.window == null) {
			return false;
		}
		if (this.window.inputField.hasFocus()) {
			return true;
		} else {
			return false;
		}
	}

	public final void hide() {
		if (this.window != null) {
			this.window.hide2();
		}
	}

	/**
	 * The position and size getters return 0 until show has created the window.
	 */
	public final float getPosX() {
		if (this.window != null) {
			return this.window.getX();
		}
		return 0;
	}

	public final float getWidth() {
		if (this.window != null) {
			return this.window.getWidth4();
		}
		return 0;
	}
	
	public final float getHeight() {
		if (this.window != null) {
			return this.window.getHeight4();
		}
		return 0;
	}

	public final float getPosY() {
		if (this.window != null) {
			return this.window.getY();
		}
		return 0;
	}

	/**
	 * Forwards to the window, which reads and clears its input field; it has no effect before
	 * show.
	 */
	public final void sendMessage() {
		if (this.window != null) {
			this.window.sendMessage();
		}
	}
}
