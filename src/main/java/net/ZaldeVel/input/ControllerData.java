/*
 * Device abstraction that CameraSettings reads from: connection state, axis and button names and
 * values, name and serial strings, and an updateState refresh.
 */
package net.ZaldeVel.input;

public interface ControllerData {

    boolean isConnected();

    String[] getAxisNames();

    String[] getButtonNames();

    String getDeviceName();

    String getSerial();

    void updateState();

    float getAxisValue(int input);

    float getButtonState(int input);

    void onStateChanged(boolean pnp, boolean update);

    float[] getAxisValues();

    float[] getButtonStates();

}
