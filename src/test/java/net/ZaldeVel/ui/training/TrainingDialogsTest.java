/*
 * Drives the click handlers of the training dialogs without a screen. Each popup is made by bare,
 * given a fake element by panel whose controls answer fixed values, and registered by open. Then
 * its listener gets a fake click, and the test checks what lands in the TrainingSettings singleton
 * and the Calls counters. Because TrainingSettings and PopupManager2 are singletons shared by
 * every test, some tests preset a value or close their popups themselves. The last test instead
 * runs a headless jME application with a real Nifty screen.
 */
package net.ZaldeVel.ui.training;

import static net.ZaldeVel.BehindTheChecks.application;
import static net.ZaldeVel.dialog.NiftyFakes.bare;
import static net.ZaldeVel.dialog.NiftyFakes.click;
import static net.ZaldeVel.dialog.NiftyFakes.control;
import static net.ZaldeVel.dialog.NiftyFakes.open;
import static net.ZaldeVel.dialog.NiftyFakes.panel;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.Slider;
import de.lessvoid.nifty.controls.Window;
import de.lessvoid.nifty.elements.Element;

import net.ZaldeVel.BehindTheChecks;
import net.ZaldeVel.NiftyHost;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.dialog.NiftyFakes.Calls;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.TrainingSettings;

/** Drives the OK and Cancel handlers of the training dialogs in ui/training as Nifty would. */
class TrainingDialogsTest {

    /**
     * Builds a no-pitch popup with the checkbox on and height index 3. The caller picks the id it
     * opens under, so the covered test can close exactly its own popup.
     */
    private static NoPitchPopup noPitch(Calls mode, String id) {
        NoPitchPopup popup = bare(NoPitchPopup.class);
        popup.callback = mode;
        // Each id is followed by a fake control whose named getter returns the given value. The
        // no-pitch handler reads only these two controls.
        popup.popupElement = panel("checkBoxOnlyHeightFixed", control(CheckBox.class, "isChecked", true),
                "dropDownHeight", control(DropDown.class, "getSelectedIndex", 3));
        open(popup, id);
        return popup;
    }

    @Test
    void noPitchOkStoresHeightAndStartsTraining() {
        Calls mode = new Calls();
        // Presets a different height, so the 3 read afterwards can only come from the OK handler.
        TrainingSettings.getInstance().setNoCollectiveHeight(0);
        new ButtonClickHandler(noPitch(mode, "popupNopitchOk")).onEvent("t", click("nopitchButtonOk"));
        assertEquals(3, TrainingSettings.getInstance().getNoCollectiveHeight());
        assertTrue(TrainingSettings.getInstance().isNoCollectiveOnlyHeightFixed());
        assertEquals(1, mode.started);
        // OK also takes the popup off the top of the popup manager.
        assertFalse(PopupManager2.getInstance().isTopPopup("popupNopitchOk"));
    }

    @Test
    void noPitchCancelClosesWithoutStoring() {
        Calls mode = new Calls();
        // With height 1 preset, an unchanged 1 afterwards shows that Cancel writes nothing. It
        // only calls the mode's close once.
        TrainingSettings.getInstance().setNoCollectiveHeight(1);
        new ButtonClickHandler(noPitch(mode, "popupNopitchCancel")).onEvent("t", click("nopitchButtonCancel"));
        assertEquals(1, TrainingSettings.getInstance().getNoCollectiveHeight());
        assertEquals(0, mode.started);
        assertEquals(1, mode.closed);
    }

    @Test
    void clickIsIgnoredWhileAnotherPopupIsOnTop() {
        Calls mode = new Calls();
        NoPitchPopup popup = noPitch(mode, "popupNopitchCovered");
        // A second popup above the no-pitch one makes the handler ignore the click, so started
        // stays 0.
        PopupManager2.getInstance().showPopup(null, "popupAbove", null);
        new ButtonClickHandler(popup).onEvent("t", click("nopitchButtonOk"));
        assertEquals(0, mode.started);
        // Both popups are closed here so the shared popup manager keeps no open entry into later
        // tests.
        PopupManager2.getInstance().closePopup("popupAbove");
        PopupManager2.getInstance().closePopup("popupNopitchCovered");
    }

    @Test
    void spinOkStoresHeightAndStartsTraining() {
        Calls mode = new Calls();
        SpinPopup popup = bare(SpinPopup.class);
        popup.callback = mode;
        // The spin dialog writes the same no-collective height and flag as the no-pitch dialog.
        // Here the box is unchecked, and height index 2 is chosen.
        popup.popupElement = panel("checkBoxOnlyHeightFixed", control(CheckBox.class, "isChecked", false),
                "dropDownHeight", control(DropDown.class, "getSelectedIndex", 2));
        open(popup, "popupSpin");
        new SpinButtonListener(popup).onEvent("t", click("spinButtonOk"));
        assertEquals(2, TrainingSettings.getInstance().getNoCollectiveHeight());
        assertFalse(TrainingSettings.getInstance().isNoCollectiveOnlyHeightFixed());
        assertEquals(1, mode.started);
    }

    @Test
    void reactionOkStoresHeightAndOrientation() {
        Calls mode = new Calls();
        ReactionPopup popup = bare(ReactionPopup.class);
        // The reaction popup holds its mode in listener, not callback. Height index 4 and
        // orientation index 1 come back unchanged.
        popup.listener = mode;
        popup.popupElement = panel("dropDownHeight", control(DropDown.class, "getSelectedIndex", 4),
                "dropDownOrientation", control(DropDown.class, "getSelectedIndex", 1));
        open(popup, "popupReaction");
        new ButtonClickListener2(popup).onEvent("t", click("reactionButtonOk"));
        assertEquals(4, TrainingSettings.getInstance().getReactionHeight());
        assertEquals(1, TrainingSettings.getInstance().getReactionOrientation());
        assertEquals(1, mode.started);
    }

    @Test
    void torqueOkStoresControlsAndStartsTraining() {
        Calls mode = new Calls();
        TorquePopup popup = bare(TorquePopup.class);
        popup.callback = mode;
        // The torque popup keeps its element in popup, not popupElement. Controls listed by type
        // and bare ids only need to exist for the handler; their values aren't checked.
        popup.popup = panel("checkBoxReverse", control(CheckBox.class, "isChecked", true),
                "dropDownHeight", control(DropDown.class, "getSelectedIndex", 2),
                CheckBox.class, "checkBoxPitchHelix", "checkBoxNickHelix", "checkBoxRollHelix", "checkBoxRudderHelix",
                DropDown.class, "dropDownViewDirection", "dropDownRotationSpeed", "dropDownArea");
        open(popup, "popupTorque");
        new ButtonClickSubscriber2(popup).onEvent("t", click("torqueButtonOk"));
        assertTrue(TrainingSettings.getInstance().isTorqueInverted());
        assertEquals(2, TrainingSettings.getInstance().getTorqueHeight());
        assertEquals(1, mode.started);
    }

    @Test
    void helicopterPromenadeOkStoresSettings() throws Exception {
        // The algorithm is also handed to the flying body through the running application.
        application(bare(FlightSimulation.class));
        Calls mode = new Calls();
        PromenadePopup2 popup = bare(PromenadePopup2.class);
        popup.callback = mode;
        // The slider answers 2.6, which the handler stores as the whole number 3.
        popup.popupElement = panel("checkBoxReverse", control(CheckBox.class, "isChecked", true),
                "dropDownHeight", control(DropDown.class, "getSelectedIndex", 1),
                "sliderAlgorithm", control(Slider.class, "getValue", 2.6f),
                CheckBox.class, "checkBoxPitchHelix", "checkBoxNickHelix", "checkBoxRollHelix", "checkBoxRudderHelix",
                "checkBoxInverted", DropDown.class, "dropDownRevolveTime", "dropDownArea");
        open(popup, "popupPromenade2");
        new ButtonClickListener(popup).onEvent("t", click("promenadeButtonOk"));
        assertTrue(TrainingSettings.getInstance().isPromenadeReverse());
        assertEquals(1, TrainingSettings.getInstance().getPromenadeHeight());
        assertEquals(3, TrainingSettings.getInstance().getPromenadeAlgorithm());
        assertEquals(1, mode.started);
    }

    @Test
    void planePromenadeOkStoresSettings() {
        Calls mode = new Calls();
        PromenadePopup popup = bare(PromenadePopup.class);
        popup.callback = mode;
        popup.popupElement = panel("checkBoxReverse", control(CheckBox.class, "isChecked", true),
                "dropDownHeight", control(DropDown.class, "getSelectedIndex", 2),
                CheckBox.class, "checkBoxPitchHelix", "checkBoxNickHelix", "checkBoxRollHelix", "checkBoxRudderHelix",
                DropDown.class, "dropDownRevolveTime", "dropDownArea");
        open(popup, "popupPromenadePlane");
        new PromenadeButtonListener(popup).onEvent("t", click("promenadeButtonOk"));
        // The plane dialog writes its own reverse and height settings, apart from the helicopter
        // promenade's.
        assertTrue(TrainingSettings.getInstance().isPromenadePlaneReverse());
        assertEquals(2, TrainingSettings.getInstance().getPromenadePlaneHeight());
        assertEquals(1, mode.started);
    }

    @Test
    void replayOkStoresDurationFromItsList() {
        Calls mode = new Calls();
        ReplayPopup popup = bare(ReplayPopup.class);
        popup.callback = mode;
        // The stored duration is the table entry, not the index: index 4 of 5, 10, 15, 20, 30
        // gives 30.
        popup.recordingDurations = new int[] {5, 10, 15, 20, 30, 40, 50, 60, 90, 120};
        // The slider's 50 is stored as the replay speed factor 50.
        popup.popupElement = panel("dropDownRecordingDuration", control(DropDown.class, "getSelectedIndex", 4),
                "checkBoxReplayWhenCrashed", control(CheckBox.class, "isChecked", true),
                "sliderSlow", control(Slider.class, "getValue", 50f),
                DropDown.class, "dropDownRewindDuration", CheckBox.class, "checkBoxNoAcceleration");
        open(popup, "popupReplay");
        new ButtonClickedHandler(popup).onEvent("t", click("replayButtonOk"));
        assertEquals(30, TrainingSettings.getInstance().getReplayRecordingDuration());
        assertTrue(TrainingSettings.getInstance().isReplayWhenCrashed());
        assertEquals(50, TrainingSettings.getInstance().getReplaySpeedFactor());
        assertEquals(1, mode.started);
    }

    /** Plane promenade dialog on a headless jME application's Nifty screen: the close box of its frame closes it. */
    @Test
    void planePromenadeClosesWithItsFrame() throws Exception {
        // Starting the host points the shared popup manager at the host's Nifty. The value saved
        // here is put back in finally.
        Object before = BehindTheChecks.get(PopupManager2.class, PopupManager2.getInstance(), "nifty");
        NiftyHost host = NiftyHost.start(new NiftyHost("promenade"));
        try {
            boolean open = host.onRenderThread(() -> {
                new PromenadePopup(host.game, false, null);
                host.nifty.update();
                Element popup = host.nifty.findPopupByName("popupPromenadePlane");
                // Closes through the Window control of the popup's first child, its frame, as the
                // frame's close box does.
                popup.getChildren().get(0).getNiftyControl(Window.class).closeWindow();
                host.nifty.update();
                // Nifty is updated on the render thread, so the result is read there and returned
                // to the test thread.
                return PopupManager2.getInstance().isTopPopup("popupPromenadePlane");
            });
            assertFalse(open);
        } finally {
            host.stop(false);
            // The manager's Nifty is cleared while closePopup removes any leftover record of the
            // popup, because the host has stopped by now. Then the Nifty saved at the start is
            // restored.
            BehindTheChecks.set(PopupManager2.class, PopupManager2.getInstance(), "nifty", null);
            PopupManager2.getInstance().closePopup("popupPromenadePlane");
            BehindTheChecks.set(PopupManager2.class, PopupManager2.getInstance(), "nifty", before);
        }
    }
}
