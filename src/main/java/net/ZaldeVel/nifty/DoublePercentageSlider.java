/*
 * Edits one entry of a SwitchSlot as a two-thumb range of -100..100 percent, and also shows a
 * marker for the live controller position and a push checkbox. init subscribes the checkbox
 * listener, registers with the SliderSelection singleton, finds the enclosing popup and measures
 * the track and markers; mouse handling and update depend on those values. A click picks the
 * nearer thumb and a drag moves it through coord2percentage and setVals, which keep the two values
 * apart and write them into the slot's arrays. update redraws every label and marker from the
 * fields.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.CheckBoxStateChangedEvent;
import de.lessvoid.nifty.controls.Controller;
import de.lessvoid.nifty.controls.Parameters;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.PanelRenderer;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.input.NiftyInputEvent;
import de.lessvoid.nifty.screen.Screen;
import de.lessvoid.nifty.tools.SizeValue;
import net.ZaldeVel.actions.FunctionRegistry;
import net.ZaldeVel.input.SwitchSlot;

public class DoublePercentageSlider extends ChangeNotifier implements Controller
{
	String controllerId;
	private Nifty nifty;
	private Screen screen;
	private int elementX;
	private int leftValue = -100;
	private int rightValue = 100;
	private SideSelection dragSide;
	private Element rootElement;
	private Element popupElement;
	/**
	 * Smallest distance, in percent, that setVals keeps between leftValue and rightValue.
	 */
	private int minGap = 20;
	private PushCheckBoxListener pushListener;
	/**
	 * Pixels reserved at each end of the track: the width of the "#leftValue" label plus 3, set in
	 * init.
	 */
	private int thumbOffset;
	private int trackWidth;
	private int midPanelHeight;
	/**
	 * Track width minus both end reserves; this pixel span covers the 200 percent range.
	 */
	private int usableWidth;
	private int markerWidth;
	private int markerHeight;
	SwitchSlot config;
	int configIndex;
	private int functionIndex;
	private int controllerPercentage;
	/**
	 * Pushed into the "#push" checkbox on every update.
	 */
	boolean checked;

	public void bind(Nifty nifty, Screen screen, Element rootElement, Parameters parameter)
	{
		this.nifty = nifty;
		this.screen = screen;
		this.rootElement = rootElement;
	}

	/**
	 * Takes the pixel offset from the start of the usable span, scales it to 200 steps and shifts
	 * it by -100, then clamps. E.g. elementX 0, thumbOffset 20, usableWidth 200 and x 170 give a =
	 * 150 and 50. getX is read again on each call, so a moved popup still maps correctly.
	 */
	private int coord2percentage(int x)
	{
		int a;
		int value;
		
		elementX = rootElement.getX();
		a = x - (elementX + thumbOffset);
		value = -100 + (a * 200) / usableWidth;
		value = Math.round(value);
		return Math.max(-100, Math.min(value, 100));
	}

	/**
	 * Moves the dragged side, pushes the other side to keep minGap, then clamps at ±100 and
	 * restores the gap from the clamped side. E.g. left 70, right 90, drag left to 85: right
	 * becomes 105, then is clamped to 100, and left becomes 80.
	 */
	private void setVals(int perc)
	{
		if (dragSide == SideSelection.left)
		{
			leftValue = perc;
			if (rightValue < leftValue + minGap)
				rightValue = leftValue + minGap;
		}
		else if (dragSide == SideSelection.right)
		{
			rightValue = perc;
			if (leftValue > rightValue - minGap)
				leftValue = rightValue - minGap;
		}
		
		if (rightValue > 100)
		{
			rightValue = 100;
			leftValue = rightValue - minGap;
		}
		if (leftValue < -100)
		{
			leftValue = -100;
			rightValue = leftValue + minGap;
		}
		if (config != null)
		{
			config.minValues[configIndex] = leftValue;
			config.maxValues[configIndex] = rightValue;
		}
	}

	public void init(Parameters parameter)
	{
		controllerId = parameter.get("id");
		// The null check keeps a repeated init from subscribing a second listener.
		if (pushListener == null)
		{
			pushListener = new PushCheckBoxListener(this);
			nifty.subscribe(screen, controllerId + "#push", CheckBoxStateChangedEvent.class, pushListener);
		}
		SliderSelection sel = SliderSelection.getInstance();
		sel.sliders.add(this);
		
		dragSide = SideSelection.none;

		trackWidth = rootElement.getWidth();

		Element p = rootElement.getParent();
		while (p != null)
		{
			if ((p.getId() != null) && (p.getId().startsWith("popup")))
			{
				popupElement = p;
				break;
			}
			p = p.getParent();
		}

		Element e = popupElement.findElementById(controllerId + "#leftValue");
		thumbOffset = 3 + e.getWidth();
		// E.g. a 200 px track with a 17 px label gives thumbOffset 20 and usableWidth 160.
		usableWidth = trackWidth - 2 * thumbOffset;
		
		Element midPanel = popupElement.findElementById(controllerId + "#midPanel");
		midPanelHeight = midPanel.getHeight();
		Element marker = popupElement.findElementById(controllerId + "#midPanel#leftMarker");
		markerWidth = marker.getWidth();
		markerHeight = marker.getHeight();

		update();
		popupElement.layoutElements();
	}

	public void setControllerPercentage(int value)
	{
		// Redraws only when the controller position actually changes.
		if (value != controllerPercentage)
		{
			controllerPercentage = value;
			update();
		}
	}


	public void onClickMouseMove(int x, int y)
	{
		if (dragSide != SideSelection.none)
		{
			int perc = coord2percentage(x);
			setVals(perc);
			update();
		}
	}

	public void onClick(int x, int y)
	{
		int perc = coord2percentage(x);
		// Ties go to the right thumb; e.g. with left -20 and right 20, a click at 0 selects right.
		int d1 = Math.abs(perc - leftValue);
		int d2 = Math.abs(perc - rightValue);
		if (d1 < d2)
			dragSide = SideSelection.left;
		else
			dragSide = SideSelection.right;
		setVals(perc);
		update();
	}

	public void onGlobalClick()
	{
		SliderSelection sel = SliderSelection.getInstance();
		sel.selectSlider(this);
	}

	public void setActive(boolean active)
	{
		Element el = popupElement.findElementById(controllerId + "#name");
		Element el2 = el.getParent();
		if (active)
			el2.getRenderer(PanelRenderer.class).setBackgroundColor(NiftyTheme.lightBlueColor);
		else
			el2.getRenderer(PanelRenderer.class).setBackgroundColor(NiftyTheme.midColor);
	}

	/**
	 * Ends the drag, so mouse moves without a new click no longer change the values.
	 */
	public void onMouseRelease()
	{
		dragSide = SideSelection.none;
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
		update();
	}

	public void update()
	{
		// An exception in any lookup stops the redraw silently, which leaves the later elements
		// unchanged.
		try 
		{
			Element el;
			TextRenderer renderer;
			
			el = popupElement.findElementById(controllerId + "#leftValue");
			renderer = el.getRenderer(TextRenderer.class);
			renderer.setText(leftValue + "%");
			
			el = popupElement.findElementById(controllerId + "#rightValue");
			renderer = el.getRenderer(TextRenderer.class);
			renderer.setText(rightValue + "%");
			
			el = popupElement.findElementById(controllerId + "#midPanel#controllerMarker");
			// Maps -100..100 onto 0..100% with integer division; e.g. -35 gives 50 + (-17) = 33%.
			SizeValue sx = new SizeValue((50 + controllerPercentage / 2) + "%");
			el.setConstraintX(sx);
			// Centres the marker vertically in the mid panel.
			SizeValue sy = new SizeValue((midPanelHeight - markerHeight) / 2 + "px");
			el.setConstraintY(sy);
			
			el = popupElement.findElementById(controllerId + "#midPanel#leftMarker");
			sx = new SizeValue((50 + leftValue / 2) + "%");
			el.setConstraintX(sx);
			sy = new SizeValue((midPanelHeight - markerHeight) / 2 + "px");
			el.setConstraintY(sy);
			
			el = popupElement.findElementById(controllerId + "#midPanel#rightMarker");
			sx = new SizeValue((50 + rightValue / 2) + "%");
			el.setConstraintX(sx);
			sy = new SizeValue((midPanelHeight - markerHeight) / 2 + "px");
			el.setConstraintY(sy);
			
			el = popupElement.findElementById(controllerId + "#midPanel#lineMarker");
			// The line is half as wide as the span and starts at the left marker; e.g. left -40
			// and right 60 give 50% width at x 30%.
			sx = new SizeValue((rightValue - leftValue) / 2 + "%");
			el.setConstraintWidth(sx);
			sx = new SizeValue((50 + leftValue / 2) + "%");
			el.setConstraintX(sx);
			sy = new SizeValue((midPanelHeight - markerWidth) / 2 + "px");
			el.setConstraintY(sy);
			
			CheckBox box = popupElement.findNiftyControl(controllerId + "#push", CheckBox.class);
			box.setChecked(checked);
			
			el = popupElement.findElementById(controllerId + "#midPanel");
			el.layoutElements();
		}
		catch (Exception e)
		{
		}
	}

	public void onEndScreen()
	{
		
	}

	/**
	 * Unlike setVals, these setters neither enforce minGap nor write to config.
	 */
	public void setLeftPercentage(int i)
	{
		leftValue = i;
		update();
	}

	public void setRightPercentage(int i)
	{
		rightValue = i;
		update();
	}

	public void setName(String name)
	{
		Element el;
		TextRenderer renderer;
		
		el = popupElement.findElementById(controllerId + "#name");
		renderer = el.getRenderer(TextRenderer.class);
		renderer.setText(name);
	}

	public int getLeftPercentage()
	{
		return leftValue;
	}

	public int getRightPercentage()
	{
		return rightValue;
	}

	/**
	 * Reads entry i from the slot's parallel arrays ids, minValues, maxValues and enabled. The
	 * label comes from the FunctionRegistry array indexed by the function id. init must have run,
	 * because setName needs popupElement.
	 */
	public void setConfig(SwitchSlot mappingEntry, int i)
	{
		config = mappingEntry;
		configIndex = i;
		functionIndex = config.ids[i];
		setName(FunctionRegistry.getInstance().getFunctionLabels()[functionIndex]);
		leftValue = config.minValues[i];
		rightValue = config.maxValues[i];
		checked = config.enabled[i];
		update();
	}

	public int getFunctionIndex()
	{
		return functionIndex;
	}

	/**
	 * Writes the new id back to the slot, so setConfig must have been called first.
	 */
	public void setFunctionIndex(int i)
	{
		functionIndex = i;
		config.ids[configIndex] = functionIndex;
		setName(FunctionRegistry.getInstance().getFunctionLabels()[functionIndex]);
	}

}
