/*
 * Subscriber that ChatWindow registers for close events on its window. It hides the chat through
 * ChatManager only when PopupManager2 reports "screen" as the top popup. Data that is not a
 * WindowClosedEvent fails the cast.
 */
package net.ZaldeVel.chat;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class WindowCloseListener implements EventTopicSubscriber {

	private ChatWindow window;

	WindowCloseListener(ChatWindow window) {
		this.window = window;
	}

	@Override
	public void onEvent(String topic, Object data) {
		@SuppressWarnings("unused")
		WindowClosedEvent e = (WindowClosedEvent) data;
		if (PopupManager2.getInstance().isTopPopup("screen")) {
			ChatManager.getInstance().hide();
		}
	}
}
