/*
 * Creates and shows the loop-back settings popup on the host's screen, fills its drop-downs and
 * checkbox from TrainingSettings, and wires the button and window-close listeners. The constructor
 * does all of this, and its order matters: the Nifty elements must exist before controls are
 * looked up, items must be added before one is selected, and the listeners are subscribed last.
 * Closing goes through refresh, which asks PopupManager2 to close the popup by its id. The button
 * listener then reports the outcome to the TrainingCallback.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.training.TransitionCamera;
import net.ZaldeVel.ui.training.TrainingCallback;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.dialog.ResizablePopupBase;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.app.FlightSimulation;

public final class LoopBackPopup extends ResizablePopupBase {
    private Screen screen;
    private Nifty nifty;
    /**
     * The offered loop-back durations in seconds. The duration drop-down lists them in this order,
     * and the OK handler indexes this array with the selection.
     */
    final int[] durations = new int[]{ 1, 2, 3, 5, 10, 15, 20 };
    FlightSimulation host;
    Localizer textResources;
    private LoopBackButtonListener okListener;
    private WindowCloseListener3 closeListener;
    /**
     * The Nifty popup element. It is created once in open and searched for controls by id.
     */
    Element popup = null; 
    /**
     * Selects the continue and stop buttons instead of start and close when the panel is built.
     */
    boolean resuming;
    TrainingCallback callback;

    public LoopBackPopup(FlightSimulation host, boolean resuming, TransitionCamera transition) {
        // All six sizes are 320 or 180 times resolutionScale; for example, at a scale of 1.5 they
        // become 480 and 270.
        super( (int)(320*MainApp.resolutionScale), (int)(180*MainApp.resolutionScale), (int)(320*MainApp.resolutionScale), (int)(320*MainApp.resolutionScale), (int)(180*MainApp.resolutionScale), (int)(180*MainApp.resolutionScale), "popupLoopBack");

        this.host = host;
        // The transition camera is the callback the button listener notifies.
        this.callback = transition;
        this.screen = host.getScreen();
        this.nifty = host.getNifty();
        this.textResources = LocalizationManager.getInstance().getLocalizer();
        this.resuming = resuming;
        
        // The popup field stays null until open runs, so every control lookup below depends on
        // this call.
        open();
        
        PopupManager2.getInstance().showPopup(screen, getId2(), this);
        
        DropDown drop1 = popup.findNiftyControl("dropDownDuration", DropDown.class);
        for (int i = 0; i < durations.length; ++i)
            drop1.addItem(durations[i] + " s");
        DropDown drop2 = popup.findNiftyControl("dropDownRewindDuration", DropDown.class);
        // The rewind items run from 0 s to 5 s, matching the six rows the rewind drop-down shows,
        // so each index equals its seconds.
        for (int i = 0; i < 6; ++i)
            drop2.addItem(i + " s");
        
        DropDown drop = popup.findNiftyControl("dropDownDuration", DropDown.class);
        // falls back to the 5 s entry when the stored duration is not offered
        int index = 3;
        // Searches for the stored duration; for example, a stored 10 selects index 4.
        for (int i = 0; i < durations.length; ++i) {
            if (durations[i] == TrainingSettings.getInstance().getLoopBackDuration()) {
                index = i;
                break;
            }
        }
        drop.selectItemByIndex(index);
        
        drop = popup.findNiftyControl("dropDownRewindDuration", DropDown.class);
        // The stored rewind value is used directly as an index, which matches the OK handler
        // storing the index.
        drop.selectItemByIndex(TrainingSettings.getInstance().getLoopBackRewindDuration());
        
        CheckBox checkBox = popup.findNiftyControl("checkBoxNoAcceleration", CheckBox.class);
        checkBox.setChecked(TrainingSettings.getInstance().isLoopBackNoAcceleration());
        
        
        // A single listener instance serves both buttons and tells them apart by id.
        this.okListener = new LoopBackButtonListener(this);
        this.closeListener = new WindowCloseListener3(this);
        this.nifty.subscribe(this.screen, "loopBackButtonCancel", ButtonClickedEvent.class, this.okListener);
        this.nifty.subscribe(this.screen, "loopBackButtonOk", ButtonClickedEvent.class, this.okListener);
        this.nifty.subscribe(this.screen, "windowLoopBack", WindowClosedEvent.class, this.closeListener);

        // Targets the button with the OK id, which is the start button or the continue button
        // depending on resuming.
        focusButtonLater("loopBackButtonOk");
    }
    
    /**
     * Creates the Nifty popup and builds the window into it, each at most once; a repeat call
     * reuses both.
     */
    private void open() {
        if (popup == null) {
            // Registers an empty popup template with absolute layout, then instantiates it under
            // the popup's own id.
            PopupBuilder builder = new PopupBuilder(getId2() + "Builder");
            builder.childLayoutAbsolute();
            builder.registerPopup(nifty);

            popup = nifty.createPopupWithId(getId2() + "Builder", getId2());
        }
        
        if (element == null)
            element = new LoopBackWindowBuilder(this, "windowLoopBack", textResources.getText("loopBackConfiguration")).build(popup);
    }
    
    @Override
    public final void refresh() {
        // Closing is delegated to PopupManager2 by id; both listeners call this method.
        PopupManager2.getInstance().closePopup(getId2());
    }
}
