/*
 * Nifty controller for one stick-output row in the popupController popup, which wires the row's
 * inverted check box, stick drop-down and calibrate button to listener objects and lets other code
 * push state into those widgets. bind must run before init, because init subscribes through the
 * stored Nifty and Screen. Each setter finds its widget by controlId plus a fixed suffix, so the
 * setters work only after init has set controlId and while popupController exists.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.CheckBoxStateChangedEvent;
import de.lessvoid.nifty.controls.Controller;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.DropDownSelectionChangedEvent;
import de.lessvoid.nifty.controls.Parameters;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.input.NiftyInputEvent;
import de.lessvoid.nifty.screen.Screen;
import de.lessvoid.nifty.tools.SizeValue;

/*
 * Controls a single stick slider group.
 */
public class StickOutputController implements Controller {
    private Nifty nifty;
    private Screen screen;
    /**
     * Id of this control instance; every child widget is looked up as this id followed by a
     * #suffix.
     */
    String controlId;
    /**
     * Compared in setInverted so that the check box is touched only when the state actually
     * changes.
     */
    boolean inverted;
    int internalIndex;
    /**
     * Position of the selected stick in the drop-down, in the order the names were added by
     * setStickNames.
     */
    int stickIndex;
    ValueListener3 stickOutputObserver;
    private StickOutputCheckBoxListener checkInvertedListener;
    private StickOutputDropDownListener dropDownListener;
    private CalibrateButtonListener calibrateListener;

    @Override
    public void bind(Nifty nifty, Screen screen, Element element, Parameters parameters) {
        this.nifty = nifty;
        this.screen = screen;
    }
    @Override
    public void init(Parameters parameters) {
        controlId = parameters.get("id");
        // The null checks make the subscriptions happen once, so a second init call keeps the
        // first listeners and does not subscribe them again.
        if (checkInvertedListener == null) {
            checkInvertedListener = new StickOutputCheckBoxListener(this);
            nifty.subscribe(screen,
            controlId + "#checkInverted",
            CheckBoxStateChangedEvent.class, checkInvertedListener);
        }
        if (dropDownListener == null) {
            dropDownListener = new StickOutputDropDownListener(this);
            nifty.subscribe(screen,
            controlId + "#dropDownControllerName",
            DropDownSelectionChangedEvent.class, dropDownListener);
        }
        if (calibrateListener == null)  {
            calibrateListener = new CalibrateButtonListener(this);
            nifty.subscribe(screen, controlId + "#buttonCalibrate", ButtonClickedEvent.class, calibrateListener);
        }
    }
    @Override
    public void onStartScreen() {
    }

    @Override
    public void onFocus(boolean getFocus) {
    }

    @Override
    public boolean inputEvent(NiftyInputEvent inputEvent) {
        return false;
    }

    @Override
    public void onEndScreen() {
    }

    public void setInverted(boolean inverted) {
        if (this.inverted != inverted) {
            this.inverted = inverted;
            // The field is updated before the box, so any callback that calls setInverted again
            // with the same value returns without touching the box.
            CheckBox checkBox = nifty.findPopupByName("popupController")
                .findNiftyControl(controlId + "#checkInverted", CheckBox.class); 
            checkBox.setChecked(inverted);
        }
    }

    public void setStickIndex(int idx) {
        this.stickIndex = idx;
        // idx is an item position, so the names must already have been added by setStickNames for
        // the selection to land on a stick.
        DropDown<String> dd = nifty.findPopupByName("popupController")
            .findNiftyControl(controlId + "#dropDownControllerName", DropDown.class);
        dd.selectItemByIndex(idx);
    }

    public void setValue(float val) {
        Element green = nifty.findPopupByName("popupController").findElementById(controlId + "#green");
        // val is clamped to -1..1 and mapped to a 0..100 percent width for the #green bar: -1
        // gives 0%, 0 gives 50%, 0.3 gives 50+15=65%, and 2 is clamped to 1 and gives 100%.
        int procent = 50 + Math.round(50f * Math.max(-1, Math.min(1, val)));
        // A missing bar or value element is skipped rather than treated as an error.
        if (green != null) {
            green.setConstraintWidth(new SizeValue(procent + "%"));
            // The parent is laid out again so that the new constraint width shows on screen.
            green.getParent().layoutElements();
        }

        // The number is not clamped: 1.5 shows 150 while the bar stays at 100%, and -0.256 rounds
        // to -26.
        int percent = Math.round(100f * val);
        Element valueElement = nifty.findPopupByName("popupController").findElementById(controlId + "#value");
        if (valueElement != null) {
            TextRenderer textRenderer = valueElement.getRenderer(TextRenderer.class);
            textRenderer.setText(String.valueOf(percent));
        }
    }

    public void setStickOutputObserver(ValueListener3 o) {
        this.stickOutputObserver = o;
    }
	
    public void setStickNames(String[] sticknames) {
        DropDown<String> dd = nifty.findPopupByName("popupController")
            .findNiftyControl(controlId + "#dropDownControllerName", DropDown.class);
        // Names are appended without clearing the list first, so a second call lists every name
        // twice.
        for (int i=0; i < sticknames.length; i++) {
            dd.addItem(sticknames[i]);
        }
    }

    public void setInternalIndex(int i) {
        this.internalIndex = i;
    }

    /**
     * Only the drop-down and the inverted check box are switched; the calibrate button keeps its
     * state.
     */
    public void setEnabled(boolean enabled) {
        DropDown dd = nifty.findPopupByName("popupController")
            .findNiftyControl(controlId + "#dropDownControllerName", DropDown.class);
        dd.setEnabled(enabled);
        CheckBox cb = nifty.findPopupByName("popupController")
            .findNiftyControl(controlId + "#checkInverted", CheckBox.class);
        cb.setEnabled(enabled);
    }

}
