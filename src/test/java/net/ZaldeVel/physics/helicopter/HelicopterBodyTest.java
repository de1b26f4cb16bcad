package net.ZaldeVel.physics.helicopter;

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

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HelicopterBodyTest {

    private static final String MODEL = "<Helicopter><PhysicalModelName>Helicopter_V1_1</PhysicalModelName>"
            + "<Mass>4.0</Mass><Ixx>0.2</Ixx><Iyy>0.3</Iyy><Izz>0.1</Izz><Ixy>0</Ixy>"
            + "<NumberOfBlades>2</NumberOfBlades><SenseOfOrientation>1</SenseOfOrientation><MassBlade>0.15</MassBlade>"
            + "<ChordLengthBlade>0.06</ChordLengthBlade><MinRadiusBlade>0.08</MinRadiusBlade><MaxRadiusBlade>0.6</MaxRadiusBlade>"
            + "<RotorHeadPosition>0,0.28,0</RotorHeadPosition><RotorRevPerMin100>2200</RotorRevPerMin100>"
            + "<ThrottleCurve>-100,-50,0,50,100</ThrottleCurve>"
            + "<PitchAngleMinMax>-12,12</PitchAngleMinMax><BladeRollAngleMinMax>-8,8</BladeRollAngleMinMax>"
            + "<BladeNickAngleMinMax>-8,8</BladeNickAngleMinMax><MultiplicatorRotorTorque>1</MultiplicatorRotorTorque>"
            + "<MultiplicatorNickRollPower>1</MultiplicatorNickRollPower><GearFrictionCoefficientNormal>0.001</GearFrictionCoefficientNormal>"
            + "<TailNumberOfBlades>2</TailNumberOfBlades><TailChordLengthBlade>0.02</TailChordLengthBlade>"
            + "<TailMinRadiusBlade>0.02</TailMinRadiusBlade><TailMaxRadiusBlade>0.1</TailMaxRadiusBlade>"
            + "<TailFrequencyRatio>4.5</TailFrequencyRatio><TailrotorPosition>0.03,0.18,0.72</TailrotorPosition>"
            + "<TailrotorTurnAxis>1,0,0</TailrotorTurnAxis><MultiplicatorTailRotorLift>1</MultiplicatorTailRotorLift>"
            + "<TailPitchAngleMinMax>-25,25</TailPitchAngleMinMax><YawRateMax>7</YawRateMax>"
            + "<GyroSensorQuality>1</GyroSensorQuality><GyroGain>1</GyroGain><GyroHeadingHoldGain>1</GyroHeadingHoldGain>"
            + "</Helicopter>";

    @TempDir
    Path dir;

    /** The state behind the licence and jar checks: an application and a simulation, no scene. */
    @BeforeAll
    static void behindTheChecks() {
        simulation();
    }

    /** The body as ModelFactory builds it for "Helicopter_V1_1", flown by plain stick axes. */
    static HelicopterBody body(Path file) {
        HeliModel model = boxModel("heli", "Helicopter", new Box(0.5f, 0.2f, 0.8f));
        scene(1.2f);
        return new HelicopterBody(file.toString(), 1, model, false, false, false);
    }

    /** Flies two seconds with the collective stick (and throttle) held; returns the height gained. */
    static float fly(HelicopterBody heli, float stick) {
        AxisState axes = new AxisState();
        axes.setPitch(stick);
        axes.setThrottle(stick);
        return heightGained(heli, axes, 2000);
    }

    /** Without throttle the governor gives no drive: the loaded rotor runs down. */
    @Test
    void rotorRunsDownWithoutThrottle() throws IOException {
        Path file = dir.resolve("heli.xml");
        Files.writeString(file, MODEL);
        HelicopterBody heli = body(file);
        fly(heli, 1.0f);
        float spinning = heli.getHeight5();
        AxisState axes = new AxisState();
        axes.setPitch(1.0f);
        axes.setThrottle(-1.0f);
        heightGained(heli, axes, 1000);
        assertTrue(heli.getHeight5() < spinning, spinning + " -> " + heli.getHeight5());
    }
}
