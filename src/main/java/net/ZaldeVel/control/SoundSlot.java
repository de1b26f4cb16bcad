/*
 * Holds one PlaneSound slot: its source, distance-gain scale and exponent, axis index for the
 * distance lookup, and whether it is playing.
 */
package net.ZaldeVel.control;

import net.ZaldeVel.audio.EmitterSource;

/**
 * Structure defining an individual sound source object
 */
final class SoundSlot {
    EmitterSource source;
    float exponent;
    float scale;
    boolean attenuated;
    boolean playing;
    int referenceDistance;
    private PlaneSound owner;

    private SoundSlot(PlaneSound owner) {
        this.owner = owner;
    }

    SoundSlot(PlaneSound owner, byte currentBlock) {
        this(owner);
    }
}
