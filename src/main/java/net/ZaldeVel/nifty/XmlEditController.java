/*
 * Nifty controller for one editable value row in popupEdit: init parses a numeric index from the
 * control id, and getValue and setValue read and write the row's #value text field.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.controls.Controller;
import de.lessvoid.nifty.controls.Parameters;
import de.lessvoid.nifty.controls.TextField;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.input.NiftyInputEvent;
import de.lessvoid.nifty.screen.Screen;

/**
 * Dialog to edit a single input value.
 */
public class XmlEditController implements Controller {

    private Nifty nifty;
    private Screen screen;
    private String controlId;
    /** Index taken from the last dot-separated part of the control id */
    private int index;

    @Override
    public void bind(Nifty nifty, Screen screen, Element element, Parameters parameters) {
        this.nifty = nifty;
        this.screen = screen;
    }

    @Override
    public void init(Parameters parameters) {
        controlId = parameters.get("id");
        // Everything after the last dot is parsed, so edit.7 gives 7. With no dot, lastIndexOf
        // returns -1 and the whole id is parsed, and text that is not a number throws
        // NumberFormatException.
        index = Integer.parseInt(controlId.substring(controlId.lastIndexOf(".")+1));
    }

    @Override
    public void onStartScreen() {
    }

    @Override
    public void onFocus(boolean getFocus) {
    }

    @Override
    public boolean inputEvent(final NiftyInputEvent inputEvent) {
        // Returning true for every event tells Nifty that this control has handled the input.
        return true;
    }

    @Override
    public void onEndScreen() {
    }

    public void setValue(String value) {
        TextField input = nifty.findPopupByName("popupEdit")
            .findNiftyControl(controlId + "#value", TextField.class);
        input.setText(value);
    }

    public String getValue() {
        TextField input = nifty.findPopupByName("popupEdit")
            .findNiftyControl(controlId + "#value", TextField.class);
        // getRealText returns the text as entered rather than the displayed form, which can differ
        // when the field masks its input.
        return input.getRealText();
    }

    /**
     * The number parsed from the id in init; it is 0 before init runs.
     */
    public int getIndex() {
        return index;
    }

}
