/*
 * Lists the XML configuration file names as one shared constant array.
 */
package net.ZaldeVel.g;

public final class ConfigFiles {
    public static final String[] files = {"error.xml",
                                          "CameraSettings.xml",
                                          "CameraSettings2.xml",
                                          "CameraSettingsVR.xml"};
}
