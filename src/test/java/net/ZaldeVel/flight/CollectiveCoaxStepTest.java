package net.ZaldeVel.flight;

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

/** The collective-pitch coax body, built from its model XML, stepped with stick input. */
class CollectiveCoaxStepTest {

    /** A made-up small CP coax: the tags its parameter reader requires, plain example values. */
    static final String MODEL_XML = "<Helicopter>"
            + "<PhysicalModelName>CoaxialHelicopterCP</PhysicalModelName>"
            + "<Mass>0.5</Mass><Ixx>0.004</Ixx><Iyy>0.006</Iyy><Izz>0.004</Izz><Ixy>0</Ixy>"
            + "<NumberOfBlades>2</NumberOfBlades><MaxRadiusBlade>0.25</MaxRadiusBlade><MinRadiusBlade>0.03</MinRadiusBlade>"
            + "<ChordLengthBlade>0.03</ChordLengthBlade><MassBlade>0.01</MassBlade><SenseOfOrientation>1</SenseOfOrientation>"
            + "<MultiplicatorMainRotorInertia>1</MultiplicatorMainRotorInertia><MainrotorPosition>0,0.15,0</MainrotorPosition>"
            + "<RotorHeadPosition>0,0.15,0</RotorHeadPosition><RotorHeadPosition2>0,0.08,0</RotorHeadPosition2>"
            + "<PitchAngleMinMax>-10,10</PitchAngleMinMax>"
            + "<BladeRollAngleMinMax>-5,5</BladeRollAngleMinMax><BladeNickAngleMinMax>-5,5</BladeNickAngleMinMax>"
            + "<RotorRevPerMin100>2500</RotorRevPerMin100><StallAngle>12</StallAngle>"
            + "<PitchCurve>-100,-50,0,50,100</PitchCurve><ThrottleCurve>100,100,100,100,100</ThrottleCurve>"
            + "<MultiplicatorRotorLift>1</MultiplicatorRotorLift><MultiplicatorRotorLiftAutorotation>1</MultiplicatorRotorLiftAutorotation>"
            + "<MultiplicatorAirResistanceM>1</MultiplicatorAirResistanceM><MultiplicatorAirResistanceN>1</MultiplicatorAirResistanceN>"
            + "<MultiplicatorNickRollPower>1</MultiplicatorNickRollPower><MultiplicatorRotorTorque>1</MultiplicatorRotorTorque>"
            + "<EulerFlowMagicNumber1>1</EulerFlowMagicNumber1>"
            + "<YawRateMax>300</YawRateMax><GyroSensorQuality>1</GyroSensorQuality><EngineFrequencyRatio>1</EngineFrequencyRatio>"
            + "<OmegaTorqueData>0,2,300,2,400,0</OmegaTorqueData>"
            + "<GearFrictionCoefficientNormal>0.001</GearFrictionCoefficientNormal><GearFrictionCoefficientAutorotation>0.0005</GearFrictionCoefficientAutorotation>"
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
        userFiles("cpcoax");
        game = simulation();
        scene(1.209f);
    }

    @Test
    void fullCollectiveClimbsAndNoCollectiveSinks(@TempDir File dir) throws Exception {
        File xml = new File(dir, "CpCoax.xml");
        Files.writeString(xml.toPath(), MODEL_XML);

        float climbing = verticalSpeedAfter(xml, 1.0f);
        float sinking = verticalSpeedAfter(xml, 0.0f);
        assertTrue(climbing > 0.5f, "flight mode 1, full collective climbs: " + climbing);
        assertTrue(sinking < -0.5f, "flight mode 1, no collective sinks: " + sinking);
    }

    /**
     * Builds the body, waits out its restart delay, puts it 50 m up with the rotors at nominal speed, switches
     * idle-up 1 on and holds full throttle and the given collective stick for 1 s.
     */
    private static float verticalSpeedAfter(File xml, float collective) throws Exception {
        // a local body kept out of the training manager, so no training mode or start assist acts on it
        Helicopter body = new Helicopter(xml.getPath(), 1, plane(game), false, false, true);
        CameraSettings sticks = allocate(CameraSettings.class);
        sticks.setPitch(collective);
        sticks.setThrottle(1.0f);
        return verticalSpeedAfterSteps(body, i -> body.onUpdate(false, i, 0), sticks, true, body::spinUp);
    }
}
