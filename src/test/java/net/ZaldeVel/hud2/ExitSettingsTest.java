package net.ZaldeVel.hud2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;

import net.ZaldeVel.BehindTheChecks;
import net.ZaldeVel.control.FlightEffectController;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.settings.AppSettings2;
import net.ZaldeVel.settings.FailureSettings;
import net.ZaldeVel.settings.StatisticsSettings;
import net.ZaldeVel.settings.TrainingSettings;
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
        String[] writers = {"heliWriters", "airportWriters", "stateWriters", "miscWriters", "layoutWriters", "profileWriters"};
        for (int i = 0; i < lists.length; i++) {
            BehindTheChecks.set(MainApp.class, MainApp.getInstance(), writers[i], new NameFilterList(lists[i]));
        }
        FailureSettings.getInstance().setFailure(2, true, false, 1);
        StatisticsSettings.getInstance().addTotalSeconds(90);
        StatisticsSettings.getInstance().addCrashNumber();
        TrainingSettings.getInstance().setFixedStickActive(true);

        Method exit = MainApp.class.getDeclaredMethod("clearFlightStateAll", boolean.class);
        exit.setAccessible(true);
        exit.invoke(MainApp.getInstance(), true);

        String folder = Paths.getApplicationPath();
        assertEquals("true,false,1", new XmlConfig(folder + "FailureSettings.xml").getString("TailServo"));
        XmlConfig statistics = new XmlConfig(folder + "StatisticsSettings.xml");
        assertEquals(90, statistics.getLong("TotalSeconds", false, 0));
        assertEquals(1, statistics.getLong("CrashNumber", false, 0));
        assertTrue(new XmlConfig(folder + "TrainingSettings.xml").getBoolean("FixedStickActive", false));
    }
}
