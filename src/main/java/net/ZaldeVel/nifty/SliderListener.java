/*
 * Is told which slider has just become the selected one.
 */
package net.ZaldeVel.nifty;

public interface SliderListener {
	public void onSliderSelected(DoublePercentageSlider slider);
}
