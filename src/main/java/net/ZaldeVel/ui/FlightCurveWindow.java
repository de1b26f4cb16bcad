/*
 * Runs a resizable Nifty popup for editing stick curves across four slots, with suffixes 1, 2, 3
 * and AR. Each slot holds expo, dual-rate and dead-band values for the Nick, Roll and Rudder axes,
 * plus five-point pitch and throttle curves, optional slider values for Nick, Roll and Pitch, and
 * (for the first three slots) a flight-mode dropdown. Callers fill the arrays through
 * setStickCurves, setCurves and setFlightModeIndexes before show(). show() copies the arrays into
 * the controls, subscribes the button, close and slider listeners, and selects a tab. applyCurves
 * reads the controls back into the same arrays, passes them to the WheelDynamics, Kinematics and
 * ValueSource collaborators, and closes the popup through refresh(). onValue writes the current
 * control state to an XML curve file, and loadSelection reads such a file back into the controls.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.Slider;
import de.lessvoid.nifty.controls.SliderChangedEvent;
import de.lessvoid.nifty.controls.Tab;
import de.lessvoid.nifty.controls.TabGroup;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.aero.FlightModeFlags;
import net.ZaldeVel.aero.ValueSource;
import net.ZaldeVel.rotor.Engine;
import net.ZaldeVel.rotor.Kinematics;
import net.ZaldeVel.rotor.WheelDynamics;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.dialog.LoadPopup;
import net.ZaldeVel.hud2.FileCatalog;
import net.ZaldeVel.dialog.ResizablePopupBase;
import net.ZaldeVel.dialog.SelectionType;
import net.ZaldeVel.events.CurveDataListener;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.hud2.PropertyCallback;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.BooleanListener;
import net.ZaldeVel.nifty.ConsoleLog;
import net.ZaldeVel.nifty.PitchCurveController;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.nifty.StickCurveController;
import net.ZaldeVel.nifty.ThrottleCurveController;
import net.ZaldeVel.settings.XmlConfig;

/**
 * Axis type codes are shared by the setters and getters below: 1 is Roll, 2 is Nick, 3 is
 * Rudder/Yaw, 4 is pitch curves and 5 is throttle curves. The static helpers at the end are the
 * entry points the listener classes can reach without touching private members. The window passes
 * itself to the LoadPopup and AskSavePopup dialogs.
 */
public final class FlightCurveWindow extends ResizablePopupBase implements PropertyCallback, CurveDataListener, BooleanListener {
    /**
     * Taken from the simulation in the constructor and used both for showing the popup and as the
     * scope of every event subscription.
     */
    private Screen screen;
    private Nifty nifty;
    /**
     * Supplies the screen and Nifty instance and is handed to the load and save dialogs.
     */
    FlightSimulation gameContext;
    Localizer strings;
    /**
     * The three listeners are created anew on each show() and subscribed by element id.
     */
    private FlightCurveButtonListener buttonListener;
    private FlightCurveWindowCloseListener windowListener;
    private FlightCurveSliderListener sliderListener;
    /**
     * Root element of the popup, created once in the constructor. Every control lookup in this
     * class runs against it, so show, applyCurves, onValue and loadSelection all depend on it
     * existing.
     */
    Element popup = null;
    /**
     * Index i maps to the slot suffix used in slider and label ids. For example, i=3 yields
     * "sliderARFFNick" and "textARFFNick".
     */
    final String[] sliderSuffixes = {"1", "2", "3", "AR"};
    boolean suppressEvents = false;
    /**
     * Set by markDirty and cleared again by onToggled and onValue.
     */
    boolean dirty = false;
    float scale;
    float baseScale;
    /**
     * Each stick array has one entry per slot: index 0 to 2 for slots 1 to 3, and index 3 for AR.
     * The Nick arrays are filled by setStickCurves with type 2 and overwritten from the controls
     * in applyCurves.
     */
    int[] nickExpo = new int[4];
    int[] nickDualRate = new int[4];
    int[] nickDeadBand = new int[4];
    /**
     * Roll values use type code 1.
     */
    int[] rollExpo = new int[4];
    int[] rollDualRate = new int[4];
    int[] rollDeadBand = new int[4];
    /**
     * Yaw values use type code 3 and belong to the controls whose ids end in "Rudder".
     */
    int[] yawExpo = new int[4];
    int[] yawDualRate = new int[4];
    int[] yawDeadBand = new int[4];
    /**
     * Four slots of five curve points each. The rows hold the negated control values that
     * applyCurves produces, and setCurves copies rows in element by element.
     */
    int[][] pitchCurves = new int[4][5];
    int[][] throttleCurves = new int[4][5];
    /**
     * Selected item index of each flight-mode dropdown for slots 1 to 3. The AR slot has no
     * dropdown.
     */
    int[] flightModeIndexes = new int[3];
    /**
     * Receives all curve arrays at the end of applyCurves.
     */
    WheelDynamics curveWriter;
    /**
     * Fired with ignite() on a save. If it is also a ValueSource, it additionally receives the
     * flight-mode indexes.
     */
    Engine setupListener;
    /**
     * Chooses between setCurves and setRightCurves on curveWriter in applyCurves.
     */
    boolean hasGyro;
    /**
     * Gates every pitch control lookup and redirects setCurves type 4 into the throttle rows when
     * false.
     */
    boolean hasPitchCurve;
    boolean hasFlightModes;
    /**
     * May be null. In that case the sliders are neither populated, subscribed nor read back.
     */
    Kinematics sliderValues;


    /**
     * The body is empty, so calls through this callback change nothing.
     */
    @Override
    public final void loadObject(String fileName, String description, float[] values) {

    }

    /**
     * Clears the changed flag regardless of the selected value.
     */
    @Override
    public final void onToggled(boolean selected) {
        dirty = false;
    }

    /**
     * Writes the current control state to an XML file in the curves folder. The name returned by
     * Paths.stripExtension is joined with the curves path and ".xml", and is also stored as the
     * Name tag. Values come straight from the controls, not from the arrays, so unapplied edits
     * are saved too.
     */
    @Override
    public final void onValue(String path, String description, GameMode type) {
        dirty = false;
        // With a null path nothing is written, but dirty has already been cleared.
        if (path != null) {


            String fileOnly = Paths.stripExtension(path);
            XmlConfig xml = new XmlConfig(Paths.getCurvesPath() + fileOnly + ".xml");
            xml.setChildText("WWW", "www.flightsim.example");
            xml.setChildText("Name", fileOnly);
            xml.setChildText("Comment", description);

            // Tag names use no suffix for slot 1, "2" and "3" for the next slots, and "A" for AR.
            // loadSelection reads the same scheme. Expo and dual rate are truncated to int, and
            // the dead band is stored as the int from getDeadBand10.
            StickCurveController control = popup.findControl("idleUp1Nick", StickCurveController.class);
            xml.setChildText("NickExpo", "" + ((int) control.getExpo()));
            xml.setChildText("NickDualRate", "" + ((int) control.getDR()));
            xml.setChildText("NickDeadBand", "" + control.getDeadBand10());
            control = popup.findControl("idleUp2Nick", StickCurveController.class);
            xml.setChildText("NickExpo2", "" + ((int) control.getExpo()));
            xml.setChildText("NickDualRate2", "" + ((int) control.getDR()));
            xml.setChildText("NickDeadBand2", "" + (control.getDeadBand10()));
            control = popup.findControl("idleUp3Nick", StickCurveController.class);
            xml.setChildText("NickExpo3", "" + ((int) control.getExpo()));
            xml.setChildText("NickDualRate3", "" + ((int) control.getDR()));
            xml.setChildText("NickDeadBand3", "" + (control.getDeadBand10()));
            control = popup.findControl("idleUpARNick", StickCurveController.class);
            xml.setChildText("NickExpoA", "" + ((int) control.getExpo()));
            xml.setChildText("NickDualRateA", "" + ((int) control.getDR()));
            xml.setChildText("NickDeadBandA", "" + (control.getDeadBand10()));

            control = popup.findControl("idleUp1Roll", StickCurveController.class);
            xml.setChildText("RollExpo", "" + ((int) control.getExpo()));
            xml.setChildText("RollDualRate", "" + ((int) control.getDR()));
            xml.setChildText("RollDeadBand", "" + (control.getDeadBand10()));
            control = popup.findControl("idleUp2Roll", StickCurveController.class);
            xml.setChildText("RollExpo2", "" + ((int) control.getExpo()));
            xml.setChildText("RollDualRate2", "" + ((int) control.getDR()));
            xml.setChildText("RollDeadBand2", "" + (control.getDeadBand10()));
            control = popup.findControl("idleUp3Roll", StickCurveController.class);
            xml.setChildText("RollExpo3", "" + ((int) control.getExpo()));
            xml.setChildText("RollDualRate3", "" + ((int) control.getDR()));
            xml.setChildText("RollDeadBand3", "" + (control.getDeadBand10()));
            control = popup.findControl("idleUpARRoll", StickCurveController.class);
            xml.setChildText("RollExpoA", "" + ((int) control.getExpo()));
            xml.setChildText("RollDualRateA", "" + ((int) control.getDR()));
            xml.setChildText("RollDeadBandA", "" + (control.getDeadBand10()));

            control = popup.findControl("idleUp1Rudder", StickCurveController.class);
            xml.setChildText("YawExpo", "" + ((int) control.getExpo()));
            xml.setChildText("YawDualRate", "" + ((int) control.getDR()));
            xml.setChildText("YawDeadBand", "" + (control.getDeadBand10()));
            control = popup.findControl("idleUp2Rudder", StickCurveController.class);
            xml.setChildText("YawExpo2", "" + ((int) control.getExpo()));
            xml.setChildText("YawDualRate2", "" + ((int) control.getDR()));
            xml.setChildText("YawDeadBand2", "" + (control.getDeadBand10()));
            control = popup.findControl("idleUp3Rudder", StickCurveController.class);
            xml.setChildText("YawExpo3", "" + ((int) control.getExpo()));
            xml.setChildText("YawDualRate3", "" + ((int) control.getDR()));
            xml.setChildText("YawDeadBand3", "" + (control.getDeadBand10()));
            control = popup.findControl("idleUpARRudder", StickCurveController.class);
            xml.setChildText("YawExpoA", "" + ((int) control.getExpo()));
            xml.setChildText("YawDualRateA", "" + ((int) control.getDR()));
            xml.setChildText("YawDeadBandA", "" + (control.getDeadBand10()));

            // Pitch tags are written only when the model has a pitch curve.
            if (hasPitchCurve) {
                PitchCurveController control2 = popup.findControl("idleUp1Pitch", PitchCurveController.class);
                // Each curve becomes five comma-separated integers, each one the negated truncated
                // control value. For example, control values 10.7, -20, 0, 30, 50 give
                // "-10,20,0,-30,-50".
                String s = (-(int) control2.getVal(0)) + "," + (-(int) control2.getVal(1)) + "," + (-(int) control2.getVal(2)) + "," + (-(int) control2.getVal(3)) + "," + (-(int) control2.getVal(4));
                xml.setChildText("PitchCurve", s);
                control2 = popup.findControl("idleUp2Pitch", PitchCurveController.class);
                s = (-(int) control2.getVal(0)) + "," + (-(int) control2.getVal(1)) + "," + (-(int) control2.getVal(2)) + "," + (-(int) control2.getVal(3)) + "," + (-(int) control2.getVal(4));
                xml.setChildText("PitchCurve2", s);
                control2 = popup.findControl("idleUp3Pitch", PitchCurveController.class);
                s = (-(int) control2.getVal(0)) + "," + (-(int) control2.getVal(1)) + "," + (-(int) control2.getVal(2)) + "," + (-(int) control2.getVal(3)) + "," + (-(int) control2.getVal(4));
                xml.setChildText("PitchCurve3", s);
                control2 = popup.findControl("idleUpARPitch", PitchCurveController.class);
                s = (-(int) control2.getVal(0)) + "," + (-(int) control2.getVal(1)) + "," + (-(int) control2.getVal(2)) + "," + (-(int) control2.getVal(3)) + "," + (-(int) control2.getVal(4));
                xml.setChildText("PitchCurveA", s);
            }

            ThrottleCurveController control2 = popup.findControl("idleUp1Throttle", ThrottleCurveController.class);
            String s = (-(int) control2.getVal(0)) + "," + (-(int) control2.getVal(1)) + "," + (-(int) control2.getVal(2)) + "," + (-(int) control2.getVal(3)) + "," + (-(int) control2.getVal(4));
            xml.setChildText("ThrottleCurve", s);
            control2 = popup.findControl("idleUp2Throttle", ThrottleCurveController.class);
            s = (-(int) control2.getVal(0)) + "," + (-(int) control2.getVal(1)) + "," + (-(int) control2.getVal(2)) + "," + (-(int) control2.getVal(3)) + "," + (-(int) control2.getVal(4));
            xml.setChildText("ThrottleCurve2", s);
            control2 = popup.findControl("idleUp3Throttle", ThrottleCurveController.class);
            s = (-(int) control2.getVal(0)) + "," + (-(int) control2.getVal(1)) + "," + (-(int) control2.getVal(2)) + "," + (-(int) control2.getVal(3)) + "," + (-(int) control2.getVal(4));
            xml.setChildText("ThrottleCurve3", s);
            control2 = popup.findControl("idleUpARThrottle", ThrottleCurveController.class);
            // This line negates before casting, whereas the others cast first. Because truncation
            // goes toward zero, (int)-10.7 and -(int)10.7 are both -10, so all throttle tags share
            // one format.
            s = ((int) -control2.getVal(0)) + "," + ((int) -control2.getVal(1)) + "," + ((int) -control2.getVal(2)) + "," + ((int) -control2.getVal(3)) + "," + ((int) -control2.getVal(4));
            xml.setChildText("ThrottleCurveA", s);
            // The file is saved once, after all tags are set.
            xml.save();


        }
    }

    /**
     * The base class gets 1120 for each width argument and 500 for each height argument, each
     * multiplied by MainApp.resolutionScale and truncated. At a scale of 1.5 that gives 1680 and
     * 750.
     */
    public FlightCurveWindow(FlightSimulation simulation, float scale, float baseScale, WheelDynamics listener, Engine setupListener, boolean hasGyro, boolean hasPitchCurve, boolean hasFlightModes, Kinematics sliderValues) {
        super((int) (MainApp.resolutionScale * 1120), (int) (MainApp.resolutionScale * 500), (int) (MainApp.resolutionScale * 1120), (int) (MainApp.resolutionScale * 1120), (int) (MainApp.resolutionScale * 500), (int) (MainApp.resolutionScale * 500), "popupFlightCurve");
        this.gameContext = simulation;
        this.hasGyro = hasGyro;
        this.hasPitchCurve = hasPitchCurve;
        this.hasFlightModes = hasFlightModes;
        // The screen and Nifty instance must be set before the popup is registered and created
        // with them below.
        screen = gameContext.getScreen();
        nifty = gameContext.getNifty();
        this.strings = LocalizationManager.getInstance().getLocalizer();
        this.scale = scale;
        this.baseScale = baseScale;
        curveWriter = listener;
        this.setupListener = setupListener;
        this.sliderValues = sliderValues;


        // Registers a builder with an absolute child layout under getId2() + "Builder", then
        // creates the popup instance with id getId2().
        if (popup == null) {
            PopupBuilder popupBuilder = new PopupBuilder(getId2() + "Builder");
            popupBuilder.childLayoutAbsolute();
            popupBuilder.registerPopup(nifty);
            popup = nifty.createPopupWithId(getId2() + "Builder", getId2());
        }
        // The inherited element holds the window content, which is built into the popup once and
        // titled from a localized key.
        if (element == null) {
            element = new FlightCurveWindowBuilder(this, "windowFlightCurve", strings.getString("stickCurvesConfiguration")).build(popup);
        }
        // The three dropdowns get identical item lists, and a missing dropdown is skipped by
        // addFlightModeItems.
        DropDown dropDown = popup.findNiftyControl("IdleUp1DropDownFlightMode", DropDown.class);
        addFlightModeItems(dropDown);
        dropDown = popup.findNiftyControl("IdleUp2DropDownFlightMode", DropDown.class);
        addFlightModeItems(dropDown);
        dropDown = popup.findNiftyControl("IdleUp3DropDownFlightMode", DropDown.class);
        addFlightModeItems(dropDown);

        // Focus is requested for the OK button, deferred until the window is laid out.
        focusButtonLater("flightCurveButtonOk");

    }


    /**
     * Items are added in key order 0 to 3, so a dropdown index equals the number in its
     * "droneFlightMode" key, which is what flightModeIndexes stores.
     */
    private void addFlightModeItems(DropDown dropDown) {
        if (dropDown != null) {
            dropDown.addItem(strings.getString("droneFlightMode0"));
            dropDown.addItem(strings.getString("droneFlightMode1"));
            dropDown.addItem(strings.getString("droneFlightMode2"));
            dropDown.addItem(strings.getString("droneFlightMode3"));
        }
    }

    /**
     * The popup is shown first, and then the controls are filled from the arrays. Entries never
     * set by the setters are zero from array initialization.
     */
    @Override
    final public void show() {
        PopupManager2.getInstance().showPopup(screen, getId2(), this);
        // populate
        for (int i = 0; i < 4; i++) {
            String index = "";
            // Maps slot index to id part: 0, 1 and 2 become "1", "2" and "3", and 3 becomes "AR".
            // For example, i=3 looks up "idleUpARNick".
            switch (i) {
                case 3:
                    index = "AR";
                    break;
                case 0:
                case 1:
                case 2:
                    index = (i + 1) + "";
                    break;
                default:
                    break;
            }

            StickCurveController control = popup.findControl("idleUp" + index + "Nick", StickCurveController.class);
            control.setExpoDRDeadBeand(nickExpo[i], nickDualRate[i], nickDeadBand[i]);
            control = popup.findControl("idleUp" + index + "Roll", StickCurveController.class);
            control.setExpoDRDeadBeand(rollExpo[i], rollDualRate[i], rollDeadBand[i]);
            control = popup.findControl("idleUp" + index + "Rudder", StickCurveController.class);
            control.setExpoDRDeadBeand(yawExpo[i], yawDualRate[i], yawDeadBand[i]);
            // Pitch controls are looked up only when they exist in this layout.
            if (hasPitchCurve) {
                PitchCurveController control2 = popup.findControl("idleUp" + index + "Pitch", PitchCurveController.class);
                control2.setVals(pitchCurves[i]);
            }
            ThrottleCurveController control3 = popup.findControl("idleUp" + index + "Throttle", ThrottleCurveController.class);
            control3.setVals(throttleCurves[i]);
            // Dropdown selection uses the indexes from setFlightModeIndexes, which line up with
            // the item order added in the constructor.
            if (hasFlightModes) {
                DropDown dropDown = popup.findNiftyControl("IdleUp1DropDownFlightMode", DropDown.class);
                dropDown.selectItemByIndex(flightModeIndexes[0]);
                dropDown = popup.findNiftyControl("IdleUp2DropDownFlightMode", DropDown.class);
                dropDown.selectItemByIndex(flightModeIndexes[1]);
                dropDown = popup.findNiftyControl("IdleUp3DropDownFlightMode", DropDown.class);
                dropDown.selectItemByIndex(flightModeIndexes[2]);
            }
        }
        // slider values and their labels
        if (sliderValues != null) {
            // Nick and Roll values are fractions scaled to whole percent for the slider. For
            // example, 0.456 becomes round(45.6) = 46 and the label shows "46%".
            float[] values = sliderValues.getVelocity2();
            for (int i = 0; i < 4; i++) {
                int v = Math.round(values[i] * 100);
                Slider slider = popup.findNiftyControl("slider" + sliderSuffixes[i] + "FFNick", Slider.class);
                slider.setValue(v);
                setNickLabel(i, v);
            }
            values = sliderValues.getRotation2();
            for (int i = 0; i < 4; i++) {
                int v = Math.round(values[i] * 100);
                Slider slider = popup.findNiftyControl("slider" + sliderSuffixes[i] + "FFRoll", Slider.class);
                slider.setValue(v);
                setRollLabel(i, v);
            }

            // Pitch values are only rounded, not scaled, so 12.4 gives a slider value of 12 and a
            // label of "12%".
            values = sliderValues.getAngularVelocity2();
            for (int i = 0; i < 4; i++) {
                int v = Math.round(values[i]);
                Slider slider = popup.findNiftyControl("slider" + sliderSuffixes[i] + "FFPitch", Slider.class);
                slider.setValue(v);
                setPitchLabel(i, v);
            }
        }

        // listen for button clicks, closing of the window and slider changes
        buttonListener = new FlightCurveButtonListener(this);
        // Subscriptions are keyed by element id on the cached screen. The slider ids match those
        // populated above.
        windowListener = new FlightCurveWindowCloseListener(this);
        sliderListener = new FlightCurveSliderListener(this);
        nifty.subscribe(screen, "flightCurveButtonCancel", ButtonClickedEvent.class, buttonListener);
        nifty.subscribe(screen, "flightCurveButtonOk", ButtonClickedEvent.class, buttonListener);
        nifty.subscribe(screen, "flightCurveButtonOkSave", ButtonClickedEvent.class, buttonListener);
        nifty.subscribe(screen, "flightCurveButtonLoadCurve", ButtonClickedEvent.class, buttonListener);
        nifty.subscribe(screen, "flightCurveButtonSaveCurve", ButtonClickedEvent.class, buttonListener);
        nifty.subscribe(screen, "windowFlightCurve", WindowClosedEvent.class, windowListener);
        if (sliderValues != null) {
            for (int i = 0; i < 4; i++) {
                nifty.subscribe(screen, "slider" + sliderSuffixes[i] + "FFNick", SliderChangedEvent.class, sliderListener);
                nifty.subscribe(screen, "slider" + sliderSuffixes[i] + "FFRoll", SliderChangedEvent.class, sliderListener);
                nifty.subscribe(screen, "slider" + sliderSuffixes[i] + "FFPitch", SliderChangedEvent.class, sliderListener);
            }
        }


        // select the tab of the active idle-up
        int flightMode = FlightModeFlags.getActiveIdleUp();
        // Maps the active idle-up to a tab index: 2 gives 1, 3 gives 2, 4 gives 3, and any other
        // value gives 0. For example, an active idle-up of 3 selects the third tab.
        int idleUp;
        switch (flightMode) {
            case 2: {
                idleUp = 1;
                break;
            }
            case 3: {
                idleUp = 2;
                break;
            }
            case 4: {
                idleUp = 3;
                break;
            }
            default: {
                idleUp = 0;
                break;
            }
        }
        Tab elt = popup.findNiftyControl("tabID2", Tab.class);
        TabGroup group = popup.findNiftyControl("flightTabGroup", TabGroup.class);
        group.setSelectedTabIndex(idleUp);
    }


    /**
     * Returns the window's own array, not a copy, so receivers see later writes from applyCurves.
     * Any type other than 4 or 5 logs a line and yields null.
     */
    private int[][] getCurves(int type) {
        switch (type) {
            case 4:
                return pitchCurves;
            case 5:
                return throttleCurves;
            default:
                ConsoleLog.getInstance().addLine("Problems in StickCurveWindow");
                return null;
        }
    }

    /**
     * Returns the live per-slot expo array for type 2, 1 or 3. Any other type logs and yields
     * null.
     */
    final int[] getExpos(int type) {
        switch (type) {
            case 2:
                return nickExpo;
            case 1:
                return rollExpo;
            case 3:
                return yawExpo;
            default:
                ConsoleLog.getInstance().addLine("Problems in StickCurveWindow");
                return null;
        }
    }

    /**
     * Same type mapping as getExpos, for dual rates.
     */
    private int[] getDualRates(int type) {
        switch (type) {
            case 2:
                return nickDualRate;
            case 1:
                return rollDualRate;
            case 3:
                return yawDualRate;
            default:
                ConsoleLog.getInstance().addLine("Problems in StickCurveWindow");
                return null;
        }
    }

    /**
     * Same type mapping as getExpos, for dead bands.
     */
    final int[] getDeadBands(int type) {
        switch (type) {
            case 2:
                return nickDeadBand;
            case 1:
                return rollDeadBand;
            case 3:
                return yawDeadBand;
            default:
                ConsoleLog.getInstance().addLine("Problems in StickCurveWindow");
                return null;
        }
    }

    /**
     * Builds the label id from the slot suffix. For example, i=1 and v=75 sets "text2FFNick" to
     * "75%".
     */
    private void setNickLabel(int i, int v) {
        Element textElement = popup.findElementById("text" + sliderSuffixes[i] + "FFNick");
        textElement.getRenderer(TextRenderer.class).setText(v + "%");
    }

    private void setRollLabel(int i, int v) {
        Element textElement = popup.findElementById("text" + sliderSuffixes[i] + "FFRoll");
        textElement.getRenderer(TextRenderer.class).setText(v + "%");
    }

    /**
     * Unlike the Nick and Roll setters, this one is package-visible, while those two are reached
     * through updateNickLabel and updateRollLabel.
     */
    final void setPitchLabel(int i, int v) {
        Element textElement = popup.findElementById("text" + sliderSuffixes[i] + "FFPitch");
        textElement.getRenderer(TextRenderer.class).setText(v + "%");
    }

    /**
     * Copies the first four entries of each argument into the rows for the given axis. Each
     * argument needs at least four entries. An unknown type logs once per loop pass, so four
     * times.
     */
    public final void setStickCurves(int type, int[] expos, int[] dualRates, int[] deadBands) {
        for (int i = 0; i < 4; i++) {
            switch (type) {
                case 2:
                    nickExpo[i] = expos[i];
                    nickDualRate[i] = dualRates[i];
                    nickDeadBand[i] = deadBands[i];
                    break;
                case 1:
                    rollExpo[i] = expos[i];
                    rollDualRate[i] = dualRates[i];
                    rollDeadBand[i] = deadBands[i];
                    break;
                case 3:
                    yawExpo[i] = expos[i];
                    yawDualRate[i] = dualRates[i];
                    yawDeadBand[i] = deadBands[i];
                    break;
                default:
                    ConsoleLog.getInstance().addLine("Problems in StickCurveWindow");
                    break;
            }
        }
    }

    /**
     * Stored only here. show() pushes the values into the dropdowns, and applyCurves overwrites
     * them from the dropdowns.
     */
    public final void setFlightModeIndexes(int f1, int f2, int f3) {
        flightModeIndexes[0] = f1;
        flightModeIndexes[1] = f2;
        flightModeIndexes[2] = f3;

    }

    /**
     * Copies a 4×5 block element by element. Type 4 goes into pitchCurves only when hasPitchCurve
     * is set; otherwise the same block lands in throttleCurves. Any other type only logs.
     */
    public final void setCurves(int type, int[][] curves) {
        switch (type) {
            case 4:
                if (hasPitchCurve) {
                    for (int i = 0; i < 4; i++) {
                        for (int j = 0; j < 5; j++) {
                            pitchCurves[i][j] = curves[i][j];
                        }

                    }
                    break;
                }
                // without a pitch curve these curves are taken as throttle curves
            case 5:
                for (int i = 0; i < 4; i++) {
                    for (int j = 0; j < 5; j++) {
                        throttleCurves[i][j] = curves[i][j];
                    }

                }
                break;
            default:
                ConsoleLog.getInstance().addLine("Problems in StickCurveWindow");
                break;
        }
    }

    /**
     * Closing the popup is the whole refresh. Both closeWindow and applyCurves end here.
     */
    @Override
    public final void refresh() {
        PopupManager2.getInstance().closePopup(getId2());
    }


    /**
     * Fills only the controls. The window's arrays change only when applyCurves later reads those
     * controls back. Tag suffixes follow onValue: slot 1 reads "NickExpo" and AR reads "NickExpoA"
     * into "idleUpARNick".
     */
    @Override
    public final void loadSelection(String path, String description, String type) {
        // load the curves from the xml file into the controls
        XmlConfig xml = new XmlConfig(path);


        for (int i = 0; i < 4; i++) {
            String index = "";
            String suffix = "";

            switch (i) {
                case 0:
                    index = "1";
                    suffix = "";
                    break;
                case 1:
                    index = "2";
                    suffix = "2";
                    break;
                case 2:
                    index = "3";
                    suffix = "3";
                    break;
                case 3:
                    index = "AR";
                    suffix = "A";
                    break;
                default:
                    break;
            }

            StickCurveController control = popup.findControl("idleUp" + index + "Nick", StickCurveController.class);
            control.setExpoDRDeadBeand(xml.getInt("NickExpo" + suffix, true, 0), xml.getInt("NickDualRate" + suffix, true, 0), xml.getInt("NickDeadBand" + suffix, false, 0));
            control = popup.findControl("idleUp" + index + "Roll", StickCurveController.class);
            control.setExpoDRDeadBeand(xml.getInt("RollExpo" + suffix, true, 0), xml.getInt("RollDualRate" + suffix, true, 0), xml.getInt("RollDeadBand" + suffix, false, 0));
            control = popup.findControl("idleUp" + index + "Rudder", StickCurveController.class);
            control.setExpoDRDeadBeand(xml.getInt("YawExpo" + suffix, true, 0), xml.getInt("YawDualRate" + suffix, true, 0), xml.getInt("YawDeadBand" + suffix, false, 0));

            // Pitch tags are read only when the pitch controls exist, matching what onValue
            // writes.
            if (hasPitchCurve) {
                PitchCurveController control2 = popup.findControl("idleUp" + index + "Pitch", PitchCurveController.class);
                for (int j = 0; j < 5; j++) {
                    control2.setVals(xml.getIntArray("PitchCurve" + suffix, ","));
                }
            }
            ThrottleCurveController control3 = popup.findControl("idleUp" + index + "Throttle", ThrottleCurveController.class);
            for (int j = 0; j < 5; j++) {
                control3.setVals(xml.getIntArray("ThrottleCurve" + suffix, ","));
            }
        }


    }

    /**
     * Closes without reading the controls, so the arrays keep the values they held before show().
     */
    static void closeWindow(FlightCurveWindow window) {
        window.refresh();
    }

    // reads the edited curves back from the controls, hands them on and closes the window;
    // with save set the values are stored as well
    static void applyCurves(FlightCurveWindow window, boolean save) {
        for (int i = 0; i < 4; i++) {
            String index = "";
            switch (i) {
                case 0:
                case 1:
                case 2:
                    index = (i + 1) + "";
                    break;
                case 3:
                    index = "AR";
                    break;
                default:
                    break;
            }

            // Expo and dual rate are truncated to int and dead band comes from getDeadBand10,
            // which is the same format onValue writes.
            StickCurveController control = window.popup.findControl("idleUp" + index + "Nick", StickCurveController.class);
            window.nickExpo[i] = (int) control.getExpo();
            window.nickDualRate[i] = (int) control.getDR();
            window.nickDeadBand[i] = control.getDeadBand10();
            control = window.popup.findControl("idleUp" + index + "Roll", StickCurveController.class);
            window.rollExpo[i] = (int) control.getExpo();
            window.rollDualRate[i] = (int) control.getDR();
            window.rollDeadBand[i] = control.getDeadBand10();
            control = window.popup.findControl("idleUp" + index + "Rudder", StickCurveController.class);
            window.yawExpo[i] = (int) control.getExpo();
            window.yawDualRate[i] = (int) control.getDR();
            window.yawDeadBand[i] = control.getDeadBand10();
            if (window.hasPitchCurve) {
                PitchCurveController control2 = window.popup.findControl("idleUp" + index + "Pitch", PitchCurveController.class);
                for (int j = 0; j < 5; j++) {
                    // Curve points are negated the same way as in onValue, so array rows and saved
                    // tags hold equal numbers.
                    window.pitchCurves[i][j] = -(int) control2.getVal(j);
                }
            }
            ThrottleCurveController control3 = window.popup.findControl("idleUp" + index + "Throttle", ThrottleCurveController.class);
            for (int j = 0; j < 5; j++) {
                window.throttleCurves[i][j] = -(int) control3.getVal(j);
            }
        }
        // Without a gyro, or with a pitch curve, setCurves receives the Nick, Roll and Yaw stick
        // arrays plus the pitch and throttle curves. With a gyro but no pitch curve,
        // setRightCurves receives the same stick arrays and only the throttle curves.
        if (!window.hasGyro) {
            window.curveWriter.setCurves(window.getExpos(2), window.getDualRates(2), window.getDeadBands(2), window.getExpos(1), window.getDualRates(1), window.getDeadBands(1), window.getExpos(3), window.getDualRates(3), window.getDeadBands(3), window.getCurves(4), window.getCurves(5));
        } else if (window.hasPitchCurve) {
            window.curveWriter.setCurves(window.getExpos(2), window.getDualRates(2), window.getDeadBands(2), window.getExpos(1), window.getDualRates(1), window.getDeadBands(1), window.getExpos(3), window.getDualRates(3), window.getDeadBands(3), window.getCurves(4), window.getCurves(5));
        } else {
            window.curveWriter.setRightCurves(window.getExpos(2), window.getDualRates(2), window.getDeadBands(2), window.getExpos(1), window.getDualRates(1), window.getDeadBands(1), window.getExpos(3), window.getDualRates(3), window.getDeadBands(3), window.getCurves(5));
        }
        // The cast binds to getValue before scaling. A Nick slider at 46.7 becomes 46, then 0.46.
        // Pitch slider values keep their truncated whole value.
        if (window.sliderValues != null) {
            float[] nickValues = new float[4];
            float[] rollValues = new float[4];
            float[] pitchValues = new float[4];
            for (int i = 0; i < 4; i++) {
                nickValues[i] = (int) window.popup.findNiftyControl("slider" + window.sliderSuffixes[i] + "FFNick", Slider.class).getValue() * 0.01F;
                rollValues[i] = (int) window.popup.findNiftyControl("slider" + window.sliderSuffixes[i] + "FFRoll", Slider.class).getValue() * 0.01F;
                pitchValues[i] = (int) window.popup.findNiftyControl("slider" + window.sliderSuffixes[i] + "FFPitch", Slider.class).getValue();
                // A save goes through applyForces, while a plain apply uses setState.
                if (save) {
                    window.sliderValues.applyForces(nickValues, rollValues, pitchValues);
                } else {
                    window.sliderValues.setState(nickValues, rollValues, pitchValues);
                }
            }
        }
        // ignite() runs only for a save and only when a setup listener was supplied.
        if (save && window.setupListener != null) {
            window.setupListener.ignite();
        }
        // Flight-mode indexes are read from the three dropdowns and passed on only when the setup
        // listener also implements ValueSource. flush() follows only for a save.
        if (window.setupListener instanceof ValueSource) {
            ValueSource source = (ValueSource) window.setupListener;
            DropDown dropDown = window.popup.findNiftyControl("IdleUp1DropDownFlightMode", DropDown.class);
            window.flightModeIndexes[0] = dropDown.getSelectedIndex();
            dropDown = window.popup.findNiftyControl("IdleUp2DropDownFlightMode", DropDown.class);
            window.flightModeIndexes[1] = dropDown.getSelectedIndex();
            dropDown = window.popup.findNiftyControl("IdleUp3DropDownFlightMode", DropDown.class);
            window.flightModeIndexes[2] = dropDown.getSelectedIndex();
            source.fill(window.flightModeIndexes);
            if (save) {
                source.flush();
            }
        }
        window.refresh();
    }

    /**
     * Marks the window as changed. onToggled and onValue clear the flag again.
     */
    static void markDirty(FlightCurveWindow window, boolean value) {
        window.dirty = true;
    }

    /**
     * Lists the .xml files of the curves folder, which is the same folder onValue writes to and
     * whose format loadSelection reads. The window is passed to the dialog twice.
     */
    static void openCurveSelection(FlightCurveWindow window) {
        new LoadPopup(window.gameContext, window, window.strings.getString("curveSelection"), new FileCatalog(Paths.getCurvesPath(), ".xml", false, false), window.gameContext.getLauncher().getProfileWriters(), window, SelectionType.CURVE_SELECTION);
    }

    /**
     * Opens the save dialog in STICK_CURVE mode. onValue takes a path, description and GameMode
     * and writes the file.
     */
    static void openSaveDialog(FlightCurveWindow window) {
        new AskSavePopup(window.gameContext, GameMode.STICK_CURVE, window);
    }

    /**
     * Static wrapper giving other classes in the package access to the private Nick label setter.
     */
    static void updateNickLabel(FlightCurveWindow window, int i, int v) {
        window.setNickLabel(i, v);
    }

    /**
     * Static wrapper for the private Roll label setter, used like updateNickLabel.
     */
    static void updateRollLabel(FlightCurveWindow window, int i, int v) {
        window.setRollLabel(i, v);
    }


}
