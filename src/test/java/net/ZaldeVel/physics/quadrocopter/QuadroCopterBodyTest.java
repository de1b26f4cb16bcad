package net.ZaldeVel.physics.quadrocopter;

import static net.ZaldeVel.BehindTheChecks.boxModel;
import static net.ZaldeVel.BehindTheChecks.heightGained;
import static net.ZaldeVel.BehindTheChecks.scene;
import static net.ZaldeVel.BehindTheChecks.simulation;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.jme3.scene.shape.Box;

import net.ZaldeVel.input.AxisState;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.physics.helicopter.RotorcraftBody;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Both quadrocopter bodies read the same model file, so only the body class differs between the
 * two flights.
 */
class QuadroCopterBodyTest {

    /** One made-up model both quadrocopter bodies read: four rotors on 0.25 m arms, pitch -14..14 degrees. */
    private static final String MODEL = "<Quadrocopter><Mass>1.0</Mass><Ixx>0.01</Ixx><Iyy>0.02</Iyy><Izz>0.01</Izz><Ixy>0</Ixy>"
            + "<RotorHeadPosition>0.25,0.05,0</RotorHeadPosition><RotorHeadPosition2>0,0.05,0.25</RotorHeadPosition2>"
            + "<RotorHeadPosition3>-0.25,0.05,0</RotorHeadPosition3><RotorHeadPosition4>0,0.05,-0.25</RotorHeadPosition4>"
            + "<NumberOfBlades>2</NumberOfBlades><MaxRadiusBlade>0.127</MaxRadiusBlade><MinRadiusBlade>0.01</MinRadiusBlade>"
            + "<ChordLengthBlade>0.02</ChordLengthBlade><MassBlade>0.01</MassBlade><PitchAngleMinMax>-14,14</PitchAngleMinMax>"
            + "<RotorRevPerMin100>6000</RotorRevPerMin100><ThrottleCurve>100,100,100,100,100</ThrottleCurve>"
            + "<MultiplicatorRotorLift>1</MultiplicatorRotorLift><MultiplicatorRotorTorque>1</MultiplicatorRotorTorque>"
            + "<YawRateMax>3.5</YawRateMax><GyroGain>1</GyroGain></Quadrocopter>";

    @TempDir
    Path dir;

    /** The state behind the licence and jar checks: an application and a simulation, no scene. */
    @BeforeAll
    static void behindTheChecks() {
        simulation();
    }

    /**
     * A fresh model for each body, built before the scene as in the helicopter test.
     */
    private static HeliModel model() {
        HeliModel model = boxModel("quad", "Helicopter", new Box(0.3f, 0.05f, 0.3f));
        scene(1.2f);
        return model;
    }

    /** Flies one second with the collective stick held; returns the height gained. */
    private static float fly(RotorcraftBody body, float stick) {
        AxisState axes = new AxisState();
        axes.setPitch(stick);
        return heightGained(body, axes, 1000);
    }

    /**
     * Rewritten on every call; both bodies in one test read this same file.
     */
    private Path file() throws IOException {
        Path file = dir.resolve("quad.xml");
        Files.writeString(file, MODEL);
        return file;
    }

    /** Negative pitch: the 3D rotors pull it down faster than gravity, the plain ones give no thrust at all. */
    @Test
    void onlyTheThreeDimensionalQuadReversesThrust() throws IOException {
        // Free fall over one second: -0.5 * 9.81 * 1² = -4.905 m.
        float fall = -0.5f * 9.81f;
        float plain = fly(new QuadroCopterBody(file().toString(), 1, model(), false, false, false), -1.0f);
        float reversed = fly(new QuadroCopter3DBody(file().toString(), 1, model(), false, false, false), -1.0f);
        // The plain body may drop no faster than free fall, with 0.05 m of slack.
        assertTrue(plain >= fall - 0.05f, "plain " + plain);
        // The 3D body must drop at least 0.5 m more than free fall, so its thrust points
        // downwards.
        assertTrue(reversed < fall - 0.5f, "3D " + reversed);
    }
}
