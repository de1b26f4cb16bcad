package net.ZaldeVel.control;

import net.ZaldeVel.audio.ModulatedSource;

/*
 * Holds one modulated sound of a vehicle together with its distance attenuation settings.
 */
final class SoundSlot2
{
	ModulatedSource sound;
	float exponent;
	float weight;
	boolean enabled;
	boolean playing;
	boolean useTail;
	int axis;
	private VehicleSoundSet owner;

	SoundSlot2(VehicleSoundSet owner)
	{
		this.owner = owner;
	}
}
