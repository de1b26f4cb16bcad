package net.ZaldeVel;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Vector;
import java.util.function.IntConsumer;

import com.jme3.app.LegacyApplication;
import com.jme3.asset.DesktopAssetManager;
import com.jme3.input.InputManager;
import com.jme3.input.dummy.DummyKeyInput;
import com.jme3.input.dummy.DummyMouseInput;
import com.jme3.scene.Geometry;
import com.jme3.scene.Node;
import com.jme3.scene.shape.Box;

import net.ZaldeVel.aero.FlightModeFlags;
import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.app.BaseApplication;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.attach.AttachQueue;
import net.ZaldeVel.attach.DetachQueue;
import net.ZaldeVel.collision.Sky;
import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.events.ControlAxes;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.lookup.ModelLookup;
import net.ZaldeVel.model.AbstractModel;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.model.Plane2;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.physics.helicopter.RotorcraftBody;
import net.ZaldeVel.playback.VideoManager;
import net.ZaldeVel.rope.ConstraintSolver;
import net.ZaldeVel.rope.Primitive;
import net.ZaldeVel.training.TrainingManager;

/**
 * Test fixture for the state behind the licence and jar checks: an application and a simulation that were never
 * started (made without their constructors), a scratch user folder, a scene's air, and bodies stepped on that.
 */
public final class BehindTheChecks {

    private BehindTheChecks() {
    }

    /** An instance made without running any constructor. */
    public static <T> T allocate(Class<T> type) {
        try {
            // allocateInstance runs no constructor and no field initializers, so every field is
            // null, 0 or false until set here.
            Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            return type.cast(((sun.misc.Unsafe) f.get(null)).allocateInstance(type));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets a field the owner class declares (a static one when target is null). */
    public static void set(Class<?> owner, Object target, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads a field the owner class declares (a static one when target is null). */
    public static Object get(Class<?> owner, Object target, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** User files in a new temp folder; the display probe only runs when the marker is missing, the tests have no screen. */
    public static File userFiles(String prefix) throws IOException {
        File home = Files.createTempDirectory(prefix).toFile();
        // The user-files path is static, so it stays on the temp folder for later tests in the
        // same JVM.
        Paths.setUserFilesPath(home.getPath());
        new File(Paths.getApplicationPath()).mkdirs();
        // Writing the marker means the display probe is skipped, since the tests have no screen.
        Files.writeString(new File(Paths.getApplicationPath(), "ViewSettings.xml").toPath(),
                "<project><IsFullscreenSupported>false</IsFullscreenSupported></project>");
        return home;
    }

    /** A desktop application that was never started, running the given simulation, as MainApp.instance. */
    public static MainApp application(FlightSimulation game) {
        MainApp app = allocate(MainApp.class);
        set(MainApp.class, app, "game", game);
        set(MainApp.class, null, "instance", app);
        return app;
    }

    /** A simulation that was never started, in such an application, owning the training manager. */
    public static FlightSimulation simulation() {
        FlightSimulation game = allocate(FlightSimulation.class);
        application(game);
        // This only works after application(game), so the simulation is already MainApp.instance
        // when the training manager gets its owner.
        TrainingManager.getInstance().setOwner(game);
        return game;
    }

    /**
     * The game loop past its start-up tick, driving the given simulation, with what the simulation's constructor and
     * start set that a frame reads: the scene's add and remove queues, the asset manager (the pause label's font), the
     * GUI and object nodes, an input manager (the mouse capture on pausing); replays go through the recorder's manager.
     */
    public static GameLoop frames(FlightSimulation game) {
        set(FlightSimulation.class, game, "sceneEntries", new Vector());
        set(FlightSimulation.class, game, "removedEntries", new Vector());
        set(FlightSimulation.class, game, "loadedModels", new Vector());
        // The add and remove queues are singletons, so they are pointed at this simulation before
        // any frame runs.
        AttachQueue.getInstance().setOwner(game);
        DetachQueue.getInstance().setOwner(game);
        set(LegacyApplication.class, game, "assetManager", new DesktopAssetManager(true));
        set(LegacyApplication.class, game, "inputManager", new InputManager(new DummyMouseInput(), new DummyKeyInput(), null, null));
        set(BaseApplication.class, game, "guiNode", new Node("Gui Node"));
        set(BaseApplication.class, game, "objectNode", new Node("ObjectNode"));
        FontManager.getInstance().setContext(game);
        VideoManager.getInstance().attach(game);
        GameLoop loop = GameLoop.getInstance();
        loop.setApp(game);
        set(GameLoop.class, loop, "initPending", false);
        return loop;
    }

    /** What a loaded scene sets: its air density and gravity (the scene file's defaults). */
    public static void scene(float airDensity) {
        Sky.airDensity = airDensity;
        Sky.gravity = 9.81f;
        Sky.gravityFactor = 100;
    }

    /** A model whose one geometry, a box, stands under its name. */
    public static HeliModel boxModel(String name, String type, Box box) {
        // createSpec is overridden to return null, so the model is built without a spec.
        HeliModel model = new HeliModel(name, type, false, null) {
            @Override
            public AbstractModel createSpec() {
                return null;
            }
        };
        HashMap geometries = new HashMap();
        geometries.put(name, new Geometry(name, box));
        model.setModel(new ModelLookup(geometries));
        return model;
    }

    /** A plane model without parts in the given simulation, as the step tests' bodies are built on. */
    public static Plane2 plane(FlightSimulation game) {
        Plane2 model = allocate(Plane2.class);
        set(HeliModel.class, model, "simulation", game);
        set(HeliModel.class, model, "model", new ModelLookup(new HashMap()));
        set(Plane2.class, model, "parts", new Vector());
        return model;
    }

    /** A fixed-wing model (model.Helicopter, the plane visual) without parts in the given simulation. */
    public static net.ZaldeVel.model.Helicopter airplane(FlightSimulation game) {
        net.ZaldeVel.model.Helicopter model = allocate(net.ZaldeVel.model.Helicopter.class);
        set(HeliModel.class, model, "simulation", game);
        set(HeliModel.class, model, "model", new ModelLookup(new HashMap()));
        set(HeliModel.class, model, "scale", 1.0f);
        set(net.ZaldeVel.model.Helicopter.class, model, "parts", new Vector());
        return model;
    }

    /** Holds the sticks for the given number of steps; returns the height the body gained. */
    public static float heightGained(RotorcraftBody body, ControlAxes sticks, int steps) {
        // Controls are applied first; the start height is read after that, and the returned gain
        // covers only the steps.
        body.applyControls(sticks);
        float start = body.getPosition().getY();
        for (int i = 0; i < steps; i++) {
            body.onUpdate(false, 0, 0);
        }
        return body.getPosition().getY() - start;
    }

    /**
     * Holds the sticks through the body's restart delay, sets the flight mode switch (idle-up 1 on or off), starts
     * the rotors, puts the body 50 m up and steps it 1000 times (1 s) in the constraint solver; returns its
     * vertical speed. The step is the body's onUpdate(false, i, 0).
     */
    public static <B extends VehicleBase & Primitive> float verticalSpeedAfterSteps(B body, IntConsumer step,
            ControlAxes sticks, boolean idleUp1, Runnable rotors) {
        // The body is removed again at the end only if no step throws; after an exception it stays
        // in the solver singleton.
        ConstraintSolver.getInstance().addObject(body);
        body.applyControls(sticks);
        // 300 steps cover the restart delay, and each one puts the body back on the ground.
        for (int i = 0; i < 300; i++) {
            step.accept(i); // the restart delay: each step resets the body on the ground
        }
        // toggleIdleUp1 flips the switch, so it is called only when the current state differs from
        // the one asked for.
        if ((FlightModeFlags.getActiveIdleUp() == 1) != idleUp1) {
            FlightModeFlags.toggleIdleUp1();
        }
        rotors.run();
        // The body is lifted to 50 m only after the rotors have started and the reset steps are
        // over.
        body.getPosition().setY(50.0f);
        // 1000 steps make one second, so each step is 1 ms.
        for (int i = 0; i < 1000; i++) {
            step.accept(i);
        }
        ConstraintSolver.getInstance().removeObject(body);
        return body.getWorldVelocity().getY();
    }
}
