/*
 * Applies each slider change on the ring dialog in two places: the matching value label on the
 * popup and, for six of the ten sliders, a live setter on the Gizmo singleton. The slider is
 * recognized by its id, and its float value is truncated to int before both uses. Every id test
 * runs, but the ids differ, so at most one branch acts.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.SliderChangedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

import net.ZaldeVel.terrain.Gizmo;

final class SliderChangedListener implements EventTopicSubscriber  {
    private RingConfigPopup ring;

    SliderChangedListener(RingConfigPopup ring) {
		this.ring = ring;
	}
	
	@Override
	public void onEvent(String topic, Object data) {
		SliderChangedEvent event = (SliderChangedEvent) data;
		if (event.getSlider().getId().equals("sliderAzimuth")) {   
			// The cast truncates, e.g. 44.9 becomes 44, so the label and the Gizmo get the same
			// whole number.
			int value = (int) event.getValue();
			ring.updateAzimuthLabel(value);
			// Azimuth drives yaw and polar drives pitch; these changes reach TrainingSettings only
			// if applySettings runs.
			Gizmo.getInstance().setYaw(value);
		}
		if (event.getSlider().getId().equals("sliderPolar")) {   
			int value = (int) event.getValue();
			ring.updatePolarLabel(value);
			Gizmo.getInstance().setPitch(value);
		}
		if (event.getSlider().getId().equals("sliderStaticSize")) {   
			int value = (int) event.getValue();
			ring.updateStaticSizeLabel(value);
			Gizmo.getInstance().setSize(value);
		}
		if (event.getSlider().getId().equals("sliderStaticTransparency")) {   
			int value = (int) event.getValue();
			ring.updateStaticTransparencyLabel(value);
			Gizmo.getInstance().setAlphaA(value);
		}
		if (event.getSlider().getId().equals("sliderDynamicSize")) {   
			int value = (int) event.getValue();
			ring.updateDynamicSizeLabel(value);
			Gizmo.getInstance().setSizeB(value);
		}
		if (event.getSlider().getId().equals("sliderDynamicTransparency")) {   
			int value = (int) event.getValue();
			ring.updateDynamicTransparencyLabel(value);
			Gizmo.getInstance().setAlphaB(value);
		}
		// Threshold and the three time-constant sliders update only their labels; no Gizmo setter
		// is called, so their values take effect only through applySettings storing them before
		// the Gizmo reload.
		if (event.getSlider().getId().equals("sliderDynamicThreshold")) {   
			int value = (int) event.getValue();
			ring.updateDynamicThresholdLabel(value);
		}
		if (event.getSlider().getId().equals("sliderDynamicTimeConstantFadeIn")) {   
			int value = (int) event.getValue();
			ring.updateFadeInLabel(value);
		}
		if (event.getSlider().getId().equals("sliderDynamicTimeConstantFadeOut")) {   
			int value = (int) event.getValue();
			ring.updateFadeOutLabel(value);
		}
		if (event.getSlider().getId().equals("sliderDynamicTimeConstantFilter")) {   
			int value = (int) event.getValue();
			ring.updateFilterLabel(value);
		}
	}
	
}
