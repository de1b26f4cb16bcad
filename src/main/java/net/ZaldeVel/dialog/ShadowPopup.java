/*
 * Builds, shows and wires up the shadow settings popup inside its constructor. It registers a
 * Nifty popup, builds the window tree into it, shows it through PopupManager2, fills the
 * drop-downs and loads each control from ShadowSettings, then subscribes the listeners.
 * ShadowButtonListener reads the same controls back by id and saves them, so control ids and
 * drop-down item order tie these classes together.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.TextField;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.ShadowSettings;
import net.ZaldeVel.app.FlightSimulation;

public final class ShadowPopup extends ResizablePopupBase {

    // Nifty stuff
    private Screen screen;
    private Nifty nifty;
    /**
     * Read by ShadowWindowBuilder for the root element size used to center the window.
     */
    FlightSimulation application;
    /**
     * Read by descendant builders through their parent chain to localize captions, and by
     * ShadowButtonListener for the info text.
     */
    Localizer localizer;

    // Listeners
    private ShadowButtonListener buttonListener;
    private ShadowWindowCloseListener windowListener;

    /**
     * Every control lookup in this class and in ShadowButtonListener searches under this element.
     */
    Element popupElement = null;
    /**
     * Set by ShadowButtonListener once OK parses both number fields; while it is true, further OK
     * clicks are ignored.
     */
    boolean applied = false;

    public ShadowPopup(FlightSimulation application) {
        // All sizes scale with the resolution factor, and the int cast drops any fraction; for
        // example, at scale 1.5 the first two values become 960 and 660.
        super((int) (640f * MainApp.resolutionScale), (int) (440f * MainApp.resolutionScale),
                (int) (640f * MainApp.resolutionScale), (int) (640f * MainApp.resolutionScale),
                (int) (440f * MainApp.resolutionScale), (int) (440f * MainApp.resolutionScale),
                "popupShadow");
        // application and localizer must be set before the window is built below, because
        // ShadowWindowBuilder and the text builders read them in their constructors.
        this.application = application;
        screen = application.getScreen();
        nifty = application.getNifty();
        localizer = LocalizationManager.getInstance().getLocalizer();

        if (popupElement == null) {
            // Registers a popup definition under the id plus "Builder", then creates the popup
            // instance with the plain id that PopupManager2 and the listeners use.
            PopupBuilder builder = new PopupBuilder(getId2() + "Builder");
            builder.childLayoutAbsolute();
            builder.registerPopup(nifty);
            popupElement = nifty.createPopupWithId(getId2() + "Builder", getId2());
        }

        if (element == null) {
            element = new ShadowWindowBuilder(this, "windowShadow", localizer.getString("shadowConfiguration")).build(popupElement);
        }

        // The lookups below search popupElement, which already holds the built window by this
        // point.
        PopupManager2.getInstance().showPopup(screen, getId2(), this);

        // fill dropdowns
        DropDown ddEdge = popupElement.findNiftyControl("dropDownEdgeFiltering", DropDown.class);
        // Items are added in this order, so an index stored in ShadowSettings is a position in
        // this list, and reordering changes what saved indices select.
        String[] edge = {"Nearest", "Bilinear", "Dither", "PCF4", "PCF-Poisson", "PCF8"};
        for (int i = 0; i < edge.length; i++) {
            ddEdge.addItem(edge[i]);
        }

        DropDown dds = popupElement.findNiftyControl("dropDownShadowSizeIndex", DropDown.class);
        String[] shadow = {"XXS", "XS", "S", "M", "L"};
        for (int i = 0; i < shadow.length; i++) {
            dds.addItem(shadow[i]);
        }

        DropDown ddsp = popupElement.findNiftyControl("dropDownShadowSplitIndex", DropDown.class);
        // Adds "1" to "4", so index i shows i + 1; for example, a stored split index of 0 shows
        // "1".
        for (int i = 0; i < 4; i++) {
            ddsp.addItem((i + 1) + "");
        }

        ddEdge = popupElement.findNiftyControl("dropDownEdgeFiltering", DropDown.class);
        ddEdge.selectItemByIndex(ShadowSettings.getInstance().getEdgeMode());

        dds = popupElement.findNiftyControl("dropDownShadowSizeIndex", DropDown.class);
        dds.selectItemByIndex(ShadowSettings.getInstance().getShadowSizeIndex());

        ddsp = popupElement.findNiftyControl("dropDownShadowSplitIndex", DropDown.class);
        ddsp.selectItemByIndex(ShadowSettings.getInstance().getShadowSplitIndex());

        TextField tf = popupElement.findNiftyControl("shadowIntensity", TextField.class);
        // Floats use Java's default formatting, so 0.5f becomes "0.5", which the OK handler parses
        // back with Float.parseFloat.
        tf.setText(ShadowSettings.getInstance().getIntensity() + "");

        tf = popupElement.findNiftyControl("shadowLambda", TextField.class);
        tf.setText(ShadowSettings.getInstance().getLambda() + "");

        // Each Receive box is loaded from a getShadowOn getter and each Cast box from a
        // getShadowOf getter.
        CheckBox bs = popupElement.findNiftyControl("checkBoxReceiveShadowHeli", CheckBox.class);
        bs.setChecked(ShadowSettings.getInstance().getShadowOnHeli());
        bs = popupElement.findNiftyControl("checkBoxCastShadowHeli", CheckBox.class);
        bs.setChecked(ShadowSettings.getInstance().getShadowOfHeli());

        bs = popupElement.findNiftyControl("checkBoxReceiveShadowBox", CheckBox.class);
        bs.setChecked(ShadowSettings.getInstance().getShadowOnBox());
        bs = popupElement.findNiftyControl("checkBoxCastShadowBox", CheckBox.class);
        bs.setChecked(ShadowSettings.getInstance().getShadowOfBox());

        bs = popupElement.findNiftyControl("checkBoxReceiveShadowBall", CheckBox.class);
        bs.setChecked(ShadowSettings.getInstance().getShadowOnBall());
        bs = popupElement.findNiftyControl("checkBoxCastShadowBall", CheckBox.class);
        bs.setChecked(ShadowSettings.getInstance().getShadowOfBall());

        bs = popupElement.findNiftyControl("checkBoxReceiveShadowBalloon", CheckBox.class);
        bs.setChecked(ShadowSettings.getInstance().getShadowOnBalloon());
        bs = popupElement.findNiftyControl("checkBoxCastShadowBalloon", CheckBox.class);
        bs.setChecked(ShadowSettings.getInstance().getShadowOfBalloon());

        bs = popupElement.findNiftyControl("checkBoxReceiveShadowCage", CheckBox.class);
        bs.setChecked(ShadowSettings.getInstance().getShadowOnCage());
        bs = popupElement.findNiftyControl("checkBoxCastShadowCage", CheckBox.class);
        bs.setChecked(ShadowSettings.getInstance().getShadowOfCage());

        bs = popupElement.findNiftyControl("checkBoxReceiveShadowPylon", CheckBox.class);
        bs.setChecked(ShadowSettings.getInstance().getShadowOnPylon());
        bs = popupElement.findNiftyControl("checkBoxCastShadowPylon", CheckBox.class);
        bs.setChecked(ShadowSettings.getInstance().getShadowOfPylon());

        bs = popupElement.findNiftyControl("checkBoxReceiveShadowBasket", CheckBox.class);
        bs.setChecked(ShadowSettings.getInstance().getShadowOnBasket());
        bs = popupElement.findNiftyControl("checkBoxCastShadowBasket", CheckBox.class);
        bs.setChecked(ShadowSettings.getInstance().getShadowOfBasket());

        bs = popupElement.findNiftyControl("checkBoxReceiveShadowRotor", CheckBox.class);
        bs.setChecked(ShadowSettings.getInstance().getShadowOnRotorDisk());
        bs = popupElement.findNiftyControl("checkBoxCastShadowRotor", CheckBox.class);
        bs.setChecked(ShadowSettings.getInstance().getShadowOfRotorDisk());

        bs = popupElement.findNiftyControl("checkBoxReceiveShadowProp", CheckBox.class);
        bs.setChecked(ShadowSettings.getInstance().getShadowOnPropDisk());
        bs = popupElement.findNiftyControl("checkBoxCastShadowProp", CheckBox.class);
        bs.setChecked(ShadowSettings.getInstance().getShadowOfPropDisk());

        bs = popupElement.findNiftyControl("checkBoxCastShadowSymbol", CheckBox.class);
        bs.setChecked(ShadowSettings.getInstance().getShadowOfFlightPathSymbol());

        bs = popupElement.findNiftyControl("checkBoxCastShadowLine", CheckBox.class);
        bs.setChecked(ShadowSettings.getInstance().getShadowOfLine());

        // Subscribe listeners
        buttonListener = new ShadowButtonListener(this);
        windowListener = new ShadowWindowCloseListener(this);
        nifty.subscribe(screen, "shadowButtonCancel", ButtonClickedEvent.class, buttonListener);
        nifty.subscribe(screen, "shadowButtonOk", ButtonClickedEvent.class, buttonListener);
        // Subscribes to the close event of the window built with the id "windowShadow" above.
        nifty.subscribe(screen, "windowShadow", WindowClosedEvent.class, windowListener);

        focusButtonLater("shadowButtonOk");
    }

    @Override
    public final void refresh() {
        // Closes this popup through PopupManager2 by its id; Cancel, OK and the window's close
        // event all end here.
        PopupManager2.getInstance().closePopup(getId2());
    }
}
