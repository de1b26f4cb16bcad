/*
 * Callback that receives one chosen network address, or null when none is available.
 */
package net.ZaldeVel.nifty;

import java.net.InetAddress;

public interface AddressCallback
{
	public void onAddress(InetAddress _address);
}
