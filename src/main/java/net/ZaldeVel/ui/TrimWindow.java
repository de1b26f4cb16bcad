/*
 * Popup dialog for editing four sets of trim values, one set per tab, each with nick, roll, pitch
 * and yaw. The values live in four int arrays. setTrimValues fills them, show copies them into the
 * sliders and subscribes the listeners, and applyTrimValues reads the sliders back, hands the
 * arrays to the WheelDynamics, may call Engine.stop, and closes the popup. Cancel closes without
 * reading the sliders, so the arrays keep their last applied values.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.dialog.ResizablePopupBase;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.PercentageSlider;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.nifty.ConsoleLog;
import net.ZaldeVel.rotor.Engine;
import net.ZaldeVel.rotor.WheelDynamics;

public final class TrimWindow extends ResizablePopupBase {

    private Screen screen;
    private Nifty nifty;
    FlightSimulation parent;
    Localizer strings;
    private TrimButtonListener buttonListener;
    private TrimCloseListener closeListener;
    /**
     * Created once in the constructor; every slider lookup goes through it.
     */
    Element popup = null;
    /**
     * Set by TrimButtonListener while it handles a click.
     */
    boolean busy = false;
    /**
     * Index 0 to 2 belong to the sliders with ids idleUp1 to idleUp3, and index 3 to those whose
     * ids use "AR"; the values stay 0 until set.
     */
    int[] nickValues = new int[4];
    int[] rollValues = new int[4];
    int[] pitchValues = new int[4];
    int[] yawValues = new int[4];

    WheelDynamics trimListener;
    Engine saver;

    public TrimWindow(FlightSimulation parent, WheelDynamics listener, Engine engine) {
        // Each size is scaled and then truncated to int, e.g. 660 at scale 1.5 gives 990.
        super((int) (660 * MainApp.resolutionScale), (int) (360 * MainApp.resolutionScale),
                (int) (660 * MainApp.resolutionScale), (int) (660 * MainApp.resolutionScale),
                (int) (360 * MainApp.resolutionScale), (int) (360 * MainApp.resolutionScale),
                "popupTrim");

        this.parent = parent;
        this.screen = parent.getScreen();
        this.nifty = parent.getNifty();
        // Must be set before TrimWindowBuilder runs below, since the nested builders read strings
        // in their constructors.
        this.strings = LocalizationManager.getInstance().getLocalizer();
        this.trimListener = listener;
        this.saver = engine;

        /**
         * Create and prepare the menu.
         */
        if (popup == null) {
            // The popup instance gets the id getId2(), which PopupManager2 and the listeners use
            // to find this window.
            final PopupBuilder popupBuilder = new PopupBuilder(this.getId2() + "Builder");
            popupBuilder.childLayoutAbsolute();
            popupBuilder.registerPopup(nifty);

            popup = nifty.createPopupWithId(this.getId2() + "Builder", this.getId2());

        }

        /**
         * Populate the menu.
         */
        if (this.element == null) {
            this.element = new TrimWindowBuilder(this, "windowTrim", strings.getString("titleTrim")).build(popup);
        }

        focusButtonLater("trimButtonOk");
    }

    @Override
    public final void show() {
        PopupManager2.getInstance().showPopup(screen, this.getId2(), this);

        //Load values into sliders
        for (int i = 0; i < 4; i++) {
            String index;
            switch (i) {
                case 0:
                case 1:
                case 2:
                    index = "" + (i + 1);
                    break;
                default:
                    index = "AR";
                    break;
            }

            PercentageSlider p = popup.findControl("idleUp" + index + "Nick", PercentageSlider.class);
            p.setValue(nickValues[i]);
            PercentageSlider r = popup.findControl("idleUp" + index + "Roll", PercentageSlider.class);
            r.setValue(rollValues[i]);
            PercentageSlider pi = popup.findControl("idleUp" + index + "Pitch", PercentageSlider.class);
            pi.setValue(pitchValues[i]);
            PercentageSlider y = popup.findControl("idleUp" + index + "Yaw", PercentageSlider.class);
            // The yaw slider is switched with setNegative before its value is set.
            y.setNegative();
            y.setValue(yawValues[i]);

        }

        // New listener objects are made and subscribed on every show; one button listener serves
        // all three button ids.
        buttonListener = new TrimButtonListener(this);
        closeListener = new TrimCloseListener(this);

        this.nifty.subscribe(screen, "trimButtonCancel", ButtonClickedEvent.class, buttonListener);
        this.nifty.subscribe(screen, "trimButtonOk", ButtonClickedEvent.class, buttonListener);
        this.nifty.subscribe(screen, "trimButtonOkSave", ButtonClickedEvent.class, buttonListener);
        this.nifty.subscribe(screen, "windowTrim", WindowClosedEvent.class, closeListener);

    }

    /**
     * type picks the array: 0 pitch, 1 roll, 2 nick, 3 yaw. values needs at least four entries.
     * The entries are copied, so later changes to the caller's array do not reach this window. An
     * unknown type logs the message on each of the four passes.
     */
    public final void setTrimValues(int type, int[] values) {
        for (int i = 0; i < 4; i++) {
            switch (type) {
                case 2: //nick
                    nickValues[i] = values[i];
                    break;
                case 1: //roll
                    rollValues[i] = values[i];
                    break;
                case 0: //pitch
                    pitchValues[i] = values[i];
                    break;
                case 3: //yaw
                    yawValues[i] = values[i];
                    break;
                default:
                    ConsoleLog.getInstance().addLine("Problems in TrimWindow");
                    break;
            }
        }
    }

    @Override
    public final void refresh() {
        PopupManager2.getInstance().closePopup(this.getId2());
    }

    /**
     * Uses the same id scheme as show. The arrays themselves go to setRanges in the order pitch,
     * nick, roll, yaw, which differs from the type codes of setTrimValues.
     */
    void applyTrimValues(boolean saveValues) {

        //get values from sliders
        for (int i = 0; i < 4; i++) {
            String index;
            switch (i) {
                case 0:
                case 1:
                case 2:
                    index = "" + (i + 1);
                    break;
                default:
                    index = "AR";
                    break;
            }

            PercentageSlider p = popup.findControl("idleUp" + index + "Nick", PercentageSlider.class);
            nickValues[i] = p.getIntValue();
            PercentageSlider r = popup.findControl("idleUp" + index + "Roll", PercentageSlider.class);
            rollValues[i] = r.getIntValue();
            PercentageSlider pi = popup.findControl("idleUp" + index + "Pitch", PercentageSlider.class);
            pitchValues[i] = pi.getIntValue();
            PercentageSlider y = popup.findControl("idleUp" + index + "Yaw", PercentageSlider.class);
            yawValues[i] = y.getIntValue();

        }

        //apply values from sliders
        trimListener.setRanges(pitchValues, nickValues, rollValues, yawValues);

        // Saving happens only when asked and an Engine was supplied; the popup closes either way.
        if (saveValues && saver != null) {
            saver.stop();//Save
        }
        //close Window
        refresh();

    }

}
