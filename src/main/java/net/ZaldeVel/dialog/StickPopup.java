/*
 * Runs a stick calibration wizard with four steps. The constructor builds and shows the popup
 * window, then subscribes the button, window-close and checkbox listeners on the screen.
 * StickCheckBoxListener stores each choice in selections at index step and calls showStep. At step
 * 4 StickButtonListener2 lets OK call saveSelection, which turns each choice into a channel and a
 * reverse flag for StickSettings. applyPreset writes fixed mappings without the dialog.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBoxStateChangedEvent;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.ConsoleLog;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.control.PositionTracker;
import net.ZaldeVel.control.RecordingController;
import net.ZaldeVel.settings.StickSettings;

public final class StickPopup extends ResizablePopupBase
{

    public StickPopup(FlightSimulation gui)
    {
        // Passes six scaled sizes and the popup id; at a scale of 1.5, 350 becomes 525 and 260
        // becomes 390.
        super((int)(350F * MainApp.resolutionScale), (int)(260F * MainApp.resolutionScale), (int)(350F * MainApp.resolutionScale), (int)(350F * MainApp.resolutionScale), (int)(260F * MainApp.resolutionScale), (int)(260F * MainApp.resolutionScale), "popupStick");
        stickPopup = null;
        selections = new int[4];
        this.gui = gui;
        screen = gui.getScreen();
        nifty = gui.getNifty();
        // Must be assigned before the window is built, because the text builders read it through
        // popup.bundle.
        bundle = LocalizationManager.getInstance().getBundle();
        // The field was just set to null, so this block runs on every construction: it registers a
        // popup definition named getId2() plus Builder and creates an instance from it.
        if(stickPopup == null)
        {
            PopupBuilder popupBuilder = new PopupBuilder(getId2() + "Builder");
            popupBuilder.childLayoutAbsolute();
            popupBuilder.registerPopup(nifty);
            stickPopup = nifty.createPopupWithId(getId2() + "Builder", getId2());
        }
        if(element == null)
        {
            // Building into stickPopup creates text1, text2 and the checkboxes that showStep and
            // the listeners look up by id.
            element = new StickWindowBuilder(this, "windowStick", bundle.getString("stickDisplayConfiguration")).build(stickPopup);
        }
        PopupManager2.getInstance().showPopup(screen, getId2(), this);
        stickPopup.findElementById("stickButtonOk");
        buttonListener = new StickButtonListener2(this);
        closeListener = new StickWindowCloseListener(this);
        checkBoxListener = new StickCheckBoxListener(this);
        // Both buttons share one listener, which tells them apart by id.
        nifty.subscribe(screen, "stickButtonCancel", ButtonClickedEvent.class, buttonListener);
        nifty.subscribe(screen, "stickButtonOk", ButtonClickedEvent.class, buttonListener);
        nifty.subscribe(screen, "windowStick", WindowClosedEvent.class, closeListener);
        // All eight ids, cb0 to cb7, share one listener, which reads the digit at the end of the
        // id.
        for(int i = 0; i < 8; i++)
        {
            nifty.subscribe(screen, "cb".concat(String.valueOf(i)), CheckBoxStateChangedEvent.class, checkBoxListener);
        }

        step = 0;
        showStep(step);
    }

    /**
     * Sets the prompt for step n: step 0 sets both lines, steps 1 to 3 change only text2 while
     * text1 keeps its instruction, and step 4 shows the finish message and enables OK and gives it
     * focus; any other n changes nothing.
     */
    final void showStep(int n)
    {
        switch(n)
        {
        case 0:
            stickPopup.findElementById("text1").getRenderer(TextRenderer.class).setText(bundle.getString("checkTheStickPositionFor"));
            stickPopup.findElementById("text2").getRenderer(TextRenderer.class).setText(bundle.getString("positiveCollectivePitch"));
            break;

        case 1:
            stickPopup.findElementById("text2").getRenderer(TextRenderer.class).setText(bundle.getString("rollToTheRight"));
            break;

        case 2:
            stickPopup.findElementById("text2").getRenderer(TextRenderer.class).setText(bundle.getString("minimalNick"));
            break;

        case 3:
            stickPopup.findElementById("text2").getRenderer(TextRenderer.class).setText(bundle.getString("yawLeft"));
            break;

        case 4:
            stickPopup.findElementById("text1").getRenderer(TextRenderer.class).setText(bundle.getString("configurationFinished"));
            stickPopup.findElementById("text2").getRenderer(TextRenderer.class).setText(bundle.getString("pressFinish"));
            Element ok = stickPopup.findElementById("stickButtonOk");
            ok.enable();
            ok.setFocus();
            break;
        }
    }

    @Override
    public final void refresh()
    {
        // Closes the popup through PopupManager2 under its id; Cancel, the window-close listener
        // and saveSelection all use this.
        PopupManager2.getInstance().closePopup(getId2());
    }

    // Maps the checkbox chosen for an axis to the stick channel it lies on
    private int getPosition(int n)
    {
        // Opposite checkboxes share a channel: cb1 and cb3 both give 1, cb4 and cb6 both give 2.
        // Any other value logs an error and returns -1.
        switch(selections[n])
        {
        case 0:
        case 2:
            return 0;

        case 1:
        case 3:
            return 1;

        case 4:
        case 6:
            return 2;

        case 5:
        case 7:
            return 3;
        }
        ConsoleLog.getInstance().addLine("Internal error.");
        return -1;
    }

    /**
     * Reports whether axis n runs reversed: cb0, cb1, cb4 and cb5 are forward, and their opposites
     * cb2, cb3, cb6 and cb7 are reversed. A pitch choice of 2 therefore gives channel 0, reversed.
     */
    final boolean isReversed(int n)
    {
        switch(selections[n])
        {
        case 0:
        case 1:
        case 4:
        case 5:
            return false;

        case 2:
        case 3:
        case 6:
        case 7:
            return true;
        }
        ConsoleLog.getInstance().addLine("Internal error.");
        return false;
    }

    /**
     * Writes the four axis choices in the order pitch, roll, nick, yaw from selections indices 0
     * to 3, saves the settings, then closes the popup, requests a RecordingController cleanup and
     * marks PositionTracker dirty.
     */
    final void saveSelection()
    {
        StickSettings.getInstance().setDisplayNumberPitch(getPosition(0), isReversed(0));
        StickSettings.getInstance().setDisplayNumberRoll(getPosition(1), isReversed(1));
        StickSettings.getInstance().setDisplayNumberNick(getPosition(2), isReversed(2));
        StickSettings.getInstance().setDisplayNumberYaw(getPosition(3), isReversed(3));
        StickSettings.getInstance().saveSettings();
        refresh();
        RecordingController.getInstance();
        RecordingController.requestCleanup();
        PositionTracker.getInstance().markDirty();
        refresh();
    }

    /**
     * Writes one of four fixed mappings for n from 1 to 4, with roll never reversed; preset 3 maps
     * pitch to channel 2 reversed and roll to channel 1 forward. Any other n skips the writes but
     * still saves and runs the same cleanup.
     */
    public static void applyPreset(int n)
    {
        switch(n)
        {
        case 1:
            StickSettings.getInstance().setDisplayNumberPitch(2, true);
            StickSettings.getInstance().setDisplayNumberRoll(3, false);
            StickSettings.getInstance().setDisplayNumberNick(0, true);
            StickSettings.getInstance().setDisplayNumberYaw(1, true);
            break;

        case 2:
            StickSettings.getInstance().setDisplayNumberPitch(0, true);
            StickSettings.getInstance().setDisplayNumberRoll(3, false);
            StickSettings.getInstance().setDisplayNumberNick(2, true);
            StickSettings.getInstance().setDisplayNumberYaw(1, true);
            break;

        case 3:
            StickSettings.getInstance().setDisplayNumberPitch(2, true);
            StickSettings.getInstance().setDisplayNumberRoll(1, false);
            StickSettings.getInstance().setDisplayNumberNick(0, true);
            StickSettings.getInstance().setDisplayNumberYaw(3, true);
            break;

        case 4:
            StickSettings.getInstance().setDisplayNumberPitch(0, true);
            StickSettings.getInstance().setDisplayNumberRoll(1, false);
            StickSettings.getInstance().setDisplayNumberNick(2, true);
            StickSettings.getInstance().setDisplayNumberYaw(3, true);
            break;
        }
        StickSettings.getInstance().saveSettings();
        RecordingController.getInstance();
        RecordingController.requestCleanup();
        PositionTracker.getInstance().markDirty();
    }

    private Screen screen;
    private Nifty nifty;
    FlightSimulation gui;
    Localizer bundle;
    Element stickPopup;
    /**
     * Current wizard step, starting at 0; a checkbox click also uses it as the index into
     * selections.
     */
    int step;
    private StickWindowCloseListener closeListener;
    private StickButtonListener2 buttonListener;
    private StickCheckBoxListener checkBoxListener;
    /**
     * Checkbox digit chosen for each axis, at index 0 pitch, 1 roll, 2 nick and 3 yaw.
     */
    int selections[];


}
