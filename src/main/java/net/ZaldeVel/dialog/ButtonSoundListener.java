/*
 * Handles the sound popup's two buttons. Cancel only closes the popup and writes nothing to
 * SoundSettings. OK reads every checkbox, every slider and the doppler text field from the popup
 * element by id, stores them in one SoundSettings.setAll call, asks the host to refresh its sound
 * state and then closes the popup. Clicks count only while this popup is the top popup in
 * PopupManager2.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.Slider;
import de.lessvoid.nifty.controls.TextField;

import net.ZaldeVel.nifty.ConsoleLog;
import net.ZaldeVel.settings.SoundSettings;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Listens to button events
 */
final class ButtonSoundListener implements EventTopicSubscriber<ButtonClickedEvent>
{
    /**
     * This is the popup whose element tree the controls are read from and whose refresh closes it.
     */
    private SoundOptionsPopup popup;

    /**
     * Constructor
     * 
     * @param popup
     */
    ButtonSoundListener(SoundOptionsPopup popup)
    {
        this.popup = popup;
    }

    /**
     * Process event
     */
    public final void onEvent(String topic, ButtonClickedEvent event)
    {
        // A click on these ids while another popup is on top is ignored.
        if (net.ZaldeVel.nifty.PopupManager2.getInstance().isTopPopup(popup.getId2()))
        {
            if (event.getButton().getId().equals("soundButtonCancel"))
            {
                // refresh closes the popup through PopupManager2, so the edited control values are
                // dropped without being stored.
                popup.refresh();
            }

            if (event.getButton().getId().equals("soundButtonOk"))
            {
                // This value is kept when the lookup or the parse throws. For example, the text
                // "abc" leaves 300.0 and writes a line to the console log.
                float dopplerFactor = 300.0f;
                SoundOptionsPopup outer = popup;
                try
                {
                    TextField dopplerField = outer.popupElement.findNiftyControl("soundDopplerFactor", TextField.class);
                    dopplerFactor = Float.parseFloat(dopplerField.getRealText());
                }
                catch (Exception e)
                {
                    ConsoleLog.getInstance().addLine("Problems parsing doppler factor. Using 300.0");
                }
                
                CheckBox checkBoxGlobalSoundAktiv = outer.popupElement.findNiftyControl("checkBoxGlobalSoundAktiv", CheckBox.class);
                boolean globalSoundChecked = checkBoxGlobalSoundAktiv.isChecked();

                CheckBox checkBoxModelSoundAktiv = outer.popupElement.findNiftyControl("checkBoxModelSoundAktiv", CheckBox.class);
                boolean modelSoundChecked = checkBoxModelSoundAktiv.isChecked();

                CheckBox checkBoxAmbientSoundAktiv = outer.popupElement.findNiftyControl("checkBoxAmbientSoundAktiv", CheckBox.class);
                boolean ambientSoundChecked = checkBoxAmbientSoundAktiv.isChecked();

                CheckBox checkBoxCommandSoundAktiv = outer.popupElement.findNiftyControl("checkBoxCommandSoundAktiv", CheckBox.class);
                boolean commandSoundChecked = checkBoxCommandSoundAktiv.isChecked();

                CheckBox checkBoxBeepSoundAktiv = outer.popupElement.findNiftyControl("checkBoxBeepSoundAktiv", CheckBox.class);
                boolean beepSoundChecked = checkBoxBeepSoundAktiv.isChecked();

                Slider globalVolume = outer.popupElement.findNiftyControl("sliderGlobalSound", Slider.class);
                // Slider values are floats, and the cast truncates them toward zero, so 63.8 is
                // stored as 63.
                int globalVolumeValue = (int) globalVolume.getValue();

                Slider modelVolume = outer.popupElement.findNiftyControl("sliderModelSound", Slider.class);
                int modelVolumeValue = (int) modelVolume.getValue();

                Slider ambientVolume = outer.popupElement.findNiftyControl("sliderAmbientSound", Slider.class);
                int ambientVolumeValue = (int) ambientVolume.getValue();

                Slider commandVolume = outer.popupElement.findNiftyControl("sliderCommandSound", Slider.class);
                int commandVolumeValue = (int) commandVolume.getValue();

                Slider beepVolume = outer.popupElement.findNiftyControl("sliderBeepSound", Slider.class);
                int beepVolumeValue = (int) beepVolume.getValue();
                
                Slider remoteVolume = outer.popupElement.findNiftyControl("sliderRemoteSound", Slider.class);
                int remoteVolumeValue = (int) remoteVolume.getValue();

                // The arguments must follow setAll's order: five on/off flags, then six volumes
                // ending with the remote slider's value, then the doppler factor.
                SoundSettings.getInstance().setAll(globalSoundChecked, modelSoundChecked, ambientSoundChecked,
                        commandSoundChecked, beepSoundChecked, globalVolumeValue, modelVolumeValue,
                        ambientVolumeValue, commandVolumeValue, beepVolumeValue, remoteVolumeValue, dopplerFactor);

                // This runs after setAll, so the host acts only once the new values are stored.
                popup.host.refreshSoundState();

                // Closes the popup after saving, the same way Cancel does.
                outer.refresh();
            }
        }
    }
}
