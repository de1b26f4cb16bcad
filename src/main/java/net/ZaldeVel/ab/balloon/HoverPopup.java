/*
 * Builds, shows and initialises the hover training settings popup. The constructor creates the
 * Nifty popup and its window through the builder chain, shows it through PopupManager2, fills the
 * drop-downs with localized entries, loads every control from TrainingSettings, and only then
 * subscribes four listener objects to the controls' events. The listeners share this object's
 * popup element, callback and refresh method; HoverButtonListener writes the settings back, and
 * refresh closes the popup.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.CheckBoxStateChangedEvent;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.Slider;
import de.lessvoid.nifty.controls.SliderChangedEvent;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.screen.Screen;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.dialog.ResizablePopupBase;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.training.HoverCamera;
import net.ZaldeVel.ui.training.TrainingCallback;

public final class HoverPopup extends ResizablePopupBase {

    /**
     * Screen and Nifty instance come from the host; all subscriptions are registered against this
     * screen.
     */
    private Screen screen;
    private Nifty nifty;
    /**
     * Read by HoverWindowBuilder to centre the window on the host's root element.
     */
    FlightSimulation host;
    /**
     * Localizer supplying every caption and list entry; builders deeper in the chain reach it
     * through their parent links.
     */
    Localizer configuration;
    private HoverButtonListener buttonListener;
    private AlgorithmSliderListener sliderListener;
    private CheckBoxSyncListener checkBoxListener;
    private HoverWindowClosedListener windowClosedListener;

    /**
     * Nifty popup element holding the window; null until buildPopup creates it, and searched by id
     * by every listener.
     */
    Element popup = null;
    /**
     * Chooses which button row HoverContentBuilder builds.
     */
    boolean helixMode;
    /**
     * Receives onStart or onClose from HoverButtonListener; it may be null, which the listener
     * checks.
     */
    TrainingCallback listener;

    public HoverPopup(FlightSimulation host, boolean helixMode,
            HoverCamera camera) {
        // Each size is 620 or 345 scaled and truncated to int: at resolutionScale 1.5 these give
        // 930 and 517, since 345 × 1.5 = 517.5.
        super((int) (620f * MainApp.resolutionScale),
                (int) (345f * MainApp.resolutionScale), (int) (620f * MainApp.resolutionScale),
                (int) (620f * MainApp.resolutionScale), (int) (345f * MainApp.resolutionScale),
                (int) (345f * MainApp.resolutionScale), "popupHover");

        this.host = host;
        // The camera is stored as the TrainingCallback that the buttons notify.
        this.listener = camera;
        this.screen = host.getScreen();
        this.nifty = host.getNifty();
        this.configuration = LocalizationManager.getInstance()
                .getLocalizer();
        // Set before buildPopup because HoverContentBuilder reads it while building.
        this.helixMode = helixMode;

        // Must come first: every findNiftyControl call below searches the element it creates, and
        // the fields above are read by the builders.
        buildPopup();
        PopupManager2.getInstance().showPopup(screen, getId2(), this);

        // Entries are added in a fixed order and the saved index selects by position, so this
        // order defines what each stored number means.
        DropDown heightDropDown = popup.findNiftyControl("dropDownHeight",
                DropDown.class);
        // Thirteen entries, indices 0 to 12; a stored height of 2 selects the third, the
        // "heightsList0" entry.
        String[] heights = { configuration.getString("heightsListM2"),
                configuration.getString("heightsListM1"),
                configuration.getString("heightsList0"),
                configuration.getString("heightsList1"),
                configuration.getString("heightsList2"),
                configuration.getString("heightsList3"),
                configuration.getString("heightsList4"),
                configuration.getString("heightsList5"),
                configuration.getString("heightsList6"),
                configuration.getString("heightsList7"),
                configuration.getString("heightsList8"),
                configuration.getString("heightsList9"),
                configuration.getString("heightsList10") };
        for (int i = 0; i < heights.length; i++) {
            heightDropDown.addItem(heights[i]);
        }

        DropDown viewDropDown = popup.findNiftyControl(
                "dropDownViewDirection", DropDown.class);
        // Eight entries, so stored view indices run from 0 to 7.
        String[] views = { configuration.getString("viewsList0"),
                configuration.getString("viewsList1"),
                configuration.getString("viewsList2"),
                configuration.getString("viewsList3"),
                configuration.getString("viewsList4"),
                configuration.getString("viewsList5"),
                configuration.getString("viewsList6"),
                configuration.getString("viewsList7") };
        for (int i = 0; i < views.length; i++) {
            viewDropDown.addItem(views[i]);
        }

        DropDown speedDropDown = popup.findNiftyControl(
                "dropDownRotationSpeed", DropDown.class);
        // Seventeen entries, indices 0 to 16.
        String[] speeds = { configuration.getString("speedList0"),
                configuration.getString("speedList1"),
                configuration.getString("speedList2"),
                configuration.getString("speedList3"),
                configuration.getString("speedList4"),
                configuration.getString("speedList5"),
                configuration.getString("speedList6"),
                configuration.getString("speedList7"),
                configuration.getString("speedList8"),
                configuration.getString("speedList9"),
                configuration.getString("speedList10"),
                configuration.getString("speedList11"),
                configuration.getString("speedList12"),
                configuration.getString("speedList13"),
                configuration.getString("speedList14"),
                configuration.getString("speedList15"),
                configuration.getString("speedList16") };
        for (int i = 0; i < speeds.length; i++) {
            speedDropDown.addItem(speeds[i]);
        }

        DropDown areaDropDown = popup.findNiftyControl("dropDownArea",
                DropDown.class);
        // Area sizes are literal letters, not localized; they take indices 0 to 3.
        areaDropDown.addItem("S");
        areaDropDown.addItem("M");
        areaDropDown.addItem("L");
        areaDropDown.addItem("XL");

        // Each Helix box gets the saved flag and its Me partner the opposite, so every pair starts
        // with one box checked and one unchecked.
        CheckBox pitchHelixBox = popup.findNiftyControl(
                "checkBoxPitchHelix", CheckBox.class);
        pitchHelixBox.setChecked(TrainingSettings.getInstance()
                .isHoverPitchControl());

        CheckBox pitchMeBox = popup.findNiftyControl(
                "checkBoxPitchMe", CheckBox.class);
        pitchMeBox.setChecked(!TrainingSettings.getInstance()
                .isHoverPitchControl());

        CheckBox nickHelixBox = popup.findNiftyControl(
                "checkBoxNickHelix", CheckBox.class);
        nickHelixBox.setChecked(TrainingSettings.getInstance()
                .isHoverNickControl());

        CheckBox nickMeBox = popup.findNiftyControl("checkBoxNickMe",
                CheckBox.class);
        nickMeBox
                .setChecked(!TrainingSettings.getInstance().isHoverNickControl());

        CheckBox rollHelixBox = popup.findNiftyControl(
                "checkBoxRollHelix", CheckBox.class);
        rollHelixBox.setChecked(TrainingSettings.getInstance()
                .isHoverRollControl());

        CheckBox rollMeBox = popup.findNiftyControl("checkBoxRollMe",
                CheckBox.class);
        rollMeBox
                .setChecked(!TrainingSettings.getInstance().isHoverRollControl());

        CheckBox rudderHelixBox = popup.findNiftyControl(
                "checkBoxRudderHelix", CheckBox.class);
        rudderHelixBox.setChecked(TrainingSettings.getInstance()
                .isHoverYawControl());

        CheckBox rudderMeBox = popup.findNiftyControl(
                "checkBoxRudderMe", CheckBox.class);
        rudderMeBox
                .setChecked(!TrainingSettings.getInstance().isHoverYawControl());

        // These three boxes have no partner and are loaded and saved on their own.
        CheckBox invertedBox = popup.findNiftyControl("checkBoxInverted",
                CheckBox.class);
        invertedBox
                .setChecked(TrainingSettings.getInstance().isHoverInverted());

        CheckBox reverseBox = popup.findNiftyControl("checkBoxReverse",
                CheckBox.class);
        reverseBox
                .setChecked(TrainingSettings.getInstance().isHoverReverse());

        CheckBox swingBox = popup.findNiftyControl("checkBoxSwing",
                CheckBox.class);
        swingBox
                .setChecked(TrainingSettings.getInstance().isHoverSwing());

        // Selection comes after all items are added, since it picks by index into the lists just
        // filled.
        heightDropDown.selectItemByIndex(TrainingSettings.getInstance()
                .getHoverHeight());
        viewDropDown.selectItemByIndex(TrainingSettings.getInstance()
                .getHoverView());
        speedDropDown.selectItemByIndex(TrainingSettings.getInstance()
                .getHoverSpeed());

        areaDropDown.selectItemByIndex(TrainingSettings.getInstance()
                .getHoverArea());

        Slider algorithmSlider = popup.findNiftyControl("sliderAlgorithm",
                Slider.class);
        int algorithm = TrainingSettings.getInstance().getHoverAlgorithm();
        // The label is set by hand here because the slider listener that keeps it in step is
        // subscribed only further down.
        algorithmSlider.setValue(algorithm);
        Element algorithmText = popup.findElementById("textAlgorithm");
        algorithmText.getRenderer(TextRenderer.class).setText(
                String.valueOf(algorithm));

        // Listeners are created and subscribed only after every control holds its initial value,
        // so the setup calls above do not reach them through these subscriptions; one
        // CheckBoxSyncListener serves all eight paired boxes.
        sliderListener = new AlgorithmSliderListener(this);
        checkBoxListener = new CheckBoxSyncListener(this);
        buttonListener = new HoverButtonListener(this);
        windowClosedListener = new HoverWindowClosedListener(this);

        // OK and Cancel share one listener, which tells them apart by button id.
        nifty.subscribe(screen, "hoverButtonCancel", ButtonClickedEvent.class,
                buttonListener);
        nifty.subscribe(screen, "hoverButtonOk", ButtonClickedEvent.class,
                buttonListener);
        // "windowHover" is the window id given in buildPopup; closing the window this way closes
        // the popup as Cancel does, but without calling onClose.
        nifty.subscribe(screen, "windowHover", WindowClosedEvent.class,
                windowClosedListener);

        nifty.subscribe(screen, "checkBoxPitchHelix",
                CheckBoxStateChangedEvent.class, checkBoxListener);

        nifty.subscribe(screen, "checkBoxPitchMe",
                CheckBoxStateChangedEvent.class, checkBoxListener);

        nifty.subscribe(screen, "checkBoxNickHelix",
                CheckBoxStateChangedEvent.class, checkBoxListener);

        nifty.subscribe(screen, "checkBoxNickMe",
                CheckBoxStateChangedEvent.class, checkBoxListener);

        nifty.subscribe(screen, "checkBoxRollHelix",
                CheckBoxStateChangedEvent.class, checkBoxListener);

        nifty.subscribe(screen, "checkBoxRollMe",
                CheckBoxStateChangedEvent.class, checkBoxListener);

        nifty.subscribe(screen, "checkBoxRudderHelix",
                CheckBoxStateChangedEvent.class, checkBoxListener);

        nifty.subscribe(screen, "checkBoxRudderMe",
                CheckBoxStateChangedEvent.class, checkBoxListener);

        nifty.subscribe(screen, "sliderAlgorithm", SliderChangedEvent.class,
                sliderListener);

        // Puts focus on the OK button through the base class helper.
        focusButtonLater("hoverButtonOk");
    }

    // Creates the popup element and its window only once.
    private void buildPopup() {
        if (popup == null) {
            // The PopupBuilder is registered under the popup id with "Builder" appended, and the
            // popup instance is created from it under the plain id, the one PopupManager2 shows
            // and closes.
            PopupBuilder builder = new PopupBuilder(getId2() + "Builder");
            builder.childLayoutAbsolute();
            builder.registerPopup(nifty);
            popup = nifty.createPopupWithId(getId2() + "Builder", getId2());
        }
        // element is inherited; it holds the built window, titled with the localized
        // "hoverConfiguration" text.
        if (element == null) {
            element = new HoverWindowBuilder(this, "windowHover",
                    configuration.getString("hoverConfiguration")).build(popup);
        }
    }

    /**
     * Closes the popup through PopupManager2 by its id; both buttons and the window-closed
     * listener call it, and it does not notify the callback itself.
     */
    @Override
    public final void refresh() {
        PopupManager2.getInstance().closePopup(getId2());
    }

}
