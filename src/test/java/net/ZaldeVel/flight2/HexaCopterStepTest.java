package net.ZaldeVel.flight2;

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

/** The hexacopter body, built from its model XML and power train, stepped with stick input. */
class HexaCopterStepTest {

    /** A made-up hexacopter: the tags its parameter reader and power train require, plain example values. */
    static final String MODEL_XML = "<Helicopter>"
            + "<PhysicalModelName>HexaCopter_V2_1</PhysicalModelName><ConfigurationX>1</ConfigurationX>"
            + "<Mass>1.5</Mass><Ixx>0.03</Ixx><Iyy>0.05</Iyy><Izz>0.03</Izz><Ixy>0</Ixy>"
            + "<NumberOfBlades>2</NumberOfBlades><MaxRadiusBlade>0.12</MaxRadiusBlade><MinRadiusBlade>0.01</MinRadiusBlade>"
            + "<ChordLengthBlade>0.02</ChordLengthBlade><MassBlade>0.01</MassBlade>"
            + "<MainrotorPosition>0.300,0.05,0.000</MainrotorPosition><RotorHeadPosition>0.300,0.05,0.000</RotorHeadPosition>"
            + "<Main2rotorPosition>0.150,0.05,0.260</Main2rotorPosition><RotorHeadPosition2>0.150,0.05,0.260</RotorHeadPosition2>"
            + "<Main3rotorPosition>-0.150,0.05,0.260</Main3rotorPosition><RotorHeadPosition3>-0.150,0.05,0.260</RotorHeadPosition3>"
            + "<Main4rotorPosition>-0.300,0.05,0.000</Main4rotorPosition><RotorHeadPosition4>-0.300,0.05,0.000</RotorHeadPosition4>"
            + "<Main5rotorPosition>-0.150,0.05,-0.260</Main5rotorPosition><RotorHeadPosition5>-0.150,0.05,-0.260</RotorHeadPosition5>"
            + "<Main6rotorPosition>0.150,0.05,-0.260</Main6rotorPosition><RotorHeadPosition6>0.150,0.05,-0.260</RotorHeadPosition6>"
            + "<PitchAngleMinMax>-10,10</PitchAngleMinMax><RotorRevPerMin100>8000</RotorRevPerMin100>"
            + "<ThrottleCurve>-100,-50,0,50,100</ThrottleCurve>"
            + "<MultiplicatorNickRollPower>1</MultiplicatorNickRollPower><MultiplicatorRotorTorque>1</MultiplicatorRotorTorque>"
            + "<EulerFlowMagicNumber1>1</EulerFlowMagicNumber1><EulerFlowMagicNumber2>1</EulerFlowMagicNumber2>"
            + "<YawRateMax>300</YawRateMax><GyroSensorQuality>1</GyroSensorQuality>"
            + "<AccGainAngle>1</AccGainAngle><AccGainOmega>0.2</AccGainOmega><AccMaxAngle>30</AccMaxAngle>"
            + "<VerticalTailArea>0.001</VerticalTailArea><HorizontalTailArea>0.001</HorizontalTailArea>"
            + "<VerticalTailNormal>1,0,0</VerticalTailNormal><VerticalTailPosition>0,0,-0.1</VerticalTailPosition>"
            + "<HorizontalTailNormal>0,1,0</HorizontalTailNormal><HorizontalTailPosition>0,0,-0.1</HorizontalTailPosition>"
            + "<GyroGain>1,1,1</GyroGain><GyroHeadingHoldGain>0,0,0</GyroHeadingHoldGain>"
            + "<StabiNickGain>0,0,0</StabiNickGain><StabiNickHeadingHoldGain>0,0,0</StabiNickHeadingHoldGain>"
            + "<StabiRollGain>0,0,0</StabiRollGain><StabiRollHeadingHoldGain>0,0,0</StabiRollHeadingHoldGain>"
            + "<PowerTrain><Type>NewElectric</Type><PropellerDiameter>0.25</PropellerDiameter>"
            + "<RevPerMinuteAtMaxThrust>8000</RevPerMinuteAtMaxThrust><RevPerMinuteMax>9000</RevPerMinuteMax>"
            + "<ThrustMax>10</ThrustMax><TimeConstant>0.05</TimeConstant>"
            + "<PropellerPosition1>0.300,0.05,0.000</PropellerPosition1><PropellerTurnAxis1>0,1,0</PropellerTurnAxis1>"
            + "<PropellerPosition2>0.150,0.05,0.260</PropellerPosition2><PropellerTurnAxis2>0,1,0</PropellerTurnAxis2>"
            + "<PropellerPosition3>-0.150,0.05,0.260</PropellerPosition3><PropellerTurnAxis3>0,1,0</PropellerTurnAxis3>"
            + "<PropellerPosition4>-0.300,0.05,0.000</PropellerPosition4><PropellerTurnAxis4>0,1,0</PropellerTurnAxis4>"
            + "<PropellerPosition5>-0.150,0.05,-0.260</PropellerPosition5><PropellerTurnAxis5>0,1,0</PropellerTurnAxis5>"
            + "<PropellerPosition6>0.150,0.05,-0.260</PropellerPosition6><PropellerTurnAxis6>0,1,0</PropellerTurnAxis6>"
            + "</PowerTrain>"
            // idle-up 1 flies flight mode 2: the throttle stick is the collective of all six motors
            + "<FlightModeData><FlightModeIndexIdleUp1>2</FlightModeIndexIdleUp1>"
            + "<AltitudeMaxAngle>30</AltitudeMaxAngle><PositionMaxAngle>30</PositionMaxAngle><PositionMaxSpeed>5</PositionMaxSpeed>"
            + "<AltitudeGain>1</AltitudeGain><PositionGain>1</PositionGain><PositionGainI>0.1</PositionGainI>"
            + "<PositionMaxVerticalSpeedUp>2</PositionMaxVerticalSpeedUp><PositionMaxVerticalSpeedDown>2</PositionMaxVerticalSpeedDown>"
            + "<AltitudeMaxVerticalSpeedUp>2</AltitudeMaxVerticalSpeedUp><AltitudeMaxVerticalSpeedDown>2</AltitudeMaxVerticalSpeedDown>"
            + "<PitchGain>1</PitchGain></FlightModeData>"
            + "</Helicopter>";

    static FlightSimulation game;

    /** Behind the licence and jar checks: an application and a simulation that were never started. */
    @BeforeAll
    static void behindTheChecks() throws Exception {
        userFiles("hexa");
        game = simulation();
        scene(1.209f);
    }

    @Test
    void fullThrottleClimbsAndIdleSinks(@TempDir File dir) throws Exception {
        File xml = new File(dir, "Hexa.xml");
        Files.writeString(xml.toPath(), MODEL_XML);

        float climbing = verticalSpeedAfter(xml, 1.0f);
        float sinking = verticalSpeedAfter(xml, -1.0f);
        assertTrue(climbing > 0.5f, "flight mode 2, full throttle climbs: " + climbing);
        assertTrue(sinking < -0.5f, "flight mode 2, throttle closed sinks: " + sinking);
    }

    /**
     * Builds the body, waits out its restart delay, puts it 50 m up, switches idle-up 1 on and holds the
     * throttle stick for 1 s.
     */
    private static float verticalSpeedAfter(File xml, float throttle) throws Exception {
        // a local body as the program builds it (only such a body has the hover controller)
        Helicopter body = new Helicopter(xml.getPath(), 1, plane(game), false, false, false);
        CameraSettings sticks = allocate(CameraSettings.class);
        sticks.setThrottle(throttle);
        return verticalSpeedAfterSteps(body, i -> body.onUpdate(false, i, 0), sticks, true, () -> { });
    }
}
