package net.ZaldeVel.chat;

import de.lessvoid.nifty.controls.SliderChangedEvent;
import de.lessvoid.nifty.tools.SizeValue;

import net.ZaldeVel.hud2.MainApp;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Moves the pilot list to follow the vertical slider.
 */
final class SliderChangedSubscriber implements EventTopicSubscriber {
	/**
	 * The pilot info window associated with this event.
	 */
	private PilotInfoWindow window;

	/**
	 * The SliderChangedSubscriber constructor.
	 * @param fsPage The pilot info window associated with this event.
	 */
	SliderChangedSubscriber(PilotInfoWindow fsPage) {
		window = fsPage;
	}

	/**
	 * This mehod is called when the slider has changed.
	 * @param eventTopic The introductory topic of the event.
	 * @param data The data associated with this topic.
	 */
	public final void onEvent(String eventTopic, Object data) {
		final SliderChangedEvent event = (SliderChangedEvent) data;

		final float value = event.getValue();

		moveUpDown(value);
	}

	/**
	 * The slider runs from 0 to 100, so the value is a percentage of the overflow. Example: 10
	 * pilots at scale 1 give a 200 px list; in a 150 px clip, a value of 50 gives -25 px.
	 */
	private void moveUpDown(final float sliderValue) {
		final PilotInfoWindow chatWindow = window;
		final float clipHeight = chatWindow.clipPanel.getHeight();
		final float contentHeight = 20 * chatWindow.pilotCount *
			MainApp.resolutionScale;

		// When all rows fit, the list stays pinned at the top. This branch does not relayout.
		if (contentHeight <= clipHeight) {
			chatWindow.pilotsPanel.setConstraintY(new SizeValue(
					0.0f * MainApp.resolutionScale + "px"));
		} else {
			final int distanceY = -Math.round((contentHeight - clipHeight) *
					sliderValue * 0.01f);
			chatWindow.pilotsPanel.setConstraintY(new SizeValue(distanceY + "px"));
			chatWindow.pilotsPanel.getParent().layoutElements();
		}
	}
}
