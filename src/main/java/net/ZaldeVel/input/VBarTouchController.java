/*
 * Connects a VBarListener device to the ControllerData interface. start creates the listener and
 * polls its connected flag for about a second. updateState copies the device's ten raw axis ints
 * and a button bitmask into float arrays, and the getters return those arrays. start must run
 * first, because onConnect and updateState use the device and listener that start sets.
 */
package net.ZaldeVel.input;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.nifty.ConsoleLog;

public final class VBarTouchController implements InputController, ControllerData
{
    private FlightSimulation settings;
    private InputController listener;
    private float[] axisValues;
    /**
     * There are fifteen slots, but updateState fills only the first fourteen, one per button name;
     * the last stays 0.
     */
    private float[] buttonStates = new float[15];
    private String deviceName;
    String serial;
    VBarListener device;
    boolean connected;
    private String[] axisNames = {
        "Aileron", "Elevator", "Rudder", "Pitch", "Pot1", "Pot2", "Trim1", "Trim2", "Trim3", "Trim4"
    };
    private String[] buttonNames = {
        "MotorA", "MotorB", "BankA", "BankB", "MasterA", "MasterB", "Opt1A", "Opt1B", "Opt2A", 
        "Opt2B", "Opt3A", "Opt3B", "Opt4A", "Opt4B"
    };
    
    public VBarTouchController(FlightSimulation settings)
    {
        // Ten entries, one per name in axisNames.
        axisValues = new float[10];
        this.settings = settings;
        connected = false;
    }

    public final void start(CameraSettings listener)
    {
        this.listener = listener;
        device = new VBarListener(this);
        // The loop makes up to four tries with a 250 ms sleep before each, so it waits about one
        // second at most and stops early once the device reports a connection.
        int attempt = 0;
        
        try
        {
            while(attempt < 4) 
            {
                Thread.sleep(250);

                if(device.connected)
                {
                    deviceName = device.deviceName;
                    serial = device.deviceLabel;
                    connected = true;
                    break;
                }

                attempt++;
            }

            // The flag is checked again after the loop because the loop can end either through
            // break or after its fourth try.
            if(!device.connected)
                ConsoleLog.getInstance().addLine("No VBar Touch Controller found");
        } catch(InterruptedException e) {
            // An interrupt ends the wait early and leaves connected false.
            ConsoleLog.getInstance().addLine("Initial thread for vBar interrupted");
        }
    }

    @Override
    public final void onConnect() 
    {
        // A connect callback that arrives while already connected is passed on to the listener as
        // a disconnect; otherwise the device's name and label are recorded before the listener
        // hears of the connection.
        if(connected) {
            listener.onDisconnect();
        } else {
            deviceName = device.deviceName;
            serial = device.deviceLabel;
            connected = true;
            listener.onConnect();
        }
    }

    @Override
    public final boolean isConnected() {
        return connected;
    }

    @Override
    public final float[] getAxisValues() {
        return axisValues;
    }

    @Override
    public final float[] getButtonStates() {
        return buttonStates;
    }

    @Override
    public final String[] getAxisNames() {
        return axisNames;
    }

    @Override
    public final String[] getButtonNames() {
        return buttonNames;
    }

    @Override
    public final String getDeviceName() {
        return deviceName;
    }

    @Override
    public final String getSerial() {
        return serial;
    }

    @Override
    public final float getAxisValue(int axisId)
    {
        // There is no bounds check: ids 0 to 9 are valid, and any other id throws
        // ArrayIndexOutOfBoundsException.
        return axisValues[axisId];
    }

    @Override
    public final float getButtonState(int buttonId) {
        // Valid ids are 0 to 14.
        return buttonStates[buttonId];
    }

    @Override
    public final void updateState()
    {
        int[] values = device.values;
        // The device's timestamp field is read as the button bitmask. For example, 5 (binary 101)
        // gives 1 for buttons 0 and 2 and -1 for button 1.
        int bits = device.timestamp;
        // Raw ints are stored as floats with no scaling.
        for (int i = 0; i < 10; i++)
            axisValues[i] = values[i];

        // each bit of the mask becomes -1 (released) or 1 (pressed)
        for (int i = 0; i < 14; i++) 
            buttonStates[i] = -1 + 2 * (bits >> i & 1);
    }

	@Override
	public final void onDisconnect() {
	}

	@Override
	public final void onStateChanged(boolean state, boolean connecting) {
		
	}
}
