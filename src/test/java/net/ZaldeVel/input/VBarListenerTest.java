/*
 * Sends hand-built packets from a socket bound to loopback port 1026 to a VBarTouchController on
 * port 1025 and reads its reply. start runs on its own thread and is joined after the reply, so
 * the connection checks wait for it to return or for two seconds to pass; the channel checks come
 * only after updateState.
 */
package net.ZaldeVel.input;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.junit.jupiter.api.Test;

/**
 * The wireless transmitter on loopback: an identification packet connects the device and is
 * answered on port 1026, a data packet from the same address fills the ten channels, the switch
 * bits and the device name; packets of a wrong marker are dropped.
 */
class VBarListenerTest {

	/**
	 * Identification layout: four header bytes ending in type 2, then the serial little-endian in
	 * bytes 4 to 7 (0xABCD gives CD AB 00 00), the name length in byte 8 and the name from byte 9.
	 * Length and byte count match only for single-byte characters.
	 */
	private static byte[] identPacket(int serial, String name) {
		byte[] p = new byte[9 + name.length()];
		p[0] = 0x51; p[1] = (byte) 0x8C; p[2] = 1; p[3] = 2;
		p[4] = (byte) serial; p[5] = (byte) (serial >> 8); p[6] = (byte) (serial >> 16); p[7] = (byte) (serial >> 24);
		p[8] = (byte) name.length();
		System.arraycopy(name.getBytes(), 0, p, 9, name.length());
		return p;
	}

	/**
	 * Data layout: header type 1, switch bits little-endian in bytes 4 and 5, bytes 6 and 7 left
	 * zero, then ten channels of two little-endian bytes each from byte 8. For example 4660 is
	 * 0x1234, so bytes 16 and 17 hold 34 12.
	 */
	private static byte[] dataPacket(byte marker, int bits, int[] channels) {
		byte[] p = new byte[28];
		p[0] = marker; p[1] = (byte) 0x8C; p[2] = 1; p[3] = 1;
		p[4] = (byte) bits; p[5] = (byte) (bits >> 8);
		for (int i = 0; i < 10; i++) {
			p[8 + 2 * i] = (byte) channels[i];
			p[9 + 2 * i] = (byte) (channels[i] >> 8);
		}
		return p;
	}

	@Test
	void identifiesRepliesAndReadsChannels() throws Exception {
		CameraSettings manager = new CameraSettings(null);
		VBarTouchController touch = new VBarTouchController(null);
		InetAddress loop = InetAddress.getByName("127.0.0.1");
		try (DatagramSocket radio = new DatagramSocket(1026, loop)) {
			radio.setSoTimeout(3000);
			Thread starter = new Thread(() -> touch.start(manager));
			starter.start();
			// Gives the listener time to bind port 1025, since a datagram sent before that would
			// be lost.
			Thread.sleep(100);

			byte[] ident = identPacket(0xABCD, "VBar");
			radio.send(new DatagramPacket(ident, ident.length, loop, 1025));
			DatagramPacket reply = new DatagramPacket(new byte[10], 10);
			radio.receive(reply);
			assertArrayEquals(new byte[] {0x51, (byte) 0x8C, 1, 3, 1}, java.util.Arrays.copyOf(reply.getData(), 5));
			starter.join(2000);
			assertTrue(touch.isConnected());
			assertEquals("abcd_VBar", touch.getDeviceName());
			assertEquals("VBar (abcd)", touch.getSerial());

			int[] channels = {1000, 2000, 3000, 4000, 4660, 6, 7, 8, 9, 10};
			// Bits 0b101 set buttons 0 and 2, which then read 1, and leave button 1, which reads
			// -1.
			byte[] data = dataPacket((byte) 0x51, 0b101, channels);
			radio.send(new DatagramPacket(data, data.length, loop, 1025));
			// a packet with a wrong marker must not change the channels
			byte[] bad = dataPacket((byte) 0x52, 0, new int[10]);
			radio.send(new DatagramPacket(bad, bad.length, loop, 1025));
			Thread.sleep(300);

			touch.updateState();
			assertEquals(1000f, touch.getAxisValue(0));
			assertEquals(4660f, touch.getAxisValue(4));
			assertEquals(10f, touch.getAxisValue(9));
			assertEquals(1f, touch.getButtonState(0));
			assertEquals(-1f, touch.getButtonState(1));
			assertEquals(1f, touch.getButtonState(2));
		}
	}
}
