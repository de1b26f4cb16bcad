package net.ZaldeVel.physics.quadrocopter;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;

import com.jme3.scene.Geometry;
import com.jme3.scene.shape.Box;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.collision.Sky;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.input.AxisState;
import net.ZaldeVel.lookup.ModelLookup;
import net.ZaldeVel.model.AbstractModel;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.physics.helicopter.RotorcraftBody;
import net.ZaldeVel.training.TrainingManager;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class QuadroCopterBodyTest {

    /** One made-up model both quadrocopter bodies read: four rotors on 0.25 m arms, pitch -14..14 degrees. */
    private static final String MODEL = "<Quadrocopter><Mass>1.0</Mass><Ixx>0.01</Ixx><Iyy>0.02</Iyy><Izz>0.01</Izz><Ixy>0</Ixy>"
            + "<RotorHeadPosition>0,0.05,-0.25</RotorHeadPosition><RotorHeadPosition2>0.25,0.05,0</RotorHeadPosition2>"
            + "<RotorHeadPosition3>0,0.05,0.25</RotorHeadPosition3><RotorHeadPosition4>-0.25,0.05,0</RotorHeadPosition4>"
            + "<NumberOfBlades>2</NumberOfBlades><MaxRadiusBlade>0.127</MaxRadiusBlade><MinRadiusBlade>0.01</MinRadiusBlade>"
            + "<ChordLengthBlade>0.02</ChordLengthBlade><MassBlade>0.01</MassBlade><PitchAngleMinMax>-14,14</PitchAngleMinMax>"
            + "<RotorRevPerMin100>6000</RotorRevPerMin100><ThrottleCurve>100,100,100,100,100</ThrottleCurve>"
            + "<MultiplicatorRotorLift>1</MultiplicatorRotorLift><MultiplicatorRotorTorque>1</MultiplicatorRotorTorque>"
            + "<YawRateMax>200</YawRateMax><GyroGain>1</GyroGain></Quadrocopter>";

    @TempDir
    Path dir;

    /** The state behind the licence and jar checks: an application and a simulation, no scene. */
    @BeforeAll
    static void behindTheChecks() throws ReflectiveOperationException {
        Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        f.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) f.get(null);
        FlightSimulation game = (FlightSimulation) unsafe.allocateInstance(FlightSimulation.class);
        MainApp app = (MainApp) unsafe.allocateInstance(MainApp.class);
        Field gameField = MainApp.class.getDeclaredField("game");
        gameField.setAccessible(true);
        gameField.set(app, game);
        Field instance = MainApp.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, app);
        TrainingManager.getInstance().setOwner(game);
    }

    private static HeliModel model() {
        HeliModel model = new HeliModel("quad", "Helicopter", false, null) {
            @Override
            public AbstractModel createSpec() {
                return null;
            }
        };
        HashMap geometries = new HashMap();
        geometries.put("quad", new Geometry("quad", new Box(0.3f, 0.05f, 0.3f)));
        model.setModel(new ModelLookup(geometries));
        Sky.gravity = 9.81f;
        Sky.airDensity = 1.2f;
        Sky.gravityFactor = 100;
        return model;
    }

    /** Flies one second with the collective stick held; returns the height gained. */
    private static float fly(RotorcraftBody body, float stick) {
        AxisState axes = new AxisState();
        axes.setPitch(stick);
        body.applyControls(axes);
        float start = body.getPosition().getY();
        for (int i = 0; i < 1000; i++) {
            body.onUpdate(false, 0, 0);
        }
        return body.getPosition().getY() - start;
    }

    private Path file() throws IOException {
        Path file = dir.resolve("quad.xml");
        Files.writeString(file, MODEL);
        return file;
    }

    @Test
    void fullCollectiveClimbsAndNoneFalls() throws IOException {
        QuadroCopterBody quad = new QuadroCopterBody(file().toString(), 1, model(), false, false, false);
        assertTrue(fly(quad, 1.0f) > 0.5f);
        // level: the four rotors share the thrust
        assertTrue(Math.abs(quad.getUpAxisY() - 1.0f) < 1e-3f);
        assertTrue(fly(new QuadroCopterBody(file().toString(), 1, model(), false, false, false), 0.0f) < -0.5f);
    }

    @Test
    void threeDimensionalQuadClimbs() throws IOException {
        assertTrue(fly(new QuadroCopter3DBody(file().toString(), 1, model(), false, false, false), 1.0f) > 0.5f);
    }

    /** Negative pitch: the 3D rotors pull it down faster than gravity, the plain ones give no thrust at all. */
    @Test
    void onlyTheThreeDimensionalQuadReversesThrust() throws IOException {
        float fall = -0.5f * 9.81f;
        float plain = fly(new QuadroCopterBody(file().toString(), 1, model(), false, false, false), -1.0f);
        float reversed = fly(new QuadroCopter3DBody(file().toString(), 1, model(), false, false, false), -1.0f);
        assertTrue(plain >= fall - 0.05f, "plain " + plain);
        assertTrue(reversed < fall - 0.5f, "3D " + reversed);
    }
}
