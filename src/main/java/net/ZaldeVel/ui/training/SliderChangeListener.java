/*
 * Updates the rescue popup's value texts while a slider moves. It stores nothing, because saving
 * is left to the OK button.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.SliderChangedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;

import org.bushe.swing.event.EventTopicSubscriber;

final class SliderChangeListener implements EventTopicSubscriber {

	private RescuePopup parent;

	SliderChangeListener(RescuePopup parent) {
		this.parent = parent;
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.bushe.swing.event.EventTopicSubscriber#onEvent(java.lang.String, java.lang.Object)
	 */
	@Override
	public final void onEvent(String topic, Object data) {
		SliderChangedEvent event = (SliderChangedEvent) data;
		// Only sliderAlgorithm and sliderUpSpeed are subscribed to this listener in RescuePopup,
		// so any other id is handled as the up-speed slider.
		if (event.getSlider().getId().equals("sliderAlgorithm")) {
			int algorithm=Math.round(event.getValue());
			Element algorithmTextElement = parent.popupElement.findElementById("textAlgorithm");
			TextRenderer textRenderer = algorithmTextElement.getRenderer(TextRenderer.class);
			textRenderer.setText(String.valueOf(algorithm));
		} else {
			int upSpeed=Math.round(event.getValue());
			int digit1=upSpeed % 10;
			int digit10=upSpeed/10;
			Element textElement = parent.popupElement.findElementById("textSliderUpSpeed");
			TextRenderer upSpeedText = textElement.getRenderer(TextRenderer.class);
			// The value is in dm/s. For example, 23.4 rounds to 23, giving 2 and 3 and so "2.3
			// m/s", the same format RescuePopup uses.
			String speedText=digit10+"."+digit1+" m/s";
			upSpeedText.setText(speedText);
		}
	}
}
