package net.ZaldeVel.playback;

import static net.ZaldeVel.BehindTheChecks.allocate;
import static net.ZaldeVel.BehindTheChecks.frames;
import static net.ZaldeVel.BehindTheChecks.scene;
import static net.ZaldeVel.BehindTheChecks.set;
import static net.ZaldeVel.BehindTheChecks.simulation;
import static net.ZaldeVel.BehindTheChecks.userFiles;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;

import com.jme3.scene.Geometry;
import com.jme3.scene.shape.Box;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.input.CameraSettings;
import net.ZaldeVel.lookup.ModelLookup;
import net.ZaldeVel.model.AbstractModel;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.model.ModelSpec;
import net.ZaldeVel.physics.helicopter.HelicopterBody;

import org.junit.jupiter.api.Test;

/**
 * Recording and replay: the recorder's manager writes the flight file of a falling helicopter
 * while the game loop runs, and on playing it back the game loop puts the replayed body where
 * the flown one was at the same time after the start.
 */
public class RecordReplayTest {

    /** A made-up single-rotor helicopter: the tags its body reads, plain example values. */
    public static final String MODEL = "<Helicopter><PhysicalModelName>Helicopter_V1_1</PhysicalModelName>"
            + "<Mass>4.0</Mass><Ixx>0.1</Ixx><Iyy>0.3</Iyy><Izz>0.2</Izz><Ixy>0</Ixy>"
            + "<NumberOfBlades>2</NumberOfBlades><SenseOfOrientation>1</SenseOfOrientation><MassBlade>0.15</MassBlade>"
            + "<ChordLengthBlade>0.06</ChordLengthBlade><MinRadiusBlade>0.08</MinRadiusBlade><MaxRadiusBlade>0.6</MaxRadiusBlade>"
            + "<RotorHeadPosition>0,0.28,0</RotorHeadPosition><RotorRevPerMin100>2200</RotorRevPerMin100>"
            + "<ThrottleCurve>-100,-50,0,50,100</ThrottleCurve>"
            + "<PitchAngleMinMax>-12,12</PitchAngleMinMax><BladeRollAngleMinMax>-8,8</BladeRollAngleMinMax>"
            + "<BladeNickAngleMinMax>-8,8</BladeNickAngleMinMax><MultiplicatorRotorTorque>1</MultiplicatorRotorTorque>"
            + "<MultiplicatorNickRollPower>1</MultiplicatorNickRollPower><GearFrictionCoefficientNormal>0.001</GearFrictionCoefficientNormal>"
            + "<TailNumberOfBlades>2</TailNumberOfBlades><TailChordLengthBlade>0.02</TailChordLengthBlade>"
            + "<TailMinRadiusBlade>0.02</TailMinRadiusBlade><TailMaxRadiusBlade>0.1</TailMaxRadiusBlade>"
            + "<TailFrequencyRatio>4.5</TailFrequencyRatio><TailrotorPosition>-0.72,0.18,0.03</TailrotorPosition>"
            + "<TailrotorTurnAxis>0,0,1</TailrotorTurnAxis><MultiplicatorTailRotorLift>1</MultiplicatorTailRotorLift>"
            + "<TailPitchAngleMinMax>-25,25</TailPitchAngleMinMax><YawRateMax>7</YawRateMax>"
            + "<GyroSensorQuality>1</GyroSensorQuality><GyroGain>1</GyroGain><GyroHeadingHoldGain>1</GyroHeadingHoldGain>"
            + "</Helicopter>";

    /**
     * One loop tick of 16 ms in the nanoseconds tick takes; a frame is written every second tick,
     * 32 ms.
     */
    static final long FRAME = 16_000_000L;

    @Test
    void theReplayedBodyIsWhereTheFlownOneWas() throws Exception {
        FlightSimulation game = simulationWithModel("replay");
        GameLoop loop = GameLoop.getInstance();
        ModelSpec spec = new ModelSpec("Heli.xml", false, false);
        // The flown body is built with the replay flag off; the replayed one below has it on.
        HeliModel flown = helicopter(game, spec, false);
        set(FlightSimulation.class, game, "helicopter", flown);
        set(FlightSimulation.class, game, "simulationDriver", allocate(CameraSettings.class));
        // Only the flown body is registered, so the ticks below move it.
        loop.registerBody(flown.getBody());

        // recording may start 3 s into the game; the body falls while the loop runs
        long now = 4_000_000_000L;
        loop.tick(now, FRAME);
        VideoManager video = VideoManager.getInstance();
        // Recording starts at the 4 s tick time, so flownY[0] is the position at that moment.
        video.toggleRecording();
        float[] flownY = new float[20];
        for (int i = 0; i < flownY.length; i++) {
            flownY[i] = flown.getBody().getPosition().getY(); // at i frames after the start
            // now is advanced before the call, so each tick comes exactly FRAME after the previous
            // one.
            loop.tick(now += FRAME, FRAME);
        }
        video.toggleRecording(); // stops and opens the file for playback
        loop.removeNode(flown);

        // the replayed model as the helper loaded it for this recording
        HeliModel replayed = helicopter(game, spec, true);
        set(PlaybackHelper.class, video.playbackHelper, "video", replayed);
        video.setPlayState(false, false); // the record/play menu's play: not held
        // Starting playback puts the body at the first recorded frame at once, before any tick.
        assertEquals(flownY[0], replayed.getBody().getPosition().getY(), 1e-5f);
        // Four ticks of 16 ms make 64 ms, the third written frame after those at 0 and 32 ms.
        for (int i = 1; i <= 4; i++) {
            loop.tick(now += FRAME, FRAME);
        }
        // 64 ms after the start a frame was written (one every 32 ms)
        assertEquals(flownY[4], replayed.getBody().getPosition().getY(), 1e-5f);
        // The body must have moved between the two frames, otherwise both position checks would
        // pass with a body that never moved.
        assertNotEquals(flownY[0], flownY[4]);
        assertFalse(replayed.getBody().isCrashed(), "a flight recorded without a crash replays without one");
        video.setPlayState(false, false); // stop
    }

    @Test
    void theReplayTrainingMarksNoCrashWhileAFlightIsRecorded() throws Exception {
        FlightSimulation game = simulationWithModel("rewind");
        GameLoop loop = GameLoop.getInstance();
        HeliModel flown = helicopter(game, new ModelSpec("Heli.xml", false, false), false);
        CameraSettings driver = allocate(CameraSettings.class);
        set(FlightSimulation.class, game, "helicopter", flown);
        set(FlightSimulation.class, game, "simulationDriver", driver);
        long now = 100_000_000_000L;
        loop.tick(now, FRAME);
        VideoManager.getInstance().toggleRecording(); // record/play: record

        // the replay training samples the flown body as it does every 30 ms, then rewinds onto it
        HelicopterBody body = (HelicopterBody) flown.getBody();
        // Keyframes 30000 apart, matching the two records below.
        KeyframeBuffer buffer = new KeyframeBuffer(20f, 30000L);
        // The flown body is passed for every body argument.
        buffer.record(body, body, driver, body, body, 0L);
        buffer.record(body, body, driver, body, body, 30000L);
        // Sampled halfway between the two keyframes.
        body.applyFrame(buffer.sample(15000L));
        assertFalse(body.isCrashed(), "frames of a helicopter that did not crash replay without a crash");
        VideoManager.getInstance().toggleRecording(); // stop
    }

    /** A simulation behind the checks, its frames and scene, with the made-up helicopter in its models folder. */
    private static FlightSimulation simulationWithModel(String folder) throws IOException {
        File home = userFiles(folder);
        Paths.setResourcesPath(home.getPath() + "/");
        // The directory is needed because helicopter() reads Heli.xml from the models path.
        new File(Paths.getModelsPath()).mkdirs();
        Files.writeString(new File(Paths.getModelsPath(), "Heli.xml").toPath(), MODEL);
        VideoManager.init();
        FlightSimulation game = simulation();
        frames(game);
        scene(1.2f);
        return game;
    }

    /** A helicopter model and body as ModelFactory builds them (a replayed one floats). */
    private static HeliModel helicopter(FlightSimulation game, ModelSpec spec, boolean replay) {
        // The model hands back the test's spec, the same one recording and playback use.
        HeliModel model = new HeliModel("Heli", "Helicopter", false, game) {
            @Override
            public AbstractModel createSpec() {
                return spec;
            }
        };
        HashMap geometries = new HashMap();
        // The key matches the model's name, "Heli".
        geometries.put("Heli", new Geometry("Heli", new Box(0.5f, 0.2f, 0.8f)));
        model.setModel(new ModelLookup(geometries));
        // The fifth argument is the replay flag this method takes.
        model.setBody(new HelicopterBody(Paths.getModelsPath() + "Heli.xml", 1, model, false, replay, false));
        return model;
    }
}
