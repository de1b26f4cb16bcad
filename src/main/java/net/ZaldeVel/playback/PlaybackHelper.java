/*
 * Owns the extra helicopter model that acts out a recorded flight: load builds it from a model
 * spec, setActive adds it to or removes it from the world's HUD node, and sendEvent and tick hand
 * its body the replay and advance it by the game clock. setActive(true) needs a successful load
 * first, and switching off drops the model, so each new activation needs another load.
 */
package net.ZaldeVel.playback;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.app.ViewSelector;
import net.ZaldeVel.config.ModelFactory;
import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.g.SceneSelector;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.model.ModelSpec;
import net.ZaldeVel.model.NodeBinding;

public final class PlaybackHelper {
    private FlightSimulation world;
    private HeliModel video;
    private boolean playing;

    public PlaybackHelper(FlightSimulation world) {
        this.video = null;
        this.playing = false;
        this.world = world;
    }

    public final void reset() {
        this.setActive(false);
        this.video = null;
    }

    public final void load(ModelSpec object) {
        // Load the video model
        if (this.video != null) {
            // Model already loaded, check if same model
            if (this.video.createSpec().getFilePath().equals(object.getFilePath())) { return; }
            this.reset();
        }
        // Unlisted names get no model, which callers see as a null from getVideo.
        if (SceneSelector.isUnlistedName(object.getFilePath())) {
            this.video = null;
        } else {
            this.video = ModelFactory.createModel(object.getFilePath(), object.getPath(), object.getBasePath(), false, this.world, true, false);
            // A failed build leaves video null, and colors, textures and materials are not
            // applied.
            if (this.video == null) { return; }
            this.video.getColors().applyAll();
            this.video.getTextures().applyAll();
            this.video.getMaterials().applyAll();
        }
    }

    public final void setActive(boolean occupied) {
        // Calls that would not change the state return at once, so the model is never added to the
        // scene twice.
        if (occupied && this.playing || !occupied && !this.playing) { return; }
        if (occupied) {
            this.video.updateAll(false);
            this.world.addSceneEntry(new NodeBinding(this.video, this.world.getHudNode()));
            this.video.getControls();
            this.playing = true;
        } else {
            this.world.removeSceneEntry(new NodeBinding(this.video, this.world.getHudNode()));
            // Deactivation drops the model as well and sends both view selectors back to their
            // first entry.
            this.video = null;
            this.playing = false;
            ViewSelector.getInstance(1).selectFirst();
            ViewSelector.getInstance(2).selectFirst();
        }
    }

    public final void sendEvent(Playback classEvent) {
        if (this.video != null) {
            this.video.getBody().setPlayback(classEvent);
        }
    }

    public final void tick() {
        if (this.video != null) {
            this.video.getBody().updatePlayback(GameLoop.getInstance().getNanos());
        }
    }

    /**
     * The replay's crash flag has fallen back to 0 (the recorded flight was reset), so the
     * replayed body is reset as well and clears its crash state.
     */
    public final void onReachedZero() {
        if (this.video != null) {
            this.video.getBody().reset();
        }
    }

    public final HeliModel getVideo() {
        return this.video;
    }
}
