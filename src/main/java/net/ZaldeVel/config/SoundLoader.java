package net.ZaldeVel.config;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.audio.LoopingSource;

public final class SoundLoader
{
	/**
	 * Returns null when audio is unavailable, so callers must handle a missing source.
	 */
	public static LoopingSource load(final String fileName,
		final FlightSimulation flightSimulation,
		final boolean loops,
		final float gain,
		final float minimumPitch,
		final float lowPitchGain,
		final float highPitchGain)
	{
		if (flightSimulation.isAudioAvailable())
		{
			final LoopingSource source = new LoopingSource(flightSimulation,
				fileName,
				loops,
				gain,
				minimumPitch,
				lowPitchGain,
				highPitchGain);
			// Fixed distance attenuation: full gain within 10 units, rolloff factor 1 (the engine's
			// fixed value), no further attenuation past 100.
			source.setMaxDistance(100.0f);
			source.setRefDistance(10.0f);
			return source;
		}
		return null;
	}
}
