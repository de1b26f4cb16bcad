package net.ZaldeVel.helicopter2;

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

/** The fixed-pitch coax body, built from its model XML, stepped with stick input. */
class CoaxStepTest {

    /** A made-up small coax: the tags its parameter reader requires, plain example values. */
    static final String MODEL_XML = "<Helicopter>"
            + "<PhysicalModelName>CoaxialHelicopter</PhysicalModelName>"
            + "<Mass>0.3</Mass><Ixx>0.002</Ixx><Iyy>0.003</Iyy><Izz>0.002</Izz><Ixy>0</Ixy>"
            + "<NumberOfBlades>2</NumberOfBlades><MaxRadiusBlade>0.17</MaxRadiusBlade><MinRadiusBlade>0.02</MinRadiusBlade>"
            + "<ChordLengthBlade>0.045</ChordLengthBlade><MassBlade>0.005</MassBlade><SenseOfOrientation>1</SenseOfOrientation>"
            + "<MultiplicatorMainRotorInertia>1</MultiplicatorMainRotorInertia>"
            + "<MainrotorPosition>0,0.1,0</MainrotorPosition><Main2rotorPosition>0,0.06,0</Main2rotorPosition>"
            + "<RotorHeadPosition>0,0.1,0</RotorHeadPosition><RotorHeadPosition2>0,0.06,0</RotorHeadPosition2>"
            + "<PitchAngleMinMax>-10,10</PitchAngleMinMax><PitchAngle2>10</PitchAngle2>"
            + "<BladeRollAngleMinMax>-5,5</BladeRollAngleMinMax><BladeNickAngleMinMax>-5,5</BladeNickAngleMinMax>"
            + "<HillerRollAngleMinMax>-5,5</HillerRollAngleMinMax><HillerNickAngleMinMax>-5,5</HillerNickAngleMinMax>"
            + "<RotorRevPerMin100>3000</RotorRevPerMin100><StallAngle>12</StallAngle>"
            + "<ThrottleCurve>-100,-50,0,50,100</ThrottleCurve>"
            + "<MultiplicatorRotorLift>1</MultiplicatorRotorLift><MultiplicatorRotorLiftAutorotation>1</MultiplicatorRotorLiftAutorotation>"
            + "<MultiplicatorAirResistanceM>1</MultiplicatorAirResistanceM><MultiplicatorAirResistanceN>1</MultiplicatorAirResistanceN>"
            + "<MultiplicatorNickRollPower>1</MultiplicatorNickRollPower>"
            + "<MultiplicatorRotorTorque1>1</MultiplicatorRotorTorque1><MultiplicatorRotorTorque2>1.1</MultiplicatorRotorTorque2>"
            + "<EulerFlowMagicNumber1>1</EulerFlowMagicNumber1><EulerFlowMagicNumber2>1</EulerFlowMagicNumber2>"
            + "<YawRateMax>300</YawRateMax><GyroSensorQuality>1</GyroSensorQuality><EngineFrequencyRatio>1</EngineFrequencyRatio>"
            + "<OmegaTorqueData>0,0.2,300,0.2,400,0</OmegaTorqueData><GearFrictionCoefficientNormal>0.001</GearFrictionCoefficientNormal>"
            + "<VerticalTailArea>0.001</VerticalTailArea><HorizontalTailArea>0.001</HorizontalTailArea>"
            + "<VerticalTailNormal>1,0,0</VerticalTailNormal><VerticalTailPosition>0,0,-0.1</VerticalTailPosition>"
            + "<HorizontalTailNormal>0,1,0</HorizontalTailNormal><HorizontalTailPosition>0,0,-0.1</HorizontalTailPosition>"
            + "<GyroGain>1,1,1</GyroGain><GyroHeadingHoldGain>0,0,0</GyroHeadingHoldGain>"
            + "<StabiNickGain>0,0,0</StabiNickGain><StabiNickHeadingHoldGain>0,0,0</StabiNickHeadingHoldGain>"
            + "<StabiRollGain>0,0,0</StabiRollGain><StabiRollHeadingHoldGain>0,0,0</StabiRollHeadingHoldGain>"
            + "</Helicopter>";

    static FlightSimulation game;

    /** Behind the licence and jar checks: an application and a simulation that were never started. */
    @BeforeAll
    static void behindTheChecks() throws Exception {
        userFiles("coax");
        game = simulation();
        scene(1.209f);
    }

    @Test
    void collectiveUpClimbsAndNoInputFalls(@TempDir File dir) throws Exception {
        File xml = new File(dir, "Coax.xml");
        Files.writeString(xml.toPath(), MODEL_XML);

        float idle = verticalSpeedAfter(xml, false, -1.0f, 0.0f);
        float climbing = verticalSpeedAfter(xml, true, 1.0f, 1.0f);
        assertTrue(climbing > 0.5f, "flight mode 1, full collective and throttle climbs: " + climbing);
        assertTrue(idle < -0.5f, "motor off and no collective falls: " + idle);
    }

    /**
     * Builds the body, waits out its restart delay, puts it 50 m up with the rotors at nominal speed and holds
     * the flight mode switch (idle-up 1 on, or motor off) and the sticks for 1 s.
     */
    private static float verticalSpeedAfter(File xml, boolean idleUp1, float collective, float throttle) throws Exception {
        // a local body kept out of the training manager, so no training mode or start assist acts on it
        Helicopter body = new Helicopter(xml.getPath(), 1, plane(game), false, false, true);
        CameraSettings sticks = allocate(CameraSettings.class);
        sticks.setPitch(collective);
        sticks.setThrottle(throttle);
        return verticalSpeedAfterSteps(body, i -> body.onUpdate(false, i, 0), sticks, idleUp1, body::setNominalRotorSpeed);
    }
}
