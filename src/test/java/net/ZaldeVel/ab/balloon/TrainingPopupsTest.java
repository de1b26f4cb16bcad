/*
 * Tests the OK and Cancel handlers of the training dialogs without a running GUI. Each test builds
 * a popup with fake controls that report fixed values, fires the button event on its listener,
 * then checks the TrainingSettings singleton and PopupManager2. The settings singleton and the
 * scratch folder are shared by every test in the class, so each test sets or asserts only the
 * fields its own popup writes. The lasso test instead starts a real headless NiftyHost and closes
 * the dialog through its window frame on the render thread.
 */
package net.ZaldeVel.ab.balloon;

import static net.ZaldeVel.dialog.NiftyFakes.bare;
import static net.ZaldeVel.dialog.NiftyFakes.control;
import static net.ZaldeVel.dialog.NiftyFakes.open;
import static net.ZaldeVel.dialog.NiftyFakes.panel;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.Slider;
import de.lessvoid.nifty.controls.Window;

import net.ZaldeVel.NiftyHost;

import net.ZaldeVel.dialog.NiftyFakes.Calls;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.TrainingSettings;

/** Drives the training dialogs' OK and Cancel handlers as Nifty would after a click. */
class TrainingPopupsTest {

    /**
     * JUnit fills a static TempDir once for the whole class, so every test reads and saves
     * settings in the same folder.
     */
    @TempDir
    static Path files;

    /** Settings files are read from and saved to a scratch folder. */
    @BeforeAll
    static void userFiles() throws IOException {
        // The Application subfolder is created before the user-files path points at the scratch
        // folder.
        Files.createDirectories(files.resolve("Application"));
        net.ZaldeVel.g.Paths.setUserFilesPath(files.toString());
    }

    /**
     * Builds an autorotation popup whose check box is ticked and whose four drop-downs report
     * indices 2, 1, 3 and 1. The listener is the recorder, so starting the mode or closing can be
     * counted.
     */
    private static AutorotationPopup autorotation(Calls recorder, String id) {
        AutorotationPopup popup = bare(AutorotationPopup.class);
        popup.listener = recorder;
        popup.popupElement = panel("checkBoxInverted", control(CheckBox.class, "isChecked", true),
                "dropDownHeight", control(DropDown.class, "getSelectedIndex", 2),
                "dropDownSpeed", control(DropDown.class, "getSelectedIndex", 1),
                "dropDownTime", control(DropDown.class, "getSelectedIndex", 3),
                "dropDownDirection", control(DropDown.class, "getSelectedIndex", 1));
        // Opening the popup under the given id lets a test check afterwards, with isTopPopup, that
        // the handler closed it.
        open(popup, id);
        return popup;
    }

    @Test
    void autorotationOkStoresTrainingSettingsAndStartsMode() {
        Calls recorder = new Calls();
        new AutorotationButtonListener(autorotation(recorder, "popupArOk"))
                .onEvent("autorotationButtonOk", net.ZaldeVel.dialog.NiftyFakes.click("autorotationButtonOk"));
        TrainingSettings s = TrainingSettings.getInstance();
        // Each expected value is the one the fake control reports: the ticked box gives inverted,
        // and the direction drop-down at index 1 gives view 1.
        assertTrue(s.isArInverted());
        assertEquals(2, s.getArHeight());
        assertEquals(1, s.getArSpeed());
        assertEquals(3, s.getArTime());
        assertEquals(1, s.getArView());
        // OK must also start the training mode exactly once through the listener.
        assertEquals(1, recorder.started);
        assertFalse(PopupManager2.getInstance().isTopPopup("popupArOk"));
    }

    @Test
    void autorotationCancelClosesWithoutStoring() {
        // The singleton already holds height 2 if the OK test ran first, so the value is reset to
        // 0. If Cancel stored anything, the height would become 2.
        TrainingSettings.getInstance().setArHeight(0);
        Calls recorder = new Calls();
        new AutorotationButtonListener(autorotation(recorder, "popupArCancel"))
                .onEvent("autorotationButtonCancel", net.ZaldeVel.dialog.NiftyFakes.click("autorotationButtonCancel"));
        assertEquals(0, TrainingSettings.getInstance().getArHeight());
        assertEquals(0, recorder.started);
        assertEquals(1, recorder.closed);
        assertFalse(PopupManager2.getInstance().isTopPopup("popupArCancel"));
    }

    @Test
    void flightPathOkStoresTrailSettings() {
        TrainingSettings s = TrainingSettings.getInstance();
        // Active and updated are both cleared first, so the later assertions show what OK itself
        // writes.
        s.setFlightPathActive(false);
        s.setUpdated(false);
        FlightPathPopup popup = bare(FlightPathPopup.class);
        // Controls given only as a type followed by ids are bare fakes that report nothing in
        // particular.
        popup.popupElement = panel("sliderTransparency", control(Slider.class, "getValue", 40.7f),
                "dropDownType", control(DropDown.class, "getSelectedIndex", 2),
                "dropDownSize", control(DropDown.class, "getSelectedIndex", 1),
                DropDown.class, "dropDownNumber", "dropDownFrequency", "dropDownVariable", "dropDownColorMap",
                CheckBox.class, "checkBoxActive");
        open(popup, "popupFlightPathOk");
        new FlightPathButtonHandler(popup).onEvent("flightPathButtonOk",
                net.ZaldeVel.dialog.NiftyFakes.click("flightPathButtonOk"));
        // A slider value of 40.7 is stored as 40, so the transparency is cut off to an integer,
        // not rounded; rounding would give 41.
        assertEquals(40, s.getFlightPathTransparency());
        assertEquals(2, s.getFlightPathType());
        assertEquals(1, s.getFlightPathSize());
        assertTrue(s.isUpdated());
        // The fake active check box reports false, so active stays as it was reset.
        assertFalse(s.isFlightPathActive());
        assertFalse(PopupManager2.getInstance().isTopPopup("popupFlightPathOk"));
    }

    @Test
    void basketOkStoresObjectTypeAndBasketTypeApart() {
        BasketPopup popup = bare(BasketPopup.class);
        popup.basket = new Calls();
        // Object type 0 and basket type 2 differ on purpose, so the test fails if either value is
        // stored in the other's field.
        popup.popup = panel("dropDownObjectType", control(DropDown.class, "getSelectedIndex", 0),
                "dropDownBasketType", control(DropDown.class, "getSelectedIndex", 2),
                DropDown.class, "dropDownLength", "dropDownDetails", "dropDownHookPosition",
                "dropDownAutomaticConnection", "dropDownNumberObjects", "dropDownNumberBaskets", "dropDownPositionStretch");
        open(popup, "popupBasketOk");
        new BasketButtonListener(popup).onEvent("basketButtonOk", net.ZaldeVel.dialog.NiftyFakes.click("basketButtonOk"));
        assertEquals(0, TrainingSettings.getInstance().getBasketObjectType());
        assertEquals(2, TrainingSettings.getInstance().getBasketBasketType());
    }

    /** Training -> Lasso on a headless Nifty screen: the close box of its window frame closes the dialog. */
    @Test
    void lassoClosesWithItsFrame() throws Exception {
        // The host runs a real headless Nifty screen; start waits until the screen is built.
        NiftyHost host = NiftyHost.start(new NiftyHost("lasso-frame"));
        try {
            // The dialog is created and Nifty updated on the render thread, where Nifty must be
            // touched. The job returns true only so it can be submitted as a Callable.
            host.onRenderThread(() -> {
                new LassoPopup(host.game, false, null, null, new String[] {"10 m"}, new String[] {"1 cm"});
                host.nifty.update();
                return true;
            });
            assertTrue(PopupManager2.getInstance().isTopPopup("popupLasso"));
            host.onRenderThread(() -> {
                // The close box is reached through the Window control of the popup's first child,
                // as a click on the frame would use it.
                host.nifty.findPopupByName("popupLasso").getChildren().get(0).getNiftyControl(Window.class).closeWindow();
                host.nifty.update();
                return true;
            });
            assertFalse(PopupManager2.getInstance().isTopPopup("popupLasso"));
        } finally {
            // The host is stopped even when an assertion fails. The user-files path is set back to
            // the scratch folder for the other tests, because the host pointed it at its own
            // folder.
            host.stop(false);
            net.ZaldeVel.g.Paths.setUserFilesPath(files.toString());
        }
    }
}
