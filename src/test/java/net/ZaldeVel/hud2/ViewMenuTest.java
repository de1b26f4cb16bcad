package net.ZaldeVel.hud2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;

import net.ZaldeVel.BehindTheChecks;
import net.ZaldeVel.control.CameraController;
import net.ZaldeVel.control.FlightEffectController;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.settings.AppSettings2;

/** Jobs of the View menu that end after the menu: what the exit keeps of them for the next start. */
class ViewMenuTest {

    @Test
    void theZoomChosenInTheViewMenuIsTheZoomOfTheNextStart() throws Exception {
        BehindTheChecks.userFiles("view-zoom");
        // Clearing the singleton makes getInstance read the settings file of the user folder set
        // up just above.
        BehindTheChecks.set(AppSettings2.class, null, "instance", null); // the settings of this user folder
        BehindTheChecks.simulation();
        // what the constructor hands on that the exit writes back: the stick display's positions, the favourites lists
        FlightEffectController.getInstance().setup(MainApp.getInstance(), AppSettings2.getInstance().getHudStickPosX(),
                AppSettings2.getInstance().getHudStickPosY());
        // Every writer field gets a list on the same file, so the exit step finds a list for each
        // one it writes back.
        String[] writers = {"heliWriters", "airportWriters", "stateWriters", "miscWriters", "layoutWriters", "profileWriters"};
        for (String writer : writers) {
            BehindTheChecks.set(MainApp.class, MainApp.getInstance(), writer, new NameFilterList(Paths.getHelicopterListPath()));
        }
        new LevelListener(null, 1).itemChecked(2); // View -> Zoom -> Zoom on model
        assertEquals(2, CameraController.getInstance(1).getZoomLevel());

        // Simulation -> Exit: the saving step of setHelicopterVisible(false)
        Method exit = MainApp.class.getDeclaredMethod("clearFlightStateAll", boolean.class);
        // setAccessible lets the test call the exit step however it is declared.
        exit.setAccessible(true);
        exit.invoke(MainApp.getInstance(), false);

        // the next start reads the settings file anew and selects this zoom in both views' menus
        BehindTheChecks.set(AppSettings2.class, null, "instance", null);
        assertEquals(2, AppSettings2.getInstance().getDeepViewInt());
        // Reset the settings and the zoom so that later tests start from a fresh instance and zoom
        // 0.
        BehindTheChecks.set(AppSettings2.class, null, "instance", null);
        CameraController.getInstance(1).setZoomLevel(0);
    }
}
