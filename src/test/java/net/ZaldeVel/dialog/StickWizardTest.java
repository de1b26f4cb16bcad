package net.ZaldeVel.dialog;

import static net.ZaldeVel.dialog.NiftyFakes.click;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentLinkedQueue;

import com.jme3.app.LegacyApplication;
import com.jme3.input.AbstractJoystick;
import com.jme3.input.DefaultJoystickAxis;
import com.jme3.input.DefaultJoystickButton;
import com.jme3.input.InputManager;
import com.jme3.input.JoyInput;
import com.jme3.input.Joystick;
import com.jme3.input.JoystickAxis;
import com.jme3.input.JoystickButton;
import com.jme3.input.RawInputListener;
import com.jme3.input.dummy.DummyKeyInput;
import com.jme3.input.dummy.DummyMouseInput;
import com.jme3.input.event.JoyAxisEvent;
import com.jme3.input.event.JoyButtonEvent;

import de.lessvoid.nifty.controls.Button;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.PanelRenderer;
import de.lessvoid.nifty.elements.render.TextRenderer;

import net.ZaldeVel.BehindTheChecks;
import net.ZaldeVel.NiftyHost;
import net.ZaldeVel.actions.FunctionRegistry;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.input.CameraSettings;
import net.ZaldeVel.ui.ControllerSetupPopup;

import org.junit.jupiter.api.Test;

/** Configuration -> Controller setup -> Automatic setup with a six-axis stick: the user moves the stick each prompt names. */
class StickWizardTest {

    /** The transmitter's axes x, y, z, rx, ry, rz: four sticks, then two knobs nobody touches. */
    static final String[] AXES = {"roll/aileron", "nick/elevator", "pitch/throttle", "yaw/rudder", "knob 1", "knob 2"};

    /** A six-axis jME joystick and its input: each poll reports every axis where the test holds it. */
    static final class Transmitter extends AbstractJoystick implements JoyInput {
        final float[] held = new float[6];
        private RawInputListener listener;

        Transmitter() {
            super(null, null, 0, "Six-axis transmitter");
        }

        @Override
        public Joystick[] loadJoysticks(InputManager manager) {
            String[] names = {"x", "y", "z", "rx", "ry", "rz"};
            for (int i = 0; i < names.length; i++) {
                addAxis(new DefaultJoystickAxis(manager, this, i, names[i], names[i], true, false, 0f));
            }
            return new Joystick[] {this};
        }

        @Override
        public void update() {
            for (JoystickAxis axis : getAxes()) {
                listener.onJoyAxisEvent(new JoyAxisEvent(axis, held[axis.getAxisId()]));
            }
        }

        @Override public void setInputListener(RawInputListener l) { listener = l; }
        @Override public void setJoyRumble(int joyId, float amount) { }
        @Override public void initialize() { }
        @Override public void destroy() { }
        @Override public boolean isInitialized() { return true; }
        @Override public long getInputTimeNanos() { return System.nanoTime(); }
        @Override public JoystickAxis getXAxis() { return getAxes().get(0); }
        @Override public JoystickAxis getYAxis() { return getAxes().get(1); }
        @Override public JoystickAxis getPovXAxis() { return null; }
        @Override public JoystickAxis getPovYAxis() { return null; }
    }

    static NiftyHost host;
    static Transmitter stick = new Transmitter();
    static InputManager input;

    @Test
    void eachStickGetsTheFunctionItsPromptNames() throws Exception {
        host = NiftyHost.start(new NiftyHost("wizard"));
        DummyMouseInput mouse = new DummyMouseInput();
        DummyKeyInput keys = new DummyKeyInput();
        mouse.initialize();
        keys.initialize();
        input = new InputManager(mouse, keys, stick, null);
        ControllerSetupPopup setup = host.onRenderThread(() -> {
            BehindTheChecks.set(LegacyApplication.class, host.game, "inputManager", input); // the stick is plugged in
            new File(Paths.getControllerPath()).mkdirs(); // as the start's folder check makes it
            FunctionRegistry.getInstance().setApp(host.game); // the switch functions, as the start registers them
            BehindTheChecks.set(FlightSimulation.class, host.game, "simulationDriver", new CameraSettings(host.game));
            host.game.getSimulationDriver().initialize(); // the start's controller scan
            return new ControllerSetupPopup(host.game, false); // Configuration -> Controller setup
        });
        press("controllerButtonSticks"); // Automatic setup
        for (int page = 0; page < 12 && !host.onRenderThread(() -> button("stickButtonOk").isEnabled()); page++) {
            String prompt = host.onRenderThread(() -> wizard().findElementById("acText1").getRenderer(TextRenderer.class).getOriginalText());
            for (int axis = 0; axis < 4; axis++) {
                for (String word : AXES[axis].split("/")) {
                    if (prompt.contains("every stick") || prompt.contains(word)) {
                        swing(axis);
                        break;
                    }
                }
            }
            press("stickButtonNext");
        }
        press("stickButtonOk");
        String assigned = "pitch=" + stick(setup, "pitch") + ", roll=" + stick(setup, "roll") + ", nick=" + stick(setup, "nick")
                + ", yaw=" + stick(setup, "yaw");
        host.onRenderThread(() -> { setup.refresh(); return true; });
        host.stop(false);
        assertEquals("pitch=pitch/throttle, roll=roll/aileron, nick=nick/elevator, yaw=yaw/rudder", assigned,
                "each function should get the stick the user moved when the prompt named it");
    }

    @Test
    void aCalibrationBarMovesOnTheSimulationsFrame() throws Exception {
        Transmitter transmitter = new Transmitter();
        ControllerSetupPopup setup = openSetup("bars", transmitter);
        press("controllerButtonSticks"); // Automatic setup
        press("stickButtonNext"); // the live calibration bars
        hold(transmitter, 0, 1f); // roll/aileron to one end
        String before = host.onRenderThread(() -> width("popupStick", "output.0#green"));
        host.onRenderThread(() -> { host.game.update(); return true; }); // the simulation's next frame
        String after = host.onRenderThread(() -> width("popupStick", "output.0#green"));
        close(setup);
        assertEquals("50.0% -> 100.0%", before + " -> " + after, "the bar should change on the render thread's frame, not from the stick's thread");
    }

    @Test
    void aSwitchLightsOnTheSimulationsFrame() throws Exception {
        Transmitter transmitter = new Transmitter();
        JoystickButton trigger = new DefaultJoystickButton(null, transmitter, 0, "trigger", "0");
        Method addButton = AbstractJoystick.class.getDeclaredMethod("addButton", JoystickButton.class);
        addButton.setAccessible(true);
        addButton.invoke(transmitter, trigger); // the transmitter's one switch
        ControllerSetupPopup setup = openSetup("switches", transmitter);
        press("controllerButtonSticks"); // Automatic setup
        press("stickButtonNext"); // the live calibration outputs
        host.onRenderThread(() -> { // a frame's input hands the flipped switch to the simulation's stick reader
            RawInputListener sticks = (RawInputListener) BehindTheChecks.get(CameraSettings.class, host.game.getSimulationDriver(), "joystickController");
            sticks.onJoyButtonEvent(new JoyButtonEvent(trigger, true));
            return true;
        });
        Thread.sleep(100);
        String before = host.onRenderThread(() -> colour("buttonOutput.0#panelRight"));
        host.onRenderThread(() -> { host.game.update(); return true; }); // the simulation's next frame
        String after = host.onRenderThread(() -> colour("buttonOutput.0#panelRight"));
        close(setup);
        assertEquals("#cbcbd7ff -> #53bcfaff", before + " -> " + after, "the switch should light on the render thread's frame, not from the switch's thread");
    }

    @Test
    void aStickBarMovesOnTheSimulationsFrame() throws Exception {
        Transmitter transmitter = new Transmitter();
        ControllerSetupPopup setup = openSetup("sticks", transmitter);
        press("controllerButtonSticks"); // Automatic setup
        press("stickButtonNext"); // the live calibration, which the setup's bars follow
        hold(transmitter, 0, 1f); // the stick of collective pitch (the first, in a new profile) to one end
        String before = host.onRenderThread(() -> width("popupController", "controlPitch#green"));
        host.onRenderThread(() -> { host.game.update(); return true; }); // the simulation's next frame
        String after = host.onRenderThread(() -> width("popupController", "controlPitch#green"));
        close(setup);
        assertEquals("50.0% -> 100.0%", before + " -> " + after, "the bar should change on the render thread's frame, not from the stick's thread");
    }

    /**
     * Configuration -> Controller setup with the stick plugged in; what the simulation hands to its render thread waits
     * in its own task queue until its next frame.
     */
    static ControllerSetupPopup openSetup(String folder, Transmitter transmitter) throws Exception {
        host = NiftyHost.start(new NiftyHost(folder));
        DummyMouseInput mouse = new DummyMouseInput();
        DummyKeyInput keys = new DummyKeyInput();
        mouse.initialize();
        keys.initialize();
        input = new InputManager(mouse, keys, transmitter, null);
        return host.onRenderThread(() -> {
            BehindTheChecks.set(LegacyApplication.class, host.game, "inputManager", input);
            BehindTheChecks.set(LegacyApplication.class, host.game, "taskQueue", new ConcurrentLinkedQueue<>());
            new File(Paths.getControllerPath()).mkdirs();
            FunctionRegistry.getInstance().setApp(host.game);
            BehindTheChecks.set(FlightSimulation.class, host.game, "simulationDriver", new CameraSettings(host.game));
            host.game.getSimulationDriver().initialize();
            return new ControllerSetupPopup(host.game, false);
        });
    }

    /** Cancels the wizard and closes Controller setup; the dialogs' listeners stay on Nifty's shared event bus. */
    static void close(ControllerSetupPopup setup) throws Exception {
        press("stickButtonCancel");
        host.onRenderThread(() -> {
            setup.refresh();
            host.nifty.unsubscribeScreen(host.screen);
            return true;
        });
        host.stop(false);
    }

    /** Holds the stick's axis at the value for a tenth of a second; a frame polls it first. */
    static void hold(Transmitter transmitter, int axis, float at) throws Exception {
        host.onRenderThread(() -> {
            transmitter.held[axis] = at;
            input.update(0.02f);
            return true;
        });
        Thread.sleep(100);
    }

    /** The background colour of the wizard's panel. */
    static String colour(String id) {
        return wizard().findElementById(id).getRenderer(PanelRenderer.class).getBackgroundColor().getColorString();
    }

    /** The width the element of the popup is given. */
    static String width(String popup, String id) {
        return host.nifty.findPopupByName(popup).findElementById(id).getConstraintWidth().getValueAsString();
    }

    /** The stick the Controller setup dialog now has for the function. */
    static String stick(ControllerSetupPopup setup, String function) {
        int index = (Integer) BehindTheChecks.get(ControllerSetupPopup.class, setup, function + "StickIndex");
        return index < 0 ? "none" : AXES[index];
    }

    /** The wizard's popup. */
    static Element wizard() {
        return host.nifty.findPopupByName("popupStick");
    }

    static Button button(String id) {
        return wizard().findNiftyControl(id, Button.class);
    }

    /** Clicks the button: Nifty publishes its click event under its id to the dialog's listener. */
    static void press(String id) throws Exception {
        host.onRenderThread(() -> {
            host.nifty.publishEvent(id, click(id));
            host.nifty.update();
            return true;
        });
    }

    /** Moves the stick to one end, the other, and back to the centre, each held for a tenth of a second of frames. */
    static void swing(int axis) throws Exception {
        for (float at : new float[] {1f, -1f, 0f}) {
            host.onRenderThread(() -> {
                stick.held[axis] = at;
                input.update(0.02f); // the frame polls the stick
                return true;
            });
            Thread.sleep(100);
        }
    }
}
