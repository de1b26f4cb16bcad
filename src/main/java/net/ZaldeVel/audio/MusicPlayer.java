/*
 * Keeps one looping, non-positional streamed track: play stores its arguments, splits a .wav or
 * .ogg path into folder and file name, stops any previous node and starts the new one; stop clears
 * both node and path.
 */
package net.ZaldeVel.audio;

import com.jme3.asset.AssetManager;
import com.jme3.asset.DesktopAssetManager;
import com.jme3.asset.plugins.FileLocator;
import com.jme3.audio.AudioData.DataType;
import com.jme3.audio.AudioNode;

/**
 * Singleton holding one looping, non-positional stream. A new play call stops the previous
 * node before replacing the reference.
 */
public final class MusicPlayer {
    private String path;
    private AssetManager assetManager;
    private AudioNode node = null;
    private float volume;

    private static MusicPlayer instance = null;

    public static MusicPlayer getInstance() {
        if (instance == null) {
            instance = new MusicPlayer();
        }
        return instance;
    }

    private MusicPlayer() {

    }

    public final void play(AssetManager assetManager, String path, float volume) {
        this.path = path;
        this.assetManager = assetManager;
        this.volume = volume;

        // Other endings are ignored, though path, asset manager and volume are still stored and
        // the current node keeps playing.
        if (this.path.endsWith("wav") || this.path.endsWith("ogg")) {
            // For "music/a.ogg" the folder is "music/" and the name "a.ogg"; with no slash
            // lastIndexOf gives -1, so the folder is empty and the name is the whole path.
            final String path2 = this.path.substring(0, this.path.lastIndexOf("/") + 1);
            final String name2 = this.path.substring(this.path.lastIndexOf("/") + 1);

            this.assetManager.registerLocator(path2, FileLocator.class);
            if (node != null) {
                node.stop();
            }
            node = new AudioNode(this.assetManager, name2, DataType.Stream);
            this.assetManager.unregisterLocator(path2, FileLocator.class);
            ((DesktopAssetManager) this.assetManager).clearCache();

            if (node != null) {

                node.setPositional(false);
                node.setLooping(true);
                node.play();
                node.setVolume(this.volume);
            }
        }
    }

    public final void setVolume(float volume) {
        this.volume = volume;
        if (node != null) {
            node.setVolume(volume);
        }
    }

    public final void stop() {
        if (node != null) {
            node.stop();
        }
        // Clearing the reference makes a later setVolume change only the stored value until play
        // is called again.
        node = null;
        path = null;
    }
}
