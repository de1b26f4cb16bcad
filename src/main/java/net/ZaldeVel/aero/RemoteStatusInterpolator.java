package net.ZaldeVel.aero;

import Messages.RemoteStatus;

import net.ZaldeVel.chat.Attachment;

/** Buffers the received \c RemoteStatus samples and linearly interpolates 
 * between the two buffered samples around the local time shifted by a 
 * time offset.
 */
public final class RemoteStatusInterpolator {
	
	/** Number of samples required before interpolation starts. */
	private final int minSamples = 3;
	/**
	 * Unused by the shown code.
	 */
	private final int warmupSamples = 2;
	private final int stepCount = 1;
	
	/** Size of the ring buffer. */
	private final int bufferSize = 16;
	
	/** Ring buffer of the received samples. */
	private RemoteStatus[] statuses;
	
	private Attachment source;
	
	/** Buffer index of the sample received last. */
	private int index;
	/** Number of samples received so far. */
	private long sampleCount;
	/** Offset added to the local time to obtain the interpolation time. */
	private long timeOffset;
	
	/** Whether the last interpolated step moved faster than the reported velocity suggests. */
	private boolean jitter = false;

	/** 
	 * @param source
	 * 			Source of the received remote status samples.
	 */	
	public RemoteStatusInterpolator(final Attachment source) {
		this.source = source;

		// Starts at bufferSize - 1 (15), so the first received sample goes to slot 0.
		index = (bufferSize + 1) - 2;
		statuses = new RemoteStatus[bufferSize];
		for (int l = 0, i = statuses.length; l < i; l++) {
			statuses[l] = new RemoteStatus();
		}
	}
	
	/** Stores a newly received sample, if any, and interpolates the 
	 * buffered samples at the shifted local time.
	 * 
	 * @param res
	 * 			Receives the interpolated status.
	 * @param now 
	 * 			Current time.
	 */
	public final void interpolate(final RemoteStatus res, final long now) {

		long begin;
		long end;
		long earliest;
		long interval;
		int last;
		int first;

		/* Adding the received data onto the interpolation buffer. */
		if (source.isPending()) {
			// Advances the ring index by one, wrapping to 0 at bufferSize.
			index++;
			if (index == bufferSize) {
				index = 0;
			}
			source.fillStatus(statuses[index]);
			sampleCount++;
		}

		/* Nothing to interpolate until enough samples have been received. */
		if (sampleCount < minSamples) {
			// Leaves res untouched until minSamples samples have arrived; check isReady first.
			return;
		} else {
			if (sampleCount == minSamples) {
				// Fixed once, when the third sample arrives; index is 2 then, so index - 1 cannot
				// go negative here.
				timeOffset = statuses[index - 1].time - now;
			}
		}

		/* Shift the local time by the offset. */
		begin = now + timeOffset;
		// The newest sample's time bounds the shifted time from above.
		end = statuses[index].time;
		
		last = (index - 1 < 0 ? bufferSize - 1 : index - 1);
		first = (last - 1 < 0 ? bufferSize - 1 : last - 1);
		earliest = statuses[first].time;

		/* Search backwards for the newest sample not later than the shifted time. */
		int n = last;
		// Walks backwards through the ring and stops on reaching the newest slot, which bounds the
		// search to one lap.
		while (statuses[n].time > begin) {
			n--;
			if (n < 0) {
				n = bufferSize - 1;
			}
			if (n == index) {
				break;
			}
		}
		if (n == index) {
			/* No sample fits: restart from the one before the newest and 
			 * adjust the offset accordingly.
			 */
			n = (index - 1 < 0) ? bufferSize - 1 : index - 1;
			// The skew is removed from the offset so that later calls start inside the buffer.
			final long bakSkew = (begin - statuses[n].time);
			begin = statuses[n].time;
			timeOffset -= bakSkew;
		}

		// The sample after n, with wraparound, is the upper end of the interpolation interval.
		first = (n + 1 == bufferSize ? 0 : n + 1);

		interval = statuses[first].time - statuses[n].time;
		// Example: samples at 100 and 140 with begin 110 give alpha = 10 / 40 = 0.25. An interval
		// of 0 makes alpha infinite or NaN.
		final float alpha = (float) (begin - statuses[n].time) / interval;
		final float oma = 1.0f - alpha;

		final RemoteStatus p1 = statuses[n];
		final RemoteStatus p2 = statuses[first];

		float span = interval;
		if (span <= 0.0f) {
			// A non-positive interval is replaced only for the jitter test below; alpha is already
			// computed.
			span = 1e9f;
		}

		res.playerID = p1.playerID;

		res.rot00 = alpha * p2.rot00 + oma * p1.rot00;
		res.rot01 = alpha * p2.rot01 + oma * p1.rot01;
		res.rot02 = alpha * p2.rot02 + oma * p1.rot02;

		res.rot10 = alpha * p2.rot10 + oma * p1.rot10;
		res.rot11 = alpha * p2.rot11 + oma * p1.rot11;
		res.rot12 = alpha * p2.rot12 + oma * p1.rot12;

		res.rot20 = alpha * p2.rot20 + oma * p1.rot20;
		res.rot21 = alpha * p2.rot21 + oma * p1.rot21;
		res.rot22 = alpha * p2.rot22 + oma * p1.rot22;

		res.posX = alpha * p2.posX + oma * p1.posX;
		res.posY = alpha * p2.posY + oma * p1.posY;
		res.posZ = alpha * p2.posZ + oma * p1.posZ;

		res.velX = alpha * p2.velX + oma * p1.velX;
		res.velY = alpha * p2.velY + oma * p1.velY;
		res.velZ = alpha * p2.velZ + oma * p1.velZ;

		res.efX = alpha * p2.efX + oma * p1.efX;
		res.efY = alpha * p2.efY + oma * p1.efY;
		res.efZ = alpha * p2.efZ + oma * p1.efZ;

		res.pitch = alpha * (int) p2.pitch + oma * (int) p1.pitch;
		// Interpolates the integer parts and rounds them, then adds the interpolated fractional
		// parts back.
		res.pitch = Math.round(res.pitch);
		/** Compensating rounding effects by adding the interpolated fractional parts. */
		res.pitch += alpha * (p2.pitch - (int) p2.pitch) + oma * (p1.pitch - (int) p1.pitch);
		res.nick = alpha * p2.nick + oma * p1.nick;
		res.roll = alpha * p2.roll + oma * p1.roll;
		res.yaw = alpha * p2.yaw + oma * p1.yaw;

		res.flaps = alpha * p2.flaps + oma * p1.flaps;
		res.airbrake = alpha * p2.airbrake + oma * p1.airbrake;
		res.foldOutEngineValue = alpha * p2.foldOutEngineValue + oma * p1.foldOutEngineValue;
		res.landingGearValue = alpha * p2.landingGearValue + oma * p1.landingGearValue;
		res.animationValue = alpha * p2.animationValue + oma * p1.animationValue;

		res.leftWingStall = alpha * p2.leftWingStall + oma * p1.leftWingStall;
		res.rightWingStall = alpha * p2.rightWingStall + oma * p1.rightWingStall;
		res.elevatorStall = alpha * p2.elevatorStall + oma * p1.elevatorStall;
		res.rudderStall = alpha * p2.rudderStall + oma * p1.rudderStall;

		res.relativeOmegaRotor = alpha * p2.relativeOmegaRotor + oma * p1.relativeOmegaRotor;
		// Clamps the interpolated rotor speeds to the range 0 to 1.5.
		if (res.relativeOmegaRotor < 0.0f) {
			res.relativeOmegaRotor = 0.0f;
		}
		if (res.relativeOmegaRotor > 1.5) {
			res.relativeOmegaRotor = 1.5f;
		}
		res.relativeOmegaRotorAxis = alpha * p2.relativeOmegaRotorAxis + oma * p1.relativeOmegaRotorAxis;
		if (res.relativeOmegaRotorAxis < 0.0f) {
			res.relativeOmegaRotorAxis = 0.0f;
		}
		if (res.relativeOmegaRotorAxis > 1.5f) {
			res.relativeOmegaRotorAxis = 1.5f;
		}
		if (res.relativeOmegaRotor < 0.0f) {
			res.relativeOmegaRotor = 0.0f;
		}
		if (res.relativeOmegaRotor > 1.5) {
			res.relativeOmegaRotor = 1.5f;
		}
		res.stallRateForSound = alpha * p2.stallRateForSound + oma * p1.stallRateForSound;
		res.stallRateForDisplay = alpha * p2.stallRateForDisplay + oma * p1.stallRateForDisplay;
		res.tailSaturationForSound = alpha * p2.tailSaturationForSound + oma * p1.tailSaturationForSound;
		res.tailSaturationForDisplay = alpha * p2.tailSaturationForDisplay + oma * p1.tailSaturationForDisplay;
		res.isCrashingAndSmoke = alpha * p2.isCrashingAndSmoke + oma * p1.isCrashingAndSmoke;

		res.time = (long) ((double) alpha * p2.time + (double) oma * p1.time);

		// Flags jitter when the position change per second between the two samples exceeds 1000
		// times the interpolated velocity along x or z.
		jitter = 1e9f / span * Math.abs(p1.posX - p2.posX) > 1000.0f * Math.abs(res.velX)
				|| 1e9f / span * Math.abs(p1.posZ - p2.posZ) > 1000.0f * Math.abs(res.velZ);

		/* Nudge the offset when the interpolation time leaves the buffered range. */
		if (begin > end) {
			// Shifts the offset by 1,000,000 time units per call toward the buffered range.
			timeOffset -= 1000000L;
			return;
		}
		if (begin < earliest) {
			timeOffset += 1000000L;
		}
	}
	
	/** 
	 * @return Whether enough samples have been received.
	 */	
	public final boolean isReady() {
		// Becomes true once three samples have arrived.
		return sampleCount < minSamples ? false : true;
	}
	
	public final boolean hasJitter() {
		return jitter;
	}
}
