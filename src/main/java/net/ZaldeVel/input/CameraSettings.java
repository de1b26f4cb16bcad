/*
 * Chooses between a joystick device and a VBar trainer, loads the matching XML controller
 * configuration, and turns raw axis and button readings into pitch, roll, nick, yaw and thrust
 * values plus triggered functions. initialize picks the first device, and useDefault and
 * useTraining swap it later. Each swap runs loadController, which refreshes the axis and button
 * names and then calls loadConfig. loadConfig finds or writes the settings file, fills the
 * per-axis index, sign, gain and centre fields, and builds channels and buttons. update first
 * applies switches queued by onConnect or tick, then reads the five controls and fires the
 * functions bound to switch and analog slots. The updating flag, set by ControllerRescanThread,
 * makes update skip all reading while devices are rescanned.
 */
package net.ZaldeVel.input;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import net.ZaldeVel.actions.BaseAction;
import net.ZaldeVel.actions.FunctionRegistry;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.app.ModeToggle;
import net.ZaldeVel.app.SingleViewSelector;
import net.ZaldeVel.aero.FlightModeFlags;
import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.aero.helicopter.Helicopter;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.control.channel.Channel;
import net.ZaldeVel.dialog.PopupManager;
import net.ZaldeVel.events.ControlAxes;
import net.ZaldeVel.control.TextGauge;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.math.FileUtil;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.nifty.ConsoleLog;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.RadioSettings;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.settings.ViewSettings;

/**
 * Manages the active controller device and maps its inputs to the flight controls.
 */
public final class CameraSettings implements InputController, ControlAxes {

    /**
     * Current control outputs. update recomputes them from the controller unless updating is set,
     * and the setters or reset can overwrite them in between.
     */
    private float pitch;
    private float thrust;
    private float roll;
    private float nick;
    private float yaw;

    /**
     * Key map read from the settings file. hasIdleUpFunction uses its values as indices into
     * FunctionRegistry's function list.
     */
    private HashMap functionIndices = new HashMap();
    /**
     * Names reported by the active controller. Both arrays are empty when none is connected, so
     * getAxisCount and getButtonCount then return 0.
     */
    private String[] axisNames;
    private String[] buttonNames;
    /**
     * True only when the body is a Helicopter and a _plane.xml settings file exists for this
     * controller.
     */
    private boolean planeActive;
    private FlightSimulation simulation;
    private RadioSettings radioSettings;

    /**
     * Axis indices read by update, taken from the Channel that each servo setting resolves to.
     */
    private int pitchIndex;
    private int thrustIndex;
    private int rollIndex;
    private int nickIndex;
    private int yawIndex;

    private boolean pitchInverted;
    private boolean thrustInverted;
    private boolean rollInverted;
    private boolean nickInverted;
    private boolean yawInverted;

    /**
     * Gains and centres handed to ResponseCurve.apply. The upper gain scales readings above the
     * centre, the lower gain those at or below it.
     */
    private float pitchUpper;
    private float thrustUpper;
    private float rollUpper;
    private float nickUpper;
    private float yawUpper;
    private float pitchLower;
    private float thrustLower;
    private float rollLower;
    private float nickLower;
    private float yawLower;
    private float pitchCenter;
    private float thrustCenter;
    private float rollCenter;
    private float nickCenter;
    private float yawCenter;

    /**
     * Multiplier applied after the response curve: -1 when the matching Invert setting is true,
     * otherwise 1.
     */
    private int pitchSign;
    private int thrustSign;
    private int rollSign;
    private int nickSign;
    private int yawSign;

    /**
     * One Channel per axis name, indexed like axisNames. Analog slots look up their Channel here
     * by their index.
     */
    private Channel[] channels;
    /**
     * Slots built from the AnalogConfig and SwitchConfig entries. Both arrays feed buildButtons
     * and hasIdleUpFunction, and both stay null until a configuration has been read.
     */
    private AnalogChannel[] analogChannels;
    private IndexedSlot[] switchChannels;
    /**
     * ChannelConfig entries built by buildButtons and scanned by update to fire functions.
     */
    private Vector buttons;

    /**
     * The device in use, either joystickController or trainingController, or null when the chosen
     * one is not connected.
     */
    private ControllerData controller;
    /**
     * Package-visible so ControllerRescanThread can rescan it.
     */
    ControllerData joystickController;
    private VBarTouchController trainingController;

    /**
     * Switch requests raised by onConnect and tick, carried out at the start of the next update. A
     * switch asked for from another thread, such as ControllerPollThread calling tick, therefore
     * runs inside update.
     */
    private boolean trainingRequested = false;
    private boolean defaultRequested = false;
    private boolean wasRequested = false;

    /**
     * Ticks counted while the trainer is active. onDisconnect and every controller switch reset it
     * to 0.
     */
    private int idleTicks = 0;
    /**
     * Package-visible for ControllerRescanThread, which re-selects the default device only when
     * this is false.
     */
    boolean usingTraining = false;

    /**
     * Set by ControllerRescanThread for the length of a rescan. While it is true, update skips
     * tick and all reading.
     */
    boolean updating;

    public CameraSettings(final FlightSimulation simulation) {
        // Only stores the simulation. initialize must run before update, isAvailable or any getter
        // that reads the name arrays, because those fields stay null until then.
        this.simulation = simulation;
        this.buttons = new Vector();
        this.controller = null;
        this.trainingController = null;
        this.joystickController = null;
    }

    public final AnalogChannel[] getAnalogChannels() {
        return this.analogChannels;
    }

    public final IndexedSlot[] getSwitchChannels() {
        return this.switchChannels;
    }

    /**
     * Sets up the controller devices.
     */
    public final void initialize() {
        final JoystickInput joystick;
        (joystick = new JoystickInput(this.simulation)).onStateChanged(false, true);
        this.joystickController = (ControllerData) joystick;

        // The trainer object is created even when VBarTouch is off, so isConnected and isAvailable
        // can query it without a null check. Only with VBarTouch on is it started with this object
        // as its listener.
        if (ViewSettings.getInstance().isUseVBarTouch()) {
            final VBarTouchController trainer;
            (trainer = new VBarTouchController(this.simulation)).start(this);
            this.trainingController = trainer;
        } else {
            this.trainingController = new VBarTouchController(this.simulation);
        }

        // A connected trainer takes priority over the joystick.
        if (this.trainingController.isConnected()) {
            useTraining();
        } else {
            useDefault();
        }

        // Drops any switch request raised during setup, so the first update does not repeat the
        // selection just made.
        this.trainingRequested = false;
        this.defaultRequested = false;
    }

    /**
     * Switches to the default controller device.
     */
    public final void useDefault() {
        this.controller = this.joystickController;
        this.usingTraining = false;
        // Resetting idleTicks restarts the trainer timeout in tick. loadController then reloads
        // the names and settings for the new device.
        this.idleTicks = 0;
        loadController(false);
    }

    /**
     * Switches to the training controller device.
     */
    private void useTraining() {
        this.controller = this.trainingController;
        this.usingTraining = true;
        this.idleTicks = 0;
        // Passing true makes loadConfig write trainer defaults when no settings file exists.
        loadController(true);
    }

    /**
     * Prepares the controller for use.
     *
     * @param isTraining whether the controller device is the training one
     */
    private void loadController(final boolean isTraining) {
        // A missing or disconnected device is dropped to null, so getControllerName returns "none"
        // and loadConfig builds its file name from that. The names must be set before loadConfig,
        // because loadChannels sizes channels from axisNames.
        if (this.controller != null && this.controller.isConnected()) {
            this.axisNames = this.controller.getAxisNames();
            this.buttonNames = this.controller.getButtonNames();
        } else {
            this.controller = null;
            this.axisNames = new String[0];
            this.buttonNames = new String[0];
        }
        // Cleared first, so an early return in loadConfig leaves no key map from the previous
        // device.
        clearFunctionIndices();
        loadConfig(isTraining);
    }

    /**
     * Scans the vehicle for updated plane states.
     */
    public final void refreshPlaneState() {
        // Uses the same Helicopter test as loadConfig. A change triggers a full reload for the
        // current device and a view reset.
        boolean isPlane = false;
        final HeliModel model;
        final VehicleBase body;
        if ((model = this.simulation.getHelicopter()) != null
                && (body = model.getBody()) != null
                && body instanceof Helicopter) {
            isPlane = true;
        }
        if (isPlane != this.planeActive) {
            loadController(this.usingTraining);
            this.simulation.resetViewState();
        }
    }

    public final String getAxisName(final int i) {
        // Throws ArrayIndexOutOfBoundsException for i outside 0 to getAxisCount()-1.
        return this.axisNames[i];
    }

    public final String getButtonName(final int i) {
        return this.buttonNames[i];
    }

    public final int getAxisCount() {
        return this.axisNames.length;
    }

    public final int getButtonCount() {
        return this.buttonNames.length;
    }

    public final String getControllerName() {
        if (this.controller != null) {
            return this.controller.getDeviceName();
        } else {
            return "none";
        }
    }

    public final String getControllerLabel() {
        // Falls back to "No Controller" both without a device and when the serial equals "none" in
        // any letter case.
        String label = "No Controller";
        if (this.controller != null) {
            label = this.controller.getSerial();
            if (label.equalsIgnoreCase("none")) {
                label = "No Controller";
            }
        }
        return label;
    }

    public final boolean isAvailable() {
        // The non-short-circuit | queries both devices. Either one being connected gives true,
        // whichever is active.
        return this.trainingController.isConnected() | this.joystickController.isConnected();
    }

    public final void tick() {
        // Called from update and also from ControllerPollThread every 50 ms.
        if (this.controller != null) {
            this.controller.updateState();
        }

        if (this.usingTraining) {
            this.idleTicks++;
            if (this.idleTicks < 1000) {
                return;
            }
            // Only the trainer is timed. Below 1000 counted ticks nothing happens; from then on,
            // the count must also exceed three times the frame rate. At 60 frames per second that
            // second limit is 180, so the 1000 limit decides.
            if (this.idleTicks > 3 * this.simulation.getFrameRate()) {
                // The switch itself is left to update through defaultRequested. Here the trainer
                // and its device are only marked disconnected, and the device's serial and
                // addressHash are zeroed.
                this.defaultRequested = true;
                final VBarTouchController training;
                (training = this.trainingController).connected = false;
                final VBarListener device;
                (device = training.device).connected = false;
                device.serial = 0;
                device.addressHash = 0;
            }
        }
    }

    private void loadConfig(final boolean isTraining) {
        // Recomputed on every load. It ends true only if the body is a Helicopter and the
        // _plane.xml file exists; otherwise the plain file is used.
        this.planeActive = false;

        final HeliModel model;
        final VehicleBase body;
        if ((model = this.simulation.getHelicopter()) != null
                && (body = model.getBody()) != null
                && body instanceof Helicopter) {
            this.planeActive = true;
        }

        File file = null;
        String path = null;
        if (this.planeActive) {
            path = Paths.getControllerPath()
                    + FileUtil.sanitize(getControllerName()) + "_plane.xml";
            file = new File(path);

            // Example: a controller named X with a Helicopter body looks for sanitized X plus
            // _plane.xml and falls back to X.xml when that file is missing.
            if (!file.exists()) {
                this.planeActive = false;
            }
        }
        if (!this.planeActive) {
            path = Paths.getControllerPath()
                    + FileUtil.sanitize(getControllerName()) + ".xml";
            file = new File(path);
        }

        // ------------------------------------------------------
        // new settings file for required controller
        // if it doesn't exist yet, create with default values
        if (!file.exists()) { // default settings
            // Trainer defaults map each function to a named channel. Pitch and Thrust both read
            // the Pitch channel.
            if (isTraining) {
                this.radioSettings = new RadioSettings(path, false);

                this.radioSettings.setChildText("Pitch", "Pitch");
                this.radioSettings.setChildText("InvertPitch", "false");
                this.radioSettings.setChildText("Roll", "Aileron");
                this.radioSettings.setChildText("InvertRoll", "false");
                this.radioSettings.setChildText("Nick", "Elevator");
                this.radioSettings.setChildText("InvertNick", "false");
                this.radioSettings.setChildText("Yaw", "Rudder");
                this.radioSettings.setChildText("InvertYaw", "true");
                this.radioSettings.setChildText("Thrust", "Pitch");
                this.radioSettings.setChildText("InvertThrust", "false");
                this.radioSettings.setChildText("UseFiveChannels", "false");
                this.radioSettings.setChildText("IgnorePitchThrust", "false");
                this.radioSettings.setChildText("IgnoreExpoDualRate", "false");

                final String[] channelNames = {
                    "Aileron", "Elevator", "Rudder", "Pitch"
                };

                // ServoPlus, ServoMinus, Offset (one per channel)
                for (int k = 0; k < channelNames.length; k++) {
                    this.radioSettings.setChildText("ServoPlus" + channelNames[k], "6.25E-4");
                    this.radioSettings.setChildText("ServoMinus" + channelNames[k], "6.25E-4");
                    this.radioSettings.setChildText("Offset" + channelNames[k], "2048");
                }
                String[] potAndTrimNames = {
                    "Pot1", "Pot2", "Trim1", "Trim2", "Trim3", "Trim4"
                };
                for (int k = 0; k < potAndTrimNames.length; ++k) {
                    this.radioSettings.setChildText("ServoPlus" + potAndTrimNames[k], "5E-4");
                    this.radioSettings.setChildText("ServoMinus" + potAndTrimNames[k], "5E-4");
                    this.radioSettings.setChildText("Offset" + potAndTrimNames[k], "2048");
                }

                // AnalogConfig0..5 (pots and trims)
                // ...and SwitchConfig0..13 (motor/bank/master and options)
                final String bitmap1;
                // Shared tail appended after each slot's index and name.
                bitmap1 = ",0,-100,100,0,0,-100,100,0,0,-100,100,0,0,-100,100,0";

                final String[] switchGroups;

                switchGroups = new String[]{
                    "Motor", "Bank", "Master"
                };

                // Moving flags are set for both the A and B side of every group. Among the
                // options, Opt1 to Opt3 get true and Opt4 gets false.
                for (int k = 0; k < switchGroups.length; k++) {
                    this.radioSettings.setChildText("Moving" + switchGroups[k] + "A", "true");
                    this.radioSettings.setChildText("Moving" + switchGroups[k] + "B", "true");
                }
                for (int k = 1; k < 5; k++) {
                    this.radioSettings.setChildText("MovingOpt" + k + "A", k < 4 ? "true" : "false");
                    this.radioSettings.setChildText("MovingOpt" + k + "B", k < 4 ? "true" : "false");
                }

                // Each entry starts with the slot index that AnalogChannel parses, here 4 to 9,
                // followed by its name and the shared tail.
                this.radioSettings.setChildText("AnalogConfig0", "4,Pot1" + bitmap1);
                this.radioSettings.setChildText("AnalogConfig1", "5,Pot2" + bitmap1);
                this.radioSettings.setChildText("AnalogConfig2", "6,Trim1" + bitmap1);
                this.radioSettings.setChildText("AnalogConfig3", "7,Trim2" + bitmap1);
                this.radioSettings.setChildText("AnalogConfig4", "8,Trim3" + bitmap1);
                this.radioSettings.setChildText("AnalogConfig5", "9,Trim4" + bitmap1);

                this.radioSettings.setChildText("SwitchConfig0",
                        "0,MotorA,1,0,100,0,0,-100,0,0,0,-100,100,0,0,-100,100,0");

                this.radioSettings.setChildText("SwitchConfig1",
                        "1,MotorB,2,0,100,0,5,-100,0,0,0,-100,100,0,0,-100,100,0");

                this.radioSettings.setChildText("SwitchConfig2",
                        "2,BankA,2,0,100,0,3,-100,0,0,0,-100,100,0,0,-100,100,0");

                this.radioSettings.setChildText("SwitchConfig3",
                        "3,BankB,4,0,100,0,0,-100,100,0,0,-100,100,0,0,-100,100,0");

                final String bitmap2;
                bitmap2 = ",0,-100,100,0,0,-100,100,0,0,-100,100,0,0,-100,100,0";

                this.radioSettings.setChildText("SwitchConfig4", "4,MasterA" + bitmap2);
                this.radioSettings.setChildText("SwitchConfig5", "5,MasterB" + bitmap2);
                this.radioSettings.setChildText("SwitchConfig6", "6,Opt1A" + bitmap2);
                this.radioSettings.setChildText("SwitchConfig7", "7,Opt1B" + bitmap2);
                this.radioSettings.setChildText("SwitchConfig8", "8,Opt2A" + bitmap2);
                this.radioSettings.setChildText("SwitchConfig9", "9,Opt2B" + bitmap2);
                this.radioSettings.setChildText("SwitchConfig10", "10,Opt3A" + bitmap2);
                this.radioSettings.setChildText("SwitchConfig11", "11,Opt3B" + bitmap2);
                this.radioSettings.setChildText("SwitchConfig12", "12,Opt4A" + bitmap2);
                this.radioSettings.setChildText("SwitchConfig13", "13,Opt4B" + bitmap2);

                // Key bindings stored as semicolon-separated code,function pairs.
                this.radioSettings.setChildText("Keyboard",
                        "57,resetHelicopter;"
                        + "16,landingFlap0;"
                        + "17,landingFlap1;"
                        + "49,functionStopMusic;"
                        + "18,landingFlap2;"
                        + "50,functionPlayMusic;"
                        + "34,toggleLandingGear;"
                        + "46,toggleDot;"
                        + "19,rescueOn;"
                        + "35,handLaunch;"
                        + "20,traningStartStop;"
                        + "25,togglePauseFunction;"
                        + "28,increaseHeight;"
                        + "31,StorePos");

                // Saved so that the read-back below finds the file.
                this.radioSettings.save();
            } else {
                // no training: only a VControl controller gets default values
                if (!FileUtil.sanitize(getControllerName()).toUpperCase().startsWith("VCONTROL")) {
                    ConsoleLog.getInstance().addLine("Controller configuration file not found: " + path);
                    return;
                }

                // no training but a VControl controller: create its defaults
                this.radioSettings = new RadioSettings(path, false);

                // These defaults use the device's axis names. As with the trainer, Pitch and
                // Thrust share one axis.
                this.radioSettings.setChildText("Pitch", "rz");
                this.radioSettings.setChildText("InvertPitch", "false");
                this.radioSettings.setChildText("Roll", "pov_x");
                this.radioSettings.setChildText("InvertRoll", "false");
                this.radioSettings.setChildText("Nick", "pov_y");
                this.radioSettings.setChildText("InvertNick", "false");
                this.radioSettings.setChildText("Yaw", "z");
                this.radioSettings.setChildText("InvertYaw", "true");
                this.radioSettings.setChildText("Thrust", "rz");
                this.radioSettings.setChildText("InvertThrust", "false");
                this.radioSettings.setChildText("UseFiveChannels", "false");
                this.radioSettings.setChildText("IgnorePitchThrust", "false");
                this.radioSettings.setChildText("IgnoreExpoDualRate", "false");

                // ServoPlus, ServoMinus, Offset (one per channel)
                final String[] stickAxes;
                final String[] stickAxisNames = (stickAxes = new String[]{
                    "pov_x", "pov_y", "z", "rz"
                });

                for (int k = 0; k < stickAxes.length; ++k) {
                    this.radioSettings.setChildText("ServoPlus" + stickAxisNames[k], "1.25");
                    this.radioSettings.setChildText("ServoMinus" + stickAxisNames[k], "1.25");
                    this.radioSettings.setChildText("Offset" + stickAxisNames[k], "0");
                }

                final String[] auxAxes;

                auxAxes = new String[]{
                    "4", "5"
                };

                for (int k = 0; k < auxAxes.length; ++k) {
                    this.radioSettings.setChildText("ServoPlus" + auxAxes[k], "8");
                    this.radioSettings.setChildText("ServoMinus" + auxAxes[k], "8");
                    this.radioSettings.setChildText("Offset" + auxAxes[k], "-0.8");
                }

                // Twelve Moving flags, one per switch slot 0 to 11, matching the twelve
                // SwitchConfig entries written below.
                for (int k = 0; k < 12; k++) {
                    this.radioSettings.setChildText("Moving" + k, "true");
                }

                this.radioSettings.setChildText("AnalogConfig0",
                        "4,4,0,-100,100,0,0,-100,100,0,0,-100,100,0,0,-100,100,0");

                this.radioSettings.setChildText("AnalogConfig1",
                        "5,5,0,-100,100,0,0,-100,100,0,0,-100,100,0,0,-100,100,0");

                this.radioSettings.setChildText("SwitchConfig0",
                        "0,0,1,0,100,0,0,-100,100,0,0,-100,100,0,0,-100,100,0");

                this.radioSettings.setChildText("SwitchConfig1",
                        "1,1,5,-100,0,0,2,0,100,0,0,-100,100,0,0,-100,100,0");

                this.radioSettings.setChildText("SwitchConfig2",
                        "2,2,2,0,100,0,3,-100,0,0,0,-100,100,0,0,-100,100,0");

                this.radioSettings.setChildText("SwitchConfig3",
                        "3,3,4,0,100,0,0,-100,100,0,0,-100,100,0,0,-100,100,0");

                final String bitmap3;
                bitmap3 = ",0,-100,100,0,0,-100,100,0,0,-100,100,0,0,-100,100,0";

                this.radioSettings.setChildText("SwitchConfig4", "4,4" + bitmap3);
                this.radioSettings.setChildText("SwitchConfig5", "5,5" + bitmap3);
                this.radioSettings.setChildText("SwitchConfig6", "6,6" + bitmap3);
                this.radioSettings.setChildText("SwitchConfig7", "7,7" + bitmap3);
                this.radioSettings.setChildText("SwitchConfig8", "8,8" + bitmap3);
                this.radioSettings.setChildText("SwitchConfig9", "9,9" + bitmap3);
                this.radioSettings.setChildText("SwitchConfig10", "10,10" + bitmap3);
                this.radioSettings.setChildText("SwitchConfig11", "11,11" + bitmap3);

                this.radioSettings.setChildText("Keyboard",
                        "57,resetHelicopter;"
                        + "16,landingFlap0;"
                        + "17,landingFlap1;"
                        + "49,functionStopMusic;"
                        + "18,landingFlap2;"
                        + "50,functionPlayMusic;"
                        + "46,toggleDot;"
                        + "34,toggleLandingGear;"
                        + "19,rescueOn;"
                        + "35,handLaunch;"
                        + "20,traningStartStop;"
                        + "25,togglePauseFunction;"
                        + "28,increaseHeight;"
                        + "31,StorePos");

                this.radioSettings.save();
            }
        }
        // ------------------------------------------------------
        ConsoleLog.getInstance().addLine("Controller configuration file found: " + path);

        // A new RadioSettings replaces the one used for writing defaults, and every value below
        // comes from it.
        this.radioSettings = new RadioSettings(path, true);

        // getPitchServo resolves the configured axis to a Channel. Its index, gains and centre are
        // cached in fields so update does not query the settings on each call.
        final Channel pitchChannel = this.radioSettings.getPitchServo(this);
        this.pitchIndex = pitchChannel.getIndex();
        this.pitchInverted = this.radioSettings.isInvertPitch();
        if (this.pitchInverted) {
            this.pitchSign = -1;
        } else {
            this.pitchSign = 1;
        }
        this.pitchUpper = pitchChannel.getUpperGain();
        this.pitchLower = pitchChannel.getLowerGain();
        this.pitchCenter = pitchChannel.getCenter();

        final Channel rollChannel = this.radioSettings.getRollServo(this);
        this.rollIndex = rollChannel.getIndex();
        this.rollInverted = this.radioSettings.isInvertRoll();
        if (this.rollInverted) {
            this.rollSign = -1;
        } else {
            this.rollSign = 1;
        }
        this.rollUpper = rollChannel.getUpperGain();
        this.rollLower = rollChannel.getLowerGain();
        this.rollCenter = rollChannel.getCenter();

        final Channel nickChannel = this.radioSettings.getNickServo(this);
        this.nickIndex = nickChannel.getIndex();
        this.nickInverted = this.radioSettings.isInvertNick();
        if (this.nickInverted) {
            this.nickSign = -1;
        } else {
            this.nickSign = 1;
        }
        this.nickUpper = nickChannel.getUpperGain();
        this.nickLower = nickChannel.getLowerGain();
        this.nickCenter = nickChannel.getCenter();

        final Channel yawChannel = this.radioSettings.getYawServo(this);
        this.yawIndex = yawChannel.getIndex();
        // With InvertYaw true, as in both default sets, yawSign is -1 and update negates the yaw
        // curve output.
        this.yawInverted = this.radioSettings.isInvertYaw();
        if (this.yawInverted) {
            this.yawSign = -1;
        } else {
            this.yawSign = 1;
        }
        this.yawUpper = yawChannel.getUpperGain();
        this.yawLower = yawChannel.getLowerGain();
        this.yawCenter = yawChannel.getCenter();

        // With either default file, Thrust names the same axis as Pitch, so thrustIndex equals
        // pitchIndex and both follow one stick.
        final Channel thrustChannel = this.radioSettings.getThrustServo(this);
        this.thrustIndex = thrustChannel.getIndex();
        this.thrustInverted = this.radioSettings.isInvertThrust();
        if (this.thrustInverted) {
            this.thrustSign = -1;
        } else {
            this.thrustSign = 1;
        }
        this.thrustUpper = thrustChannel.getUpperGain();
        this.thrustLower = thrustChannel.getLowerGain();
        this.thrustCenter = thrustChannel.getCenter();

        // Both slot arrays must be read before buildButtons iterates them.
        this.analogChannels = this.radioSettings.getAnalogConfigs();
        this.switchChannels = this.radioSettings.getSwitchConfigs();

        // Each flag needs UseFiveChannels and its paired setting both true; the non-short-circuit
        // & reads both.
        this.simulation.setFullscreen(this.radioSettings.isUseFiveChannels() & this.radioSettings.isIgnorePitchThrust());
        this.simulation.setRestartPending(this.radioSettings.isUseFiveChannels() & this.radioSettings.isIgnoreExpoDualRate());

        ConsoleLog.getInstance().addLine("Controller configuration file " + path + " read");

        // Replaces the map that loadController cleared.
        this.functionIndices = this.radioSettings.getKeyMap();

        this.simulation.resetViewState();

        // loadChannels must run first, because buildButtons indexes the channels array it fills.
        loadChannels();
        buildButtons();
    }

    private void buildButtons() {
        this.buttons = new Vector();
        // Only analog slots whose index lies in 0 to channels.length-1 get a ChannelConfig over
        // the axis values and that Channel; the rest are logged and skipped. For example, with six
        // axes an index of 9 is skipped.
        for (AnalogChannel item : this.analogChannels) {
            if (item.index >= 0 && item.index < this.channels.length) {
                this.buttons.add(new ChannelConfig(item, this.controller.getAxisValues(), this.channels[item.index]));
            } else {
                ConsoleLog.getInstance().addLine("Problem in makeButtons with " + item.index + " " + this.channels.length);
            }
        }

        for (IndexedSlot item : this.switchChannels) {
            // Every switch slot gets a ChannelConfig over the button states.
            this.buttons.add(new ChannelConfig(item, this.controller.getButtonStates()));
        }
    }

    private void loadChannels() {
        final int length;
        // One Channel per axis name, so channels is empty when no controller is connected, and
        // buildButtons then logs every analog slot.
        this.channels = new Channel[length = this.axisNames.length];
        for (int i = 0; i < length; ++i) {
            this.channels[i] = this.radioSettings.createServoSetting(this.axisNames[i], i);
        }
    }

    public final void reloadConfig() {
        // Always reloads in non-trainer mode, even while the trainer is active. A missing file is
        // therefore only regenerated for a VControl device.
        loadConfig(false);
    }

    /**
     * Applies pending controller switches and reads the current control values.
     */
    @Override
    public final void update() {
        // Queued switches are applied first, so the values read below already come from the new
        // device. Each switch also puts the new serial in the gauge and in a timed popup.
        if (this.trainingRequested) {
            useTraining();
            VBarTouchController touchController;
            this.trainingRequested = false;
            TextGauge.getInstance().setText((touchController = this.trainingController).serial);
            PopupManager.getInstance().showTimed(LocalizationManager.getInstance().getTexts().getText("newController")
                    + "\n\n" + (touchController = this.trainingController).serial,
                    3.5f,
                    "V_512.png");
        }

        if (this.defaultRequested) {
            useDefault();
            this.defaultRequested = false;
            TextGauge.getInstance().setText(this.joystickController.getSerial());
            String s = null;
            // The icon is shown only for a joystick whose serial starts with VControl; otherwise s
            // stays null.
            if (this.joystickController.getSerial().startsWith("VControl")) {
                s = "V_512.png";
            }
            PopupManager.getInstance().showTimed(LocalizationManager.getInstance().getTexts().getText("newController")
                    + "\n\n" + this.joystickController.getSerial(), 3.5f, s);
        }
        // While ControllerRescanThread has updating set, this whole block is skipped and the
        // previous values stay in place.
        if (!this.updating) {
            this.tick();
            // Each control is the response curve of its axis times its sign. Example: a reading of
            // 0.7 with centre 0.5 and upper gain 2 gives 0.4, and an inverted sign makes it -0.4.
            this.pitch = ResponseCurve.apply(getAxisValue(this.pitchIndex), this.pitchUpper, this.pitchLower, this.pitchCenter) * this.pitchSign;
            this.roll = ResponseCurve.apply(getAxisValue(this.rollIndex), this.rollUpper, this.rollLower, this.rollCenter) * this.rollSign;
            this.nick = ResponseCurve.apply(getAxisValue(this.nickIndex), this.nickUpper, this.nickLower, this.nickCenter) * this.nickSign;
            this.yaw = ResponseCurve.apply(getAxisValue(this.yawIndex), this.yawUpper, this.yawLower, this.yawCenter) * this.yawSign;
            this.thrust = ResponseCurve.apply(getAxisValue(this.thrustIndex), this.thrustUpper, this.thrustLower, this.thrustCenter) * this.thrustSign;

            final TrainingSettings instance;
            // A fixed stick overrides controls with the percentage scaled by 0.01, so 50 gives
            // 0.5. Function 0 sets pitch and thrust together, 1 sets roll, 2 nick and 3 yaw; any
            // other value leaves all five as read.
            if ((instance = TrainingSettings.getInstance()).isFixedStickActive()) {
                final float n = 0.01f * TrainingSettings.getInstance().getFixedStickPercentage();
                switch (TrainingSettings.getInstance().getFixedStickFunction()) {
                    case 0: {
                        this.pitch = n;
                        this.thrust = n;
                        break;
                    }
                    case 1: {
                        this.roll = n;
                        break;
                    }
                    case 2: {
                        this.nick = n;
                        break;
                    }
                    case 3: {
                        this.yaw = n;
                        break;
                    }
                }
            }

            // skip switch and function handling while a popup is visible
            if (!PopupManager2.getInstance().hasPopups()) {
                // Flight mode flags, view selectors and the mode toggle are reset before the
                // buttons run, and applyMode runs only after all of them.
                FlightModeFlags.init(this);
                FlightModeFlags.resetIdleUpLatches();

                SingleViewSelector.getInstance(1).resetState();
                SingleViewSelector.getInstance(2).resetState();

                ModeToggle.getInstance().resetState();

                for (int i = 0; i < this.buttons.size(); ++i) {
                    final ChannelConfig item = (ChannelConfig) this.buttons.get(i);
                    float value;
                    // A profileId outside scales throws here. The stack trace is printed and that
                    // button is skipped for this update only.
                    try {
                        value = item.scales[item.profileId];
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        continue;
                    }
                    if (item.calibration != null) {
                        value = item.calibration.computeOutput(value);
                    }
                    // Clamped to -1 to 1 after calibration, so a calibrated 1.3 is treated as 1.
                    value = Math.min(Math.max(-1.0f, value), 1.0f);

                    for (int j = 0; j < item.activeChannels.length; ++j) {
                        final int n2;
                        // b tells whether the value lies in this channel's inclusive min to max
                        // range.
                        final boolean b = value >= item.minValues[n2 = item.activeChannels[j]] && value <= item.maxValues[n2];
                        // Reversed channels fire once on entering the range: the flag is set while
                        // the value is outside and cleared when the function runs, so holding the
                        // value inside does not repeat it. Other channels fire on every update
                        // while inside.
                        if (item.reversed[n2]) {
                            if (item.flags[n2] && b) {
                                item.curves[n2].execute(0);
                                item.flags[n2] = false;
                            } else if (!b) {
                                item.flags[n2] = true;
                            }
                        } else if (b) {
                            item.curves[n2].execute(0);
                        }
                    }
                }
                ModeToggle.getInstance().applyMode();
            }
        }
    }

    @Override
    public final float getPitch() {
        return this.pitch;
    }

    @Override
    public final float getYaw() {
        return this.yaw;
    }

    @Override
    public final float getRoll() {
        return this.roll;
    }

    @Override
    public final float getNick() {
        return this.nick;
    }

    @Override
    public final float getThrottle() {
        return this.thrust;
    }

    @Override
    public final void setThrottle(final float n) {
        // Overwritten again by the next update unless updating is set.
        this.thrust = n;
    }

    /** Clears the five control values until the next update reads the controller again. */
    @Override
    public final void reset() {
        this.pitch = 0.0F;
        this.thrust = 0.0F;
        this.roll = 0.0F;
        this.nick = 0.0F;
        this.yaw = 0.0F;
    }

    @Override
    public final void setPitch(final float n) {
        this.pitch = n;
    }

    @Override
    public final void setNick(final float n) {
        this.nick = n;
    }

    @Override
    public final void setRoll(final float n) {
        this.roll = n;
    }

    @Override
    public final void setYaw(final float n) {
        this.yaw = n;
    }

    public final HashMap getFunctionIndices() {
        // Returns the live map, which every configuration load replaces.
        return this.functionIndices;
    }

    private void clearFunctionIndices() {
        this.functionIndices = new HashMap();
    }

    public final boolean hasIdleUpFunction() {
        // b to b3 record idleUp1 to idleUp3 bound through switch or analog slots, and b4 to b6 the
        // same labels through the key map. All six are ORed, so any single binding makes the
        // result true.
        boolean b = false;
        boolean b2 = false;
        boolean b3 = false;
        boolean b4 = false;
        boolean b5 = false;
        boolean b6 = false;
        for (final Map.Entry entry : (Set<Map.Entry>) this.functionIndices.entrySet()) {
            final int intValue = (Integer) entry.getValue();
            // Key map values index FunctionRegistry's function list, and each entry is cast to
            // BaseAction to read its label.
            if (((BaseAction) FunctionRegistry.getInstance().getFunctions().get(intValue)).getLabel().equals("idleUp1")) {
                b4 = true;
            }
            if (((BaseAction) FunctionRegistry.getInstance().getFunctions().get(intValue)).getLabel().equals("idleUp2")) {
                b5 = true;
            }
            if (((BaseAction) FunctionRegistry.getInstance().getFunctions().get(intValue)).getLabel().equals("idleUp3")) {
                b6 = true;
            }
        }
        final SwitchSlot[][] array;
        final int length = (array = new SwitchSlot[][]{this.switchChannels, this.analogChannels}).length;
        for (int i = 0; i < 2; i++) {
            final SwitchSlot[] array2;
            // Either slot array is null until a configuration has been read, and is then skipped.
            if ((array2 = array[i]) != null) {
                for (int j = 0; j < array2.length; j++) {
                    // Only the first four ids of each slot are checked, and negative ids are
                    // skipped.
                    for (int k = 0; k < 4; ++k) {
                        final int n;
                        if ((n = array2[j].ids[k]) >= 0) {
                            if (((BaseAction) FunctionRegistry.getInstance().getFunctions().get(n)).getLabel().equals("idleUp1")) {
                                b = true;
                            }
                            if (((BaseAction) FunctionRegistry.getInstance().getFunctions().get(n)).getLabel().equals("idleUp2")) {
                                b2 = true;
                            }
                            if (((BaseAction) FunctionRegistry.getInstance().getFunctions().get(n)).getLabel().equals("idleUp3")) {
                                b3 = true;
                            }
                        }
                    }
                }
            }
        }
        return b || b4 || b2 || b5 || b3 || b6;
    }

    public final float getAxisValue(final int n) {
        // Without a controller every axis reads 0, so each control becomes the curve of 0, which
        // is 0 when its centre is 0.
        if (this.controller != null) {
            return this.controller.getAxisValue(n);
        }
        return 0.0F;
    }

    public final float getButtonState(final int n) {
        if (this.controller != null) {
            return this.controller.getButtonState(n);
        }
        return 0.0F;
    }

    /** True while the VBar trainer is the controller in use. */
    public final boolean isUsingTraining() {
        return this.usingTraining;
    }

    /** The centre of the function read from axis n (0 when no function uses that axis). */
    public final float getCenter(final int n) {
        // Checked in the order pitch, roll, nick, yaw, thrust, so when two functions share an axis
        // the first wins. With the default files Pitch and Thrust share an axis, so pitchCenter is
        // returned.
        if (n == this.pitchIndex) return this.pitchCenter;
        if (n == this.rollIndex) return this.rollCenter;
        if (n == this.nickIndex) return this.nickCenter;
        if (n == this.yawIndex) return this.yawCenter;
        if (n == this.thrustIndex) return this.thrustCenter;
        return 0.0F;
    }

    @Override
    public final void onConnect() {
        // Only queues the switch; update performs useTraining on its next run.
        this.trainingRequested = true;
    }

    @Override
    public final void onDisconnect() {
        // Only restarts tick's idle count; no device switch happens here.
        this.idleTicks = 0;
    }
}
