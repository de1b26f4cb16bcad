/*
 * Event subscriber that PilotInfoWindow registers for the disconnect button's click topic; when
 * the topic ends in buttonD it calls MultiplayerManager.stopWithConfirm.
 */
package net.ZaldeVel.chat;

import de.lessvoid.nifty.controls.ButtonClickedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

final class ButtonClickedSubscriber implements EventTopicSubscriber {
	private PilotInfoWindow screenController;

	ButtonClickedSubscriber(PilotInfoWindow screencontroller) {
		screenController = screencontroller;
	}

	public final void onEvent(String topic, Object data) {
		final ButtonClickedEvent event = (ButtonClickedEvent) data;

		if (topic.endsWith("buttonD")) {
			MultiplayerManager.getInstance().stopWithConfirm("MP22");
		}
	}
}
