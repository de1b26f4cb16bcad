/*
 * Shows the music settings popup: it builds the window, fills the controls from TrainingSettings,
 * and wires the button and window-close listeners. The constructor order matters: createPopup
 * builds popupElement, showPopup displays it, and only then does init look controls up inside it.
 * The file choice is held twice: filePath and fileName keep the saved choice, while
 * selectedFilePath and selectedFileName keep the staged one that onFilesChosen updates and the OK
 * handler copies back. Every way of closing goes through refresh, which asks PopupManager2 to
 * close this popup.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.screen.Screen;

import java.io.File;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.FileSelectionCallback;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.dialog.ResizablePopupBase;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.app.FlightSimulation;

public final class MusicPopup
extends ResizablePopupBase
implements FileSelectionCallback{
	
    private Screen screen;
    private Nifty nifty;
    FlightSimulation app;
    Localizer textBundle;
    private ButtonClickListener2 buttonListener;
    private WindowClosedListener windowListener;
    /**
     * Null until createPopup runs; every control lookup in init and in the listeners goes through
     * it.
     */
    Element popupElement = null;
    /**
     * Saved directory; the file chooser starts browsing from here.
     */
    String filePath;
    String fileName;
    /**
     * Staged directory and name shown in textFilename; they become the saved values only on OK.
     */
    String selectedFilePath;
    String selectedFileName;
	
	public MusicPopup(final FlightSimulation app){
		super ( (int)( 370 * MainApp.resolutionScale ),  (int)( 320 * MainApp.resolutionScale ), // calculate at runtime
			    (int)( 370 * MainApp.resolutionScale ),  (int)( 370 * MainApp.resolutionScale ), // resolution-independent
			    (int)( 320 * MainApp.resolutionScale ),  (int)( 320 * MainApp.resolutionScale ),
				"popupMusic");
        this.app    = app;
        this.screen = app.getScreen();
        this.nifty  = app.getNifty();
        this.textBundle = LocalizationManager.getInstance().getLocalizer();
    	// init must come after the popup is built and shown, because it finds its controls inside
    	// popupElement.
    	this.createPopup();
 		PopupManager2.getInstance().showPopup(this.screen, this.getId2(), this);
        this.init();
	}
    	
    private void init()
    {
        DropDown pauseDropDown = this.popupElement.findNiftyControl("dropDownInitialPause", DropDown.class);
		// Adds seven items, "0 s" through "30 s" in steps of five, so item index i stands for i*5
		// seconds.
		for ( int i=0; i<7; i++)
		{
			pauseDropDown.addItem ( Integer.toString( i * 5 )+ " s" );
		}
		pauseDropDown = this.popupElement.findNiftyControl("dropDownInitialPause", DropDown.class);
		// Maps stored seconds back to an index, e.g. 15 seconds selects index 3 ("15 s").
		pauseDropDown.selectItemByIndex( TrainingSettings.getInstance().getMp3PauseBeforePlay() / 5  );
 		
		CheckBox box = this.popupElement.findNiftyControl("checkBoxAutoStart", CheckBox.class);
		box.setChecked( TrainingSettings.getInstance().isMp3IsAutostartActive() );
		
		box = this.popupElement.findNiftyControl("checkBoxPlayEndless", CheckBox.class);
		box.setChecked( TrainingSettings.getInstance().isMp3PlayEndless() );
		
		box = this.popupElement.findNiftyControl("checkBoxActive", CheckBox.class);
		box.setChecked( TrainingSettings.getInstance().isMp3IsActive() );
		
 		// Saved and staged values start equal, so pressing OK without choosing a file keeps the
 		// stored file.
 		this.filePath = TrainingSettings.getInstance().getMp3PlayerDirectory();
 		this.selectedFilePath = this.filePath;
 		this.fileName = TrainingSettings.getInstance().getMp3PlayerFileName();
 		this.selectedFileName = this.fileName;
 		this.updateFilenameText();
 		
        // One button listener serves all three buttons and tells them apart by button id.
        this.buttonListener = new ButtonClickListener2( this );
        this.windowListener = new WindowClosedListener( this );
		this.nifty.subscribe( this.screen, "musicButtonCancel", ButtonClickedEvent.class, this.buttonListener);
		this.nifty.subscribe( this.screen, "musicButtonOk", ButtonClickedEvent.class, this.buttonListener);
		this.nifty.subscribe( this.screen, "musicButtonFile", ButtonClickedEvent.class, this.buttonListener);
    	// "windowMusic" is the id createPopup gives the window, so closing it reaches
    	// WindowClosedListener.
    	this.nifty.subscribe( this.screen, "windowMusic", WindowClosedEvent.class, this.windowListener);
		this.focusButtonLater("musicButtonOk");
    }
    
    private void updateFilenameText()
    {
    	// Shows the staged directory on the first line and the file name on the second.
    	Element textElement =popupElement.findElementById("textFilename");
		((TextRenderer)(Object)(textElement.getRenderer(TextRenderer.class))).setText(
				this.selectedFilePath + "\n" + this.selectedFileName);
    }
    
    private void createPopup()
    {
		// These null checks let createPopup run again without building a second popup or window.
		if ( this.popupElement == null )
		{
			// The builder is registered under the id plus "Builder", and the created popup gets
			// the plain id that PopupManager2 uses.
			PopupBuilder popupBuilder = new PopupBuilder (this.getId2()+"Builder");
			popupBuilder.childLayoutAbsolute();
			popupBuilder.registerPopup(this.nifty);
			this.popupElement = this.nifty.createPopupWithId(this.getId2()+"Builder", this.getId2());
		}
		
		// The built window is attached under popupElement and kept in the inherited element field.
		if ( this.element == null )
		{
			this.element = new MusicWindowBuilder 
			( 
			  this, 
			  "windowMusic",
			  this.textBundle.getText("musicConfiguration")
			)
			.build( this.popupElement );	// attach it to the popup element
		}
    }
    
    @Override
    public final void refresh()
    {
		// Cancel, OK and closing the window all end here, and closing is the only effect.
		PopupManager2.getInstance().closePopup( this.getId2() );
    }

/**
 * from interface FileSelectionCallback
 * @param success true if a file has been chosen
 * @param directory the browsed directory, its absolute path is kept
 * @param file the chosen file, its name is kept
 */
	@Override
	public final void onFilesChosen(boolean success, File directory, File file) {
		// On failure the staged choice stays unchanged; on success only the absolute directory
		// path and the bare file name are kept.
		if (success) {
			// directory
			this.selectedFilePath = directory.getAbsolutePath();
			this.selectedFileName = file.getName();
			// update the visible file name
			this.updateFilenameText();
		}
	}
}
