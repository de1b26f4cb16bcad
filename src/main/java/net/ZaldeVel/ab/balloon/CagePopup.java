package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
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
import net.ZaldeVel.training.CageTraining;
import net.ZaldeVel.ui.training.TrainingCallback;

/**
 * Cage trainer settings popup: builds the window, fills the level and size drop downs, restores
 * saved settings and wires the button, close and slider listeners.
 */
public final class CagePopup extends ResizablePopupBase
{
    boolean training;
    TrainingCallback listener;
    private String[] names;
    private Screen screen;
    private Nifty nifty;
    FlightSimulation host;
    Localizer strings;
    Element popup = null;
    private ButtonClickListener buttonListener;         //Handles the OK and Cancel button clicks.
    private WindowCloseListener windowListener;         //Closes the popup when the title bar close button is used.
    private SliderChangeListener sliderListener;         //Updates the transparency label when the slider moves.
    //Constutctor

    public CagePopup(FlightSimulation pHost, boolean training, CageTraining pListener)
    {
        //Set up working values common to all popups
        super((int)(320.f * MainApp.resolutionScale),
              (int)(216.f * MainApp.resolutionScale),
              (int)(320.f * MainApp.resolutionScale),
              (int)(320.f * MainApp.resolutionScale),
              (int)(216.f * MainApp.resolutionScale),
              (int)(216.f * MainApp.resolutionScale),
              "popupCage");
        //Save parameters
        host = pHost;
        // May be null; the button listener checks before calling it.
        listener = pListener;
        screen = host.getScreen();
        nifty = host.getNifty();
        strings = LocalizationManager.getInstance().getLocalizer();
        names = names;
        this.training = training;
        //Create the popup (controller)
        if(popup == null) {
            //Creating dynamic popups requires 2 step process -
            //register the popup builder and then call createPopupWithId
            PopupBuilder popupBuilder = new PopupBuilder(getId2() + "Builder");
            popupBuilder.childLayoutAbsolute();
            popupBuilder.registerPopup(nifty);
            // The builder must be registered under the same id before a popup can be created from
            // it.
            popup = nifty.createPopupWithId(getId2() + "Builder", getId2());
        }
        //Build the element (view)
        if (element==null)  //Not created
        {
            //Build the window contents into the popup
            element = new CageWindowBuilder(this,"windowCage",strings.getText("cageConfiguration")).build(popup);
        }
        // Shown before the controls are filled, because the lookups below need the built popup.
        PopupManager2.getInstance().showPopup(screen, getId2(), this);

        //Fill up the combo box by level with content
        DropDown dd = popup.findNiftyControl("dropDownLevel", DropDown.class);
        // Levels are listed as "1" to "8"; the stored level is the item index, so index 0 means
        // "1".
        for (int i=1; i<=8; i++){
            dd.addItem(String.valueOf(i));
        }
        //Prep the drop down box content by size, populate the drop down box
        DropDown dd4 = popup.findNiftyControl("dropDownSize", DropDown.class);
        //Localized size names
        String[] sizeValues = new String[]{strings.getText("cageSmall"),strings.getText("cageMedium"),strings.getText("cageLarge")};
        // Item order must match the stored size index: small 0, medium 1, large 2.
        for (int i=0; i<sizeValues.length; i++){
            dd4.addItem(sizeValues[i]);
        }
        //Restore the level drop down selection
        DropDown dd2 = popup.findNiftyControl("dropDownLevel", DropDown.class);
        // Items must be added before selecting by index, or the stored index has nothing to
        // select.
        dd2.selectItemByIndex(TrainingSettings.getInstance().getCageLevel());
        //Restore the size drop down selection
        DropDown dd3 = popup.findNiftyControl("dropDownSize", DropDown.class);
        dd3.selectItemByIndex(TrainingSettings.getInstance().getCageSize());
        //Restore the transparency slider position and label value
        Slider sl1;
        sl1 = popup.findNiftyControl("sliderTransparency", Slider.class);
        sl1.setValue(TrainingSettings.getInstance().getCageTransparency());
        // The label is set by hand because setting the slider here may not raise the change event
        // before the listener is subscribed.
        updateTransparencyLabel(TrainingSettings.getInstance().getCageTransparency());
        //Create and register the listeners
        buttonListener = new ButtonClickListener(this);
        windowListener = new WindowCloseListener(this);
        sliderListener = new SliderChangeListener(this);
        // Both buttons share one listener, which tells them apart by button id.
        nifty.subscribe(screen, "cageButtonCancel", ButtonClickedEvent.class, buttonListener);
        nifty.subscribe(screen, "cageButtonOk", ButtonClickedEvent.class, buttonListener);
        nifty.subscribe(screen, "windowCage", WindowClosedEvent.class, windowListener);
        nifty.subscribe(screen, "sliderTransparency", SliderChangedEvent.class, sliderListener);
        //Focus on the "OK" button
        focusButtonLater("cageButtonOk");
    }

    @Override
    public final void refresh()
    {
        // Closing the popup is the only thing refresh does.
        PopupManager2.getInstance().closePopup(getId2());
    }

    /**
     * Writes the value with a percent sign, for example 40 becomes "40%".
     */
    final void updateTransparencyLabel(int pPercentage)
    {
        //Update the label with the current transparency value.
        Element lElement = popup.findElementById("sliderTransparencyValue");
        TextRenderer renderer = lElement.getRenderer(TextRenderer.class);
        renderer.setText(pPercentage + "%");
    }
}//class CagePopup
