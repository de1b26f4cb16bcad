/*
 * Drives one bar that shows a stick or button output level. init parses the type and number from
 * the last two dot-separated parts of the id, registers this controller once in the matching
 * MiniOutputPanel list, and finds the nearest ancestor whose id starts with "popup". setValue
 * redraws the bar width inside that popup and writes the rounded percentage back into the panel's
 * entry for this output. onClick asks the panel to select this output.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.controls.Controller;
import de.lessvoid.nifty.controls.Parameters;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.input.NiftyInputEvent;
import de.lessvoid.nifty.screen.Screen;
import de.lessvoid.nifty.tools.SizeValue;

import java.util.StringTokenizer;

public class MiniStickOutputController implements Controller{
	
	private String controllerId;
	private String outputType;
	private int  outputNumber;
	private Nifty nifty;
	private Screen screen;
	private Element element;
	private Element popupElement;
	/**
	 * Starts at 0, so a first setValue within 0.01 of zero draws nothing.
	 */
	private float value = 0;

	@Override
	public void bind(Nifty nifty, Screen screen, Element element, Parameters parameter) {
		this.nifty = nifty;
		this.screen = screen;
		this.element = element;		
	}

	@Override
	public void init(Parameters parameter) {
		controllerId = parameter.get("id");
		// An id such as "mini.stick.3" gives outputType "stick" and outputNumber 3. It needs at
		// least two parts, and the last must parse as an int.
		StringTokenizer id = new StringTokenizer(controllerId, ".");
		int nTokens = id.countTokens();
		int num = 0;
		String token;
		
		while(num < nTokens) {
			token = id.nextToken();
			if(num == nTokens - 2) 
				outputType = token;
			if(num == nTokens - 1) 
				outputNumber = Integer.parseInt(token);			
			num++;
		} 
		
		if(outputType.equalsIgnoreCase("stick")) {
			MiniOutputPanel panel = MiniOutputPanel.getInstance();
			// The contains check keeps a repeated init from registering the same controller twice.
			if(!panel.stickControls.contains(this)) panel.stickControls.add(this);
		} else {
			MiniOutputPanel panel = MiniOutputPanel.getInstance();
			if(!panel.buttonControls.contains(this)) panel.buttonControls.add(this);
		}
	
		// The search stops at the nearest "popup" ancestor. If none exists, popupElement stays
		// null.
		Element parent = element.getParent();
		while(parent != null) {
			if(parent.getId() != null)
				if(parent.getId().startsWith("popup")) {
					popupElement = parent;
					return;
				}
			parent = parent.getParent();
		}
	}
	
	public void onClick() {
		MiniOutputPanel.getInstance().select(outputType, outputNumber);
	}
	
	public void setValue(float value) {
		// Changes of 0.01 or less are ignored, so tiny jitter causes no relayout.
		if(Math.abs(this.value - value) <= 0.01f) return;
		this.value = value;
		
		Element elBar = popupElement.findElementById(controllerId + "#bar");
		int iVal = 0;
		if(elBar != null) {
			// The value is clamped to -100..100 percent. 0.5 gives iVal 50 and a width of 50 + 25
			// = "75%".
			iVal = Math.min(100, Math.max(-100, Math.round(value * 100)));
			// The lower end is held at -95 before halving, so -1.0 gives 50 + (-47) = "3%" rather
			// than 0%. Then 1.0 gives "100%".
			elBar.setConstraintWidth(new SizeValue(50 + Math.max(-95, iVal) / 2 + "%"));
			elBar.getParent().layoutElements();
		}	
		 
		// Values are written back whenever the bar element is found, including 0.
		// Values stay 0 when the bar element is missing.
		if(elBar != null) {
			// Entries are looked up by outputNumber, so the number from the id must be a valid
			// index in the panel's stick or button list.
			MiniOutputPanel panel = MiniOutputPanel.getInstance();
			if(outputType.equalsIgnoreCase("Stick")) {
				((ControlEntry) panel.stickEntries.get(outputNumber)).currentValue = iVal;
			}
			if(outputType.equalsIgnoreCase("Button")) {
				try {
					((ControlEntry) panel.buttonEntries.get(outputNumber)).currentValue = iVal;
				} catch (Exception e) {
					System.out.println("KJHK");
				}
			}
			if(outputNumber == panel.selectedIndex && outputType.equalsIgnoreCase(panel.selectedKind)) {
				// nothing to do for the selected output
			}
		}
	}
	
	public float getValue() {
		return value;
	}

	public boolean inputEvent(NiftyInputEvent inputEvent) {
		return false;
	}

	public void onFocus(boolean getFocus) {
		
	}

	public void onStartScreen() {
		
	}

	public void onEndScreen() {		
	}
	
}
