package net.ZaldeVel.input;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import net.ZaldeVel.nifty.ConsoleLog;

/**
 * Listens for VBar Touch controller packets over UDP.
 */
public final class VBarListener extends Thread
{
	/**
	 * The loop checks this flag only between receives. A blocked receive keeps the thread waiting.
	 */
	private boolean running;
	private DatagramSocket socket;
	private InetAddress address;
	private DatagramPacket receivePacket = null;
	private DatagramPacket sendPacket = null;
	/**
	 * Datagrams longer than 100 bytes are truncated to the buffer size.
	 */
	private byte[] receiveBuffer = new byte[100];
	private byte[] sendBuffer = new byte[10];
	private InputController listener;

	// info
	boolean connected;
	int serial;
	private String ipText;
	/**
	 * Address hash of the first device seen. Input packets from any other address are ignored.
	 */
	int addressHash;
	String deviceName, deviceLabel;
	int timestamp;

	// inputs
	int[] values = new int[10];

   /**
    * Creates a new VBar listener, opens a UDP socket on port 1025, and starts
    * listening for VBar Touch device packets.
    *
    * @param listener notified when the VBar Touch device connects
    */
	public VBarListener(VBarTouchController listener)
	{
		this.listener = listener;
		this.running = true;
		this.connected = false;

		ConsoleLog.getInstance().addLine("VBar listener started");
		try
		{
			// If the port cannot be bound, the error is logged and the thread is never started.
			this.socket = new DatagramSocket(1025);
			this.address = InetAddress.getByName("localhost");
			this.start();
		}
		catch (Exception e)
		{
			ConsoleLog.getInstance().addLine(e.toString());
		}
	}

   /**
    * Main listener loop. Receives UDP packets containing VBar Touch data and
    * dispatches them over three command types:
    * <ul>
    *   <li>Command 1: Input data (10 channels) -- parsed into the values array</li>
    *   <li>Command 2: Device identification/keep-alive -- parsed for serial, name, and IP;
    *       responds with init mode; validates serial against previously seen device</li>
    *   <li>Other: Logged as unknown command</li>
    * </ul>
    * Channel values are parsed as 16-bit little-endian unsigned integers.
    */
   @Override
	public final void run()
	{
		// seup packets
		receivePacket = new DatagramPacket(receiveBuffer, receiveBuffer.length);
		// Only the first 5 bytes of the 10-byte send buffer are filled, and the rest are sent as
		// zeros.
		sendPacket = new DatagramPacket(sendBuffer, sendBuffer.length);

		// Loop
		while (running)
		{
			try
			{
				// Get received Packet
				receivePacket.setLength(receiveBuffer.length);
				socket.receive(receivePacket);
				// The header is decoded before the length check, so stale bytes from an earlier,
				// longer packet may be read. The length check then rejects the packet.
				int length = receivePacket.getLength();

				// check if meaningful content: 2 byte header + 1 byte version + 1 byte command
				int start = (receiveBuffer[0] & 0xFF) + ((receiveBuffer[1] & 0xFF) << 8);
				int ver = receiveBuffer[2] & 0xFF;
				int command = receiveBuffer[3] & 0xFF;

				// check values
				if (length < 4 || start != 0x8C51 || ver != 1)
				{
					// Drops packets that are shorter than 4 bytes, lack the little-endian marker
					// bytes 0x51 0x8C, or have a version other than 1.
					continue;
				}

				// check command
				switch (command)
				{
					// Needs 28 bytes: a 4-byte timestamp plus ten 16-bit channels starting at
					// offset 8.
					case 1: // received input
					{
						// check serial (or rather ip address)
						int addressHash = receivePacket.getAddress().hashCode();

						if (length >= 28 && addressHash == this.addressHash)
						{
							// extract timestamp
							timestamp = (receiveBuffer[4] & 0xFF) + ((receiveBuffer[5] & 0xFF) << 8) + ((receiveBuffer[6] & 0xFF) << 16)
									+ ((receiveBuffer[7] & 0xFF) << 24);

							// extract values
							values[0] = (receiveBuffer[8] & 0xFF) + ((receiveBuffer[9] & 0xFF) << 8);
							// Each channel is unsigned little-endian. For example, bytes 0x34 0x12
							// give 0x1234 = 4660.
							values[1] = (receiveBuffer[10] & 0xFF) + ((receiveBuffer[11] & 0xFF) << 8);
							values[2] = (receiveBuffer[12] & 0xFF) + ((receiveBuffer[13] & 0xFF) << 8);
							values[3] = (receiveBuffer[14] & 0xFF) + ((receiveBuffer[15] & 0xFF) << 8);
							values[4] = (receiveBuffer[16] & 0xFF) + ((receiveBuffer[17] & 0xFF) << 8);
							values[5] = (receiveBuffer[18] & 0xFF) + ((receiveBuffer[19] & 0xFF) << 8);
							values[6] = (receiveBuffer[20] & 0xFF) + ((receiveBuffer[21] & 0xFF) << 8);
							values[7] = (receiveBuffer[22] & 0xFF) + ((receiveBuffer[23] & 0xFF) << 8);
							values[8] = (receiveBuffer[24] & 0xFF) + ((receiveBuffer[25] & 0xFF) << 8);
							values[9] = (receiveBuffer[26] & 0xFF) + ((receiveBuffer[27] & 0xFF) << 8);

							// TODO: handle this data
						}

						break;
					}

					// Layout: 4-byte little-endian serial, 1-byte name length, then the name bytes
					// starting at offset 9.
					case 2: // command for keeping alive and initialization
					{
						// serial and name length are required
						if (length < 9)
						{
							break;
						}

						// read serial
						int serial = (receiveBuffer[4] & 0xFF) + ((receiveBuffer[5] & 0xFF) << 8) + ((receiveBuffer[6] & 0xFF) << 16)
								+ ((receiveBuffer[7] & 0xFF) << 24);

						// only if not already connected
						if (!connected)
						{
							// turn into String (stick name)
							int nameLength = Math.min(receiveBuffer[8] & 0xFF, length - 9);
							// Name length is clamped to the bytes actually received. Decoding uses
							// the platform default charset.
							String controller = new String(receiveBuffer, 9, nameLength);

							// make system name as hex serial + "_" + controller name
							this.deviceName = Integer.toHexString(serial) + "_" + controller;

							// make label with name (and serial)
							this.deviceLabel = controller + " (" + Integer.toHexString(serial) + ")";

							// remember address (hash)
							this.ipText = receivePacket.getAddress().toString();
							// Only the first device is accepted, and it stays for the life of the
							// listener.
							this.addressHash = receivePacket.getAddress().hashCode();
							int newAdress = receivePacket.getAddress().hashCode();

							// debugout
								ConsoleLog.getInstance().addLine("VBar Touch controller found: " + deviceName);
								ConsoleLog.getInstance().addLine("IP: " + ipText);
								ConsoleLog.getInstance().addLine("IP (hash): " + addressHash);

							connected = true;
							this.serial = serial;
						} // end if

						// check serial
						if (this.serial == serial)
						{
							// set init mode (with index of input)
							sendBuffer[0] = 0x51;
							// The reply starts with the same marker, version 1 and command 3, in
							// the same byte order as received packets.
							sendBuffer[1] = (byte)0x8C;
							sendBuffer[2] = 0x01;
							sendBuffer[3] = 0x03;
							sendBuffer[4] = 0x01; // trigger mode

							// set address
							sendPacket.setAddress(receivePacket.getAddress());
							// Replies go to port 1026 on the sender's address, not to the sender's
							// source port.
							sendPacket.setPort(1026);

							// send back to confirm connection
							socket.send(sendPacket);

							// notify the listener
							VBarListener.this.listener.onConnect();

						} // settings match
						else
						{
							// output wrong serial is trying to communicate
							ConsoleLog.getInstance().addLine("unkonwn serial of VBar touch found: " + serial + ". Excpected: " + this.serial);
						}

						break;
					} // end command 2

					// TODO: handle other commands
					default:
					{
						// DEBUG OUT
						ConsoleLog.getInstance().addLine("Unknown Command!");
						break;
					}
				} // end switch

			}
			catch (Exception e)
			{
				ConsoleLog.getInstance().addLine(e.toString());
			}
		} // end while
	} // end run
} // end class
