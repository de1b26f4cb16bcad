/*
 * Listener for a control's value changes, open and close, refresh, and text messages.
 */
package net.ZaldeVel.nifty;

public interface ControlListener
{
	public void onValueChanged(int i);


	public void onOpen();
	
	public void onClose();

	public void onRefresh();
	
	public void onMessage(String msg);
	
}
