/*
 * Builds and runs the instinctive-training ring dialog. The constructor creates a Nifty popup,
 * builds the window into it, fills the four drop-downs, loads every control from the
 * TrainingSettings singleton and then subscribes one shared listener per control kind. While the
 * dialog is open, the listeners push check-box changes and six of the ten slider changes straight
 * to the Gizmo singleton, and they call the update*Label methods here to refresh value texts.
 * cancel reloads the Gizmo from the unchanged settings. applySettings copies every control into
 * the settings before reloading. sendSettings posts the control values as chat text.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.Button;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.CheckBoxStateChangedEvent;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.DropDownSelectionChangedEvent;
import de.lessvoid.nifty.controls.Slider;
import de.lessvoid.nifty.controls.SliderChangedEvent;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.chat.MultiplayerManager;
import net.ZaldeVel.dialog.ResizablePopupBase;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.terrain.Gizmo;

/**
 * This class handles the ring configuration popup.
 */
public final class RingConfigPopup extends ResizablePopupBase {
        
    /**
     * Screen and Nifty instance taken from the host in the constructor; showPopup and every event
     * subscription are bound to this screen.
     */
    private Screen screen;
    private Nifty nifty;

    FlightSimulation host;
    /**
     * In the shown code this localizer supplies only the window title text.
     */
    Localizer config;

    /**
     * One listener instance per control kind serves every control of that kind and dispatches on
     * the control id, so renaming an id here also needs the same change inside the listener.
     */
    private ButtonClickSubscriber buttonListener;
    private WindowClosedSubscriber windowListener;
    private SliderChangedListener sliderListener;
    private CheckBoxChangedListener checkBoxListener;
    private DropDownChangeSubscriber dropDownListener;
    /**
     * The list position is the color index stored in TrainingSettings and used by sendSettings,
     * e.g. stored 2 means "Blue"; reordering entries changes what stored indices mean.
     */
    String[] colorNames = new String[] { "Red", "Green", "Blue", 
    		"Light Blue", "Dark Gray", "Light Grey" };
    /**
     * Positions are the stored kind indices in the same way, e.g. 3 means "slotted (1+2)".
     */
    String[] kindNames = new String[] { 
    		"full", "slotted (1)", "slotted (2)", "slotted (1+2)" };
    
    /** the popup element the ring window is built into */
    Element popupElement = null;
    
    /** constructor */
    public RingConfigPopup(FlightSimulation sim) {
    	// Each size argument is 550 or 655 scaled by the resolution factor and truncated to int;
    	// at a scale of 1.5 they become 825 and 982 (982.5 truncated).
    	super((int)(550.0f * MainApp.resolutionScale), 
    	      (int)(655.0f * MainApp.resolutionScale),
    	      (int)(550.0f * MainApp.resolutionScale), 
    	      (int)(550.0f * MainApp.resolutionScale), 
    	      (int)(655.0f * MainApp.resolutionScale), 
    	      (int)(655.0f * MainApp.resolutionScale),
    		      "popupRing");
    	host = sim;
        screen = host.getScreen();
        nifty = host.getNifty();
        config = LocalizationManager.getInstance().getLocalizer();
        
        // Explicit field initializers run after the super call returns, so popupElement is null
        // here and the popup is registered and created on every construction, with the builder id
        // being getId2 plus "Builder".
        if (popupElement == null) {
			PopupBuilder popupBuilder = new PopupBuilder(getId2() + "Builder");
			popupBuilder.childLayoutAbsolute();
			popupBuilder.registerPopup(nifty);
			popupElement = nifty.createPopupWithId(getId2() + "Builder", getId2());
		}
        // element belongs to ResizablePopupBase; the ring window is built into popupElement only
        // when the base class has not set it.
        if (element == null) {
        	/* build the window, if not already done */
        	
        	element = new RingWindowBuilder(this, "windowRing", config.getText("ringConfiguration")).build(popupElement);
        }
        
		// Shown under getId2, the same id refresh later passes to closePopup.
		PopupManager2.getInstance().showPopup(screen, getId2(), this);

        // Items are added before the selectItemByIndex calls below, so a stored index such as 2
        // refers to an existing third entry; both color drop-downs get the same list.
        DropDown color_drop_down = popupElement.findNiftyControl("dropDownStaticColor", DropDown.class);
        //we fill the DropDownBox with some content
        for (int i=0;i<colorNames.length; ++i) {
        	color_drop_down.addItem(colorNames[i]); 
        }

        color_drop_down = popupElement.findNiftyControl("dropDownDynamicColor", DropDown.class);
        //we fill the DropDownBox with some content
        for (int i=0;i<colorNames.length; ++i) {
        	color_drop_down.addItem(colorNames[i]); 
        }
        // Both kind drop-downs get kindNames in the same order, which keeps stored kind indices
        // meaning the same for static and dynamic rings.
        color_drop_down = popupElement.findNiftyControl("dropDownDynamicKind", DropDown.class);
        //we fill the DropDownBox with some content
        for (int i=0;i<kindNames.length; ++i) {
        	color_drop_down.addItem(kindNames[i]); 
        }
        
        color_drop_down = popupElement.findNiftyControl("dropDownStaticKind", DropDown.class);
        //we fill the DropDownBox with some content
        for (int i=0;i<kindNames.length; ++i) {
        	color_drop_down.addItem(kindNames[i]); 
        }
       
        // initialize sliders, drop-down-fields and check-boxes
        CheckBox checkBoxStatic = popupElement.findNiftyControl("checkBoxStaticActive", CheckBox.class);
        // Each control is set from its stored value and its label is refreshed directly from that
        // same value, so the dialog opens showing the settings as stored.
        checkBoxStatic.setChecked(
                TrainingSettings.getInstance().isStaticDiskIsActive());
     
        Slider slider = popupElement.findNiftyControl("sliderStaticSize", Slider.class);
        // The stored int becomes the slider's float value; applySettings later truncates it back
        // with an int cast.
        slider.setValue(TrainingSettings.getInstance().getStaticDiskSize());
        updateStaticSizeLabel(TrainingSettings.getInstance().getStaticDiskSize());
        
        slider = popupElement.findNiftyControl("sliderStaticTransparency", Slider.class);
        slider.setValue(TrainingSettings.getInstance().getStaticDiskTransparency());
        updateStaticTransparencyLabel(TrainingSettings.getInstance().getStaticDiskTransparency());

        color_drop_down = popupElement.findNiftyControl("dropDownStaticColor", DropDown.class);
        // The stored color is used as a position in the list filled above, e.g. 1 selects "Green".
        color_drop_down.selectItemByIndex(TrainingSettings.getInstance().getStaticDiskColor());
        color_drop_down = popupElement.findNiftyControl("dropDownStaticKind", DropDown.class);
        color_drop_down.selectItemByIndex(TrainingSettings.getInstance().getStaticDiskKind());

        slider = popupElement.findNiftyControl("sliderAzimuth", Slider.class);
        slider.setValue(TrainingSettings.getInstance().getStaticDiskAzimuth());
        updateAzimuthLabel(TrainingSettings.getInstance().getStaticDiskAzimuth());
        
        slider = popupElement.findNiftyControl("sliderPolar", Slider.class);
        slider.setValue(TrainingSettings.getInstance().getStaticDiskPolar());
        updatePolarLabel(TrainingSettings.getInstance().getStaticDiskPolar());

        CheckBox checkBoxDynamic = popupElement.findNiftyControl("checkBoxDynamicActive", CheckBox.class);
        checkBoxDynamic.setChecked(
                TrainingSettings.getInstance().isDynamicDiskIsActive());
        
        slider = popupElement.findNiftyControl("sliderDynamicSize", Slider.class);
        slider.setValue(TrainingSettings.getInstance().getDynamicDiskSize());
        updateDynamicSizeLabel(TrainingSettings.getInstance().getDynamicDiskSize());
        
        slider = popupElement.findNiftyControl("sliderDynamicTransparency", Slider.class);
        slider.setValue(TrainingSettings.getInstance().getDynamicDiskTransparency());
        updateDynamicTransparencyLabel(TrainingSettings.getInstance().getDynamicDiskTransparency());

        slider = popupElement.findNiftyControl("sliderDynamicThreshold", Slider.class);
        slider.setValue(TrainingSettings.getInstance().getDynamicDiskThreshold());
        updateDynamicThresholdLabel(TrainingSettings.getInstance().getDynamicDiskThreshold());

        color_drop_down = popupElement.findNiftyControl("dropDownDynamicColor", DropDown.class);
        color_drop_down.selectItemByIndex(TrainingSettings.getInstance().getDynamicDiskColor());
        color_drop_down = popupElement.findNiftyControl("dropDownDynamicKind", DropDown.class);
        color_drop_down.selectItemByIndex(TrainingSettings.getInstance().getDynamicDiskKind());

        // The three time-constant sliders hold tenths of a second; their labels divide by ten when
        // they display the value.
        slider = popupElement.findNiftyControl("sliderDynamicTimeConstantFadeIn", Slider.class);
        slider.setValue(TrainingSettings.getInstance().getDynamicDiskFadeIn());
        updateFadeInLabel(TrainingSettings.getInstance().getDynamicDiskFadeIn());
        
        slider = popupElement.findNiftyControl("sliderDynamicTimeConstantFadeOut", Slider.class);
        slider.setValue(TrainingSettings.getInstance().getDynamicDiskFadeOut());
        updateFadeOutLabel(TrainingSettings.getInstance().getDynamicDiskFadeOut());
        
        slider = popupElement.findNiftyControl("sliderDynamicTimeConstantFilter", Slider.class);
        slider.setValue(TrainingSettings.getInstance().getDynamicDiskFilter());
        updateFilterLabel(TrainingSettings.getInstance().getDynamicDiskFilter());

        CheckBox checkBoxActive = popupElement.findNiftyControl("checkBoxActive", CheckBox.class);
        // This check box shows the suppressed flag from the settings, and applySettings writes it
        // back to the same flag; while the dialog is open, the check-box listener sends its state
        // to Gizmo.setEnabled.
        checkBoxActive.setChecked(
                TrainingSettings.getInstance().isDynamicDiskSuppressed());
        
        
        // listener subscriptions
        sliderListener = new SliderChangedListener(this);
        // Listeners are created only after every control has its initial value, and each one keeps
        // this popup so it can call the label methods.
        checkBoxListener = new CheckBoxChangedListener(this);
        dropDownListener = new DropDownChangeSubscriber(this);
        buttonListener = new ButtonClickSubscriber(this);
        windowListener = new WindowClosedSubscriber(this);

    	// Subscriptions are keyed by control id on this screen; all ten sliders share
    	// sliderListener, which tells them apart by the slider id in the event.
    	nifty.subscribe(screen, "sliderAzimuth",
      	      SliderChangedEvent.class, sliderListener);

    	nifty.subscribe(screen, "sliderPolar",
      	      SliderChangedEvent.class, sliderListener);
    	
    	nifty.subscribe(screen, "sliderStaticSize",
      	      SliderChangedEvent.class, sliderListener);

    	nifty.subscribe(screen, "sliderStaticTransparency",
      	      SliderChangedEvent.class, sliderListener);
    	
    	nifty.subscribe(screen, "sliderDynamicSize",
      	      SliderChangedEvent.class, sliderListener);

    	nifty.subscribe(screen, "sliderDynamicTransparency",
      	      SliderChangedEvent.class, sliderListener);

    	nifty.subscribe(screen, "sliderDynamicThreshold",
      	      SliderChangedEvent.class, sliderListener);

    	nifty.subscribe(screen, "sliderDynamicTimeConstantFadeIn",
      	      SliderChangedEvent.class, sliderListener);

    	nifty.subscribe(screen, "sliderDynamicTimeConstantFadeOut",
      	      SliderChangedEvent.class, sliderListener);

    	nifty.subscribe(screen, "sliderDynamicTimeConstantFilter",
      	      SliderChangedEvent.class, sliderListener);

    	//drop down lists
    	nifty.subscribe(screen, "dropDownStaticColor",
          	      DropDownSelectionChangedEvent.class, dropDownListener);
    	
    	//drop down lists
    	nifty.subscribe(screen, "dropDownStaticKind",
          	      DropDownSelectionChangedEvent.class, dropDownListener);

    	//drop down lists
    	nifty.subscribe(screen, "dropDownDynamicColor",
          	      DropDownSelectionChangedEvent.class, dropDownListener);
    	
    	//drop down lists
    	nifty.subscribe(screen, "dropDownDynamicKind",
          	      DropDownSelectionChangedEvent.class, dropDownListener);
    	
    	//checkbox
    	nifty.subscribe(screen, "checkBoxActive",
      	      CheckBoxStateChangedEvent.class, checkBoxListener);
    	
    	//checkbox
    	nifty.subscribe(screen, "checkBoxStaticActive",
          	      CheckBoxStateChangedEvent.class, checkBoxListener);
    	
    	//checkbox
    	nifty.subscribe(screen, "checkBoxDynamicActive",
          	      CheckBoxStateChangedEvent.class, checkBoxListener);
    	
    	//button
    	nifty.subscribe(screen, "ringButtonCancel",
      	      ButtonClickedEvent.class, buttonListener);
    	
    	//button
    	nifty.subscribe(screen, "ringButtonSend",
          	      ButtonClickedEvent.class, buttonListener);
    	
    	//button
    	nifty.subscribe(screen, "ringButtonOk",
          	      ButtonClickedEvent.class, buttonListener);
    	
        //window
    	nifty.subscribe(screen, "windowRing",
    		      WindowClosedEvent.class, windowListener);
    	
    	// disable send-button, if multiplayer is not active
    	Button sendButton = popupElement.findNiftyControl("ringButtonSend", Button.class);
    	// The connection state is read only once, at construction; nothing in this class changes
    	// the button if the connection changes while the dialog is open.
    	sendButton.setEnabled(MultiplayerManager.getInstance().isConnected());
    	
    	// The OK button id is handed to the base-class helper so OK becomes the focused control.
    	focusButtonLater("ringButtonOk");
        
    }
    
    /**
     * Set the polar label of the ring dialog.
     * @param value
     */
    final void updatePolarLabel(int value) {
    	/* Set the label using the renderer */
        Element elem = popupElement.findElementById("sliderPolarValue");
        // The value gets a degree sign, e.g. 45 shows "45°"; the element id is the slider id plus
        // "Value".
        TextRenderer renderer = elem.getRenderer(TextRenderer.class);
        renderer.setText("" + value + "\u00b0");
    }
    
    /**
     * Set the azimuth label of the ring dialog.
     * @param value
     */
    final void updateAzimuthLabel(int value) {
    	/* Set the label using the renderer */
        Element elem = popupElement.findElementById("sliderAzimuthValue");
        TextRenderer renderer = elem.getRenderer(TextRenderer.class);
        // Same degree format as the polar label, e.g. 30 shows "30°".
        renderer.setText("" + value + "\u00b0");
    }

    /**
     * Set the static size label of the ring dialog.
     * @param value
     */
    void updateStaticSizeLabel(int value) {
    	/* Set the label using the renderer */
        Element elem = popupElement.findElementById("sliderStaticSizeValue");
        TextRenderer renderer = elem.getRenderer(TextRenderer.class);
        // The value gets a percent sign, e.g. 80 shows "80%"; the other size, transparency and
        // threshold labels use the same format.
        renderer.setText("" + value + "%");
    }

    /**
     * Set the dynamic size label of the ring dialog.
     * @param value
     */
    final void updateDynamicSizeLabel(int value) {
    	/* Set the label using the renderer */
        Element elem = popupElement.findElementById("sliderDynamicSizeValue");
        TextRenderer renderer = elem.getRenderer(TextRenderer.class);
        renderer.setText("" + value + "%");
    }

    /**
     * Set the static transparency label of the ring dialog.
     * @param value
     */
    final void updateStaticTransparencyLabel(int value) {
    	/* Set the label using the renderer */
        Element elem = popupElement.findElementById("sliderStaticTransparencyValue");
        TextRenderer renderer = elem.getRenderer(TextRenderer.class);
        // Called both at construction and from the slider listener, so the text always comes from
        // the int the caller already truncated.
        renderer.setText("" + value + "%");
    }

    /**
     * Set the dynamic transparency label of the ring dialog.
     * @param value
     */
    final void updateDynamicTransparencyLabel(int value) {
    	/* Set the label using the renderer */
        Element elem = popupElement.findElementById("sliderDynamicTransparencyValue");
        TextRenderer renderer = elem.getRenderer(TextRenderer.class);
        renderer.setText("" + value + "%");
    }

    /**
     * Set the dynamic threshold label of the ring dialog.
     * @param value
     */
    final void updateDynamicThresholdLabel(int value) {
    	/* Set the label using the renderer */
        Element elem = popupElement.findElementById("sliderDynamicThresholdValue");
        TextRenderer renderer = elem.getRenderer(TextRenderer.class);
        // Threshold has a label but, in the shown listener, no live Gizmo setter, so this text is
        // its only feedback until applySettings.
        renderer.setText("" + value + "%");
    }

    /**
     * Set the fade-in label of the ring dialog.
     * @param value
     */
    final void updateFadeInLabel(int value) {
    	/* Set the label using the renderer */
        Element elem = popupElement.findElementById("sliderDynamicTimeConstantFadeInValue");
        TextRenderer renderer = elem.getRenderer(TextRenderer.class);
        // The value counts tenths of a second: integer division gives the whole seconds and the
        // remainder gives the tenths digit, so 25 shows "2.5s" and 7 shows "0.7s".
        renderer.setText("" + value/10 + "." + (value % 10) + "s");
    }

    /**
     * Set the fade-out label of the ring dialog.
     * @param value
     */
    final void updateFadeOutLabel(int value) {
    	/* Set the label using the renderer */
        Element elem = popupElement.findElementById("sliderDynamicTimeConstantFadeOutValue");
        TextRenderer renderer = elem.getRenderer(TextRenderer.class);
        // Same tenths format as fade-in, e.g. 130 shows "13.0s".
        renderer.setText("" + value/10 + "." + (value % 10) + "s");
    }

    /**
     * Set the filter label of the ring dialog.
     * @param value
     */
    final void updateFilterLabel(int value) {
    	/* Set the label using the renderer */
        Element elem = popupElement.findElementById("sliderDynamicTimeConstantFilterValue");
        TextRenderer renderer = elem.getRenderer(TextRenderer.class);
        // Same tenths format, e.g. 4 shows "0.4s".
        renderer.setText("" + value/10 + "." + (value % 10) + "s");
    }

	@Override
	public final void refresh() {
		// Refreshing closes the popup through PopupManager2 under getId2; cancel and applySettings
		// both finish with this call.
		PopupManager2.getInstance().closePopup(getId2());		
	}

    /**
     * Discard the changes: reload the ring from the stored settings and close the popup.
     */
    void cancel() {
        // TrainingSettings has not been written on this path, so the Gizmo reloads the values from
        // before the dialog and drops the live changes the listeners made; reloading comes before
        // closing.
        Gizmo.getInstance().loadSettings();
        refresh();
    }

    /**
     * Store all values of the dialog in the training settings, reload the ring and close the popup.
     */
    void applySettings() {
        // Every setting is written before Gizmo.loadSettings runs, so the reload sees the complete
        // new set and not a mix of old and new values.
        CheckBox checkBoxStatic = popupElement.findNiftyControl("checkBoxStaticActive", CheckBox.class);
        TrainingSettings.getInstance().setStaticDiskIsActive(checkBoxStatic.isChecked());
        Slider slider = popupElement.findNiftyControl("sliderStaticSize", Slider.class);
        // The int cast truncates the float slider value, e.g. 42.7 stores 42.
        TrainingSettings.getInstance().setStaticDiskSize((int) slider.getValue());
        slider = popupElement.findNiftyControl("sliderStaticTransparency", Slider.class);
        TrainingSettings.getInstance().setStaticDiskTransparency((int) slider.getValue());
        DropDown dropDown = popupElement.findNiftyControl("dropDownStaticColor", DropDown.class);
        // The drop-down position is stored as is, so it must line up with colorNames for
        // sendSettings and the constructor to agree.
        TrainingSettings.getInstance().setStaticDiskColor(dropDown.getSelectedIndex());
        dropDown = popupElement.findNiftyControl("dropDownStaticKind", DropDown.class);
        TrainingSettings.getInstance().setStaticDiskKind(dropDown.getSelectedIndex());
        slider = popupElement.findNiftyControl("sliderAzimuth", Slider.class);
        TrainingSettings.getInstance().setStaticDiskAzimuth((int) slider.getValue());
        slider = popupElement.findNiftyControl("sliderPolar", Slider.class);
        TrainingSettings.getInstance().setStaticDiskPolar((int) slider.getValue());
        CheckBox checkBoxDynamic = popupElement.findNiftyControl("checkBoxDynamicActive", CheckBox.class);
        TrainingSettings.getInstance().setDynamicDiskIsActive(checkBoxDynamic.isChecked());
        slider = popupElement.findNiftyControl("sliderDynamicSize", Slider.class);
        TrainingSettings.getInstance().setDynamicDiskSize((int) slider.getValue());
        slider = popupElement.findNiftyControl("sliderDynamicTransparency", Slider.class);
        TrainingSettings.getInstance().setDynamicDiskTransparency((int) slider.getValue());
        slider = popupElement.findNiftyControl("sliderDynamicThreshold", Slider.class);
        TrainingSettings.getInstance().setDynamicDiskThreshold((int) slider.getValue());
        dropDown = popupElement.findNiftyControl("dropDownDynamicColor", DropDown.class);
        TrainingSettings.getInstance().setDynamicDiskColor(dropDown.getSelectedIndex());
        dropDown = popupElement.findNiftyControl("dropDownDynamicKind", DropDown.class);
        TrainingSettings.getInstance().setDynamicDiskKind(dropDown.getSelectedIndex());
        slider = popupElement.findNiftyControl("sliderDynamicTimeConstantFadeIn", Slider.class);
        TrainingSettings.getInstance().setDynamicDiskFadeIn((int) slider.getValue());
        slider = popupElement.findNiftyControl("sliderDynamicTimeConstantFadeOut", Slider.class);
        TrainingSettings.getInstance().setDynamicDiskFadeOut((int) slider.getValue());
        slider = popupElement.findNiftyControl("sliderDynamicTimeConstantFilter", Slider.class);
        TrainingSettings.getInstance().setDynamicDiskFilter((int) slider.getValue());
        CheckBox checkBoxActive = popupElement.findNiftyControl("checkBoxActive", CheckBox.class);
        // The suppressed flag takes the checkBoxActive state, the same pairing the constructor
        // uses when reading it.
        TrainingSettings.getInstance().setDynamicDiskSuppressed(checkBoxActive.isChecked());
        // The reload follows the last write, then the popup closes; unlike cancel, the settings
        // now hold the dialog values.
        Gizmo.getInstance().loadSettings();
        refresh();
    }

    /**
     * Send a text description of the current ring configuration via multiplayer.
     */
    void sendSettings() {
        // Reads the current controls, not TrainingSettings, so unapplied changes are sent too;
        // nothing is stored and the popup stays open.
        String message = "Instinctive training ring:\n" + "Static Ring:\n";
        Slider slider = popupElement.findNiftyControl("sliderStaticSize", Slider.class);
        message = message + "Size: " + (int) slider.getValue() + "%\n";
        slider = popupElement.findNiftyControl("sliderStaticTransparency", Slider.class);
        message = message + "Transparency: " + (int) slider.getValue() + "%\n";
        DropDown dropDown = popupElement.findNiftyControl("dropDownStaticColor", DropDown.class);
        // getSelectedIndex indexes colorNames directly; an index outside 0 to 5 throws
        // ArrayIndexOutOfBoundsException here.
        message = message + "Color: " + colorNames[dropDown.getSelectedIndex()] + "\n";
        dropDown = popupElement.findNiftyControl("dropDownStaticKind", DropDown.class);
        // kindNames is indexed the same way, valid only for 0 to 3.
        message = message + "Kind: " + kindNames[dropDown.getSelectedIndex()] + "\n";
        slider = popupElement.findNiftyControl("sliderAzimuth", Slider.class);
        message = message + "Azimuth: " + (int) slider.getValue() + "\u00b0\n";
        slider = popupElement.findNiftyControl("sliderPolar", Slider.class);
        message = message + "Polar: " + (int) slider.getValue() + "\u00b0\n";
        message = message + "\nDynamic Ring:\n";
        slider = popupElement.findNiftyControl("sliderDynamicSize", Slider.class);
        message = message + "Size: " + (int) slider.getValue() + "%\n";
        slider = popupElement.findNiftyControl("sliderDynamicTransparency", Slider.class);
        message = message + "Transparency: " + (int) slider.getValue() + "%\n";
        dropDown = popupElement.findNiftyControl("dropDownDynamicColor", DropDown.class);
        message = message + "Color: " + colorNames[dropDown.getSelectedIndex()] + "\n";
        dropDown = popupElement.findNiftyControl("dropDownDynamicKind", DropDown.class);
        message = message + "Kind: " + kindNames[dropDown.getSelectedIndex()] + "\n";
        slider = popupElement.findNiftyControl("sliderDynamicThreshold", Slider.class);
        message = message + "Threshold: " + (int) slider.getValue() + "%\n";
        slider = popupElement.findNiftyControl("sliderDynamicTimeConstantFadeIn", Slider.class);
        // The cast binds before the multiplication, so the value is truncated to whole tenths and
        // then scaled to seconds as a float: 25 gives "2.5s".
        message = message + "Time Constant Fade-In: " + (int) slider.getValue() * 0.1F + "s\n";
        slider = popupElement.findNiftyControl("sliderDynamicTimeConstantFadeOut", Slider.class);
        message = message + "Time Constant Fade-Out: " + (int) slider.getValue() * 0.1F + "s\n";
        slider = popupElement.findNiftyControl("sliderDynamicTimeConstantFilter", Slider.class);
        message = message + "Time Constant Filter: " + (int) slider.getValue() * 0.1F + "s\n";
        // The whole text goes out as one chat message with line breaks; the active flags and
        // checkBoxActive are not included.
        MultiplayerManager.getInstance().sendChat(message);
    }
    
}
