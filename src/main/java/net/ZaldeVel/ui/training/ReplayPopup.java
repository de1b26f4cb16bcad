/*
 * Builds and shows the replay settings popup. It registers an empty Nifty popup, builds the replay
 * window into it, fills the controls and preselects them from the TrainingSettings singleton, and
 * then subscribes three event handlers. Settings are written back only by ButtonClickedHandler
 * when OK is clicked, and every close path goes through refresh(). The window builders read host,
 * settings and training from this object while they are constructing, so those fields are set
 * before the window is built.
 */
package net.ZaldeVel.ui.training;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.Slider;
import de.lessvoid.nifty.controls.SliderChangedEvent;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.dialog.ResizablePopupBase;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.ui.training.TrainingCallback;

/**
 * The sub dialog for replay settings
 * 
 */
public final class ReplayPopup extends ResizablePopupBase {
    private Screen screen;
    private Nifty nifty;
    /**
     * Recording lengths in seconds. The drop down and ButtonClickedHandler exchange positions in
     * this list, not the values themselves.
     */
    int[] recordingDurations = { 5, 10, 15, 20, 30, 40, 50, 60, 90, 120 };
    FlightSimulation host;
    Localizer settings;

    private ButtonClickedHandler buttonHandler;
    private SliderChangedHandler sliderHandler;
    private WindowClosedHandler2 windowHandler;
    Element popupElement = null;
    boolean training;
    /**
     * Receives onStart after OK and onClose after cancel. It may be null.
     */
    TrainingCallback callback;
    
    /**
     * Constructs the popup
     * @param host the simulation providing screen, nifty and root element
     * @param training false if sim is in replay mode, true if training is running
     * @param callback notified when the dialog is confirmed or cancelled, may be null
     */
    public ReplayPopup(final FlightSimulation host, final boolean training, final TrainingCallback callback) {
        // The sizes handed to the base class are 320 and 262 scaled by resolutionScale and
        // truncated to int, e.g. 640 and 524 at a scale of 2.
        super((int) (320.0F * resolutionScale), (int) (262.0F * resolutionScale),
                (int) (320.0F * resolutionScale), (int) (320.0F * resolutionScale), (int) (262.0F * resolutionScale),
                (int) (262.0F * resolutionScale), "popupReplay");
        this.host = host;
        this.callback = callback;
        screen = host.getScreen();
        nifty = host.getNifty();
        settings = LocalizationManager.getInstance().getLocalizer();
        this.training = training;
        if (popupElement == null) {
            // build popup first
            final PopupBuilder b = new PopupBuilder(getId2() + "Builder");
            b.childLayoutAbsolute();
            b.registerPopup(nifty);
            popupElement = nifty.createPopupWithId(getId2() + "Builder", getId2());
        }
        if (element == null) {
            ReplayWindowBuilder replayWindowBuilder = new ReplayWindowBuilder(this, "windowReplay", settings.localize("replayConfiguration"));
            element = replayWindowBuilder.build(popupElement);
        }
        // Registering the popup with PopupManager2 enables the top-popup check that all three
        // handlers use to ignore events.
        PopupManager2.getInstance().showPopup(screen, getId2(), this);

        // Option for Recording duration
        final DropDown dropDownRecordingDuration = popupElement.findNiftyControl("dropDownRecordingDuration", DropDown.class);
        for (int i = 0; i < recordingDurations.length; i++) {
            // Each label is the number of seconds plus " s", e.g. "20 s". The order must match
            // recordingDurations, because OK maps the selected index back through that array.
            dropDownRecordingDuration.addItem(recordingDurations[i] + " s");
        }
        // Option for Rewind duration
        final DropDown dropDownRewindDuration = popupElement.findNiftyControl("dropDownRewindDuration", DropDown.class);
        // There are six items, 0 s to 5 s, so each index equals its number of seconds.
        for (int i = 0; i < 6; i++) {
            dropDownRewindDuration.addItem(i + " s");
        }
        // Set selected index for Recording duration
        int selectedIndex = 3;
        // Index 3 (20 s) stays selected when the stored duration is not in the list. Otherwise the
        // first match is used, e.g. a stored 30 gives index 4.
        final DropDown dropDownRecordingDuration2 = popupElement.findNiftyControl("dropDownRecordingDuration", DropDown.class);
        for (int i = 0; i < recordingDurations.length; i++) {
            if (recordingDurations[i] == TrainingSettings.getInstance().getReplayRecordingDuration()) {
                selectedIndex = i;
                break;
            }
        }
        dropDownRecordingDuration2.selectItemByIndex(selectedIndex);
        // Set selected index for Rewind duration
        final DropDown dropDownRewindDuration2 = popupElement.findNiftyControl("dropDownRewindDuration", DropDown.class);
        // The stored rewind value is used directly as the index, so it has to be between 0 and 5.
        dropDownRewindDuration2.selectItemByIndex(TrainingSettings.getInstance().getReplayRewindDuration());
        // Set checkbox status of checkboxNoAcceleration
        final CheckBox checkBoxNoAcceleration = popupElement.findNiftyControl("checkBoxNoAcceleration", CheckBox.class);
        checkBoxNoAcceleration.setChecked(TrainingSettings.getInstance().isReplayNoAcceleration());
        // Set checkbox status of checkboxReplayWhenCrashed
        final CheckBox checkBoxReplayWhenCrashed = popupElement.findNiftyControl("checkBoxReplayWhenCrashed", CheckBox.class);
        checkBoxReplayWhenCrashed.setChecked(TrainingSettings.getInstance().isReplayWhenCrashed());
        // Set slow motion slider position + label
        final Slider sliderSlow = popupElement.findNiftyControl("sliderSlow", Slider.class);
        int speedFactor = TrainingSettings.getInstance().getReplaySpeedFactor();
        sliderSlow.setValue(speedFactor);
        // The label is set here because SliderChangedHandler updates it only on later slider
        // changes.
        updateSliderLabel(speedFactor);

        sliderHandler = new SliderChangedHandler(this);
        buttonHandler = new ButtonClickedHandler(this);
        windowHandler = new WindowClosedHandler2(this);

        // Subscriptions are made per screen and control id. One ButtonClickedHandler serves both
        // buttons and tells them apart by their ids.
        nifty.subscribe(screen, "sliderSlow", SliderChangedEvent.class, sliderHandler);
        nifty.subscribe(screen, "replayButtonCancel", ButtonClickedEvent.class, buttonHandler);
        nifty.subscribe(screen, "replayButtonOk", ButtonClickedEvent.class, buttonHandler);
        nifty.subscribe(screen, "windowReplay", WindowClosedEvent.class, windowHandler);

        focusButtonLater("replayButtonOk");
    }

    /**
     * Updates the label next to the slider for slow motion settings
     * 
     * @param value Slider value to be displayed
     */
    final void updateSliderLabel(float value) {
        // Writes the value truncated to a whole number with a percent sign into the
        // sliderSlowValue text element, e.g. 47.8 becomes "47%".
        final Element sliderValue = popupElement.findElementById("sliderSlowValue");
        final TextRenderer textRenderer = sliderValue.getRenderer(TextRenderer.class);
        textRenderer.setText((int) value + "%");
    }

    /**
     * All three handlers call this to close the popup.
     */
    @Override
    public final void refresh() {
        PopupManager2.getInstance().closePopup(getId2());
    }

}
