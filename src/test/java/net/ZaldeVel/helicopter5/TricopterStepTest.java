package net.ZaldeVel.helicopter5;

import static net.ZaldeVel.BehindTheChecks.allocate;
import static net.ZaldeVel.BehindTheChecks.plane;
import static net.ZaldeVel.BehindTheChecks.scene;
import static net.ZaldeVel.BehindTheChecks.simulation;
import static net.ZaldeVel.BehindTheChecks.userFiles;
import static net.ZaldeVel.BehindTheChecks.verticalSpeedAfterSteps;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.input.CameraSettings;

/** The tricopter body, built from its model XML, stepped with stick input. */
class TricopterStepTest {

    /** A made-up small tricopter: the tags its parameter reader requires, plain example values. */
    static final String MODEL_XML = "<Helicopter>"
            + "<PhysicalModelName>TriCopter</PhysicalModelName>"
            + "<Mass>0.3</Mass><Ixx>0.01</Ixx><Iyy>0.02</Iyy><Izz>0.01</Izz><Ixy>0</Ixy>"
            + "<NumberOfBlades>2</NumberOfBlades><MaxRadiusBlade>0.13</MaxRadiusBlade><MinRadiusBlade>0.01</MinRadiusBlade>"
            + "<ChordLengthBlade>0.02</ChordLengthBlade><MassBlade>0.004</MassBlade><MultiplicatorMainRotorInertia>1</MultiplicatorMainRotorInertia>"
            + "<MainrotorPosition>0,0.05,0.25</MainrotorPosition><Main2rotorPosition>-0.22,0.05,-0.12</Main2rotorPosition>"
            + "<Main3rotorPosition>0.22,0.05,-0.12</Main3rotorPosition>"
            + "<RotorHeadPosition>0,0.05,0.25</RotorHeadPosition><RotorHeadPosition2>-0.22,0.05,-0.12</RotorHeadPosition2>"
            + "<RotorHeadPosition3>0.22,0.05,-0.12</RotorHeadPosition3>"
            + "<PitchAngleMinMax>-12,12</PitchAngleMinMax><RotorRevPerMin100>6000</RotorRevPerMin100><StallAngle>14</StallAngle>"
            + "<ThrottleCurve>-100,-50,0,50,100</ThrottleCurve>"
            + "<MultiplicatorRotorLift>1</MultiplicatorRotorLift><MultiplicatorRotorLiftAutorotation>1</MultiplicatorRotorLiftAutorotation>"
            + "<MultiplicatorAirResistanceM>1</MultiplicatorAirResistanceM><MultiplicatorAirResistanceN>1</MultiplicatorAirResistanceN>"
            + "<MultiplicatorNickRollPower>1</MultiplicatorNickRollPower><MultiplicatorRotorTorque>1</MultiplicatorRotorTorque>"
            + "<EulerFlowMagicNumber1>1</EulerFlowMagicNumber1><EulerFlowMagicNumber2>1</EulerFlowMagicNumber2>"
            + "<YawRateMax>300</YawRateMax><GyroSensorQuality>1</GyroSensorQuality><EngineFrequencyRatio>1</EngineFrequencyRatio>"
            + "<OmegaTorqueData>0,0.6,700,0.6,900,0</OmegaTorqueData><GearFrictionCoefficientNormal>0.001</GearFrictionCoefficientNormal>"
            + "<VerticalTailArea>0.001</VerticalTailArea><HorizontalTailArea>0.001</HorizontalTailArea>"
            + "<VerticalTailNormal>1,0,0</VerticalTailNormal><VerticalTailPosition>0,0,-0.1</VerticalTailPosition>"
            + "<HorizontalTailNormal>0,1,0</HorizontalTailNormal><HorizontalTailPosition>0,0,-0.1</HorizontalTailPosition>"
            + "<AccGainAngle>1</AccGainAngle><AccGainOmega>0.1</AccGainOmega><AccMaxAngle>30</AccMaxAngle>"
            + "<GyroGain>1,1,1</GyroGain><GyroHeadingHoldGain>0,0,0</GyroHeadingHoldGain>"
            + "<StabiNickGain>0,0,0</StabiNickGain><StabiNickHeadingHoldGain>0,0,0</StabiNickHeadingHoldGain>"
            + "<StabiRollGain>0,0,0</StabiRollGain><StabiRollHeadingHoldGain>0,0,0</StabiRollHeadingHoldGain>"
            + "</Helicopter>";

    static FlightSimulation game;

    /** Behind the licence and jar checks: an application and a simulation that were never started. */
    @BeforeAll
    static void behindTheChecks() throws Exception {
        userFiles("tricopter");
        game = simulation();
        scene(1.209f);
    }

    @Test
    void throttleUpClimbsAndNoInputFalls(@TempDir File dir) throws Exception {
        File xml = new File(dir, "Tricopter.xml");
        Files.writeString(xml.toPath(), MODEL_XML);

        float idle = verticalSpeedAfter(xml, false, 0.0f);
        float climbing = verticalSpeedAfter(xml, true, 1.0f);
        assertTrue(climbing > 0.5f, "flight mode 1 and full throttle climbs: " + climbing);
        assertTrue(idle < -0.5f, "motor off falls: " + idle);
    }

    /**
     * Builds the body, waits out its restart delay, puts it 50 m up with the rotors at nominal speed and holds
     * the flight mode switch (idle-up 1 on, or motor off) and the throttle stick for 1 s.
     */
    private static float verticalSpeedAfter(File xml, boolean idleUp1, float throttle) throws Exception {
        // a local body kept out of the training manager, so no training mode or start assist acts on it
        Helicopter body = new Helicopter(xml.getPath(), 1, plane(game), false, false, true);
        CameraSettings sticks = allocate(CameraSettings.class);
        sticks.setThrottle(throttle);
        return verticalSpeedAfterSteps(body, i -> body.onUpdate(false, i, 0), sticks, idleUp1, body::setFullRotorSpeed);
    }
}
