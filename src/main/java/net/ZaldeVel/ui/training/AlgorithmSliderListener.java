/*
 * Shows the algorithm slider's current value as a whole number in the popup's "textAlgorithm"
 * label each time a SliderChangedEvent arrives; nothing is saved here, since ButtonClickListener
 * reads the slider itself on OK.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.SliderChangedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;

import org.bushe.swing.event.EventTopicSubscriber;

final class AlgorithmSliderListener implements EventTopicSubscriber {
	private PromenadePopup2 popup;

	AlgorithmSliderListener(final PromenadePopup2 popup) {
		this.popup = popup;
	}

	public final void onEvent(final String id, final Object arg) {
		final SliderChangedEvent event = ((SliderChangedEvent)arg);

		// The float is rounded to the nearest int, so 2.6 shows as "3", the same rounding used
		// when the setting is saved.
		final int value = Math.round(event.getValue());
		final Element textAlgorithm = popup.popupElement.findElementById("textAlgorithm");
		final TextRenderer textRenderer = textAlgorithm.getRenderer(TextRenderer.class);
		textRenderer.setText(String.valueOf(value));
	}
}
