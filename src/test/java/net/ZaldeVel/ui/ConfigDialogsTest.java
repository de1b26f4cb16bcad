/*
 * Tests the OK, Save and Cancel handlers of the ui configuration dialogs without a running Nifty
 * GUI. Each dialog object is made with the bare helper and given stub controls. Controls and
 * OnePopupNifty let the curve and trim controllers find sliders by id, while panel builds the
 * popups the other dialogs read. open is called with a popup name before a click event goes to the
 * dialog's listener. The tests then read back the settings singletons, files written under the
 * temporary user folder set up once in BeforeAll, or arguments recorded from callbacks. The
 * settings singletons are shared, so values written in one test remain for the next.
 */
package net.ZaldeVel.ui;

import static net.ZaldeVel.dialog.NiftyFakes.bare;
import static net.ZaldeVel.dialog.NiftyFakes.click;
import static net.ZaldeVel.dialog.NiftyFakes.control;
import static net.ZaldeVel.dialog.NiftyFakes.known;
import static net.ZaldeVel.dialog.NiftyFakes.open;
import static net.ZaldeVel.dialog.NiftyFakes.panel;
import static net.ZaldeVel.dialog.NiftyFakes.set;
import static net.ZaldeVel.BehindTheChecks.userFiles;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListResourceBundle;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.Controller;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.NiftyControl;
import de.lessvoid.nifty.controls.Slider;
import de.lessvoid.nifty.controls.TextField;
import de.lessvoid.nifty.elements.Element;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.control.channel.Channel;
import net.ZaldeVel.control.channel.Toggle;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.PercentageSlider;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.nifty.StickCurveController;
import net.ZaldeVel.nifty.ThrottleCurveController;
import net.ZaldeVel.rotor.Engine;
import net.ZaldeVel.rotor.WheelDynamics;
import net.ZaldeVel.settings.AppSettings2;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.settings.ViewSettings;

/** Drives the OK handlers of the configuration dialogs in ui and checks what they write. */
class ConfigDialogsTest {

    /**
     * Temporary user folder shared by every test in the class.
     */
    private static File home;

    @BeforeAll
    static void userFilesInTempFolder() throws Exception {
        // Runs once before all tests, so the resources path and the curves folder are set up a
        // single time for the whole class.
        home = userFiles("ui-dialogs");
        Paths.setResourcesPath(new File(home, "resources").getPath());
        // The curves folder is created up front because the curve test writes soft.xml into it and
        // reads it back.
        new File(Paths.getCurvesPath()).mkdirs();
    }

    /** Popup element answering both Nifty controls and custom controllers by id. */
    static final class Controls extends Element {
        /**
         * Maps control ids to the stub or controller handed back; type.cast throws
         * ClassCastException if the entry for an id has another type.
         */
        Map<String, Object> byId;

        /**
         * Passes nulls to Element's constructor; the tests obtain instances through bare and fill
         * byId themselves.
         */
        private Controls() {
            super((Nifty) null, null, null, null, null, false, null);
        }

        @Override
        public <T extends NiftyControl> T findNiftyControl(String id, Class<T> type) {
            // Both lookups share one map, so a slider and a custom controller are registered the
            // same way, by their full id string.
            return type.cast(known(byId, id));
        }

        @Override
        public <T extends Controller> T findControl(String id, Class<T> type) {
            return type.cast(known(byId, id));
        }
    }

    /** Nifty whose only popup is the given element, as the curve and trim controllers look it up. */
    static final class OnePopupNifty extends Nifty {
        Element popup;

        private OnePopupNifty() {
            super(null, null, null, null);
        }

        @Override
        public Element findPopupByName(String name) {
            // Returns the same element whatever name is asked for, so every popup lookup the
            // controllers make lands on the one Controls.
            return popup;
        }
    }

    /**
     * Each call gives a new, empty id map, so one test's controls do not leak into another.
     */
    private static Controls controls() {
        Controls c = bare(Controls.class);
        c.byId = new HashMap<>();
        return c;
    }

    private static Nifty niftyShowing(Element popup) {
        OnePopupNifty nifty = bare(OnePopupNifty.class);
        nifty.popup = popup;
        return nifty;
    }

    /**
     * A Slider stub whose getValue answers the given value.
     */
    private static Slider slider(float value) {
        return control(Slider.class, "getValue", value);
    }

    @Test
    void stickCurvesAreSavedToTheCurvesFolder() throws Exception {
        FlightCurveWindow window = bare(FlightCurveWindow.class);
        Controls popup = controls();
        Nifty nifty = niftyShowing(popup);
        // Each idle-up from 1 to AR gets a StickCurveController per axis with three sliders and a
        // throttle controller with five sliders, all at zero, so every id the window saves can be
        // found.
        for (String idleUp : new String[] {"1", "2", "3", "AR"}) {
            for (String axis : new String[] {"Nick", "Roll", "Rudder"}) {
                StickCurveController c = bare(StickCurveController.class);
                set(c, "nifty", nifty);
                set(c, "controlId", "idleUp" + idleUp + axis);
                popup.byId.put("idleUp" + idleUp + axis, c);
                for (String s : new String[] {"#sliderExpo", "#sliderDR", "#sliderDeadBand"}) {
                    popup.byId.put("idleUp" + idleUp + axis + s, slider(0f));
                }
            }
            ThrottleCurveController t = bare(ThrottleCurveController.class);
            set(t, "nifty", nifty);
            set(t, "controlId", "idleUp" + idleUp + "Throttle");
            popup.byId.put("idleUp" + idleUp + "Throttle", t);
            for (int i = 0; i < 5; i++) {
                popup.byId.put("idleUp" + idleUp + "Throttle#slider" + i, slider(0f));
            }
        }
        // idleUp1 values then replace the zeros: expo 34.9 is expected back as 34, with the
        // fraction dropped, and throttle sliders 10 to 50 are expected as -10 to -50 in the XML.
        popup.byId.put("idleUp1Nick#sliderExpo", slider(34.9f));
        popup.byId.put("idleUp1Nick#sliderDR", slider(80f));
        popup.byId.put("idleUp1Nick#sliderDeadBand", slider(5f));
        for (int i = 0; i < 5; i++) {
            popup.byId.put("idleUp1Throttle#slider" + i, slider(10f * (i + 1)));
        }
        // dirty is set beforehand so the test can see the save clear it.
        window.popup = popup;
        window.dirty = true;

        // The name soft.cfg is expected to be saved as soft.xml in the curves folder, with gentle
        // as its comment.
        window.onValue("soft.cfg", "gentle", GameMode.STICK_CURVE);

        String xml = Files.readString(new File(Paths.getCurvesPath(), "soft.xml").toPath());
        assertTrue(xml.contains("<NickExpo>34</NickExpo>"), xml);
        assertTrue(xml.contains("<NickDualRate>80</NickDualRate>"), xml);
        assertTrue(xml.contains("<NickDeadBand>5</NickDeadBand>"), xml);
        assertTrue(xml.contains("<ThrottleCurve>-10,-20,-30,-40,-50</ThrottleCurve>"), xml);
        assertTrue(xml.contains("<Comment>gentle</Comment>"), xml);
        assertFalse(window.dirty);
    }

    @Test
    void cancelledCurveSaveWritesNothing() {
        FlightCurveWindow window = bare(FlightCurveWindow.class);
        window.dirty = true;
        // A null name, as a cancelled save dialog passes, must still clear dirty but create no
        // file, not even one named null.xml.
        window.onValue(null, null, GameMode.STICK_CURVE);
        assertFalse(window.dirty);
        assertFalse(new File(Paths.getCurvesPath(), "null.xml").exists());
    }

    @Test
    void trimOkSaveAppliesEveryIdleUpAndSaves() {
        TrimWindow window = bare(TrimWindow.class);
        Controls popup = controls();
        Nifty nifty = niftyShowing(popup);
        String[] idleUps = {"1", "2", "3", "AR"};
        // For idle-up index i, Pitch is set to i + 1 and Nick to -(i + 1), giving 1 to 4 and -1 to
        // -4; the other axes stay at zero and every PercentageSlider has sign 1.
        for (int i = 0; i < 4; i++) {
            for (String axis : new String[] {"Nick", "Roll", "Pitch", "Yaw"}) {
                PercentageSlider p = bare(PercentageSlider.class);
                set(p, "nifty", nifty);
                set(p, "controlId", "idleUp" + idleUps[i] + axis);
                set(p, "sign", 1);
                popup.byId.put("idleUp" + idleUps[i] + axis, p);
                popup.byId.put("idleUp" + idleUps[i] + axis + "#slider", slider(0f));
            }
            popup.byId.put("idleUp" + idleUps[i] + "Pitch#slider", slider(i + 1));
            popup.byId.put("idleUp" + idleUps[i] + "Nick#slider", slider(-(i + 1)));
        }
        // The mixer starts with zero curves and ranges, so only the trims the window applies show
        // up in getRangeU and getRangeV.
        int[][] curves = new int[4][5];
        int[] zero = new int[4];
        WheelDynamics mixer = new WheelDynamics(0f, 0f, 0f, curves, curves, zero, zero, zero, zero, zero,
                zero, zero, zero, zero, zero, zero, zero, zero, null);
        List<String> engineCalls = new ArrayList<>();
        window.popup = popup;
        window.trimListener = mixer;
        // The Engine proxy records each method name and returns null; the OK-and-save path is
        // expected to call stop once and nothing else.
        window.saver = (Engine) Proxy.newProxyInstance(Engine.class.getClassLoader(), new Class<?>[] {Engine.class},
                (proxy, method, args) -> {
                    engineCalls.add(method.getName());
                    return null;
                });
        // The window's value arrays get one slot per idle-up.
        window.nickValues = new int[4];
        window.rollValues = new int[4];
        window.pitchValues = new int[4];
        window.yawValues = new int[4];
        open(window, "popupTrim");

        // The click goes through TrimButtonListener with the window's OK-and-save button id, as
        // pressing it in the popup would.
        new TrimButtonListener(window).onEvent("t", click("trimButtonOkSave"));

        // Pitch trims appear as range U and nick trims as range V, one entry per idle-up in the
        // order 1, 2, 3, AR.
        assertArrayEquals(new int[] {1, 2, 3, 4}, mixer.getRangeU());
        assertArrayEquals(new int[] {-1, -2, -3, -4}, mixer.getRangeV());
        assertEquals(List.of("stop"), engineCalls);
    }

    @Test
    void graphicsSettingsOkSavesViewSettingsWithMinimumSize() throws Exception {
        // Antialiasing index 2 is expected as 4 and max-FPS index 14 as 0; width 640 is raised to
        // 800 while height 1200 is kept.
        SettingsPopup popup = graphicsSettings("dropDownAntialiasing", control(DropDown.class, "getSelectedIndex", 2),
                "dropDownMaxFPS", control(DropDown.class, "getSelectedIndex", 14),
                "textMaxWidth", control(TextField.class, "getRealText", "640"),
                "textMaxHeight", control(TextField.class, "getRealText", "1200"),
                "checkBoxVsync", control(CheckBox.class, "isChecked", true),
                "textMirrorWindowWidth", control(TextField.class, "getRealText", "320"),
                "textMirrorWindowHeight", control(TextField.class, "getRealText", "240"),
                "textRefreshRate", control(TextField.class, "getRealText", "60"));
        open(popup, "popupGlobal");

        // The OK click goes through ButtonClickSubscriber2, the listener the general settings
        // popup uses.
        new ButtonClickSubscriber2(popup).onEvent("t", click("globalButtonOk"));

        ViewSettings view = ViewSettings.getInstance();
        assertEquals(4, view.getAntialiasingNumber());
        assertEquals(0, view.getMaxFps());
        assertEquals(800, view.getMaxDisplayWidth());
        assertEquals(1200, view.getMaxDisplayHeight());
        assertTrue(view.isVSync());
        // The OK also writes ViewSettings.xml to the application path, and the file must carry the
        // VSync choice.
        String xml = Files.readString(new File(Paths.getApplicationPath(), "ViewSettings.xml").toPath());
        assertTrue(xml.contains("<VSync>true</VSync>"), xml);
    }

    @Test
    void graphicsSettingsOkWithEmptyRefreshRateCanBeRetried() {
        // A one-element array lets the proxy's answer change between the two OK presses; the proxy
        // returns that string for every TextField call.
        String[] rate = {""};
        SettingsPopup popup = graphicsSettings("dropDownAntialiasing", control(DropDown.class, "getSelectedIndex", 2),
                "dropDownMaxFPS", control(DropDown.class, "getSelectedIndex", 14),
                "textMaxWidth", control(TextField.class, "getRealText", "1024"),
                "textMaxHeight", control(TextField.class, "getRealText", "768"),
                "textMirrorWindowWidth", control(TextField.class, "getRealText", "320"),
                "textMirrorWindowHeight", control(TextField.class, "getRealText", "240"),
                "textRefreshRate", Proxy.newProxyInstance(TextField.class.getClassLoader(), new Class<?>[] {TextField.class},
                        (proxy, method, args) -> rate[0]),
                CheckBox.class, "checkBoxVsync");
        open(popup, "popupGlobalRetry");
        ButtonClickSubscriber2 listener = new ButtonClickSubscriber2(popup);
        // The empty rate fails to parse, and the NumberFormatException comes out of onEvent
        // unhandled.
        assertThrows(NumberFormatException.class, () -> listener.onEvent("t", click("globalButtonOk")));
        // the user fills the field in and presses OK again
        rate[0] = "75";
        // The same listener then succeeds with 75, stores it and closes the popup, so a failed OK
        // leaves the dialog usable for another try.
        listener.onEvent("t", click("globalButtonOk"));
        assertEquals(75, ViewSettings.getInstance().getRefreshRate());
        assertFalse(PopupManager2.getInstance().isTopPopup("popupGlobalRetry"));
    }

    /** General settings whose popup holds the given fields, then the other controls it reads, answering zero, false and null. */
    static SettingsPopup graphicsSettings(Object... fields) {
        SettingsPopup popup = bare(SettingsPopup.class);
        // A bare FlightSimulation serves as app, and the localizer knows only the key
        // restartRequired.
        popup.app = bare(FlightSimulation.class);
        popup.strings = new Localizer(new ListResourceBundle() {
            @Override
            protected Object[][] getContents() {
                return new Object[][] {{"restartRequired", "restart"}};
            }
        });
        // Copied into an ArrayList because List.of is immutable; the fixed ids appended after the
        // caller's fields are grouped as a class token followed by the ids of that type.
        List<Object> controls = new ArrayList<>(List.of(fields));
        controls.addAll(List.of(
                DropDown.class, "dropDownAnisotropyFilter", "dropDownNearFieldNumber", "dropDownFarFieldNumber",
                "dropDownHudLightness", "dropDownHintMaterialIndex", "dropDownHintFontColorIndex",
                "dropDownObjectZoomIndex", "dropDownPositionHUDZoomIndex", "dropDownHeightHUDZoomIndex",
                "dropDownPlayerNameZoomIndex", "dropDownVrZoomFactorMouse", "dropDownVrFactorGuiDepth",
                "dropDownVrFactorGuiHeight", "dropDownVrFontIndex", "dropDownVrShowGUIHUD", "dropDownVRAntialiasingIndex",
                "dropDownVRFXAA", "dropDownWater", "dropDownCrashSeconds",
                CheckBox.class, "checkBoxSimpleSkyBox", "checkBoxPBR", "checkBoxStarter", "checkBoxShowSun",
                "checkBoxWindsock", "checkBoxUseResetAsCrash", "checkBoxSmokeOwnHeli", "checkBoxSmokeVideoHeli",
                "checkBoxSmokeRemoteHeli", "checkBoxNoSafetyZone", "checkBoxOnlineCollision", "checkBoxUseAmbientSound",
                "checkBoxElasticBladesPitch", "checkBoxElasticBladesCyclic", "checkBoxDynamicBladeNormals",
                "checkBoxHideMouse", "checkBoxDeactiveScreenSaver", "checkBoxPauseOnLostFocus",
                "checkBoxStartWithRunningEngine", "checkBoxIgnoreCrashInRecording", "checkBoxVBarTouch",
                "checkBoxShowHints", "checkBoxShowFPS", "checkBoxGammaCorrection", "checkBoxGammaCorrectionVR",
                "checkBoxSunGlareModel"));
        // panel turns the combined list into the popup element the dialog reads its controls from.
        popup.popup = panel(controls.toArray());
        return popup;
    }

    @Test
    void saveDialogPassesNameAndCommentOrNullsOnCancel() {
        List<Object[]> results = new ArrayList<>();
        // OK runs first and Cancel second, so results entry 0 is the OK call and entry 1 the
        // Cancel call.
        for (String button : new String[] {"askSaveButtonOk", "askSaveButtonCancel"}) {
            AskSavePopup popup = bare(AskSavePopup.class);
            popup.type = GameMode.FLIGHT;
            popup.callback = (name, comment, mode) -> results.add(new Object[] {name, comment, mode});
            popup.popup = panel("name", control(TextField.class, "getRealText", "evening"),
                    "comment", control(TextField.class, "getRealText", "calm air"));
            open(popup, "popupAskSave");
            new SaveDialogButtonListener(popup).onEvent("t", click(button));
        }
        // OK passes both field texts and the mode; Cancel passes a null name and comment but still
        // the mode.
        assertArrayEquals(new Object[] {"evening", "calm air", GameMode.FLIGHT}, results.get(0));
        assertNull(results.get(1)[0]);
        assertNull(results.get(1)[1]);
        assertEquals(GameMode.FLIGHT, results.get(1)[2]);
    }

    @Test
    void fixedStickOkStoresFunctionValueAndState() {
        FixedStickPopup popup = bare(FixedStickPopup.class);
        // Slider 35.7 is expected to be stored as 35, and dropdown index 2 as the function.
        popup.popup = panel("dropDownFunction", control(DropDown.class, "getSelectedIndex", 2),
                "sliderValue", control(Slider.class, "getValue", 35.7f),
                "checkBoxActive", control(CheckBox.class, "isChecked", true));
        open(popup, "popupFixedStick");
        new FixedStickButtonListener(popup).onEvent("t", click("fixedStickButtonOk"));
        assertEquals(2, TrainingSettings.getInstance().getFixedStickFunction());
        assertEquals(35, TrainingSettings.getInstance().getFixedStickPercentage());
        assertTrue(TrainingSettings.getInstance().isFixedStickActive());
    }

    @Test
    void deviceChoiceBecomesDefaultAndIsReported() throws Exception {
        List<InetAddress> reported = new ArrayList<>();
        DeviceSelectionPopup popup = bare(DeviceSelectionPopup.class);
        popup.addresses = new InetAddress[] {InetAddress.getByName("127.0.0.1"), InetAddress.getByName("127.0.0.2")};
        popup.callback = reported::add;
        popup.popupElement = panel("dropDownDevice", control(DropDown.class, "getSelectedIndex", 1));
        open(popup, "popupDevice");
        new DeviceButtonSubscriber(popup).onEvent("t", click("deviceButtonOk"));
        assertEquals(1, AppSettings2.getInstance().getDefaultInternetDeviceIndex());
        assertEquals(List.of(popup.addresses[1]), reported);
    }

    @Test
    void joinSessionRefusesBadServerPortAndMissingName() {
        JoinSessionPopup popup = bare(JoinSessionPopup.class);
        set(popup, "localizer", new Localizer(new ListResourceBundle() {
            @Override
            protected Object[][] getContents() {
                return new Object[][] {{"nameRequired", "name required"}};
            }
        }));
        set(popup, "popup", panel("textfieldip", control(TextField.class, "getRealText", "127.0.0.1"),
                "textfieldport", control(TextField.class, "getRealText", "port"),
                "myport", control(TextField.class, "getRealText", ""),
                "myname", control(TextField.class, "getRealText", " ")));
        // A non-numeric server port makes validation fail.
        assertFalse(popup.validateFields());
        set(popup, "popup", panel("textfieldip", control(TextField.class, "getRealText", "127.0.0.1"),
                "textfieldport", control(TextField.class, "getRealText", "5000"),
                "myport", control(TextField.class, "getRealText", ""),
                "myname", control(TextField.class, "getRealText", " ")));
        // With a valid port of 5000 the blank name still makes it fail; myport is empty in both
        // cases.
        assertFalse(popup.validateFields());
    }

    @Test
    void stickEditorCancelRestoresAxesAndSwitches() {
        ControllerSetupPopup setup = bare(ControllerSetupPopup.class);
        Channel axis = new Channel("X", 0);
        Toggle button = new Toggle("B1", 0);
        button.setEnabled(true);
        setup.axisConfigs = new Channel[] {axis};
        setup.buttonConfigs = new Toggle[] {button};
        set(setup, "savedAxisConfigs", new Channel[] {new Channel(axis)});
        set(setup, "savedButtonConfigs", new Toggle[] {new Toggle(button)});
        // The saved copies were taken with the copy constructors before these changes, so they
        // still hold the values of a fresh channel and an enabled switch.
        axis.setUpperGain(2.5f);
        axis.setLowerGain(0.5f);
        axis.setCenter(0.2f);
        axis.setInverted(!axis.isInverted());
        button.setEnabled(false);

        setup.restoreSavedConfigs();

        // A fresh Channel with the same name and index supplies the expected defaults to compare
        // the restored axis with.
        Channel fresh = new Channel("X", 0);
        assertEquals(fresh.getUpperGain(), axis.getUpperGain());
        assertEquals(fresh.getLowerGain(), axis.getLowerGain());
        assertEquals(fresh.getCenter(), axis.getCenter());
        assertEquals(fresh.isInverted(), axis.isInverted());
        // The switch must be enabled again, as it was when its copy was saved.
        assertTrue(button.isEnabled());
    }
}
