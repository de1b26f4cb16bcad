/*
 * Nifty controller of one button assignment row: Nifty calls bind, then init, which takes the row
 * id from the control's parameters; the screen and focus hooks do nothing.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.controls.Controller;
import de.lessvoid.nifty.controls.Parameters;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.input.NiftyInputEvent;
import de.lessvoid.nifty.screen.Screen;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Row of a button assignment: its id and whether its "#check" box is ticked.
 */
public class ButtonInputController implements Controller {
	protected Nifty nifty;
	protected Screen screen;
	String controllerId;
	boolean checked = false;
	EventTopicSubscriber checkListener;

	/**
	 * Only Nifty and the screen are kept; the element and parameters passed here are ignored.
	 */
	@Override
	public void bind(Nifty nifty, Screen screen, Element element, Parameters parameters) {
		this.nifty = nifty;
		this.screen = screen;
	}

	@Override
	public void init(Parameters parameters) {
		controllerId = parameters.get("id");
	}

	@Override
	public void onStartScreen() {
	}

	@Override
	public void onFocus(boolean getFocus) {
	}

	@Override
	public boolean inputEvent(NiftyInputEvent inputEvent) {
		// Returns false so no input event is consumed by this row.
		return false;
	}

	@Override
	public void onEndScreen() {
	}
}
