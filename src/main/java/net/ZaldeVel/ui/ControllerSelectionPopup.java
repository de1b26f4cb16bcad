package net.ZaldeVel.ui;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.input.InputDevice;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.dialog.ResizablePopupBase;
import net.ZaldeVel.app.FlightSimulation;

/**
 * The popup allows selecting an input device.
 */
public final class ControllerSelectionPopup extends ResizablePopupBase
    {

    private Screen screen;
    private Nifty nifty;

    FlightSimulation host;
    Localizer config;

    // subscribers
    private OkButtonSubscriber okSubscriber;
    private WindowCloseSubscriber2 closeSubscriber;

   /**
    * the popup element, internally used to close the popup
    */
    Element popupElement = null;

   /**
    * true after the apply button has been pressed
    */
    boolean applied = false;

    /**
     * Available controllers.
     */
    HashMap<String, InputDevice> controllers;

    /**
     * The selected controller.
     */
    InputDevice selectedController;

    /**
     * True if the selected controller should be set as default.
     */
    boolean standardFlag;

    /**
     * True if the dialog was confirmed.
     */
    boolean confirmed = false;

    /**
     * Creates the popup.
     */
    public ControllerSelectionPopup(final FlightSimulation host, HashMap<String, InputDevice> controllers, String selected) {
        // The width is fixed at 380 scaled pixels and the height at 170, because the minimum and
        // maximum for each are passed the same value.
        super(
            (int)(380 * MainApp.resolutionScale),
            (int)(170 * MainApp.resolutionScale),
            (int)(380 * MainApp.resolutionScale),
            (int)(380 * MainApp.resolutionScale),
            (int)(170 * MainApp.resolutionScale),
            (int)(170 * MainApp.resolutionScale),
            "popupDevice");
        this.host = host;
        this.controllers = controllers;

        // get instances
        this.screen = host.getScreen();
        this.nifty = host.getNifty();
        this.config = LocalizationManager.getInstance().getLocalizer();

        // construct the popup dialog window
        if (this.popupElement == null) {
            PopupBuilder builder = new PopupBuilder(this.getId2() + "Builder");
            builder.childLayoutAbsolute();
            builder.registerPopup(this.nifty);
            this.popupElement = this.nifty.createPopupWithId(this.getId2() + "Builder", this.getId2());
        }
        // The window is built into popupElement, so popupElement must already exist at this point.
        if (this.element == null) {
            this.element = new ControllerSelectionWindow(this, "windowDevice", this.config.getString("selectController"))
                .build(this.popupElement);
        }

        // put the window on the popup layer
        PopupManager2.getInstance().showPopup(this.screen, this.getId2(), this);

        // select initial controller
        int index = 0;
        // Items are added in the map's iteration order, and a HashMap does not fix that order;
        // index follows that same order.
        DropDown control = this.popupElement.findNiftyControl("dropDownController", DropDown.class);
        Set<Map.Entry<String, InputDevice>> set = this.controllers.entrySet();
        int counter = 0;
        for (Map.Entry<String, InputDevice> i : set) {
            String name = i.getKey();
            control.addItem(name);
            // The match ignores case. If no key matches, or selected is null, the first item stays
            // selected; if several keys match, the last one wins.
            if (name.equalsIgnoreCase(selected)) {
                index = counter;
            }
            counter++;
        }
        control.selectItemByIndex(index);

        // subscribe to the events
        this.okSubscriber = new OkButtonSubscriber(this);
        this.closeSubscriber = new WindowCloseSubscriber2(this);
        this.nifty.subscribe(this.screen, "deviceButtonOk", ButtonClickedEvent.class, this.okSubscriber);
        this.nifty.subscribe(this.screen, "windowDevice", WindowClosedEvent.class, this.closeSubscriber);

        // focus the OK button
        this.focusButtonLater("deviceButtonOk");
    }

    /**
     * Refresh the dialog(overrides parent). This closes the dialog without doing anything.
     */
    @Override
    public void refresh()
        {
        PopupManager2.getInstance().closePopup(this.getId2());
        }

    /**
     * Returns true if the dialog was confirmed.
     */
    public boolean isConfirmed() {
        return(this.confirmed);
    }

    /**
     * Returns true if the selected controller should be set as default.
     */
    public boolean isStandard() {
        return(this.standardFlag);
    }

    /**
     * Returns the selected controller.
     */
    public InputDevice getSelectedController() {
        return(this.selectedController);
    }

    }
