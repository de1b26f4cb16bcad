/*
 * Shows a small window where the user types X, Y and Z values. On OK it passes them as a float
 * triple to a position store, together with a target name and key. The constructor builds the
 * Nifty popup and window through PositionWindowBuilder, subscribes the button and window-close
 * listeners, shows the popup through PopupManager2, and resets the three fields to "0". The
 * listeners work on this object's package fields: they read the text fields through popupElement,
 * write position, set done, and call refresh to close the popup.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.TextField;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.events.CurveDataListener;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.PopupManager2;

/**
 * Dialog for entering an X/Y/Z position.
 */
public final class PositionPopup extends ResizablePopupBase
{
    private Screen screen;
    private Nifty nifty;
    FlightSimulation gameContext;
    Localizer configuration;
    private PositionButtonListener buttonListener;
    private WindowCloseListener3 windowCloseListener;
    /**
     * This is created in doCreate. The listeners and refreshFromModel look the text fields up
     * inside it, so it must exist before either of them runs.
     */
    Element popupElement;
    /**
     * Holds the coordinates in X, Y, Z order, starting at zero. OK overwrites each coordinate
     * whose field parses.
     */
    float[] position;
    CurveDataListener positionStore;
    /**
     * Set by the first cancel, OK or window close that acts, so later events on the same popup do
     * nothing.
     */
    boolean done;
    /**
     * targetName and targetKey are passed unchanged to the store's loadObject when OK is pressed.
     */
    String targetName;
    String targetKey;

    /**
     * Create the dialog.
     */
    public PositionPopup(final FlightSimulation gameContext, final MainApp positionStore, final String targetName, final String targetKey) {
        // All width values are 300 and all height values are 170, scaled and then truncated to
        // int. At a scale of 1.25 that gives 375 and 212.
        super((int)(300.0f * MainApp.resolutionScale), (int)(170.0f * MainApp.resolutionScale), (int)(300.0f * MainApp.resolutionScale),
                (int)(300.0f * MainApp.resolutionScale), (int)(170.0f * MainApp.resolutionScale), (int)(170.0f * MainApp.resolutionScale), "popupPosition");
        this.popupElement = null;
        this.position = new float[] { 0.0f, 0.0f, 0.0f };
        this.done = false;
        this.gameContext = gameContext;
        this.positionStore = positionStore;
        this.targetName = targetName;
        this.targetKey = targetKey;
        this.screen = gameContext.getScreen();
        this.nifty = gameContext.getNifty();
        this.configuration = LocalizationManager.getInstance().getLocalizer();
        // doCreate runs only after every field is set, because the window builders read
        // gameContext, the popup size and configuration. refreshFromModel must follow doCreate
        // because it needs popupElement.
        this.doCreate();
        this.refreshFromModel();
    }

    /**
     * Build the popup and its window, then show it.
     */
    private void doCreate() {
        // The popup is registered under its id plus "Builder" and then created under the plain id,
        // which PopupManager2 and the listeners use.
        if (this.popupElement == null) {
            final PopupBuilder builder;
            (builder = new PopupBuilder(String.valueOf(this.getId2()) + "Builder")).childLayoutAbsolute();
            builder.registerPopup(this.nifty);
            this.popupElement = this.nifty.createPopupWithId(String.valueOf(this.getId2()) + "Builder", this.getId2());
        }
        if (this.element == null) {
            // The window is built into the popup element with the id "windowSound", which is the
            // id setEventListeners subscribes to for close events.
            this.element = new PositionWindowBuilder(this, "windowSound", this.configuration.translate("utilityConfiguration")).build(this.popupElement);
        }
        this.setEventListeners();
        PopupManager2.getInstance().showPopup(this.screen, this.getId2(), this);
    }

    /**
     * Set up action listeners for the popup.
     */
    private void setEventListeners() {
        // One button listener serves both buttons and tells them apart by button id. Subscriptions
        // are keyed by screen and element id, so these ids must match those set in
        // ButtonRowBuilder3 and PositionWindowBuilder.
        this.buttonListener = new PositionButtonListener(this);
        this.windowCloseListener = new WindowCloseListener3(this);
        this.nifty.subscribe(this.screen, "positionButtonCancel", ButtonClickedEvent.class, this.buttonListener);
        this.nifty.subscribe(this.screen, "positionButtonOk", ButtonClickedEvent.class, this.buttonListener);
        this.nifty.subscribe(this.screen, "windowSound", WindowClosedEvent.class, this.windowCloseListener);
    }

    /**
     * Reset the coordinate fields to zero.
     */
    private void refreshFromModel() {
        // Each field shows "0" to match the zeroed position array, so pressing OK without edits
        // stores 0, 0, 0.
        final TextField fieldX = this.popupElement.findNiftyControl("positionX", TextField.class);
        fieldX.setText("0");
        final TextField fieldY = this.popupElement.findNiftyControl("positionY", TextField.class);
        fieldY.setText("0");
        final TextField fieldZ = this.popupElement.findNiftyControl("positionZ", TextField.class);
        fieldZ.setText("0");
    }

    /**
     * Hide this dialog.
     */
    @Override
    public final void refresh() {
        // Closes the popup by its id. Both listeners set done before they call this.
        PopupManager2.getInstance().closePopup(this.getId2());
    }
}
