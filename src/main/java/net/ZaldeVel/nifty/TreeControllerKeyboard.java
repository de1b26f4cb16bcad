/*
 * Nifty controller for one clickable row cell of the keyboard tree: init takes a row and a column
 * from the last two dot-separated parts of the control id, and onClick passes them to the
 * KeyboardTreeController singleton.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.controls.Controller;
import de.lessvoid.nifty.controls.Parameters;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.input.NiftyInputEvent;
import de.lessvoid.nifty.screen.Screen;

import java.util.StringTokenizer;

/**
 * Represents a single row in the function tree.
 */
public class TreeControllerKeyboard implements Controller {
    private String controlId;
    private int row;
    private int column;

    private Nifty nifty;
    private Screen screen;
    /** Here we get a handle to the containing panel */
    private Element element;

    @Override
    public void bind(Nifty nifty, Screen screen, Element element, Parameters parameters) {
        this.nifty = nifty;
        this.screen = screen;
        this.element = element;
    }

    @Override
    public void init(Parameters parameters) {
        controlId = parameters.get("id");
        // Only the last two tokens count, so a.b.12.4 gives row 12 and column 4. A single token
        // sets only the column, an empty id leaves both at 0, and a non-numeric token in the last
        // two places throws NumberFormatException.
        StringTokenizer tokenizer = new StringTokenizer(controlId, ".");
        int nTokens = tokenizer.countTokens();
        for (int i = 0; i < nTokens; i++) {
            String next = tokenizer.nextToken();
            if (i == nTokens - 2) {
                row = Integer.parseInt(next);
            }
            if (i == nTokens - 1) {
                column = Integer.parseInt(next);
            }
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

    /**
     * row and column are still 0 if this is called before init has parsed the id.
     */
    public void onClick() {
        KeyboardTreeController.getInstance().onRowClicked(row, column);
    }
}
