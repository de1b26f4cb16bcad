/*
 * Records the controlled helicopter's state into a KeyframeBuffer and plays it back as a loop of
 * two sweeps. While idle, applyForces records a frame every 30000 microseconds unless the view has
 * crashed. When the buffer has enough samples, advance starts playback. The first sweep runs from
 * the newest recorded time back to the oldest, eased unless the no-acceleration setting is on; the
 * second runs linearly forward again, after which the first starts over. Calling advance during
 * playback stops it and empties the buffer, so recording begins anew. onEnter must run before
 * applyForces, advance or startFlight, since it creates the buffer and picks up the view.
 */
package net.ZaldeVel.training;

import net.ZaldeVel.app.BaseApplication;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.app.ModeToggle;
import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.audio.Emitter;
import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.dialog.PopupManager;
import net.ZaldeVel.hud.ReplayButton;
import net.ZaldeVel.hud.RewindButton;
import net.ZaldeVel.input.CameraSettings;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.model.NodeBinding;
import net.ZaldeVel.playback.KeyframeBuffer;
import net.ZaldeVel.rotor.Rotatable;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.smoke.EmitterSource;
import net.ZaldeVel.ui.AskSavePopup;
import net.ZaldeVel.ui.GameMode;
import net.ZaldeVel.ui.training.ReplayPopup;
import net.ZaldeVel.ui.training.TrainingCallback;

import org.openmali.FastMath;

public final class Replay implements TrainingCallback, FlightMode {

    private boolean active = false;
    private FlightSimulation helicopter;
    private float speed;
    private float recordScale;
    /**
     * Length in seconds of the current sweep; interpolateTime divides the elapsed time by it to
     * get progress from 0 to 1.
     */
    private float playbackRate;
    private boolean autoRestart;
    private boolean autoStart;
    private KeyframeBuffer recorder;
    private long lastCheck = -1L;
    /**
     * During playback, startTime and endTime are the current sweep's bounds in recorded
     * microseconds, and the two sweeps swap them.
     */
    private long startTime = -1L;
    private long endTime = -1L;
    private long playbackStart;

    private final long checkInterval = 30000L;

    private boolean forward;
    private boolean rewinding;
    private RewindButton startMarker;
    private ReplayButton endMarker;
    private VehicleBase replayObject;
    private Emitter controller;
    private CameraSettings physicsState;
    private Rotatable cargoView;
    private EmitterSource deviceView;

    /**
     * The fields take settings under other names: speed is the recording duration, recordScale the
     * rewind duration, autoRestart the no-acceleration flag and autoStart the replay-when-crashed
     * flag.
     */
    private void loadConfig() {
        this.speed = TrainingSettings.getInstance().getReplayRecordingDuration();
        this.recordScale = TrainingSettings.getInstance().getReplayRewindDuration();
        this.autoRestart = TrainingSettings.getInstance().isReplayNoAcceleration();
        this.autoStart = TrainingSettings.getInstance().isReplayWhenCrashed();
    }

    private void beginPlayback() {
        if (this.endMarker != null) {
            this.helicopter.removeSceneEntry(new NodeBinding(this.endMarker.getNode(), ((BaseApplication) this.helicopter).getGuiNode()));
        }
        if (this.startMarker != null && this.recordScale > 0.0f) {
            this.helicopter.addSceneEntry(new NodeBinding(this.startMarker.getNode(), ((BaseApplication)this.helicopter).getGuiNode()));
        }
        this.rewinding = false;
        this.forward = true;
        // The bounds are swapped so this sweep moves from the newest recorded time to the oldest.
        this.endTime = this.recorder.getStartTime();
        this.startTime = this.recorder.getEndTime();
        // Recorded seconds are divided by the recording duration plus 0.1, then multiplied by the
        // rewind duration. Example: 10 s recorded with settings 10 and 2 gives 10 / 10.1 × 2 ≈
        // 1.98 s.
        float duration = -(this.endTime - this.startTime) / 1000000.0f / (this.speed + 0.1f);
        this.playbackRate = duration * this.recordScale;
        this.playbackStart = GameLoop.getInstance().getNanos();
    }

    private void stopPlayback() {
        this.rewinding = false;
        this.forward = false;
        if (this.startMarker != null) {
            this.helicopter.removeSceneEntry(new NodeBinding(this.startMarker.getNode(), ((BaseApplication) this.helicopter).getGuiNode()));
        }
        if (this.endMarker != null) {
            this.helicopter.removeSceneEntry(new NodeBinding(this.endMarker.getNode(), ((BaseApplication) this.helicopter).getGuiNode()));
        }
        // Clearing the buffer means the next playback only has what is recorded after this stop.
        this.recorder.reset();
    }

    public Replay() {
        this.loadConfig();
    }

    public final void setHelicopter(FlightSimulation helicopter) {
        this.helicopter = helicopter;
    }

    @Override
    public final void applyForces() {
        if (this.forward) {
            // Recorded time falls during this sweep, so the sweep keeps going while it is above
            // the oldest sample. interpolateTime returns endTime exactly once progress reaches 1.
            long currentTime = this.interpolateTime(GameLoop.getInstance().getNanos(), this.autoRestart);
            this.replayObject.reset();
            this.replayObject.applyFrame(this.recorder.sample(currentTime));
            if (currentTime > this.endTime) return;
            this.forward = false;
            this.rewinding = true;
            if (this.startMarker != null) {
                this.helicopter.removeSceneEntry(new NodeBinding(this.startMarker.getNode(), ((BaseApplication)this.helicopter).getGuiNode()));
            }
            if (this.endMarker != null) {
                this.helicopter.addSceneEntry(new NodeBinding(this.endMarker.getNode(), ((BaseApplication)this.helicopter).getGuiNode()));
            }
            this.startTime = this.recorder.getStartTime();
            this.endTime = this.recorder.getEndTime();
            // The forward sweep lasts recorded seconds × 100 / speed factor. Example: 10 s
            // recorded lasts 10 s with a factor of 100, or 5 s with 200.
            float duration = (this.endTime - this.startTime) / 1000000.0f;
            duration *= 100.0f;
            this.playbackRate = duration / TrainingSettings.getInstance().getReplaySpeedFactor();
            this.playbackStart = GameLoop.getInstance().getNanos();
            return;
        }
        if (this.rewinding) {
            long currentTime = this.interpolateTime(GameLoop.getInstance().getNanos(), true);
            this.replayObject.reset();
            this.replayObject.applyFrame(this.recorder.sample(currentTime));
            // Reaching the newest sample restarts the first sweep, so playback loops until advance
            // stops it.
            if (currentTime >= this.endTime) {
                this.beginPlayback();
            }
            return;
        }
        long currentMicros;
        // lastCheck moves on even while crashed, so crashed periods are skipped rather than caught
        // up later.
        if ((currentMicros = GameLoop.getInstance().getMicros()) >= this.lastCheck + this.checkInterval) {
            if (!this.replayObject.isCrashed()) {
                this.recorder.record(this.replayObject, this.controller, this.physicsState, this.cargoView, this.deviceView, currentMicros);
            }
            this.lastCheck = currentMicros;
        }
    }

    @Override
    public final void showPopup(FlightSimulation helicopter) {
        if (helicopter.getHelicopter() == null) {
            PopupManager.getInstance().showError(LocalizationManager.getInstance().getLocalizer().localize("noControlledHeliAvailable"));
            return;
        }
        ModeToggle.getInstance().lock();
        // The popup gets the current look-mode state and this object as its callback.
        new ReplayPopup(helicopter, TrainingManager.getInstance().isModeActive(TrainingManager.MODE_LOOK), this);
    }

    @Override
    public final boolean onEnter() {
        this.forward = false;
        this.rewinding = false;
        // A fresh buffer on each entry, sized from the recording duration and the 30000
        // microsecond interval.
        this.recorder = new KeyframeBuffer(this.speed, this.checkInterval);
        this.replayObject = this.helicopter.getHelicopter().getView();
        if (this.replayObject == null) {
            this.onClose();
            return false;
        }
        this.startMarker = new RewindButton(this.helicopter);
        this.endMarker = new ReplayButton(this.helicopter);
        this.physicsState = this.helicopter.getSimulationDriver();
        // These casts need the view to be an Emitter, a Rotatable and an EmitterSource at once;
        // otherwise a ClassCastException ends onEnter.
        this.controller = (Emitter) this.replayObject;
        this.cargoView = (Rotatable) this.replayObject;
        this.deviceView = (EmitterSource) this.replayObject;
        // The first frame is recorded at once, at the same time lastCheck starts from.
        this.lastCheck = this.startTime = GameLoop.getInstance().getMicros();
        this.recorder.record(this.replayObject, this.controller, this.physicsState, this.cargoView, this.deviceView, this.startTime);
        return true;
    }

    @Override
    public final void onExit() {
        this.active = false;
        this.rewinding = false;
        this.forward = false;
        if (this.startMarker != null) {
            this.helicopter.removeSceneEntry(new NodeBinding(this.startMarker.getNode(), ((BaseApplication)this.helicopter).getGuiNode()));
            this.startMarker = null;
        }
        if (this.endMarker != null) {
            this.helicopter.removeSceneEntry(new NodeBinding(this.endMarker.getNode(), ((BaseApplication)this.helicopter).getGuiNode()));
            this.endMarker = null;
        }
    }

    @Override
    public final void resetState() {
    }

    public final void autoResume(boolean gamePaused) {
        // Starts playback by itself only when the game is paused, the replay-when-crashed setting
        // is on and nothing is playing yet.
        if (!gamePaused || !this.autoStart || this.rewinding || this.forward) return;
        this.advance();
    }

    public final void advance() {
        if (!this.rewinding && !this.forward) {
            if (this.recorder.hasEnoughSamples()) {
                this.beginPlayback();
            }
            return;
        }
        this.stopPlayback();
    }

    public final void startFlight() {
        int[] indices;
        // No save popup unless element 2 of the window indices is at least 150.
        if ((indices = this.recorder.getWindowIndices())[2] < 150) return;
        ModeToggle.getInstance().lock();
        new AskSavePopup(this.helicopter, GameMode.REPLAY_FLIGHT, this.helicopter.getLauncher());
    }

    private long interpolateTime(long now, boolean linear) {
        // A zero sweep length, as with a rewind duration of 0, jumps straight to endTime, so the
        // sweep ends on its first step.
        if (this.playbackRate <= 0.0f) {
            return this.endTime;
        }
        float progress;
        if ((progress = (float)((now - this.playbackStart) / 1000000000.0 / this.playbackRate)) >= 1.0f) {
            return this.endTime;
        }
        if (linear) {
            return (long)(this.startTime + (this.endTime - this.startTime) * progress);
        }
        // Ease in with the square of a quarter sine wave
        float sineVal = FastMath.sin(progress * 1.5707964f);
        return (long)(this.startTime + (this.endTime - this.startTime) * sineVal * sineVal);
    }

    @Override
    public final void onStart() {
        this.active = false;
        this.loadConfig();
        TrainingManager.getInstance().forceMode(TrainingManager.MODE_LOOK);
        GameLoop.getInstance().requestPause();
        if (this.helicopter.getHelicopter() != null) {
            this.helicopter.getHelicopter().getView().reset();
        }
    }

    @Override
    public final void onClose() {
        this.active = false;
        TrainingManager.getInstance().setMode(TrainingManager.MODE_LOOK, this.active);
        if (this.helicopter.getHelicopter() != null && this.helicopter.getHelicopter().getView() != null) {
            this.helicopter.getHelicopter().getView().reset();
        }
    }

    public final boolean hasFlag(String country) {
        // Returns false before onEnter has created a buffer; otherwise it returns the buffer's
        // save result.
        if (this.recorder == null) return false;
        return this.recorder.save(country);
    }
}
