package net.ZaldeVel.aero.helicopter;

import static net.ZaldeVel.BehindTheChecks.airplane;
import static net.ZaldeVel.BehindTheChecks.allocate;
import static net.ZaldeVel.BehindTheChecks.scene;
import static net.ZaldeVel.BehindTheChecks.simulation;
import static net.ZaldeVel.BehindTheChecks.userFiles;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.ZaldeVel.aero.FlightModeFlags;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.input.CameraSettings;

import org.openmali.vecmath2.Vector3f;

/** The plane body (PlaneMonoStandard), built from its model XML as ModelFactory builds it, stepped with stick input. */
class PlaneStepTest {

    /** One surface of the made-up plane: a symmetric profile, plain example values. */
    static String surface(String tag, String position, float span, float chord, float incidence, float flapAngle) {
        return "<" + tag + "><ProfileType>SymmetricPendulum</ProfileType><WingType>Rectangular</WingType>"
                + "<ClMax>1.1</ClMax><AngleClMax>14</AngleClMax><ClMaxSharpnessPercent>50</ClMaxSharpnessPercent>"
                + "<SecondPointCl>0.8</SecondPointCl><SecondPointAngleCl>40</SecondPointAngleCl>"
                + "<Cd0>0.02</Cd0><CdMax>1.2</CdMax><CdMaxLift>0.1</CdMaxLift>"
                + "<Position>" + position + "</Position><WingSpan>" + span + "</WingSpan><ChordLength>" + chord + "</ChordLength>"
                + "<IncidenceAngle>" + incidence + "</IncidenceAngle><PropellerReactionPercentage>0</PropellerReactionPercentage>"
                + "<PropellerSwirlReactionPercentage>0</PropellerSwirlReactionPercentage>"
                + "<MaxFlapAngle>" + flapAngle + "</MaxFlapAngle><FactorPropellerReductionSpin>0</FactorPropellerReductionSpin>"
                + "</" + tag + ">";
    }

    /** A made-up 1 kg plane: the tags its parameter reader and builder require, nose along +x. */
    static final String MODEL_XML = "<Plane><PhysicalModelName>PlaneMonoStandard</PhysicalModelName>"
            + "<Mass>1.0</Mass><Inertia>0.05,0.08,0.04,0</Inertia><VisualWingSpan>1.2</VisualWingSpan>"
            + "<WheelContactStiffness>1000</WheelContactStiffness><WheelContactViscosity>10</WheelContactViscosity>"
            + "<PropellerRevPerMinMax>10000</PropellerRevPerMinMax>"
            + surface("Wing", "0,0,0", 1.2f, 0.2f, 2, 15)
            + surface("HorizontalStabilizer", "-0.6,0,0", 0.4f, 0.12f, 0, 20)
            + "<PowerTrain><Type>NewElectric</Type><PropellerPosition>0.3,0,0</PropellerPosition>"
            + "<PropellerTurnAxis>1,0,0</PropellerTurnAxis><PropellerDiameter>0.25</PropellerDiameter>"
            + "<RevPerMinuteAtMaxThrust>10000</RevPerMinuteAtMaxThrust><RevPerMinuteMax>12000</RevPerMinuteMax>"
            + "<ThrustMax>8</ThrustMax></PowerTrain>"
            + "<RotationalDamping><LinearZ>0.01</LinearZ><LinearZ100>0.05</LinearZ100></RotationalDamping></Plane>";

    static FlightSimulation game;

    @TempDir
    static File dir;

    /** Behind the licence and jar checks: an application and a simulation that were never started. */
    @BeforeAll
    static void behindTheChecks() throws Exception {
        userFiles("plane");
        game = simulation();
        scene(1.209f);
        Files.writeString(new File(dir, "Plane.xml").toPath(), MODEL_XML);
    }

    /**
     * Builds the body, holds the sticks through its restart delay with idle-up 1 on, puts it 50 m up flying
     * forward at the given speed, level, and steps it for the given seconds.
     */
    static Helicopter fly(float throttle, float nick, float speed, float seconds) {
        // a local body kept out of the training manager, so no training mode or start assist acts on it
        Helicopter body = new Helicopter(new File(dir, "Plane.xml").getPath(), 1, airplane(game), false, false, true);
        CameraSettings sticks = allocate(CameraSettings.class);
        sticks.setThrottle(throttle);
        sticks.setNick(nick);
        body.applyControls(sticks);
        for (int i = 0; i < 300; i++) {
            body.onUpdate(false, i, 0);
        }
        if (FlightModeFlags.getActiveIdleUp() != 1) {
            FlightModeFlags.toggleIdleUp1();
        }
        body.getPosition().setY(50.0f);
        body.toWorldDirection(body.getWorldVelocity(), new Vector3f(speed, 0, 0)); // along the nose (+x)
        for (int i = 0; i < seconds * 1000; i++) {
            body.onUpdate(false, i, 0);
        }
        return body;
    }

    /** From rest, 1 s: the throttle stick drives the propeller, whose thrust along the nose adds airspeed. */
    @Test
    void fullThrottleSpeedsUp() {
        float idle = fly(-1.0f, 0, 0, 1).getBodyVelocity().getX();
        float full = fly(1.0f, 0, 0, 1).getBodyVelocity().getX();
        assertTrue(full > idle + 2.0f, "airspeed along the nose: full throttle " + full + " m/s, idle " + idle);
    }

    /** At 12 m/s, 0.5 s: the nick stick moves the elevator; pulled (-1) raises the nose, pushed (+1) lowers it. */
    @Test
    void elevatorPitchesTheNose() {
        float neutral = fly(0.5f, 0, 12, 0.5f).getOrientation().m10(); // sine of the nose's pitch
        float pulled = fly(0.5f, -1.0f, 12, 0.5f).getOrientation().m10();
        float pushed = fly(0.5f, 1.0f, 12, 0.5f).getOrientation().m10();
        assertTrue(pulled > neutral + 0.2f && pushed < neutral - 0.2f, "nose " + pulled + " / " + neutral + " / " + pushed);
    }
}
