/*
 * Drives an external stick mover over a serial port with jSerialComm, as a lazily created
 * singleton. connect probes every port and keeps the one that answers. loadSettings maps the four
 * inputs to channel slots, signs and offsets from StickSettings. sendAxes turns axis values into
 * 14-byte packets, at most one every 20 ms. loadSettings must run before sendAxes, since all
 * channels and signs start at 0.
 */
package net.ZaldeVel.serial;

import com.fazecast.jSerialComm.SerialPort;

import java.util.logging.Logger;

import net.ZaldeVel.settings.StickSettings;

public final class StickController
{
  /**
   * Slot in channelValues for each input. The four must be distinct indices 0 to 3, or some slot
   * is not rewritten and keeps the previous packet's converted value.
   */
  private int channel0;
  private int channel1;
  private int channel2;
  private int channel3;
  /**
   * 1 or -1 after loadSettings; 0 before it, which zeroes the input.
   */
  private int sign0;
  private int sign1;
  private int sign2;
  private int sign3;
  private int[] channelValues = new int[4];
  /**
   * Per-slot offsets from StickSettings, sent negated in bytes 9 to 12, each cut to one byte.
   */
  private int[] channelOffsets = new int[4];
  private byte[] readBuffer;
  private byte[] writeBuffer;
  private SerialPort port;
  private String portName;
  private boolean connected;
  private static StickController instance = null;
  /**
   * With -1, the first packet goes out once nanoTime + 1 exceeds 20,000,000.
   */
  private long lastTime = -1L;
  private static final Logger LOG = Logger.getLogger("");
  
  private StickController()
  {
    // 'Ѐ' is char 1024, so the read buffer holds 1024 bytes.
    this.readBuffer = new byte['Ѐ'];
    // Every packet is 14 bytes: a header, four two-byte channel values, four offset bytes and a
    // checksum.
    this.writeBuffer = new byte[14];
    
    this.port = null;
    this.connected = false;
  }
  
  public static StickController getInstance()
  {
    if (instance == null) {
      instance = new StickController();
    }
    return instance;
  }
  
  public final String getPortName()
  {
    return this.portName;
  }
  
  public final boolean connect()
  {
    int bytesRead = 0;
    int useIndex = -1;
    
    // Probe every port with a 14-byte packet; a port answering with exactly one byte is used
    SerialPort[] p = SerialPort.getCommPorts();
    for (int i = 0; i < p.length; i++)
    {
      p[i].openPort();
      p[i].setBaudRate(57600);
      p[i].setParity(0);
      p[i].setNumStopBits(1);
      // Semi-blocking read with a 500 ms timeout: readBytes returns once some bytes arrive, or
      // after 500 ms.
      p[i].setComPortTimeouts(16, 500, 0);
      this.writeBuffer[0] = -62;
      // With zero middle bytes, the byte sum is -62, so the last byte also matches the checksum
      // rule sendAxes uses.
      this.writeBuffer[13] = this.writeBuffer[0];
      for (int j = 1; j < 13; j++) {
        this.writeBuffer[j] = 0;
      }
      p[i].writeBytes(this.writeBuffer, 14);
      bytesRead = p[i].readBytes(this.readBuffer, this.readBuffer.length);
      // If several ports answer, the last one is used.
      if (bytesRead == 1) {
        useIndex = i;
      } else {
        p[i].closePort();
      }
    }
    if (useIndex >= 0)
    {
      this.port = p[useIndex];
      this.connected = true;
      this.portName = this.port.getDescriptivePortName();
    }
    else
    {
      this.port = null;
      this.connected = false;
      // On failure the name becomes empty rather than null.
      this.portName = "";
    }
    return this.connected;
  }
  
  public final boolean isConnected()
  {
    return this.connected;
  }
  
  public final void sendAxes(long nanoTime, float joyX, float joyZ, float throttle, float rudder)
  {
    // Calls within 20,000,000 ns of the last packet are dropped, not queued.
    if (nanoTime - this.lastTime > 20000000L)
    {
      this.lastTime = nanoTime;
      
      // Inputs are scaled by 500 and signed. For example, joyX 0.4 with sign -1 gives -200.
      this.channelValues[this.channel0] = ((int)(joyX * 500.0F * this.sign0));
      this.channelValues[this.channel1] = ((int)(throttle * 500.0F * this.sign1));
      this.channelValues[this.channel2] = ((int)(rudder * 500.0F * this.sign2));
      this.channelValues[this.channel3] = ((int)(joyZ * 500.0F * this.sign3));
      
      // Values are centred on 1500: slots 0 and 2 subtract, slots 1 and 3 add. So -200 becomes
      // 1700 in slot 0 and 1300 in slot 1.
      this.channelValues[0] = (1500 - this.channelValues[0]);
      this.channelValues[1] = (1500 + this.channelValues[1]);
      this.channelValues[2] = (1500 - this.channelValues[2]);
      this.channelValues[3] = (1500 + this.channelValues[3]);
      
      this.writeBuffer[0] = 2;
      // High byte first, with slot 1 before slot 0. For example, 1700 (0x06A4) is sent as 6 then
      // -92.
      this.writeBuffer[1] = ((byte)(this.channelValues[1] >> 8));
      this.writeBuffer[2] = ((byte)this.channelValues[1]);
      
      this.writeBuffer[3] = ((byte)(this.channelValues[0] >> 8));
      this.writeBuffer[4] = ((byte)this.channelValues[0]);
      
      this.writeBuffer[5] = ((byte)(this.channelValues[2] >> 8));
      this.writeBuffer[6] = ((byte)this.channelValues[2]);
      
      this.writeBuffer[7] = ((byte)(this.channelValues[3] >> 8));
      this.writeBuffer[8] = ((byte)this.channelValues[3]);
      
      // Offsets are negated and sent in the same slot order: 1, 0, 2, 3.
      this.writeBuffer[9] = ((byte)-this.channelOffsets[1]);
      this.writeBuffer[10] = ((byte)-this.channelOffsets[0]);
      this.writeBuffer[11] = ((byte)-this.channelOffsets[2]);
      this.writeBuffer[12] = ((byte)-this.channelOffsets[3]);
      // The checksum is the signed sum of bytes 0 to 12, keeping only its low byte.
      int checksum = 0;
      for (int i = 0; i < this.writeBuffer.length - 1; i++) {
        checksum += this.writeBuffer[i];
      }
      this.writeBuffer[this.writeBuffer.length - 1] = ((byte)checksum);
      if (this.port != null)
      {
        int written = this.port.writeBytes(this.writeBuffer, 14);
        // Every sent packet is logged at warning level on the root logger.
        LOG.warning("Written " + written + " bytes to StickMover. Gametime: " + nanoTime);
      }
    }
  }
  
  public final void loadSettings()
  {
    // Nick, roll and yaw go to channel1, channel2 and channel3, and pitch to channel0. sendAxes
    // fills channel0 with joyX, channel1 with throttle, channel2 with rudder and channel3 with
    // joyZ.
    this.channel1 = StickSettings.getInstance().getDisplayNumberNick();
    if (StickSettings.getInstance().isInvertNick()) {
      this.sign1 = -1;
    } else {
      this.sign1 = 1;
    }
    this.channel2 = StickSettings.getInstance().getDisplayNumberRoll();
    if (StickSettings.getInstance().isInvertRoll()) {
      this.sign2 = -1;
    } else {
      this.sign2 = 1;
    }
    this.channel3 = StickSettings.getInstance().getDisplayNumberYaw();
    if (StickSettings.getInstance().isInvertYaw()) {
      this.sign3 = -1;
    } else {
      this.sign3 = 1;
    }
    this.channel0 = StickSettings.getInstance().getDisplayNumberPitch();
    if (StickSettings.getInstance().isInvertPitch()) {
      this.sign0 = -1;
    } else {
      this.sign0 = 1;
    }
    // Offsets are stored by slot, so the throttle offset lands in pitch's slot. If two channels
    // share a slot, the later assignment wins.
    this.channelOffsets[this.channel1] = StickSettings.getInstance().getStickMoverExpoNick();
    this.channelOffsets[this.channel0] = StickSettings.getInstance().getStickMoverExpoThrottle();
    this.channelOffsets[this.channel2] = StickSettings.getInstance().getStickMoverExpoRoll();
    this.channelOffsets[this.channel3] = StickSettings.getInstance().getStickMoverExpoYaw();
  }
}
