package net.ZaldeVel.audio;

/**
 * Bundle of parameters describing how a sound asset should be played back.
 *
 * <p>Holds the asset name, base volume and the loop / positional /
 * streaming flags.
 *
 */
public final class SoundSettings {

    /**
     * Name of the sound asset.
     */
    public String name;

    /**
     * Volume [0..1]
     */
    public float volume;

    /**
     * Whether to loop the asset.
     */
    public boolean looping;

    /**
     * true if positional
     */
    public boolean positional;

    /**
     * true if to be loaded as a stream
     */
    public boolean streaming;

    /**
     * Create a new settings bundle with the given playback parameters.
     */
    public SoundSettings(String name, float volume, boolean looping,
            boolean positional, boolean streaming) {
        // Fields are public and stored as given; volume is not clamped to [0..1] here, so a caller
        // must keep it in range itself.
        this.name = name;
        this.volume = volume;
        this.looping = looping;
        this.positional = positional;
        this.streaming = streaming;
    }
}
