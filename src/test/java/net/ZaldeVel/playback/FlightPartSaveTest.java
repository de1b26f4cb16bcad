/*
 * Each test writes a four-frame flight file with frames 32 s apart, starts playback of it, narrows
 * the replay range with the range setters, then triggers the save dialog's OK through
 * MainApp.onValue. The tests read back the saved folder to check which frames were kept and how
 * their times were rebased.
 */
package net.ZaldeVel.playback;

import static net.ZaldeVel.BehindTheChecks.frames;
import static net.ZaldeVel.BehindTheChecks.simulation;
import static net.ZaldeVel.BehindTheChecks.userFiles;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import net.ZaldeVel.g.Paths;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.model.ModelSpec;
import net.ZaldeVel.settings.XmlConfig;
import net.ZaldeVel.ui.GameMode;

import org.junit.jupiter.api.Test;

/** Saving a part of the replayed flight as the save dialog's OK does (MainApp.onValue with FLIGHT_PART). */
class FlightPartSaveTest {

    /** One frame as VideoRecorder writes it, at the given time. */
    private static String frame(float x, long time) {
        return "1.0 0.0 0.0\n0.0 1.0 0.0\n0.0 0.0 1.0\n" + x + " 2.0 3.0 0.1 0.2 0.3 0.4\n"
                + "4.0 5.0 6.0 0.0 1.0 0.0 7.0 8.0 9.0\n0.5 0.25 -0.5 0.75 1.5 2.5 12 0.6 0.5 0.5 0.0 0.5\n"
                + "0.1 0.2 0.3 1.0 40.0 90.0 10.0 55.0\n" + time + "\n\n";
    }

    @Test
    void theChosenRangeIsWrittenBesideTheFlightDescription() throws Exception {
        // Each test uses its own user folder, so the saved Part_1 and Part_2 folders and flight
        // files stay apart.
        File home = userFiles("flight-part");
        Paths.setResourcesPath(home.getPath() + "/");
        new File(Paths.getModelsPath()).mkdirs();
        Files.writeString(new File(Paths.getModelsPath(), "Heli.xml").toPath(), RecordReplayTest.MODEL);
        VideoManager.init();
        Files.writeString(new File(Paths.getFlightFilePath()).toPath(),
                frame(1f, 0) + frame(2f, 32000) + frame(3f, 64000) + frame(4f, 96000));
        frames(simulation()); // the scene's model lists
        VideoManager video = VideoManager.getInstance();
        video.startPlayback(new ModelSpec("Heli.xml", false, false), 0f, 0f);
        // The flight spans 0 to 96000, so 50 percent is 48000; the first frame from there is the
        // one at 64000 with x = 3.0.
        video.setRangeStart(50); // the speed panel's left slider

        MainApp.getInstance().onValue("Part_1", "a part", GameMode.FLIGHT_PART);

        File folder = new File(Paths.getMyFlightsPath(), "Part_1");
        // The description XML names the flight file beside it, which is why the part is looked up
        // inside the folder.
        assertEquals("Part_1.fly", new XmlConfig(new File(folder, "Part_1.xml").getPath()).getString("Flight"));
        List<String> part = Files.readAllLines(new File(folder, "Part_1.fly").toPath());
        assertTrue(part.get(3).startsWith("3.0 "), "the part starts at the frame at half the flight");
        assertEquals("0", part.get(7), "its times start at 0");
        assertTrue(part.get(12).startsWith("4.0 "));
        // The second kept frame was at 96000 and is shifted by the first frame's 64000, giving
        // 32000.
        assertEquals("32000", part.get(16));
        assertEquals(18, part.size(), "two frames");
    }

    /** A range that ends before the flight's end keeps the last frame inside it. */
    @Test
    void aRangeEndingInsideTheFlightKeepsItsLastFrame() throws Exception {
        File home = userFiles("flight-part-end");
        Paths.setResourcesPath(home.getPath() + "/");
        new File(Paths.getModelsPath()).mkdirs();
        Files.writeString(new File(Paths.getModelsPath(), "Heli.xml").toPath(), RecordReplayTest.MODEL);
        VideoManager.init();
        Files.writeString(new File(Paths.getFlightFilePath()).toPath(),
                frame(1f, 0) + frame(2f, 32000) + frame(3f, 64000) + frame(4f, 96000));
        frames(simulation());
        VideoManager video = VideoManager.getInstance();
        video.startPlayback(new ModelSpec("Heli.xml", false, false), 0f, 0f);
        video.setRangeStart(25); // from 24000: the frame at 32000
        video.setRangeEnd(75);   // to 72000: the frame at 64000 is inside

        MainApp.getInstance().onValue("Part_2", "a part", GameMode.FLIGHT_PART);

        List<String> part = Files.readAllLines(new File(new File(Paths.getMyFlightsPath(), "Part_2"), "Part_2.fly").toPath());
        // Eighteen lines means two nine-line frames: the one at 96000 lies past the 72000 end and
        // is dropped.
        assertEquals(18, part.size(), "two frames");
        assertTrue(part.get(3).startsWith("2.0 "));
        assertTrue(part.get(12).startsWith("3.0 "), "the last frame inside the range");
        // Rebased from 32000, the frame at 64000 now reads 32000.
        assertEquals("32000", part.get(16));
    }
}
