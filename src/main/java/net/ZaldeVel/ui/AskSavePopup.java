/*
 * Builds and shows the save popup for a flight, scene or stick-curve session, then reports the
 * user's choice through a PropertyCallback. The constructor counts the loaded models by type and
 * fills parallel label and value arrays. It then creates the Nifty popup and its window,
 * subscribes the button and window-close listeners, and shows the popup through PopupManager2
 * under getId2(). cancel and save both hand the mode back to the callback and then call refresh,
 * which closes the popup by that same id.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.TextField;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.hud2.PropertyCallback;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.dialog.ResizablePopupBase;
import net.ZaldeVel.app.FlightSimulation;

import java.util.Vector;

public final class AskSavePopup extends ResizablePopupBase {
    private Screen screen;
    private Nifty nifty;
    FlightSimulation context;
    Localizer strings;

    private SaveDialogButtonListener okHandler;
    private WindowClosedListener closeHandler;

    Element popup = null;
    GameMode type;
    String[] labels;
    String[] values;
    PropertyCallback callback;
    private int hasFlight;
    private int boxCount;
    private int pylonCount;
    private int heliportCount;
    private int activeHeliportCount;
    private int dynamicBallCount;
    private int dynamicBoxCount;
    private boolean dirty = false;

    public AskSavePopup(FlightSimulation context, GameMode kind, PropertyCallback callback) {
        // Height is 190 units, plus 210 more in every mode except STICK_CURVE, and the result is
        // scaled by resolution and truncated by the int cast. At scale 1.5 a flight popup is
        // 400*1.5=600 wide and (190+210)*1.5=600 high, while a stick-curve popup is 190*1.5=285
        // high.
        super((int) (400 * MainApp.resolutionScale), (int) ((190 + ((kind != GameMode.STICK_CURVE) ? 210 : 0) ) * MainApp.resolutionScale),
                (int) (300 * MainApp.resolutionScale),  (int) (300 * MainApp.resolutionScale),
                (int) (340 * MainApp.resolutionScale), (int) (340 * MainApp.resolutionScale), "popupAskSave");
        this.context = context;
        this.type = kind;
        this.screen = context.getScreen();
        this.nifty = context.getNifty();
        this.callback = callback;

        strings = LocalizationManager.getInstance().getLocalizer();

        boxCount = 0;
        pylonCount = 0;
        heliportCount = 0;
        activeHeliportCount = 0;
        dynamicBoxCount = 0;
        dynamicBallCount = 0;

        // Models are counted only for the flight-like modes and SCENE; in STICK_CURVE mode
        // hasFlight and all counters stay 0.
        Vector models = this.context.getLoadedModels();
        if((type == GameMode.FLIGHT) || (type == GameMode.SCENE) || (type == GameMode.REPLAY_FLIGHT) || (type == GameMode.FLIGHT_PART)) {

            // Flight, replay and flight-part modes always report one helicopter; a scene reports
            // one only when the context currently holds a helicopter.
            if((type == GameMode.FLIGHT) || (type == GameMode.REPLAY_FLIGHT) || (type == GameMode.FLIGHT_PART)) {
                hasFlight = 1;
            }
            else if(this.context.getHelicopter() != null) {
                hasFlight = 1;
            }
            else {
                hasFlight = 0;
            }

            // Each model is cast to HeliModel and matched by exact, case-sensitive type name, so a
            // model of any other type adds to no counter.
            for (int i = 0; i < models.size(); i++) {
                HeliModel m;

                m = (HeliModel) models.get(i);
                if ((m.getType().equals("Heliport"))) {
                    heliportCount++;
                } else if (m.getType().equals("Box")) {
                    boxCount++;
                } else if (m.getType().equals("Pylon")) {
                    pylonCount++;
                } else if (m.getType().equals("ActiveHeliport")) {
                    activeHeliportCount++;
                } else if (m.getType().equals("DynamicBall")) {
                    dynamicBallCount++;
                } else if (m.getType().equals("DynamicBox")) {
                    dynamicBoxCount++;
                }
            }
        }

        // labels[i] names values[i], and both arrays stay null in STICK_CURVE mode. For example, a
        // scene with a helicopter and three boxes gives values "1", "3", "0", "0", "0", "0", "0".
        if(type != GameMode.STICK_CURVE) {
            labels = new String[7];
            values = new String[7];
            labels[0] = strings.get("helicopters") + ":";
            labels[1] = strings.get("boxes") + ":";
            labels[2] = strings.get("dynamicBoxes") + ":";
            labels[3] = strings.get("dynamicBalls") + ":";
            labels[4] = strings.get("pylons") + ":";
            labels[5] = strings.get("heliports") + ":";
            labels[6] = strings.get("activeHeliports") + ":";

            values[0] = "" + hasFlight;
            values[1] = "" + boxCount;
            values[2] = "" + dynamicBoxCount;
            values[3] = "" + dynamicBallCount;
            values[4] = "" + pylonCount;
            values[5] = "" + heliportCount;
            values[6] = "" + activeHeliportCount;
        }

        // The builder is registered under getId2() plus "Builder" before createPopupWithId, which
        // looks it up by that id to create the popup.
        if(popup == null) {
            PopupBuilder popupBuilder = new PopupBuilder(getId2() + "Builder");
            {
                popupBuilder.childLayoutAbsolute();
                popupBuilder.registerPopup(nifty);
                popup = nifty.createPopupWithId(getId2() + "Builder",getId2());
            }
        }

        if(element == null) {
            String title;

            // Any mode that is neither in the flight group nor SCENE, such as STICK_CURVE, falls
            // through to the stick-curve title.
            if((type == GameMode.FLIGHT) || (type == GameMode.REPLAY_FLIGHT) || (type == GameMode.FLIGHT_PART)) {
                title = strings.get("saveFlight");
            }
            else if(type == GameMode.SCENE) {
                title = strings.get("saveScene");
            }
            else {
                title = strings.get("saveStickCurves");
            }
            // The window id "windowAskSave" is the same id the WindowClosedEvent subscription
            // below listens on.
            QuickGenericWindowBuilder fcpb = new QuickGenericWindowBuilder(AskSavePopup.this, "windowAskSave", title,title);
            element = fcpb.build(popup);
        }

        // A single listener object receives the click events of both the OK and the Cancel button,
        // so it must tell the two apart itself.
        okHandler = new SaveDialogButtonListener(this);
        this.closeHandler = new WindowClosedListener(this);

        nifty.subscribe(screen,"askSaveButtonCancel", ButtonClickedEvent.class, okHandler);
        nifty.subscribe(screen,"askSaveButtonOk", ButtonClickedEvent.class, okHandler);
        nifty.subscribe(screen,"windowAskSave", WindowClosedEvent.class, closeHandler);

        PopupManager2.getInstance().showPopup(screen, getId2(), this);

        focusButtonLater("askSaveButtonOk");
    }

    @Override
    public void refresh() {
        // Closes this popup through PopupManager2 under the same getId2() id passed to showPopup;
        // both cancel and save end here.
        PopupManager2.getInstance().closePopup(getId2());
    }

    // Reports a cancelled save (no name, no comment) and closes the popup.
    void cancel() {
        if(callback != null) {
            // Passing null for both the name and the comment is what marks a cancel, and type
            // tells the receiver which kind of save was declined.
            callback.onValue(null, null, type);
        }
        refresh();
    }

    // Passes the entered name and comment to the callback and closes the popup.
    void save() {
        // Both text fields are found by the ids "name" and "comment" inside this popup and are
        // read before refresh closes it.
        TextField nameField = popup.findNiftyControl("name", TextField.class);
        String name = nameField.getRealText();
        TextField commentField = popup.findNiftyControl("comment", TextField.class);
        String comment = commentField.getRealText();
        if(callback != null) {
            callback.onValue(name, comment, type);
        }
        refresh();
    }
}
