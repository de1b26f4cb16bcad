/*
 * Connection callbacks; CameraSettings implements them to queue its device switches.
 */
package net.ZaldeVel.input;

public interface InputController {

    void onConnect();

    void onDisconnect();

}
