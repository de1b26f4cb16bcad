/*
 * Shows a popup that lists network devices in a drop-down as name / address entries and hands the
 * chosen address to a callback. The constructor registers and creates the Nifty popup, builds the
 * window into it, shows it through PopupManager2, fills and preselects the drop-down, then
 * subscribes the button and close handlers. On OK, DeviceButtonSubscriber saves the index and
 * passes the matching address. Cancel and window close both end in refresh, which passes null.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;

import java.net.InetAddress;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.AddressCallback;
import net.ZaldeVel.nifty.AddressCallback;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.dialog.ResizablePopupBase;
import net.ZaldeVel.settings.AppSettings2;
import net.ZaldeVel.app.FlightSimulation;

/**
 * The popup allows selecting a network device.
 */
public final class DeviceSelectionPopup extends ResizablePopupBase
    {

    /**
     * The screen and Nifty instance come from the host and are used to show the popup and
     * subscribe to its events.
     */
    private Screen screen;
    private Nifty nifty;

    /**
     * DeviceSelectionWindow reads the size of the host's root element to center itself.
     */
    FlightSimulation host;
    Localizer config;

    // subscribers
    private DeviceButtonSubscriber okSubscriber;
    private DeviceWindowCloseSubscriber closeSubscriber;

   /**
    * the popup element, internally used to close the popup
    */
    Element popupElement = null;

   /**
    * true after the apply button has been pressed
    */
    boolean applied = false;

    /**
     * Callback object.
     */
    AddressCallback callback;

   /**
    * The addresses.
    */
    InetAddress[] addresses;
    
    /**
     * The names of the devices.
     */
    private String[] names;

    /**
     * The default index.
     */
    int defaultIndex;

    /**
     * Creates the popup.
     */
    public DeviceSelectionPopup(
                                final FlightSimulation host,
                                String[] names,
                                InetAddress[] addresses,
                                AddressCallback callback,
                                int defaultIndex) {
        super(
            (int)(320 * MainApp.resolutionScale),
            (int)(140 * MainApp.resolutionScale),
            (int)(320 * MainApp.resolutionScale),
            (int)(320 * MainApp.resolutionScale),
            (int)(140 * MainApp.resolutionScale),
            (int)(140 * MainApp.resolutionScale),
            "popupDevice");
        this.host = host;
        this.addresses = addresses;
        this.names = names;
        // May be null; both refresh and the OK handler skip the call in that case.
        this.callback = callback;
        this.defaultIndex = defaultIndex;

        // get instances
        this.screen = host.getScreen();
        this.nifty = host.getNifty();
        this.config = LocalizationManager.getInstance().getLocalizer();

        // construct the popup dialog window
        if (this.popupElement == null) {
            // Registers a popup definition named after the popup id plus Builder, then creates the
            // instance under the popup id itself, which PopupManager2 and the subscribers check.
            PopupBuilder builder = new PopupBuilder(this.getId2() + "Builder");
            builder.childLayoutAbsolute();
            builder.registerPopup(this.nifty);
            this.popupElement = this.nifty.createPopupWithId(this.getId2() + "Builder", this.getId2());
        }
        if (this.element == null) {
            // The window is built inside the popup element, so its controls are later found
            // through popupElement.
            this.element = new DeviceSelectionWindow(this, "windowDevice", this.config.getString("deviceSelectionWindow"))
                .build(this.popupElement);
        }

        // put the window on the popup layer
        PopupManager2.getInstance().showPopup(this.screen, this.getId2(), this);

        // populate address drop down
        DropDown dropDown = this.popupElement.findNiftyControl("dropDownDevice", DropDown.class);
        // Runs over addresses, so names needs at least as many entries; each drop-down position
        // equals the index DeviceButtonSubscriber uses into addresses.
        for (int i = 0; i < this.addresses.length; i++) {
            String s = this.names[i] + " / " + this.addresses[i].getHostAddress();
            dropDown.addItem(s);
        }
        // Reuses the index saved on the last OK press; an index past the range, e.g. 3 with two
        // addresses, falls back to the first entry.
        int default2 = AppSettings2.getInstance().getDefaultInternetDeviceIndex();
        if (default2 >= this.addresses.length) {
            default2 = 0;
        }
        dropDown.selectItemByIndex(default2);

        // subscribe to the events
        this.okSubscriber = new DeviceButtonSubscriber(this);
        this.closeSubscriber = new DeviceWindowCloseSubscriber(this);
        // One subscriber serves both buttons and tells them apart by button id.
        this.nifty.subscribe(this.screen, "deviceButtonCancel", ButtonClickedEvent.class, this.okSubscriber);
        this.nifty.subscribe(this.screen, "deviceButtonOk", ButtonClickedEvent.class, this.okSubscriber);
        // Closing the window leads to refresh, the same as cancel.
        this.nifty.subscribe(this.screen, "windowDevice", WindowClosedEvent.class, this.closeSubscriber);

        // focus the OK button
        this.focusButtonLater("deviceButtonOk");
    }

    /**
     * Refresh the dialog(overrides parent).
     */
    @Override
    public void refresh()
        {
        // Closes the popup, then reports a cancel by passing null to the callback.
        PopupManager2.getInstance().closePopup(this.getId2());

        // inform caller of cancel
        if (this.callback != null) {
            this.callback.onAddress(null);
        }
        }

    }
