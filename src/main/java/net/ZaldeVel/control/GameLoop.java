/*
 * Per-frame driver of the simulation. A single synchronized tick call, given total and elapsed
 * nanoseconds, runs the resize and scene-switch scripts, the one-time startup, queued sound and
 * login requests, body physics and every registered consumer. Other code registers work through
 * the add and remove methods, which keep each Vector free of duplicates by equals. Those methods
 * share the object's lock with tick, so other threads cannot change a list while a tick runs.
 * registerBody sorts bodies into three lists: the plain list is stepped in fixed frameNanos slices
 * through an accumulator, while the kinematic and floating lists are moved once per tick.
 */
package net.ZaldeVel.control;

import java.util.Iterator;
import java.util.Vector;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.app.ModeToggle;
import net.ZaldeVel.app.SceneChangeListener;
import net.ZaldeVel.app.SingleViewSelector;
import net.ZaldeVel.attach.AttachQueue;
import net.ZaldeVel.attach.DetachQueue;
import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.audio.EngineSoundPlayer;
import net.ZaldeVel.audio.MusicPlayer;
import net.ZaldeVel.audio.SoundSettings;
import net.ZaldeVel.chat.LoginInfo;
import net.ZaldeVel.chat.MultiplayerManager;
import net.ZaldeVel.collision.Sky;
import net.ZaldeVel.collision.TextureCycler;
import net.ZaldeVel.hud.DeviceInitializer;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.hud2.SelectionManager;
import net.ZaldeVel.model.Helicopter;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.model.NodeBinding;
import net.ZaldeVel.model.Plane2;
import net.ZaldeVel.nifty.ConsoleLog;
import net.ZaldeVel.nifty.PopupManager;
import net.ZaldeVel.nifty.ScreenSizeController;
import net.ZaldeVel.playback.VideoManager;
import net.ZaldeVel.rope.ConstraintSolver;
import net.ZaldeVel.rope.Vehicle;
import net.ZaldeVel.settings.AppSettings2;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.smoke.SmokeEmitter;
import net.ZaldeVel.terrain.Marker;
import net.ZaldeVel.terrain.Tickable;
import net.ZaldeVel.training.TrainingManager;
import net.ZaldeVel.ui.AskControllerPopup;

import org.openmali.vecmath2.Point3f;

public final class GameLoop implements SceneChangeListener
{
    /**
     * Length of one fixed physics step in nanoseconds, shared by every instance and replaced by
     * setFrameRate.
     */
    private static long frameNanos;
    /**
     * Scene switch that tick is playing out, or null when none is running; set by queueLoad.
     */
    private SceneLoadState pendingSwitch;
    /**
     * Bodies that are neither floating nor kinematic; only these get fixed-step physics.
     */
    private Vector bodies;
    /**
     * Floating bodies, each moved once per tick through updateMotion.
     */
    private Vector movingBodies;
    /**
     * Kinematic bodies, each placed once per tick through advance at the total time.
     */
    private Vector timedBodies;
    private Vector vehicles;
    private Vector tickables;
    private Vector smokeEmitters;
    private Vector markers;
    private Vector updateTasks;
    private Vector checks;
    private Vector timedTasks;
    /**
     * Sound requests gathered between ticks. The next tick routes all of them and then clears the
     * list.
     */
    private Vector soundRequests;
    /**
     * Logins waiting to be posted to the multiplayer manager by the next tick.
     */
    private Vector loginRequests;
    private FlightSimulation app;
    private static GameLoop instance;
    /**
     * Physics time not yet simulated, in nanoseconds. It grows by each tick's elapsed time and
     * drops by frameNanos per slice, so the remainder carries over to the next tick.
     */
    private long accumulator;
    /**
     * Total time of the last half-second visual refresh of the plain bodies.
     */
    private long lastPeriodicTime;
    private final long periodNanos = 500000000L;
    /**
     * Set by requestPause from any thread. The next tick toggles the training mode once and clears
     * the flag.
     */
    private boolean pauseRequested;
    /**
     * fpsElapsed sums elapsed time while fpsAccumulator adds 1e9 per tick, so their quotient is
     * ticks per second. For example, 60 ticks of 16.7 ms give 60e9 / 1,002,000,000 = 59.
     */
    private long fpsElapsed;
    private long fpsAccumulator;
    private int frameRate;
    private long totalTime;
    private long tickTime;
    /**
     * Elapsed time of the latest tick in seconds, returned by getTimeStep.
     */
    private float tickSeconds;
    /**
     * True until the first tick has run startup. That tick then sets postInitPending, so the
     * following tick finishes it.
     */
    private boolean initPending;
    private boolean postInitPending;
    /**
     * Ticks left before a queued window resize is applied; 0 means no resize is queued.
     */
    private int resizeCountdown;

    public final void setApp(final FlightSimulation app) {
        this.app = app;
    }

    /**
     * Returns whether the body was present. The removal helpers use this to stop at the first list
     * that held the body.
     */
    private synchronized boolean removeTimedBody(final VehicleBase vehicleBase) {
        if (this.timedBodies.contains(vehicleBase)) {
            this.timedBodies.remove(vehicleBase);
            return true;
        }
        return false;
    }

    /**
     * Queues a sound request for the next tick; a request equal to one already waiting is not
     * added.
     */
    public final synchronized void playSound(final SoundSettings soundSettings) {
        if (!this.soundRequests.contains(soundSettings)) {
            this.soundRequests.add(soundSettings);
        }
    }

    public final synchronized void addLoginRequest(final LoginInfo loginInfo) {
        if (!this.loginRequests.contains(loginInfo)) {
            this.loginRequests.add(loginInfo);
        }
    }

    private synchronized boolean removeMovingBody(final VehicleBase vehicleBase) {
        if (this.movingBodies.contains(vehicleBase)) {
            this.movingBodies.remove(vehicleBase);
            return true;
        }
        return false;
    }

    private synchronized boolean removeBody(final VehicleBase vehicleBase) {
        if (this.bodies.contains(vehicleBase)) {
            this.bodies.remove(vehicleBase);
            return true;
        }
        return false;
    }

    public final synchronized boolean removeVehicle(final Vehicle vehicle) {
        if (this.vehicles.contains(vehicle)) {
            this.vehicles.remove(vehicle);
            return true;
        }
        return false;
    }

    public final synchronized boolean removeTickable(final Tickable tickable) {
        if (this.tickables.contains(tickable)) {
            this.tickables.remove(tickable);
            return true;
        }
        return false;
    }

    /**
     * Besides listing the emitter for per-tick updates, attaches its node under the HUD node
     * through a scene entry. Adding the same emitter a second time does neither.
     */
    public final synchronized void addSmoke(final SmokeEmitter smokeEmitter) {
        if (!this.smokeEmitters.contains(smokeEmitter)) {
            this.smokeEmitters.add(smokeEmitter);
            this.app.addSceneEntry(new NodeBinding(smokeEmitter.getNode(), this.app.getHudNode()));
        }
    }

    /**
     * Mirrors addSmoke: the node is detached through a binding built from the same node and HUD
     * node pair.
     */
    private synchronized boolean removeSmoke(final SmokeEmitter smokeEmitter) {
        if (this.smokeEmitters.contains(smokeEmitter)) {
            this.smokeEmitters.remove(smokeEmitter);
            this.app.removeSceneEntry(new NodeBinding(smokeEmitter.getNode(), this.app.getHudNode()));
            return true;
        }
        return false;
    }

    private synchronized void addTimedBody(final VehicleBase vehicleBase) {
        if (!this.timedBodies.contains(vehicleBase)) {
            this.timedBodies.add(vehicleBase);
        }
    }

    private synchronized void addMovingBody(final VehicleBase vehicleBase) {
        if (!this.movingBodies.contains(vehicleBase)) {
            this.movingBodies.add(vehicleBase);
        }
    }

    private synchronized void addBody(final VehicleBase vehicleBase) {
        if (!this.bodies.contains(vehicleBase)) {
            this.bodies.add(vehicleBase);
        }
    }

    public final synchronized void addVehicle(final Vehicle vehicle) {
        if (!this.vehicles.contains(vehicle)) {
            this.vehicles.add(vehicle);
        }
    }

    public final synchronized void addUpdateTask(final UpdateTask updateTask) {
        if (!this.updateTasks.contains(updateTask)) {
            this.updateTasks.add(updateTask);
        }
    }

    public final synchronized void removeUpdateTask(final UpdateTask updateTask) {
        if (this.updateTasks.contains(updateTask)) {
            this.updateTasks.remove(updateTask);
        }
    }

    /**
     * Overload that files a Check. tick tests the checks and drops the first one whose test
     * returns true.
     */
    public final synchronized void addUpdateTask(final Check check) {
        if (!this.checks.contains(check)) {
            this.checks.add(check);
        }
    }

    /**
     * Looks the trigger up in the check list, the same list that addUpdateTask(Check) fills.
     */
    public final synchronized void removeCheck(final IntervalTrigger intervalTrigger) {
        if (this.checks.contains(intervalTrigger)) {
            this.checks.remove(intervalTrigger);
        }
    }

    /**
     * A TimedTask is polled each tick with the elapsed time and removed once its onTick returns
     * true.
     */
    public final synchronized void addUpdateTask(final TimedTask timedTask) {
        if (!this.timedTasks.contains(timedTask)) {
            this.timedTasks.add(timedTask);
        }
    }

    public final synchronized void removeUpdateTask(final TimedTask timedTask) {
        if (this.timedTasks.contains(timedTask)) {
            this.timedTasks.remove(timedTask);
        }
    }

    /**
     * Files a body in exactly one list: floating wins over kinematic, and anything else goes to
     * the fixed-step list. A body stays in the list it was filed in until removeNode takes it out.
     */
    public final synchronized void registerBody(final VehicleBase vehicleBase) {
        if (vehicleBase.isFloating()) {
            this.addMovingBody(vehicleBase);
        }
        else if (vehicleBase.isKinematic()) {
            this.addTimedBody(vehicleBase);
        }
        else {
            this.addBody(vehicleBase);
        }
    }

    public final synchronized void addTickable(final Tickable tickable) {
        if (!this.tickables.contains(tickable)) {
            this.tickables.add(tickable);
        }
    }

    /**
     * Drops each non-null effect of the plane from the smoke list and the scene. It then removes
     * the body from whichever list holds it, trying plain, then kinematic, then floating.
     */
    private synchronized void removeConnector(final Plane2 plane2) {
        final Vector effects = plane2.getEffects();
        for (int i = 0; i < effects.size(); ++i) {
            if (effects.get(i) != null) {
                this.removeSmoke((SmokeEmitter)effects.get(i));
            }
        }
        final VehicleBase body = plane2.getBody();
        if (this.removeBody(body)) {
            return;
        }
        if (this.removeTimedBody(body)) {
            return;
        }
        if (this.removeMovingBody(body)) {}
    }

    /**
     * Same steps as removeConnector, applied to a helicopter's effects and body.
     */
    private synchronized void removeMount(final Helicopter helicopter) {
        final Vector effects = helicopter.getEffects();
        for (int i = 0; i < effects.size(); ++i) {
            if (effects.get(i) != null) {
                this.removeSmoke((SmokeEmitter)effects.get(i));
            }
        }
        final VehicleBase body = helicopter.getBody();
        if (this.removeBody(body)) {
            return;
        }
        if (this.removeTimedBody(body)) {
            return;
        }
        if (this.removeMovingBody(body)) {}
    }

    /**
     * Dispatches on the model's class. Any other model has no effects to remove, only its body.
     */
    public final synchronized void removeNode(final HeliModel model) {
        if (model instanceof Plane2) {
            final Plane2 plane2;
            if ((plane2 = (Plane2)model) != null) {
                this.removeConnector(plane2);
            }
        }
        else if (model instanceof Helicopter) {
            final Helicopter helicopter;
            if ((helicopter = (Helicopter)model) != null) {
                this.removeMount(helicopter);
            }
        }
        else {
            final VehicleBase body = model.getBody();
            if (this.removeBody(body)) {
                return;
            }
            if (this.removeTimedBody(body)) {
                return;
            }
            if (this.removeMovingBody(body)) {}
        }
    }

    public final synchronized void addMarker(final Marker marker) {
        if (!this.markers.contains(marker)) {
            this.markers.add(marker);
        }
    }

    public final synchronized void removeMarker(final Marker marker) {
        if (this.markers.contains(marker)) {
            this.markers.remove(marker);
        }
    }

    private GameLoop() {
        super();
        this.pendingSwitch = null;
        this.lastPeriodicTime = 0L;
        this.pauseRequested = false;
        this.initPending = true;
        this.postInitPending = false;
        this.resizeCountdown = 0;
        this.bodies = new Vector();
        this.movingBodies = new Vector();
        this.timedBodies = new Vector();
        this.vehicles = new Vector();
        this.tickables = new Vector();
        this.smokeEmitters = new Vector();
        this.markers = new Vector();
        this.updateTasks = new Vector();
        this.checks = new Vector();
        this.timedTasks = new Vector();
        this.soundRequests = new Vector();
        this.loginRequests = new Vector();
        final long n = 0L;
        this.accumulator = n;
        this.fpsAccumulator = n;
        this.fpsElapsed = n;
    }

    /**
     * Creates the loop on the first call; every later call returns that same object.
     */
    public static GameLoop getInstance() {
        if (GameLoop.instance == null) {
            GameLoop.instance = new GameLoop();
        }
        return GameLoop.instance;
    }

    /**
     * Runs one frame. Both times are stored first, so getters and timers called later in this tick
     * see this frame's values. The order of stages matters: node queues and scene switching run
     * before physics, physics runs before the per-frame consumers, and frame rate, checks and
     * sound run last.
     */
    public final synchronized void tick(long totalNanos, final long elapsedNanos) {
        this.totalTime = totalNanos;
        this.tickTime = elapsedNanos;
        this.tickSeconds = elapsedNanos * 1.0E-9f;
        // A queued resize waits four ticks. On the tick the counter reaches zero, the screen size,
        // the viewports and, in VR mode, the GUI display are updated from the stored window size.
        if (this.resizeCountdown > 0) {
            --this.resizeCountdown;
            if (this.resizeCountdown == 0) {
                ScreenSizeController.getInstance().newSize(AppSettings2.getInstance().getWindowWidth(), AppSettings2.getInstance().getWindowHeight());
                this.app.updateViewports();
                if (this.app.getLauncher().isVrMode()) {
                    this.app.getNiftyDisplay().reshape(this.app.getGuiViewPort(), AppSettings2.getInstance().getWindowWidth(), AppSettings2.getInstance().getWindowHeight());
                }
            }
        }
        // The switch script steps only on ticks where both drain calls return false. Because of
        // the short-circuit, the attach queue is drained only when the detach call returns false.
        if (!DetachQueue.getInstance().drainDetachQueue() && !AttachQueue.getInstance().drainAttachQueue() && this.pendingSwitch != null) {
            --this.pendingSwitch.retries;
            // The retry counter acts as a script: at 14 the airport is released and the loading label shows,
            // at 5 the requested step runs, and at zero the label hides and the switch clears.
            if (this.pendingSwitch.retries == 14) {
                this.app.removeAirport(false);
                this.pendingSwitch.handler.show();
            }
            else if (this.pendingSwitch.retries == 5) {
                // retries falls by exactly one per eligible tick, and the checks test equality. So
                // a switch queued at 20 releases the airport on its 6th eligible tick, runs this
                // step on its 15th and ends on its 20th. One queued at 10 never shows the label
                // but still hides it at zero.
                switch (this.pendingSwitch.step) {
                    case newAirport: {
                        this.app.getLauncher().loadAirport(this.pendingSwitch.name, this.pendingSwitch.path, false, false, 1, this.pendingSwitch.failed);
                        break;
                    }
                    case loadBasicObjects: {
                        this.app.getLauncher().selectModel(this.pendingSwitch.airport, this.pendingSwitch.loaded, 1, true, this.pendingSwitch.failed);
                        break;
                    }
                    case loadFlight: {
                        this.app.getLauncher();
                        this.app.loadFlight(this.pendingSwitch.airportCode, 1);
                        break;
                    }
                }
            }
            // Using <= also ends a switch queued at or below zero on its first eligible tick.
            if (this.pendingSwitch.retries <= 0) {
                this.pendingSwitch.handler.hide();
                this.pendingSwitch = null;
            }
        }
        // Second startup stage. It is placed before the initPending block, so it runs on the tick
        // after startup rather than the same one. It selects the stored model, activates view 1 in
        // VR mode, and refreshes the pointer view when training uses it.
        if (this.postInitPending) {
            this.postInitPending = false;
            this.app.getLauncher().selectModel(AppSettings2.getInstance(), true, 0, false, false);
            if (this.app.getLauncher().isVrMode()) {
                SingleViewSelector.getInstance(1).selectView(1);
                this.app.vrController.setViewActive(1, true);
            }
            if (TrainingSettings.getInstance().isPointerIsActive()) {
                SelectionManager.getInstance().refreshView();
            }
        }
        // First tick only: records the game thread, starts audio, binds the popup screen and
        // checks for sound and joystick support. A missing device shows an error and skips device
        // setup.
        if (this.initPending) {
            MainApp.gameThread = Thread.currentThread();
            this.app.initAudio();
            this.app.updateLinkState();
            PopupManager.getInstance().bindScreen(this.app);
            final FlightSimulation app = this.app;
            final boolean b = true;
            String errorMessage = null;
            boolean devicesFound;
            // The three branches build one message naming every missing device. devicesFound is
            // true only when both audio and the simulation driver are available.
            if (!app.isAudioAvailable() && !app.getSimulationDriver().isAvailable()) {
                devicesFound = false;
                errorMessage = "No Joystick found\n openAL sound driver couldn't be found";
            }
            else if (!app.isAudioAvailable()) {
                devicesFound = false;
                errorMessage = "openAL sound driver couldn't be found";
            }
            else if (!app.getSimulationDriver().isAvailable()) {
                devicesFound = false;
                errorMessage = "No Joystick found";
            }
            else {
                devicesFound = b;
            }
            if (!devicesFound) {
                net.ZaldeVel.dialog.PopupManager.getInstance().showError(errorMessage);
            }
            if (devicesFound) {
                new DeviceInitializer(this.app).initialize();
                // A windowed start in mode 1 pauses and asks which controller to use; otherwise
                // the usual popup is shown.
                if (!this.app.isFullscreen() && this.app.getStartupMode() == 1) {
                    PopupManager.getInstance();
                    PopupManager.reportState();
                    ModeToggle.getInstance().pause();
                    new AskControllerPopup(this.app);
                }
                else {
                    PopupManager.getInstance().showPopup();
                }
            }
            else {
                PopupManager.getInstance();
                PopupManager.reportState();
            }
            // VR controller setup runs whether or not devices were found, with the same depth
            // setting for views 1 and 2.
            if (this.app.vrController != null) {
                this.app.vrController.initialize();
                this.app.vrController.setDeepView(1, AppSettings2.getInstance().getDeepViewInt());
                this.app.vrController.setDeepView(2, AppSettings2.getInstance().getDeepViewInt());
            }
            this.initPending = false;
            this.postInitPending = true;
        }
        // Each request is routed by its first true flag: looping plays music, positional stops it,
        // and streaming only sets the volume. A request with none of these flags is ignored, yet
        // the clear below still removes it.
        for (final SoundSettings soundSettings : (Vector<SoundSettings>) this.soundRequests) {
            if (soundSettings.looping) {
                MusicPlayer.getInstance().play(this.app.getAssetManager(), soundSettings.name, soundSettings.volume);
            }
            else if (soundSettings.positional) {
                MusicPlayer.getInstance().stop();
            }
            else {
                if (!soundSettings.streaming) {
                    continue;
                }
                MusicPlayer.getInstance().setVolume(soundSettings.volume);
            }
        }
        this.soundRequests.clear();
        // At most one timed task finishes per tick. The loop stops at the first task whose onTick
        // returns true, and that task is removed after the loop because removing inside the
        // for-each would break its iterator.
        TimedTask task = null;
        for (final TimedTask timedTask : (Vector<TimedTask>) this.timedTasks) {
            if (timedTask.onTick(elapsedNanos)) {
                task = timedTask;
                break;
            }
        }
        if (task != null) {
            this.timedTasks.remove(task);
        }
        // While paused, pending physics time is dropped, so resuming does not run a burst of
        // catch-up slices. Plain bodies still get update() but are not stepped.
        if (ModeToggle.getInstance().isPaused()) {
            this.accumulator = 0L;
            final Iterator<VehicleBase> bodyIterator = this.bodies.iterator();
            while (bodyIterator.hasNext()) {
                bodyIterator.next().update();
            }
        }
        else {
            // A running replay puts its body where the flight file has it at this time.
            VideoManager.getInstance().update();
            // Kinematic bodies are placed at the total time, and floating bodies integrate the
            // elapsed time themselves; neither takes part in the fixed-step loop.
            Iterator<VehicleBase> timedOrMovingIterator = this.timedBodies.iterator();
            VehicleBase body;
            while (timedOrMovingIterator.hasNext()) {
                body = timedOrMovingIterator.next();
                body.advance(totalNanos);
                body.getModel().update(totalNanos, elapsedNanos);
            }
            timedOrMovingIterator = this.movingBodies.iterator();
            while (timedOrMovingIterator.hasNext()) {
                body = timedOrMovingIterator.next();
                body.updateMotion(totalNanos, elapsedNanos);
                body.getModel().update(totalNanos, elapsedNanos);
            }
            boolean warning = false;
            // With frameNanos at 1,000,000: 16.5 ms elapsed plus 0.4 ms left over gives
            // 16,900,000, so stepCount is 16 slices and 900,000 carries to the next tick.
            this.accumulator += elapsedNanos;
            final int stepCount = (int)(this.accumulator / GameLoop.frameNanos);
            final long tickSteps = elapsedNanos / GameLoop.frameNanos;
            int stepIndex = 0;
            // More than 1000 slices in one tick's elapsed time (over 1 s at a 1 ms step) logs the
            // timing and switches the bodies to a single coarse step for this tick.
            if (tickSteps > 1000L) {
                warning = true;
                ConsoleLog.getInstance().addLine("Timimg: " + elapsedNanos + " " + GameLoop.frameNanos);
            }
            // Each slice solves constraints, then steps every plain body. In normal mode a body
            // gets its slice index and the slice count, and update() runs only in the first slice.
            while (this.accumulator >= GameLoop.frameNanos) {
                ConstraintSolver.getInstance().solve(true);
                final Iterator<VehicleBase> bodyIterator = this.bodies.iterator();
                Object next;
                while (bodyIterator.hasNext()) {
                    next = bodyIterator.next();
                    if (stepIndex == 0) {
                        ((VehicleBase)next).update();
                    }
                    // In warning mode only the first slice steps the bodies, with arguments (true,
                    // 0, 1). The loop still drains the whole accumulator, running the solver,
                    // vehicles and cameras for every slice.
                    if (warning) {
                        if (stepIndex == 0) {
                            ((VehicleBase)next).step(true, 0, 1);
                        }
                    }
                    else {
                        ((VehicleBase)next).step(false, stepIndex, stepCount);
                    }
                }
                final Iterator<Vehicle> vehicleIterator = this.vehicles.iterator();
                while (vehicleIterator.hasNext()) {
                    vehicleIterator.next().update();
                }
                ++stepIndex;
                this.accumulator -= GameLoop.frameNanos;
                // Each camera update gets a fixed 0.001 per slice whatever frameNanos is; camera 2
                // updates only when the shared flag is set.
                CameraController.getInstance(1).update(0.001f);
                if (CameraController.isSharedFlag()) {
                    CameraController.getInstance(2).update(0.001f);
                }
            }
            // True once more than 0.5 s of total time has passed since the last refresh. Because
            // lastPeriodicTime starts at 0, the first refresh comes when total time passes 0.5 s.
            final boolean periodic = totalNanos > this.lastPeriodicTime + 500000000L;
            // After the slices, every plain body is placed at the total time, its stick display is
            // moved and its model is updated, once per tick.
            final Iterator<VehicleBase> bodyIterator = this.bodies.iterator();
            while (bodyIterator.hasNext()) {
                final VehicleBase vehicleBase = bodyIterator.next();
                vehicleBase.advance(totalNanos);
                vehicleBase.updateStickDisplayPosition();
                vehicleBase.getModel().update(totalNanos, elapsedNanos);
                // The shared timestamp is reset after the loop, so every body gets its
                // periodic update on a tick that crosses the 0.5 s mark.
                if (periodic) {
                    vehicleBase.updateVisual();
                }
            }
            // The timestamp moves only when there was a body to refresh. With no plain bodies the
            // flag stays true until one is registered.
            if (periodic && this.bodies.size() > 0) {
                this.lastPeriodicTime = totalNanos;
            }
            final Sky sky;
            if ((sky = this.app.getAirport()) != null) {
                CameraController.getInstance(1).getPosition();
            }
            // Per-tick work after physics: vehicles prepare, then tickables and smoke emitters get
            // the elapsed nanoseconds.
            final Iterator<Vehicle> vehicleIterator = this.vehicles.iterator();
            while (vehicleIterator.hasNext()) {
                vehicleIterator.next().prepare();
            }
            final Iterator<Tickable> tickableIterator = this.tickables.iterator();
            while (tickableIterator.hasNext()) {
                tickableIterator.next().tick(elapsedNanos);
            }
            final Iterator<SmokeEmitter> smokeIterator = this.smokeEmitters.iterator();
            while (smokeIterator.hasNext()) {
                smokeIterator.next().update(elapsedNanos);
            }
        }
        // Update tasks run every tick, paused or not.
        final Iterator<UpdateTask> taskIterator = this.updateTasks.iterator();
        while (taskIterator.hasNext()) {
            taskIterator.next().update(totalNanos, elapsedNanos);
        }
        // Pending logins are removed as each is posted; an exception keeps the unposted ones for
        // the next tick.
        if (this.loginRequests.size() > 0) {
            try {
                final Iterator<LoginInfo> loginIterator = this.loginRequests.iterator();
                while (loginIterator.hasNext()) {
                    final LoginInfo loginInfo;
                    final boolean autoLogin = (loginInfo = loginIterator.next()).autoLogin;
                    MultiplayerManager.getInstance().postChat(loginInfo.username, loginInfo.password, loginInfo.remember, true);
                    loginIterator.remove();
                }
                this.loginRequests.removeAllElements();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // The first camera's position is fetched once and handed to every marker.
        if (this.markers.size() > 0) {
            final Point3f point3f = CameraController.getInstance(1).getPosition();
            final Iterator<Marker> markerIterator = this.markers.iterator();
            while (markerIterator.hasNext()) {
                markerIterator.next().update(point3f);
            }
        }
        // Texture cycling and a pending pause toggle also run while paused.
        TextureCycler.getInstance().advance(elapsedNanos);
        if (this.pauseRequested) {
            this.pauseRequested = false;
            TrainingManager.getInstance().toggleMode();
        }
        this.fpsElapsed += elapsedNanos;
        this.fpsAccumulator += 1000000000L;
        // Recomputed once at least a second has accumulated. Both sums then restart from zero, so
        // each reported rate covers only its own window.
        if (this.fpsElapsed >= 1000000000L) {
            this.frameRate = (int)(this.fpsAccumulator / this.fpsElapsed);
            this.fpsAccumulator = 0L;
            this.fpsElapsed = 0L;
            this.app.setFrameRate(this.frameRate);
        }
        // Only the first check that passes is removed per tick. The break leaves the loop right
        // after the removal, before the iterator is used again.
        final Iterator<Check> checkIterator = this.checks.iterator();
        while (checkIterator.hasNext()) {
            final Check check = checkIterator.next();
            if (check.test(totalNanos, elapsedNanos)) {
                this.checks.remove(check);
                break;
            }
        }
        // These run every tick with the elapsed time in seconds; engine sound runs only when
        // command sounds are enabled.
        this.app.stopSmoke();
        this.app.setAirportParam(elapsedNanos * 1.0E-9f);
        if (net.ZaldeVel.settings.SoundSettings.getInstance().getCommandSoundOn()) {
            EngineSoundPlayer.getInstance().update(elapsedNanos * 1.0E-9f);
        }
    }

    /**
     * Public entry to setFrameRate, which takes the lock before replacing the shared step length.
     */
    public final void applyFrameRate(final int frameRate) {
        this.setFrameRate(frameRate);
    }

    /**
     * A rate of 100 gives 1e8 / 100 = 1,000,000 ns per step, and a rate of 50 gives 2,000,000. A
     * rate of 0 gives an infinite double, which the int cast turns into Integer.MAX_VALUE.
     */
    private synchronized void setFrameRate(final int rate) {
        GameLoop.frameNanos = (int)(1.0E8 / rate);
    }

    /**
     * Accepts scene-change notices and ignores them.
     */
    @Override
    public final synchronized void onSceneChanged(final HeliModel model, final int n) {
    }

    public final synchronized void requestPause() {
        this.pauseRequested = true;
    }

    /**
     * The time getters return the value stored by the latest tick, truncated to whole milliseconds
     * or microseconds.
     */
    public final long getMillis() {
        return this.totalTime / 1000000;
    }

    public final long getMicros() {
        return this.totalTime / 1000;
    }

    public final long getNanos() {
        return this.totalTime;
    }

    /**
     * A replaced switch still gets its hide(), so handlers always see a matching end.
     */
    public final synchronized void queueLoad(final SceneLoadState pendingSwitch) {
        if (this.pendingSwitch != null && this.pendingSwitch.handler != null) {
            this.pendingSwitch.handler.hide();
        }
        // Replaces any switch still in progress, so that switch's remaining steps never run.
        this.pendingSwitch = pendingSwitch;
    }

    /**
     * Restarts the resize delay. A second call before the resize fires pushes it back to four
     * ticks after that call.
     */
    public final synchronized void resetCountdown() {
        this.resizeCountdown = 4;
    }

    /**
     * Refreshes every body list's visuals (the moving sticks display follows the HUD setting); vehicles,
     * tickables and effects are untouched.
     */
    public final synchronized void restartObjects() {
        final Iterator<VehicleBase> iterator = this.bodies.iterator();
        while (iterator.hasNext()) {
            iterator.next().updateVisual();
        }
        Iterator<VehicleBase> timedOrMovingIterator = this.timedBodies.iterator();
        while (timedOrMovingIterator.hasNext()) {
            timedOrMovingIterator.next().updateVisual();
        }
        timedOrMovingIterator = this.movingBodies.iterator();
        while (timedOrMovingIterator.hasNext()) {
            timedOrMovingIterator.next().updateVisual();
        }
    }

    /**
     * Seconds of the latest tick's elapsed time, for code that needs the step length outside the
     * loop.
     */
    public final float getTimeStep() {
        return this.tickSeconds;
    }

    static {
        GameLoop.frameNanos = 1000000L;
        GameLoop.instance = null;
    }
}
