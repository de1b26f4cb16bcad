package net.ZaldeVel.control.channel;

import net.ZaldeVel.input.CameraSettings;
import net.ZaldeVel.nifty.AnalogOutputController;

/**
 * Starts itself from the constructor and polls every enabled channel about once a millisecond
 * until stopped.
 */
public final class OutputUpdater extends Thread {
	/** True if the updater has to stop running. */
	private boolean stopRequested;
	/**	 Reference to the CameraSettings object in use. */
	private CameraSettings sensors;
	/**	 Index of the channel with the largest peak, or -1. */
	private int activeIndex;
	/**	 Reference to the Channel array in use */
	private Channel channels[];
	/**	 Array storing the peak for each channel */
	private float[] peakValues;
	/**	 Array storing the magnitude of the peaks for each channel. */
	private float[] peakMagnitudes;
	/**	 True for each channel that is not updated. */
	private boolean[] disabled;
	/**	 Reference to the AnalagOutputController array in use. */
	private AnalogOutputController outputs[];
	
	/**
     * Instantiates and starts a new OutputUpdater for the given CameraSettings, Channel array, disabled channel flags and AnalogOutputController array.
     */
	public OutputUpdater(CameraSettings sensors, Channel channels[], boolean[] disabledChannels, AnalogOutputController outputs[]) {
		this.sensors = sensors;
		// The channel array is copied, but the disabled flags and outputs are shared with the
		// caller, so changes to them take effect while running.
		this.channels = new Channel[channels.length];
		disabled = disabledChannels;
		this.outputs = outputs;
		for (int i = 0; i < channels.length; i++)
			this.channels[i] = channels[i];
		peakValues = new float[channels.length];
		peakMagnitudes = new float[channels.length];
		activeIndex = -1;
		stopRequested = false;
		this.start();
	}
	
	/**
	 * Requests the OutputUpdater to stop running.
	 *
	 * @param r unused
	 */
	public final void requestStop(boolean r) { stopRequested = true; }
	/**
	* @return true if the peaks of current active channel is a negative value, otherwise false.
	*/
	public final boolean hasNegativePeak() {
		boolean ret = false;
		if(activeIndex >= 0) {
			if(peakValues[activeIndex] < 0) {
				ret = true;
			}
		}
		return ret;
	}
	
	/**
	 * Greys out the currently active channel.
	 *
	 * @return the currently active channel
	 */
	public final int greyOutActive() {
		if (activeIndex >= 0)
			outputs[activeIndex].setAusgegraut();
		return activeIndex;
	}
	
	/**
	* Main run method, reads the input value for each channel and computes the output.
	*/
	public final void run() {
		int i, j;
		float m;

		for (i = 0; i < channels.length; i++) {
			peakMagnitudes[i] = 0.0f;
			peakValues[i] = 0.0f;
		}
		while (!stopRequested) {
			for (j = 0; j < channels.length; j++) {
				if (!disabled[j]) {
					m = channels[j].readOutput(sensors, j);
					outputs[j].setValue(m);
					// Only readings beyond 0.4 in magnitude count as a peak, and a stored peak is
					// only replaced by a larger one.
					if (Math.abs(m) > 0.4f && Math.abs(m) > peakMagnitudes[j]) {
						peakValues[j] = m;
						peakMagnitudes[j] = Math.abs(m);
					}
				}
			}
			// The active channel is the one whose peak is strictly larger than every other channel
			// that has both gains set; on a tie none wins and the previous choice stays.
			int index = -1;
			for (i = 0; i < peakMagnitudes.length; i++) {
				if (channels[i].getLowerGain() > 0.0f && channels[i].getUpperGain() > 0.0f) {
					boolean maxiert = peakMagnitudes[i] > 0.0f;
					for (j = 0; j < peakMagnitudes.length; j++) {
						if (j != i && channels[j].getLowerGain() > 0.0f && channels[j].getUpperGain() > 0.0f)
							maxiert = maxiert & (peakMagnitudes[i] > peakMagnitudes[j]);
					}
					if (maxiert) {
						index = i;
						break;
					}
				}
			}
			// A loop with no winner keeps the last active index, so once set it never returns to
			// -1.
			if (index >= 0)
				activeIndex = index;
			try {
				Thread.sleep(1);
			} catch (InterruptedException e) { 
				e.printStackTrace(); 
			}
		}
	}
}
