/*
 * Builds the sound options popup, connects its listeners and fills its controls from
 * SoundSettings. The constructor registers a Nifty popup and builds the SoundWindowBuilder tree
 * into it. It then subscribes SliderSoundListener, ButtonSoundListener and WindowCloseListener2 to
 * the control ids and shows the popup through PopupManager2. Only after that does it set each
 * checkbox, the doppler field, and each slider together with its percentage label. The label
 * update methods are shared with SliderSoundListener. refresh closes the popup, and OK, Cancel and
 * a window close all end in it.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.Slider;
import de.lessvoid.nifty.controls.SliderChangedEvent;
import de.lessvoid.nifty.controls.TextField;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.SoundSettings;

/**
 * Brings up the sound options popup and manages it
 */

public final class SoundOptionsPopup extends ResizablePopupBase
{
    private Screen screen;
    private Nifty nifty;
    /**
     * This is the root element of the registered Nifty popup, and every control and label lookup
     * by id goes through it.
     */
    Element popupElement = null;
    /**
     * This is the application the popup belongs to. It supplies the screen, the Nifty instance and
     * the root element size, and after OK it is asked to refresh its sound state.
     */
    net.ZaldeVel.app.FlightSimulation host;
    /**
     * The label builders reach this Localizer through their parent chains while they are being
     * constructed.
     */
    net.ZaldeVel.locale.Localizer settings;

    private SliderSoundListener sliderListener;
    private ButtonSoundListener buttonListener;
    private WindowCloseListener2 windowListener;

    /**
     * Constructor receives host reference
     * 
     * @param host
     */
    public SoundOptionsPopup(net.ZaldeVel.app.FlightSimulation host)
    {
        // Passes six sizes of 600 or 560 px, each scaled by MainApp.resolutionScale and truncated
        // to int. At scale 1.5 these become 900 and 840.
        super((int) (600 * MainApp.resolutionScale), (int) (560 * MainApp.resolutionScale),
                (int) (600 * MainApp.resolutionScale), (int) (600 * MainApp.resolutionScale),
                (int) (560 * MainApp.resolutionScale), (int) (560 * MainApp.resolutionScale), "popupSound");
        this.host = host;

        this.screen = host.getScreen();
        this.nifty = host.getNifty();

        // This must be set before the window is built, because the label builders call
        // settings.getText in their constructors.
        settings = net.ZaldeVel.locale.LocalizationManager.getInstance().getLocalizer();

        // Build popupframe

        if (popupElement == null)
        {
            // The popup is registered under the id plus "Builder" and then created from that same
            // builder id with getId2 as its own id, so the two calls must agree.
            PopupBuilder builder = new PopupBuilder(this.getId2() + "Builder");
            builder.childLayoutAbsolute();
            builder.registerPopup(nifty);
            popupElement = nifty.createPopupWithId(this.getId2() + "Builder", this.getId2());
        }

        if (element == null)
        {
            // Builds the whole window tree into popupElement, with the title taken from the
            // "soundConfiguration" key.
            element = new SoundWindowBuilder(this, "windowSound", settings.getText("soundConfiguration")).build(popupElement);
        }

        // Setup event listeners

        sliderListener = new SliderSoundListener(this);
        buttonListener = new ButtonSoundListener(this);
        windowListener = new WindowCloseListener2(this);

        // Each control id needs its own subscription on this screen. A new slider would need a
        // line here and a branch in SliderSoundListener.
        nifty.subscribe(screen, "sliderModelSound", SliderChangedEvent.class, sliderListener);
        nifty.subscribe(screen, "sliderAmbientSound", SliderChangedEvent.class, sliderListener);
        nifty.subscribe(screen, "sliderCommandSound", SliderChangedEvent.class, sliderListener);
        nifty.subscribe(screen, "sliderBeepSound", SliderChangedEvent.class, sliderListener);
        nifty.subscribe(screen, "sliderRemoteSound", SliderChangedEvent.class, sliderListener);
        nifty.subscribe(screen, "sliderGlobalSound", SliderChangedEvent.class, sliderListener);
        nifty.subscribe(screen, "soundButtonCancel", ButtonClickedEvent.class, buttonListener);
        nifty.subscribe(screen, "soundButtonOk", ButtonClickedEvent.class, buttonListener);
        // The window's close event goes to WindowCloseListener2, which closes the popup.
        nifty.subscribe(screen, "windowSound", WindowClosedEvent.class, windowListener);

        // Show popup

        PopupManager2.getInstance().showPopup(screen, getId2(), this);

        // Initialize values

        CheckBox checkBoxModelSoundAktiv = popupElement.findNiftyControl(
                "checkBoxModelSoundAktiv", CheckBox.class);
        // Controls are looked up and set only after the window tree is built and shown, and each
        // lookup expects its id to exist in that tree.
        checkBoxModelSoundAktiv.setChecked(SoundSettings.getInstance().getModelSoundOn());

        CheckBox checkBoxGlobalSoundAktiv = popupElement.findNiftyControl(
                "checkBoxGlobalSoundAktiv", CheckBox.class);
        checkBoxGlobalSoundAktiv.setChecked(SoundSettings.getInstance().getGlobalSoundOn());

        CheckBox checkBoxAmbientSoundAktiv = popupElement.findNiftyControl(
                "checkBoxAmbientSoundAktiv", CheckBox.class);
        checkBoxAmbientSoundAktiv.setChecked(SoundSettings.getInstance().getAmbientSoundOn());

        CheckBox checkBoxCommandSoundAktiv = popupElement.findNiftyControl(
                "checkBoxCommandSoundAktiv", CheckBox.class);
        checkBoxCommandSoundAktiv.setChecked(SoundSettings.getInstance().getCommandSoundOn());

        CheckBox checkBoxBeepSoundAktiv = popupElement.findNiftyControl(
                "checkBoxBeepSoundAktiv", CheckBox.class);
        checkBoxBeepSoundAktiv.setChecked(SoundSettings.getInstance().getBeepSoundOn());
        
        TextField soundDopplerFactor = popupElement.findNiftyControl("soundDopplerFactor", TextField.class);
        // Appending "" turns the stored factor into text, which the OK handler later parses back
        // with Float.parseFloat.
        soundDopplerFactor.setText(SoundSettings.getInstance().getDopplerFactor() + "");
        
        Slider modelSlider = popupElement.findNiftyControl("sliderModelSound", Slider.class);
        int modelVolume = SoundSettings.getInstance().getModelVolume();
        // The label is also set explicitly here, so it shows the loaded value whether or not
        // setValue triggers a slider event.
        modelSlider.setValue(modelVolume);
        updateModelSoundLabel(modelVolume);

        Slider ambientSlider = popupElement.findNiftyControl("sliderAmbientSound", Slider.class);
        int ambientVolume = SoundSettings.getInstance().getAmbientVolume();
        ambientSlider.setValue(ambientVolume);
        updateAmbientSoundLabel(ambientVolume);

        Slider commandSlider = popupElement.findNiftyControl("sliderCommandSound", Slider.class);
        int commandVolume = SoundSettings.getInstance().getCommandVolume();
        commandSlider.setValue(commandVolume);
        updateCommandSoundLabel(commandVolume);

        Slider beepSlider = popupElement.findNiftyControl("sliderBeepSound", Slider.class);
        int beepVolume = SoundSettings.getInstance().getBeepVolume();
        beepSlider.setValue(beepVolume);
        updateBeepSoundLabel(beepVolume);
        
        Slider remoteSlider = popupElement.findNiftyControl("sliderRemoteSound", Slider.class);
        // This slider is filled from the remote model gain factor. The OK handler passes its value
        // back as the last volume argument of setAll.
        int remoteVolume = SoundSettings.getInstance().getRemoteModelGainFactor();
        remoteSlider.setValue(remoteVolume);
        updateRemoteSoundLabel(remoteVolume);
        
        Slider globalSlider = popupElement.findNiftyControl("sliderGlobalSound", Slider.class);
        int globalVolume = SoundSettings.getInstance().getGlobalVolume();
        globalSlider.setValue(globalVolume);
        updateGlobalSoundLabel(globalVolume);

        // Focus
        focusButtonLater("soundButtonOk");
    }

    /**
     * Update model sound label
     */
    final void updateModelSoundLabel(float value)
    {
        // Finds the readout by id and sets its text. The float is truncated, so 57.9 shows as
        // "57%".
        Element valueElement = popupElement.findElementById("sliderModelSoundValue");
        TextRenderer textRenderer = valueElement.getRenderer(TextRenderer.class);
        textRenderer.setText(((int) value) + "%");
    }

    /**
     * Update ambient sound label
     */
    final void updateAmbientSoundLabel(float value)
    {
        // Rewrites the ambient readout the same way.
        Element valueElement = popupElement.findElementById("sliderAmbientSoundValue");
        TextRenderer textRenderer = valueElement.getRenderer(TextRenderer.class);
        textRenderer.setText(((int) value) + "%");
    }

    /**
     * Update command sound label
     */
    final void updateCommandSoundLabel(float value)
    {
        // Rewrites the command readout the same way.
        Element valueElement = popupElement.findElementById("sliderCommandSoundValue");
        TextRenderer textRenderer = valueElement.getRenderer(TextRenderer.class);
        textRenderer.setText(((int) value) + "%");
    }

    /**
     * Update beep sound label
     */
    final void updateBeepSoundLabel(float value)
    {
        // This id matches the PercentValueLabel that BeepValuePanel creates.
        Element valueElement = popupElement.findElementById("sliderBeepSoundValue");
        TextRenderer textRenderer = valueElement.getRenderer(TextRenderer.class);
        textRenderer.setText(((int) value) + "%");
    }
    
    /**
     * Update remote sound label
     */
    final void updateRemoteSoundLabel(float value)
    {
        // Rewrites the remote readout the same way.
        Element valueElement = popupElement.findElementById("sliderRemoteSoundValue");
        TextRenderer textRenderer = valueElement.getRenderer(TextRenderer.class);
        textRenderer.setText(((int) value) + "%");
    }

    /**
     * Update global sound label
     */
    final void updateGlobalSoundLabel(float value)
    {
        // Rewrites the global readout the same way.
        Element valueElement = popupElement.findElementById("sliderGlobalSoundValue");
        TextRenderer textRenderer = valueElement.getRenderer(TextRenderer.class);
        textRenderer.setText(((int) value) + "%");
    }

    /**
     * Close popup
     */
    @Override
    public final void refresh()
    {
        // Closes this popup through PopupManager2 using the popup's own id.
        PopupManager2.getInstance().closePopup(this.getId2());
    }
}
