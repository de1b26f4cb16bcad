/*
 * Singleton that switches the simulator between recording a flight to the flight file and
 * replaying it. toggleRecording creates a VideoRecorder and adds it to the game loop;
 * stopRecording closes it and at once calls startPlayback, which builds a Playback and enters
 * video mode. setPlayState then loads and activates the replay model through PlaybackHelper, whose
 * tick runs from update. attach must come before playback or update, since it supplies the world
 * and creates the helper; recording and playing never overlap, as toggleRecording stops playing
 * first and setPlayState does nothing while recording.
 */
package net.ZaldeVel.playback;

import de.lessvoid.nifty.controls.Slider;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.app.ViewSelector;
import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.rotor.Rotatable;
import net.ZaldeVel.smoke.EmitterSource;
import net.ZaldeVel.audio.Emitter;
import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.dialog.ObjectKind;
import net.ZaldeVel.dialog.PopupManager;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.hud.MessageOverlay;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.license.LicenseGuard;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.mode.AppMode;
import net.ZaldeVel.mode.FlightMode;
import net.ZaldeVel.mode.FlightModeManager;
import net.ZaldeVel.mode.ModeListener;
import net.ZaldeVel.mode.ModeManager;
import net.ZaldeVel.model.AbstractModel;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.model.ModelSpec;
import net.ZaldeVel.nifty.ConsoleLog;
import net.ZaldeVel.settings.ViewSettings;

/**
 * Video recorder/player.
 */
public final class VideoManager implements Updatable2, ModeListener {
    PlaybackHelper playbackHelper;
    private Playback playback;
    boolean playing;
    boolean paused;
    private VideoRecorder recorder;
    private FlightSimulation world;
    /**
     * Game-loop microseconds when the last recording stopped, -1 before any stop; toggleRecording
     * refuses a new recording within 3 seconds of it.
     */
    private long stopTime;
    /**
     * Speed exponent in thousandths of a doubling, kept between -2000 and 2000 by the increase and
     * decrease methods, which gives speeds from 25% to 400%.
     */
    private int speedLevel;
    int playedPercent;
    int seekPercent;
    boolean seekPending;
    /**
     * 2 raised to speedLevel/1000, so 1.0 is normal speed.
     */
    float speedFactor;
    int rotation;
    /**
     * Percent bounds of the part of the flight that writePart saves, the whole flight (0 to 100)
     * by default.
     */
    int rangeStart;
    int rangeEnd;
    PlaybackPopup speedPanel;

    private static VideoManager instance;

    private VideoManager() {
        this.rotation = 0;
        this.rangeStart = 0;
        this.rangeEnd = 100;
        this.recorder = null;
        this.playback = null;
        this.playing = false;
        this.world = null;
        this.stopTime = -1L;
        this.speedLevel = 0;
        this.speedFactor = 1.0f;
        this.seekPending = false;
        this.paused = false;
        this.playbackHelper = null;
        // Registers for mode changes so that leaving video mode stops playback through
        // onModeChanged.
        ModeManager.getInstance().addListener(this);
    }

    public static VideoManager getInstance() {
        if (instance == null) {
            instance = new VideoManager();
        }
        return instance;
    }

    /**
     * Prepares recording at start: the folders of the flight file and of saved flight parts are
     * created when missing.
     */
    public static void init() {
        new File(Paths.getFlightFilePath()).getParentFile().mkdirs();
        new File(Paths.getMyFlightsPath()).mkdirs();
    }

    // World
    public final void attach(FlightSimulation world) {
        this.world = world;
        // The helper is created only on the first attach; later calls replace world here, but the
        // helper keeps the world it was built with.
        if (playbackHelper == null) {
            playbackHelper = new PlaybackHelper(world);
        }
    }

    // Recording
    public final void toggleRecording() {
        // Toggle recorder
        boolean modeChanged = false;
        if (playing) {
            setPlayState(false, false);
        }
        if (this.recorder == null) {
            // A new recording starts only more than 3,000,000 microseconds (3 s) after the last
            // stop and only while a helicopter exists; otherwise the toggle does nothing and no
            // message appears.
            if (this.recorder == null
                    && GameLoop.getInstance().getMicros() > this.stopTime + 3000000L
                    && this.world.getHelicopter() != null) {
                FlightModeManager.getInstance().setMode(FlightMode.RECORD);
                this.playback = null;
                this.recorder = new VideoRecorder(30000000L);
                // The same body object is cast to each interface the recorder reads from, so a
                // body type lacking any of them throws ClassCastException here.
                VehicleBase body = this.world.getHelicopter().getBody();
                this.recorder.target = body;
                this.recorder.cameraSource = (Emitter) body;
                this.recorder.shipRef = (Rotatable) body;
                this.recorder.modelRef = (EmitterSource) body;
                this.recorder.worldRef = this.world.getSimulationDriver();
                // Added to the game loop's tasks here and removed again in stopRecording through
                // removeCheck.
                GameLoop.getInstance().addUpdateTask(this.recorder);
                this.world.getHelicopter().getBody().setRecording(true);
                // startRecording writes a frame before storing the start time, so the file always
                // begins with a frame at time 0.
                this.recorder.startRecording(GameLoop.getInstance().getMicros(), Paths.getFlightFilePath());
                modeChanged = true;
            }
        } else {
            stopRecording();
        }
        if (modeChanged) {
            // Show message
            MessageOverlay.getInstance().showBriefly("Recording ...", false);
        }
    } // end toggleRecording()

    /**
     * Any failure while building Playback from the flight file leaves playback null and leaves
     * video mode, so a later setPlayState does nothing. Either way the save range resets to the
     * whole flight with no rotation, and an open speed panel is updated to match.
     */
    public final void startPlayback(ModelSpec model, float x, float y) {
        try {
            this.playback = new Playback(this, Paths.getFlightFilePath(), model, x, y);
            ModeManager.getInstance().setMode(AppMode.VIDEO);
            FlightModeManager.getInstance().setMode(FlightMode.PLAY);
        } catch (Exception e) {
            this.playback = null;
            ModeManager.getInstance().clearMode(AppMode.VIDEO);
            FlightModeManager.getInstance().refreshMode(FlightMode.PLAY);
        }
        this.rangeStart = 0;
        this.rangeEnd = 100;
        this.rotation = 0;
        if (this.speedPanel != null) {
            this.speedPanel.setLeft(0, true);
            this.speedPanel.setRight(100, true);
            this.speedPanel.setRotation(0, true);
        }
    }

    /**
     * changeMode is false when called from onModeChanged, where the mode has already left video,
     * so clearing it again is skipped there.
     */
    public final void stopPlayback(boolean changeMode) {
        this.playback = null;
        if (this.playbackHelper != null) {
            this.playbackHelper.reset();
        }
        if (this.speedPanel != null) {
            this.speedPanel.hide2();
        }
        if (changeMode) {
            ModeManager.getInstance().clearMode(AppMode.VIDEO);
        }
        FlightModeManager.getInstance().refreshMode(FlightMode.PLAY);
    }

    /**
     * When stopped, this starts playback. When playing, togglePause flips the pause and any other
     * call stops. The whole call does nothing while a recording is active.
     */
    public final void setPlayState(boolean paused, boolean togglePause) {
        // Toggle playback
        if (this.recorder == null) {
            if (!this.playing) {
                if (this.playback != null) {
                    this.playbackHelper.load(this.playback.getModel());
                    HeliModel xmodel = this.playbackHelper.getVideo();
                    // A null model after load means the file is unlisted or failed to build; the
                    // user gets a not-available popup and playing stays false.
                    if (xmodel == null) {
                        PopupManager.getInstance().showObjectNotAvailable(this.playback.getModel().getFilePath(), ObjectKind.HELICOPTER);
                    } else {
                        // Activation relies on the successful load above, because setActive uses
                        // the model without a null check.
                        this.playbackHelper.setActive(true);
                        this.playbackHelper.sendEvent(this.playback);
                        this.playback.reset(GameLoop.getInstance().getMicros());
                        this.playing = true;
                        this.paused = paused;
                        ViewSelector.getInstance(1).selectPreferred();
                        ViewSelector.getInstance(2).selectPreferred();
                        FlightModeManager.getInstance().setMode(FlightMode.PLAY);
                    }
                }
            } else {
                // The mode is refreshed and the helper deactivated only on a real stop, not on a
                // pause flip.
                if (togglePause) {
                    // Toggle pause
                    this.paused = !this.paused;
                } else {
                    // Stop
                    this.playing = false;
                    FlightModeManager.getInstance().refreshMode(FlightMode.PLAY);
                    this.playbackHelper.setActive(false);
                }
            }
        }
    }

    public final void stop() {
        stopRecording();
    }

    @Override
    public final void update() {
        // Throws if attach was never called, because playbackHelper is still null.
        this.playbackHelper.tick();
    }

    public final void onReset() {
        // With the ignore-crash setting on, a reset keeps the recording running; otherwise the
        // recording ends and switches to playback.
        if (!ViewSettings.getInstance().isIgnoreCrashInRecording()) {
            stopRecording();
        }
    }

    /**
     * Only records the request. The seek is picked up later through seekPending, and the percent is
     * returned unchanged.
     */
    public final int seekTo(int percent) {
        this.seekPercent = percent;
        this.seekPending = true;
        return this.seekPercent;
    }

    /**
     * When start meets the end at 100, start drops to 99; the end-equals-0 branch can only run
     * with start 0 and sets the end to 1. Other equal values, e.g. 50 and 50, stay equal. If a
     * replay exists and the played position lies before the new start, a seek to start is queued.
     */
    public final void setRangeStart(int start) {
        if (this.rangeStart != start) {
            this.rangeStart = start;
            if (this.rangeEnd == start) {
                if (this.rangeEnd == 100) {
                    this.rangeStart--;
                }
                if (this.rangeEnd == 0) {
                    this.rangeEnd = start + 1;
                }
            }
            if (this.playback != null && this.playedPercent < start) {
                seekTo(start);
            }
        }
    }

    /**
     * Same rule as setRangeStart from the other side: end 100 over start 100 moves start to 99,
     * and end 0 over start 0 moves the end to 1. No seek is ever queued here.
     */
    public final void setRangeEnd(int end) {
        if (this.rangeEnd != end) {
            this.rangeEnd = end;
            if (this.rangeStart == end) {
                if (end == 100) {
                    this.rangeStart = end - 1;
                }
                if (this.rangeStart == 0) {
                    this.rangeEnd = 1;
                }
            }
        }
    }

    /**
     * Speed doubles every 1000 levels: level 1000 gives factor 2.0 and returns 200, level -1000
     * gives 0.5 and returns 50.
     */
    public final float setSpeed(int level) {
        this.speedLevel = level;
        this.speedFactor = (float) Math.pow(2.0, this.speedLevel / 1000.0f);
        return this.speedFactor * 100.0f;
    }

    private void updateSpeedLabel(int speedLevel) {
        if (this.speedPanel != null) {
            PlaybackPopup panel = this.speedPanel;
            do {
                Slider slider = panel.mainApp.getScreen().findNiftyControl("sliderSpeed", Slider.class);
                if (slider != null) {
                    slider.setValue(speedLevel);
                }
                // Recomputed in double and rounded for the label, e.g. level 500 gives 100 * 2^0.5
                // = 141.42, shown as 141%.
                int factor = (int) Math.round(100.0 * Math.pow(2.0, speedLevel / 1000.0));
                Element element = panel.mainApp.getScreen().findElementById("speedZahl");
                if (element != null) {
                    element.getRenderer(TextRenderer.class).setText(factor + "%");
                }
            } while (false);
        }
    }

    public final void decreaseSpeed(int amount) {
        // At the -2000 limit (25%) the call changes nothing, and the label is not refreshed.
        if (this.speedLevel > -2000) {
            this.setSpeed(Math.max(-2000, this.speedLevel - amount));
            this.updateSpeedLabel(this.speedLevel);
        }
    }

    public final void increaseSpeed(int amount) {
        // At the 2000 limit (400%) the call changes nothing, and the label is not refreshed.
        if (this.speedLevel < 2000) {
            this.setSpeed(Math.min(2000, this.speedLevel + amount));
            this.updateSpeedLabel(this.speedLevel);
        }
    }

    public final void resetSpeed() {
        if (this.speedLevel != 0) {
            this.setSpeed(0);
            this.updateSpeedLabel(this.speedLevel);
        }
    }

    public final void resetHelper() {
        if (this.playbackHelper != null) {
            this.playbackHelper.reset();
        }
    }

    public final AbstractModel getRecordedModel() {
        return this.playback != null ? this.playback.getModel() : null;
    }

    public final HeliModel getCurrentVideo() {
        return this.playbackHelper != null ? this.playbackHelper.getVideo() : null;
    }

    public final void showSpeedPanel() {
        if (this.speedPanel == null) {
            this.speedPanel = new PlaybackPopup(this.world, MainApp.skipDemoCheck, true);
        }
        this.speedPanel.show();
    }

    public final float getPlaybackTime() {
        // While recording, the time comes from the recorder; otherwise it comes from the replay,
        // or is 0 when neither exists.
        return this.recorder != null ? this.recorder.getElapsed() : (this.playback != null ? this.playback
                .getElapsedTime() : 0.0f);
    }

    @Override
    public final void onModeChanged(AppMode mode) {
        if (mode != AppMode.VIDEO) {
            this.stopPlayback(false);
        }
    }

    /**
     * Finds the jar or folder holding LocalizationManager's class and compares a value derived
     * from that file's size with the modification time of the LicenseGuard data entry inside it.
     * Both sides are reduced to 0..59 and halved, so they must fall in the same two-second bucket;
     * e.g. size 800 gives (3*100+17) mod 60 = 17, bucket 8, which matches entry times whose
     * seconds are 16 or 17. Any failure, including a path that is not a jar, returns false.
     */
    public static boolean checkIntegrity() {
        // Checksum
        boolean integrityValid = false;
        String resource = LocalizationManager.class.getName().replace('.', '/') + ".class";
        ClassLoader loader = LocalizationManager.class.getClassLoader();
        URL url = (loader != null) ? loader.getResource(resource) : ClassLoader.getSystemResource(resource);
        String rpath = url.toString().replace("%20", " ");
        if (rpath.getBytes()[1] == 97) {
            rpath = url.getPath().replace("%20", " ");
            rpath = rpath.substring(5, url.getPath().replace("%20", " ").indexOf("!"));
        }
        File jarFile = new File(rpath);
        long size = jarFile.length();
        try {
            JarFile jar = new JarFile(rpath);
            JarEntry entry = jar.getJarEntry(LicenseGuard.getDataPath().substring(1));
            long modified = entry.getTime();
            long v1 = (3L * (size / 8L) + 17L) % 60L;
            long v2 = (modified / 1000L) % 60L;
            integrityValid = v1 / 2L == v2 / 2L;
        } catch (Exception e) {}
        return integrityValid;
    }

    /**
     * A recording always ends in playback of what was just recorded: the file is closed, the
     * recorder leaves the game loop, stopTime is stamped for the 3-second restart rule, and
     * startPlayback reads the flight file with the current helicopter's spec.
     */
    private void stopRecording() {
        if (this.recorder != null) {
            // Stop recorder, switch to playback
            this.recorder.stop();
            GameLoop.getInstance().removeCheck(this.recorder);
            this.recorder = null;
            this.stopTime = GameLoop.getInstance().getMicros();
            this.world.getHelicopter().getBody().setRecording(false);
            this.startPlayback((ModelSpec) this.world.getHelicopter().createSpec(), 0.0f, 0.0f);
            ModeManager.getInstance().setMode(AppMode.VIDEO);
            FlightModeManager.getInstance().setMode(FlightMode.PLAY);
            // Hide message
            MessageOverlay.getInstance().hide();
        }
    }

    /**
     * Saves only the chosen range to a file named after name inside a folder of the same name
     * under the saved-flights path; FileOutputStream does not create that folder, so it must
     * already exist. I/O failures are logged and return false, and a replay must exist before this
     * is called.
     */
    public final boolean writePart(String name) {
        try {
            FileOutputStream fos = new FileOutputStream(new File(Paths.getMyFlightsPath() + name + "/" + name + ".fly"));
            BufferedOutputStream out = new BufferedOutputStream(fos);
            this.playback.writeRange(out, this.rangeStart, this.rangeEnd);
            out.close();
        } catch (IOException e) {
            ConsoleLog.getInstance().addLine(e.toString());
            return false;
        }
        return true;
    }
}
