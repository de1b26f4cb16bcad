/*
 * Checks that the exit's private saving step writes the settings singletons into the current user
 * folder, where a fresh XmlConfig reads them back. Each case binds a user folder and builds a
 * simulation, then fills the MainApp fields the saving step reads: the stick display setup and six
 * NameFilterList writers. It then calls clearFlightStateAll by reflection and parses the written
 * files. The second case seeds ApplicationSettings.xml first and nulls the settings singletons
 * before and after through fresh(), so they are not shared with the other case.
 */
package net.ZaldeVel.hud2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import net.ZaldeVel.BehindTheChecks;
import net.ZaldeVel.control.FlightEffectController;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.settings.AppSettings2;
import net.ZaldeVel.settings.FailureSettings;
import net.ZaldeVel.settings.StatisticsSettings;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.settings.ViewSettings;
import net.ZaldeVel.settings.XmlConfig;

/** The exit path's saving step (clearFlightStateAll, run by setHelicopterVisible before the process ends). */
class ExitSettingsTest {

    @Test
    void exitWritesFailureStatisticsAndTrainingValues() throws Exception {
        BehindTheChecks.userFiles("exit-settings");
        BehindTheChecks.simulation();
        // the stick display's positions, as the constructor hands them on
        FlightEffectController.getInstance().setup(MainApp.getInstance(), AppSettings2.getInstance().getHudStickPosX(),
                AppSettings2.getInstance().getHudStickPosY());
        // the favourites lists the constructor makes
        String[] lists = {Paths.getHelicopterListPath(), Paths.getAirportListPath(), Paths.getFlightListPath(),
                Paths.getUtilityListPath(), Paths.getSceneListPath(), Paths.getCurvesListPath()};
        // Paired by index with the paths above, so both arrays must keep the same length and
        // order.
        String[] writers = {"heliWriters", "airportWriters", "stateWriters", "miscWriters", "layoutWriters", "profileWriters"};
        for (int i = 0; i < lists.length; i++) {
            // The field names must match MainApp's declared fields, or the reflective set fails.
            BehindTheChecks.set(MainApp.class, MainApp.getInstance(), writers[i], new NameFilterList(lists[i]));
        }
        // The saved form is the three values after the index joined by commas, "true,false,1",
        // which appears under the TailServo tag checked below.
        FailureSettings.getInstance().setFailure(2, true, false, 1);
        StatisticsSettings.getInstance().addTotalSeconds(90);
        // One call, so the stored crash count below is exactly 1; the 90 seconds above is the
        // total checked.
        StatisticsSettings.getInstance().addCrashNumber();
        TrainingSettings.getInstance().setFixedStickActive(true);

        // The saving step is private, so it is reached by reflection; any exception it throws
        // comes back wrapped in an InvocationTargetException.
        Method exit = MainApp.class.getDeclaredMethod("clearFlightStateAll", boolean.class);
        exit.setAccessible(true);
        exit.invoke(MainApp.getInstance(), true);

        String folder = Paths.getApplicationPath();
        // A new XmlConfig reads what is on disk, not the singleton's values held in memory.
        assertEquals("true,false,1", new XmlConfig(folder + "FailureSettings.xml").getString("TailServo"));
        XmlConfig statistics = new XmlConfig(folder + "StatisticsSettings.xml");
        assertEquals(90, statistics.getLong("TotalSeconds", false, 0));
        assertEquals(1, statistics.getLong("CrashNumber", false, 0));
        assertTrue(new XmlConfig(folder + "TrainingSettings.xml").getBoolean("FixedStickActive", false));
    }

    /**
     * Quit (the quit row runs setHelicopterVisible(false)) after a start in fullscreen with a stored IAS
     * gauge scale: the next start finds both as they were.
     */
    @Test
    void quitKeepsTheFullscreenChoiceAndTheStoredIasScale() throws Exception {
        fresh();
        try {
            BehindTheChecks.userFiles("quit-settings");
            String folder = Paths.getApplicationPath();
            // Written before simulation() so the start finds a fullscreen choice and an IAS entry
            // already stored.
            Files.writeString(new File(folder, "ApplicationSettings.xml").toPath(),
                    "<project><Fullscreen>true</Fullscreen><IAS>0.8,0.3,0.0,true</IAS></project>");
            BehindTheChecks.simulation();
            FlightEffectController.getInstance().setup(MainApp.getInstance(), AppSettings2.getInstance().getHudStickPosX(),
                    AppSettings2.getInstance().getHudStickPosY());
            String[] lists = {Paths.getHelicopterListPath(), Paths.getAirportListPath(), Paths.getFlightListPath(),
                    Paths.getUtilityListPath(), Paths.getSceneListPath(), Paths.getCurvesListPath()};
            String[] writers = {"heliWriters", "airportWriters", "stateWriters", "miscWriters", "layoutWriters", "profileWriters"};
            for (int i = 0; i < lists.length; i++) {
                BehindTheChecks.set(MainApp.class, MainApp.getInstance(), writers[i], new NameFilterList(lists[i]));
            }
            MainApp.getInstance().getCurrentPlane(); // the HUD scales, as the constructor reads them

            Method exit = MainApp.class.getDeclaredMethod("clearFlightStateAll", boolean.class);
            exit.setAccessible(true);
            exit.invoke(MainApp.getInstance(), false);

            XmlConfig settings = new XmlConfig(folder + "ApplicationSettings.xml");
            assertTrue(settings.getBoolean("Fullscreen", false), "fullscreen kept");
            // The stored entry "0.8,0.3,0.0,true" splits on commas, and its first field, 0.8, is
            // the scale that must survive the quit.
            assertEquals(0.8f, Float.parseFloat(settings.getString("IAS").split(",")[0]), "IAS scale kept");
        } finally {
            // Runs even when an assertion fails, so no singleton stays tied to the quit-settings
            // folder.
            fresh();
        }
    }

    /** Settings singletons bound to no folder yet, so each case saves into its own user files. */
    private static void fresh() {
        BehindTheChecks.set(AppSettings2.class, null, "instance", null);
        BehindTheChecks.set(ViewSettings.class, null, "instance", null);
        BehindTheChecks.set(FailureSettings.class, null, "instance", null);
        BehindTheChecks.set(StatisticsSettings.class, null, "instance", null);
        // TrainingSettings keeps its instance in a field named mInstance, unlike the other four.
        BehindTheChecks.set(TrainingSettings.class, null, "mInstance", null);
    }
}
