/*
 * Handles clicks on the music popup's three buttons, and acts only while that popup is the topmost
 * one in PopupManager2. Cancel just closes the popup, so nothing staged is stored. OK copies the
 * staged file choice and every control state into TrainingSettings, closes the popup, refreshes
 * the player and then starts or stops it. The file button opens a chooser whose result comes back
 * to the popup's onFilesChosen as a new staged choice. All shared state sits in MusicPopup's
 * package fields, which this class reads and writes directly.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;

import net.ZaldeVel.ui.FileSelectionPopup;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.audio.MusicPlayer2;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.TrainingSettings;

import org.bushe.swing.event.EventTopicSubscriber;

final class ButtonClickListener2 implements EventTopicSubscriber
{
	private MusicPopup popup;
	
	ButtonClickListener2( MusicPopup popup )
	{
		this.popup = popup;
	}
	
	public final void onEvent( final String topic, final Object data )
	{
		// The cast relies on init subscribing this listener only to ButtonClickedEvent topics.
		ButtonClickedEvent event = (ButtonClickedEvent)data;
    	// Clicks are ignored while any other popup sits above this one in PopupManager2.
    	if ( PopupManager2.getInstance().isTopPopup( this.popup.getId2() ) )
    	{
    		if ( event.getButton().getId().equals( "musicButtonCancel"))
    		{
    			// The staged path and name are left as they are; only closing happens.
    			this.popup.refresh();
    		}
    		if ( event.getButton().getId().equals( "musicButtonOk"))
    		{
    			// copy back the edited values
    			this.popup.filePath = this.popup.selectedFilePath;
    			this.popup.fileName = this.popup.selectedFileName;
    			
        		DropDown pauseDropDown = this.popup.popupElement.findNiftyControl("dropDownInitialPause", DropDown.class);
        		// The stored pause is index times five seconds, matching the items init adds, e.g.
        		// index 3 stores 15.
        		TrainingSettings.getInstance().setMp3PauseBeforePlay(pauseDropDown.getSelectedIndex()*5);
        		
        		CheckBox box = this.popup.popupElement.findNiftyControl("checkBoxAutoStart", CheckBox.class);
        		TrainingSettings.getInstance().setMp3IsAutostartActive(box.isChecked());
        		
        		box = this.popup.popupElement.findNiftyControl("checkBoxPlayEndless", CheckBox.class);
        		TrainingSettings.getInstance().setMp3PlayEndless(box.isChecked());
        		
        		box = this.popup.popupElement.findNiftyControl("checkBoxActive", CheckBox.class);
        		TrainingSettings.getInstance().setMp3IsActive(box.isChecked());

        		// report the chosen file to the training settings configuration
				TrainingSettings.getInstance().setMp3PlayerFileName(this.popup.fileName);
    			
    			// specify the new .mp3 file 
				TrainingSettings.getInstance().setMp3PlayerDirectory(this.popup.filePath);
        		// All settings are written before the popup closes and before the player is
        		// refreshed, so the player sees the new values.
        		this.popup.refresh();
        		// refresh the MusicPlayer
        		MusicPlayer2.getInstance().refreshSettings();
        		// The active checkbox, just saved, chooses between play and stop after
        		// refreshSettings.
        		if ( TrainingSettings.getInstance().isMp3IsActive() ) {
        			MusicPlayer2.getInstance().play();
        		}
        		else{
        			MusicPlayer2.getInstance().stop();
        		}
    		}
    		if ( event.getButton().getId().equals( "musicButtonFile") )
    		{
    			FileSelectionPopup popup;
    			// The chooser filters on the .mp3 extension and uses localized title and
    			// load-button texts.
    			popup = new FileSelectionPopup (
    					this.popup.app,
					    LocalizationManager.getInstance().getLocalizer().getText("importMP3"),
					    "MP3 Files (*.mp3)",
					    ".mp3",
					    LocalizationManager.getInstance().getLocalizer().getText("buttonLoad"));
    			// The result arrives in the popup's onFilesChosen, which only stages it; nothing
    			// is saved until OK.
    			popup.setObserver ( this.popup );
    			// Browsing starts in the last saved directory, not in a staged one.
    			popup.selectDirectory( this.popup.filePath );
    		}
    	}
	}
}
