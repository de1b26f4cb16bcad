/*
 * Adds a momentary flag to ButtonInputController. init does not call the parent's init: it stores
 * the id and subscribes one ButtonCheckListener to both "#check" and "#momentarycheck".
 * setMomentary mirrors the flag into the checkbox in "popupButton".
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.CheckBoxStateChangedEvent;
import de.lessvoid.nifty.controls.Parameters;

public class ExtendedButtonInputController extends ButtonInputController
{
	boolean momentary = false;

	@Override
	public void init(Parameters parameters)
	{
		super.controllerId = parameters.get("id");
		if (super.checkListener == null)
		{
			super.checkListener = new ButtonCheckListener(this);
			super.nifty.subscribe(super.screen, super.controllerId+"#check", CheckBoxStateChangedEvent.class, super.checkListener);
			super.nifty.subscribe(super.screen, super.controllerId+"#momentarycheck", CheckBoxStateChangedEvent.class, super.checkListener);
		}
	}

	public void setMomentary(boolean isMomentary)
	{
		CheckBox check;
		
		// The checkbox is touched only when the flag changes; momentary starts false, so
		// setMomentary(false) does nothing on a fresh control.
		if (isMomentary != momentary)
		{
			check = super.nifty.findPopupByName("popupButton").findNiftyControl(super.controllerId+"#momentarycheck", CheckBox.class);
			check.setChecked(isMomentary);
			momentary = isMomentary;
		}
	}

	public boolean getIsMomentary()
	{
		return momentary;
	}

}
