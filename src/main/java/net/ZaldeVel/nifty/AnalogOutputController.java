/*
 * Shows an analog value from -1 to 1 as the width of a bar in the "popupStick" popup, and can grey
 * out that bar and its label. Nifty calls bind and then init, and init stores the "id" parameter.
 * That id prefixes every element looked up later ("#green", "#text"). setValue only queues its
 * width change on the object from MainApp's getCamera2.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.controls.Controller;
import de.lessvoid.nifty.controls.Parameters;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.PanelRenderer;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.input.NiftyInputEvent;
import de.lessvoid.nifty.screen.Screen;
import de.lessvoid.nifty.tools.SizeValue;

import net.ZaldeVel.hud2.MainApp;

public class AnalogOutputController implements Controller
{
	private Nifty nifty;
	private Screen screen;
	private String controllerId;
	

	public void bind(Nifty nifty, Screen screen, Element element, Parameters parameters)
	{
		this.nifty = nifty;
		this.screen = screen;
	}

	public void init(Parameters parameters)
	{
		controllerId = parameters.get("id");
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

	public void setValue(float value)
	{
		// The stick threads call this, so the bar is changed on the render thread.
		MainApp.getUtilities().getCamera2().enqueue(() -> {
		Element el;
		
		el = nifty.findPopupByName("popupStick").findElementById(controllerId + "#green");
		if (el != null)
		{
			// Clamps value to [-1, 1] and maps it to 0..100 percent, with 0 at half width; e.g.
			// 0.3 gives 50 + round(15) = 65%, and -2 gives 0%.
			int wi = 50 + Math.round(50f * Math.max(-1f, Math.min(1f, value)));
			el.setConstraintWidth(new SizeValue(wi  + "%"));
			// The parent is laid out again so the new width constraint takes effect.
			el.getParent().layoutElements();
		}
		});
	}

	public void onEndScreen()
	{
	}

	/**
	 * Neither lookup is checked for null here, so both "#text" and "#green" must exist in the
	 * popup.
	 */
	public void setAusgegraut() {
		Element el;
		
		el = nifty.findPopupByName("popupStick").findElementById(controllerId + "#text");
		el.getRenderer(TextRenderer.class).setColor(NiftyTheme.grayColor);
		el = nifty.findPopupByName("popupStick").findElementById(controllerId + "#green");
		el.getRenderer(PanelRenderer.class).setBackgroundColor(NiftyTheme.lightBlueColor);
		
	}
}
