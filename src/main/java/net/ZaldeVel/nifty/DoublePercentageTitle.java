/*
 * Shows a single value as a bar width and a percent label inside the nearest enclosing popup,
 * which init finds like the sibling controllers do. setValue also keeps the raw float for
 * getValue.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.controls.Controller;
import de.lessvoid.nifty.controls.Parameters;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.input.NiftyInputEvent;
import de.lessvoid.nifty.screen.Screen;
import de.lessvoid.nifty.tools.SizeValue;

public class DoublePercentageTitle implements Controller
{
	private String controllerId;
	private Nifty nifty;
	private Screen screen;
	private Element rootElement;
	private Element popupElement;
	private float value;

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
		while (p != null)
		{
			if ((p.getId() != null) && p.getId().startsWith("popup"))
			{
				popupElement = p;
				break;
			}
			p = p.getParent();
		}
	}

	public void setValue(float value)
	{
		this.value = value;
		// Scales to percent, rounds and clamps to ±100; e.g. 0.237 gives 24.
		int dv = Math.min(100, Math.max(-100, Math.round(100f * value)));
		Element bar = popupElement.findElementById(controllerId + "#bar");
		if (bar != null)
		{
			// With the lower cap at -95, the bar never drops below 3%: dv -100 gives 50 + (-47) =
			// 3%, and dv 24 gives 62%.
			int wi = 50 + Math.max(-95, dv) / 2;
			bar.setConstraintWidth(new SizeValue(wi + "%"));
			bar.getParent().layoutElements();
		}
		Element valueTxt = popupElement.findElementById(controllerId + "#leftValue");
		if (valueTxt != null)
		{
			valueTxt.getRenderer(TextRenderer.class).setText(dv + "%");
		}
	}

	public float getValue()
	{
		return value;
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
