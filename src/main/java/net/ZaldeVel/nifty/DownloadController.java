/*
 * Reads and sets three checkboxes, "#download", "#ignore" and "#favorite", under this control's id
 * in the popup named "popupDownload". The only state kept is the Nifty instance and the id from
 * init. Every call looks its checkbox up again, so the values always come from the widgets. When a
 * checkbox is not found, setters do nothing and getters return false.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.Controller;
import de.lessvoid.nifty.controls.Parameters;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.input.NiftyInputEvent;
import de.lessvoid.nifty.screen.Screen;

public class DownloadController implements Controller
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

	public void setDownload(boolean setTo)
	{
		CheckBox box;
		
		// The popup lookup is used directly, so a popup with this name must be registered before
		// any of these methods run.
		box = nifty.findPopupByName("popupDownload").findNiftyControl(controllerId + "#download", CheckBox.class);
		if (box != null)
		{
			box.setChecked(setTo);
		}
	}

	public void setIgnore(boolean setTo)
	{
		CheckBox box;
		
		box = nifty.findPopupByName("popupDownload").findNiftyControl(controllerId + "#ignore", CheckBox.class);
		if (box != null)
		{
			box.setChecked(setTo);
		}
	}

	public void setFavorite(boolean setTo)
	{
		CheckBox box;
		
		box = nifty.findPopupByName("popupDownload").findNiftyControl(controllerId + "#favorite", CheckBox.class);
		if (box != null)
		{
			box.setChecked(setTo);
		}
	}
	/**
	 * Only the download box can be enabled or disabled; getDownload reads just its checked state,
	 * not whether it is enabled.
	 */
	public void setDownloadEnabled(boolean enabled)
	{
		CheckBox box;
		
		box = nifty.findPopupByName("popupDownload").findNiftyControl(controllerId + "#download", CheckBox.class);
		if (box != null)
		{
			box.setEnabled(enabled);
		}
	}

	/**
	 * A missing checkbox yields false, the same as an unchecked one.
	 */
	public boolean getDownload()
	{
		CheckBox box;
		
		box = nifty.findPopupByName("popupDownload").findNiftyControl(controllerId + "#download", CheckBox.class);
		if (box != null)
		{
			return box.isChecked();
		}
		return false;
	}

	public boolean getIgnore()
	{
		CheckBox box;
		
		box = nifty.findPopupByName("popupDownload").findNiftyControl(controllerId + "#ignore", CheckBox.class);
		if (box != null)
		{
			return box.isChecked();
		}
		return false;
	}

	public boolean getFavorite()
	{
		CheckBox box;
		
		box = nifty.findPopupByName("popupDownload").findNiftyControl(controllerId + "#favorite", CheckBox.class);
		if (box != null)
		{
			return box.isChecked();
		}
		return false;
	}

	public void onEndScreen()
	{
	}

}
