/*
 * Gathers the host's network addresses and hands them to a device selection popup, forwarding the
 * user's pick to the supplied callback. For each interface, its non-loopback IPv4 addresses come
 * first, then its non-loopback IPv6 addresses; the last loopback IPv4 address seen is appended at
 * the very end. If nothing is found or enumeration throws, the callback receives null. The finder
 * registers itself as the popup's callback, so the selection passes through onAddress.
 */
package net.ZaldeVel.nifty;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Vector;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.nifty.AddressCallback;
import net.ZaldeVel.ui.DeviceSelectionPopup;

/**
  * Collects the local network addresses and lets the user pick one.
  **/

public final class NetworkAddressFinder implements AddressCallback
{
	private FlightSimulation context = null;
	
	private AddressCallback callback = null;
	private int timeout;
	
	
	public NetworkAddressFinder(final FlightSimulation _context, final AddressCallback _callback, final int _timeout)
	{
		context  = _context;
		callback = _callback;
		
		timeout = 0;
		
		try
		{
			Vector addresses = new Vector();
			Vector names = new Vector();
			
			InetAddress localAddress = null;
			String localName = null;

			for (NetworkInterface NIC: Collections.list(NetworkInterface.getNetworkInterfaces()))
			{
				//iterate each connection
				for (InetAddress address: Collections.list(NIC.getInetAddresses()))
				{
					//iterate each address associated with the connection
					
					String test = address.toString().substring(1);
					
					// IPv6 text forms contain colons and IPv4 ones don't.
					if (!address.toString().contains(":")) //not an IPV6 address
					{
					   if (!address.toString().startsWith("/127")) //not a localhost address
						{
						   addresses.add(address);
						   names.add(NIC.getName());
						}
						else
						{
						   // Only one loopback address is kept; a later one overwrites an earlier
						   // one.
						   localAddress = address;
						   localName = NIC.getName();
						}
					}
				}
				
				for (InetAddress address: Collections.list(NIC.getInetAddresses()))
				{
					//iterate each address associated with the connection
					
					String test = address.toString().substring(1);
					
					if (address.toString().contains(":")) //is an IPV6 address
					{
						// The "/0:0:0" prefix screens out the IPv6 loopback text form.
						if (!address.toString().startsWith("/0:0:0")) //not a loopback address
						{
					       addresses.add(address);
					       names.add(NIC.getName());
						}
					}
				}
			}
			
			// Appending loopback last puts external addresses at the top of the list.
			if (localAddress != null)
			{
			   addresses.add(localAddress);
			   names.add(localName);
			}
			
			InetAddress[] addrIP = new InetAddress[addresses.size()];
			String[] addrNames = new String[addresses.size()];

			for (int n = 0; n < addresses.size(); n++)
			{
				addrIP[n] = (InetAddress)addresses.elementAt(n);
				addrNames[n] = (String)names.elementAt(n);
			}
			
			// An empty list sends null to the callback at once and shows no popup.
			if (addrIP.length == 0)
			{
				notifyNoAddress();
				return;
			}
			

			// With a null context no popup appears and the callback is never called.
			if (context != null)
			{
			   new DeviceSelectionPopup(context, addrNames, addrIP, this, timeout);
			}
			
		} catch (Exception e) { notifyNoAddress(); }

	}
	
	private void notifyNoAddress()
	{
		if (callback != null)
		{
		   callback.onAddress(null);
		}
	}
	
	
	/**
	 * The popup reports the user's pick here, and it is forwarded unchanged.
	 */
	@Override
	public void onAddress(InetAddress _address)
	{
		if (callback != null)
		{
		   callback.onAddress(_address);
		}
	}
	
	
	
}
