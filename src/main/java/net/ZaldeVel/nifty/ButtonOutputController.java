/*
 * Shows a value as one of three states by colouring a left and a right panel in the nearest
 * enclosing popup. init walks up from the bound element to find that popup, and setValue looks up
 * "#panelLeft" and "#panelRight" under it. bind must run before init, and init before setValue.
 * currentState caches the last state, so values that stay in the same band cause no recolouring.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.controls.Controller;
import de.lessvoid.nifty.controls.Parameters;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.PanelRenderer;
import de.lessvoid.nifty.input.NiftyInputEvent;
import de.lessvoid.nifty.screen.Screen;

public class ButtonOutputController implements Controller
{
	private String controllerId;
	private Nifty nifty;
	private Screen screen;
	private Element rootElement;
	private Element popupElement;
	/**
	 * Starts at 0, so a first value between -0.5 and 0.5 leaves the panels in their initial
	 * colours.
	 */
	private int currentState;

	public void bind(Nifty n, Screen s, Element e, Parameters params)
	{
		nifty = n;
		screen = s;
		rootElement = e;
	}

	public void init(Parameters params)
	{
		controllerId = params.get("id");
		Element p = rootElement.getParent();
		// Stops at the first ancestor whose id starts with "popup"; if there is none, popupElement
		// stays null.
		while (p != null)
		{
			if ((p.getId() != null) && (p.getId().startsWith("popup")))
			{
				popupElement = p;
				break;
			}
			p = p.getParent();
		}
	}

	public void setValue(float value)
	{
		int state;
		
		state = 0;
		// Both thresholds are exclusive; e.g. -0.7 gives -1, 0.5 gives 0 and 0.51 gives 1.
		if (value < -0.5f)
			state = -1;
		else if (value > 0.5f)
			state = 1;
		if (state == currentState)
			return;
		currentState = state;
		Element left = popupElement.findElementById(controllerId + "#panelLeft");
		Element right = popupElement.findElementById(controllerId + "#panelRight");
		if (left != null)
		{
			// The colours mirror each other: state 1 gives left midColor and right lightBlueColor,
			// state -1 swaps them, and state 0 makes both lightColor.
			switch (state)
			{
			case 0:
				left.getRenderer(PanelRenderer.class).setBackgroundColor(NiftyTheme.lightColor);
				break;
			case 1:
				left.getRenderer(PanelRenderer.class).setBackgroundColor(NiftyTheme.midColor);
				break;
			default:
				left.getRenderer(PanelRenderer.class).setBackgroundColor(NiftyTheme.lightBlueColor);
				break;
			}
			left.getParent().layoutElements();
		}
		if (right != null)
		{
			switch (state)
			{
			case 0:
				right.getRenderer(PanelRenderer.class).setBackgroundColor(NiftyTheme.lightColor);
				break;
			case 1:
				right.getRenderer(PanelRenderer.class).setBackgroundColor(NiftyTheme.lightBlueColor);
				break;
			default:
				right.getRenderer(PanelRenderer.class).setBackgroundColor(NiftyTheme.midColor);
				break;
			}
			right.getParent().layoutElements();
		}
	}

	public boolean inputEvent(NiftyInputEvent inputEvent)
	{
		return false;
	}

	public void onFocus(boolean getFocus)
	{
	}

	public void onStartScreen()
	{
	}

	public void onEndScreen()
	{
	}

}
