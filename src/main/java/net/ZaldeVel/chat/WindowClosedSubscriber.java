/*
 * Event subscriber that PilotInfoWindow registers for the windowPilotInfo window-closed topic; it
 * casts the event data to WindowClosedEvent.
 */
package net.ZaldeVel.chat;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

final class WindowClosedSubscriber implements EventTopicSubscriber {
	private PilotInfoWindow window;

	WindowClosedSubscriber(PilotInfoWindow fsPage) {
		window = fsPage;
	}

	public final void onEvent(String eventTopic, Object data) {
		final WindowClosedEvent event = (WindowClosedEvent) data;
	}
}
