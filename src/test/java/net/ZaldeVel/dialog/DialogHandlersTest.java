/*
 * Drives the OK, Web and resize handlers of the server, shadow, load and size dialogs through fake
 * Nifty elements from NiftyFakes, then checks what they stored in the AppSettings2 and
 * ShadowSettings singletons and on PopupManager2's popup stack. The user-files path is pointed at
 * a JUnit temp folder once for the class, so saved settings go there. The tests share these
 * singletons, so a value one test stores, such as the server port, stays visible to later tests.
 * Popups pushed with open or showPopup are taken off again, by the OK handler or by closePopup.
 */
package net.ZaldeVel.dialog;

import static net.ZaldeVel.dialog.NiftyFakes.bare;
import static net.ZaldeVel.dialog.NiftyFakes.click;
import static net.ZaldeVel.dialog.NiftyFakes.control;
import static net.ZaldeVel.dialog.NiftyFakes.open;
import static net.ZaldeVel.dialog.NiftyFakes.panel;
import static net.ZaldeVel.dialog.NiftyFakes.set;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.TextField;

import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.model.catalog.ModelEntry;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.AppSettings2;
import net.ZaldeVel.settings.ShadowSettings;

/** Drives the OK handlers of the dialogs as Nifty would after a click. */
class DialogHandlersTest {

    @TempDir
    static Path files;

    /** Settings files are read from and saved to a scratch folder. */
    @BeforeAll
    static void userFiles() throws IOException {
        // The Application subfolder is made before any test runs, so that settings written under
        // the user-files path have a folder to go into.
        Files.createDirectories(files.resolve("Application"));
        net.ZaldeVel.g.Paths.setUserFilesPath(files.toString());
    }


    /**
     * The dialogs read typed text through getRealText, so the fake answers s there and nothing
     * else is needed.
     */
    private static TextField text(String s) {
        return control(TextField.class, "getRealText", s);
    }

    /**
     * The popup is built without running its constructor, and only the localizer and the panel are
     * filled in. Ids after a class token, here checkBoxShowGui, get fakes of that type with no set
     * answer. The published port is always "x" and the password " pw ", so each call exercises
     * both number parsing and trimming.
     */
    private static ServerPopup serverPopup(String port, String session) {
        ServerPopup popup = bare(ServerPopup.class);
        popup.translator = LocalizationManager.getInstance().getLocalizer();
        set(popup, "popupElement", panel("serverPort", text(port), "publishedPort", text("x"),
                "communicationPort", text("9000"), "sessionName", text(session), "password", text(" pw "),
                "checkBoxAllowChange", control(CheckBox.class, "isChecked", true),
                "dropDownInternet", control(DropDown.class, "getSelectedIndex", 1),
                CheckBox.class, "checkBoxShowGui"));
        return popup;
    }

    @Test
    void serverOkChecksFieldsAndStoresSettings() {
        ServerPopup popup = serverPopup("4711", " Club ");
        // validateFields both checks and stores: every accepted field goes to AppSettings2, and
        // drop-down index 1 leaves internetMode false.
        assertTrue(popup.validateFields());
        assertEquals("4711", AppSettings2.getInstance().getPortName());
        // a published port that is no number becomes 0, the session name is trimmed
        assertEquals("0", AppSettings2.getInstance().getPublishedPortName());
        assertEquals("9000", AppSettings2.getInstance().getCommunicationPortName());
        assertEquals("Club", AppSettings2.getInstance().getSessionName());
        assertTrue(AppSettings2.getInstance().isServerAllowChange());
        assertFalse(popup.internetMode);
        assertEquals("pw", popup.password);
    }

    @Test
    void serverOkRefusesBadPortAndEmptySession() {
        // "80a" is not a number and "-1" is below any valid port, so both are refused before the
        // session name is looked at.
        assertFalse(serverPopup("80a", "Club").validateFields());
        assertFalse(serverPopup("-1", "Club").validateFields());
        // A session name of only spaces trims to empty and fails, but only after the port before
        // it was stored.
        ServerPopup noName = serverPopup("4712", "   ");
        assertFalse(noName.validateFields());
        // the port was accepted before the session name failed, so it is already stored
        assertEquals("4712", AppSettings2.getInstance().getPortName());
    }

    @Test
    void shadowOkWritesShadowSettingsAndCloses() {
        ShadowPopup popup = bare(ShadowPopup.class);
        popup.localizer = LocalizationManager.getInstance().getLocalizer();
        popup.popupElement = panel("shadowLambda", text("0.65"), "shadowIntensity", text("0.4"),
                "dropDownShadowSizeIndex", control(DropDown.class, "getSelectedIndex", 2),
                "checkBoxCastShadowHeli", control(CheckBox.class, "isChecked", true),
                DropDown.class, "dropDownEdgeFiltering", "dropDownShadowSplitIndex",
                CheckBox.class, "checkBoxReceiveShadowHeli", "checkBoxReceiveShadowBox", "checkBoxCastShadowBox",
                "checkBoxReceiveShadowBall", "checkBoxCastShadowBall", "checkBoxReceiveShadowBalloon",
                "checkBoxCastShadowBalloon", "checkBoxReceiveShadowCage", "checkBoxCastShadowCage",
                "checkBoxReceiveShadowPylon", "checkBoxCastShadowPylon", "checkBoxReceiveShadowBasket",
                "checkBoxCastShadowBasket", "checkBoxReceiveShadowRotor", "checkBoxCastShadowRotor",
                "checkBoxReceiveShadowProp", "checkBoxCastShadowProp", "checkBoxCastShadowSymbol", "checkBoxCastShadowLine");
        // The listener ignores clicks unless its popup is on top of the stack, so the popup has to
        // be opened first.
        open(popup, "popupShadowTest");
        new ShadowButtonListener(popup).onEvent("shadowButtonOk", click("shadowButtonOk"));
        // Compared with a tolerance, since the text is parsed into a float.
        assertEquals(0.65f, ShadowSettings.getInstance().getLambda(), 1e-6f);
        assertEquals(0.4f, ShadowSettings.getInstance().getIntensity(), 1e-6f);
        assertEquals(2, ShadowSettings.getInstance().getShadowSizeIndex());
        assertFalse(PopupManager2.getInstance().isTopPopup("popupShadowTest"));
    }

    @Test
    void shadowOkWithEmptyFieldCanBeRetried() {
        ShadowPopup popup = bare(ShadowPopup.class);
        popup.localizer = LocalizationManager.getInstance().getLocalizer();
        popup.popupElement = panel("shadowLambda", text(""), "shadowIntensity", text("0.3"),
                DropDown.class, "dropDownEdgeFiltering");
        open(popup, "popupShadowRetry");
        ShadowButtonListener listener = new ShadowButtonListener(popup);
        // With an empty lambda field, parsing fails and the NumberFormatException leaves onEvent.
        // The rest of the test checks that the same listener still works on the next OK.
        assertThrows(NumberFormatException.class, () -> listener.onEvent("shadowButtonOk", click("shadowButtonOk")));
        // the user fills the field in and presses OK again
        popup.popupElement = panel("shadowLambda", text("0.45"), "shadowIntensity", text("0.3"),
                DropDown.class, "dropDownEdgeFiltering", "dropDownShadowSizeIndex", "dropDownShadowSplitIndex",
                CheckBox.class, "checkBoxReceiveShadowHeli", "checkBoxCastShadowHeli", "checkBoxReceiveShadowBox",
                "checkBoxCastShadowBox", "checkBoxReceiveShadowBall", "checkBoxCastShadowBall", "checkBoxReceiveShadowBalloon",
                "checkBoxCastShadowBalloon", "checkBoxReceiveShadowCage", "checkBoxCastShadowCage",
                "checkBoxReceiveShadowPylon", "checkBoxCastShadowPylon", "checkBoxReceiveShadowBasket",
                "checkBoxCastShadowBasket", "checkBoxReceiveShadowRotor", "checkBoxCastShadowRotor",
                "checkBoxReceiveShadowProp", "checkBoxCastShadowProp", "checkBoxCastShadowSymbol", "checkBoxCastShadowLine");
        listener.onEvent("shadowButtonOk", click("shadowButtonOk"));
        assertEquals(0.45f, ShadowSettings.getInstance().getLambda(), 1e-6f);
        assertFalse(PopupManager2.getInstance().isTopPopup("popupShadowRetry"));
    }

    @Test
    void webClickOnEntryWithoutWebsiteLeavesWebButtonWorking() {
        LoadPopup popup = bare(LoadPopup.class);
        // A default ModelEntry has no website, so the Web click has nothing to open.
        popup.entries = new ModelEntry[] { new ModelEntry() };
        open(popup, "popupLoadWeb");
        new LoadButtonListener(popup).onEvent("loadButtonWeb", click("loadButtonWeb"));
        // If closing were set here, later Web clicks on this popup would be ignored.
        assertFalse(popup.closing, "a later Web click is not ignored");
        popup.entries = new ModelEntry[0]; // a list the filter left empty
        new LoadButtonListener(popup).onEvent("loadButtonWeb", click("loadButtonWeb"));
        assertFalse(popup.closing);
        PopupManager2.getInstance().closePopup("popupLoadWeb");
    }

    @Test
    void listenersIgnoreClicksWhenPopupIsNotOnTop() {
        ShadowPopup popup = bare(ShadowPopup.class);
        open(popup, "popupShadowBelow");
        // With a null screen, popupAbove is pushed over popupShadowBelow, so the shadow popup is
        // no longer on top.
        PopupManager2.getInstance().showPopup(null, "popupAbove", null);
        new ShadowButtonListener(popup).onEvent("shadowButtonOk", click("shadowButtonOk"));
        // applied stays false, which shows the handler returned before applying anything.
        assertFalse(popup.applied);
        PopupManager2.getInstance().closePopup("popupAbove");
        PopupManager2.getInstance().closePopup("popupShadowBelow");
    }

    @Test
    void resizeIsClampedToLimitsAndKeptOnScreen() {
        SizePopup popup = bare(SizePopup.class);
        // The start size is 300 by 150, with limits of 200 to 600 wide and 150 to 400 high.
        popup.width = 300;
        popup.height = 150;
        set(popup, "minWidth", 200);
        set(popup, "maxWidth", 600);
        set(popup, "minHeight", 150);
        set(popup, "maxHeight", 400);
        // The window is placed at x = 500, y = 100.
        NiftyFakes.Placed window = NiftyFakes.placed(500, 100);
        popup.element = window;
        // Asked for 900 by 50 on an 800 by 600 screen: the width is clamped down to 600 and the
        // height raised to 150.
        popup.newSize(800, 600, 900, 50);
        assertEquals(600, popup.width);
        assertEquals(150, popup.height);
        assertEquals(600, window.constraints.get("width"));
        // 500 + 600 would leave an 800 px screen, so the window moves to x = 200
        assertEquals(200, window.constraints.get("x"));
        // 100 + 150 = 250 fits in 600, so no y constraint is written.
        assertEquals(null, window.constraints.get("y"));
    }
}
