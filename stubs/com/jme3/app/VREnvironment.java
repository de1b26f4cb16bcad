// Stand-in for the jME VR environment (a headset device), written from this project's callers.
package com.jme3.app;

import com.jme3.input.vr.VRAPI;
import com.jme3.input.vr.VRViewManager;
import com.jme3.system.AppSettings;
import com.jme3.util.VRGuiManager;

import VR.ModelPositionProvider;

/**
 * The VR environment of one run. No headset driver is present: initialize() finds none, so the
 * environment stays uninitialized, without hardware and view manager.
 */
public class VREnvironment {

    private final AppSettings settings;
    private final float guiHeight;
    private final float guiDepth;
    private final int width;
    private final int height;
    private final VRGuiManager guiManager;
    private VRAPI hardware = null;
    private VRViewManager viewManager = null;
    private boolean initialized = false;

    public VREnvironment(AppSettings settings, float guiHeight, float guiDepth, int width, int height,
            ModelPositionProvider modelPosition) {
        this.settings = settings;
        this.guiHeight = guiHeight;
        this.guiDepth = guiDepth;
        this.width = width;
        this.height = height;
        this.guiManager = new VRGuiManager(modelPosition);
    }

    /** Looks for a headset; there is none, so the environment stays uninitialized. */
    public boolean initialize() {
        // This stub always ends with no hardware, no view manager and false, while jME's
        // VREnvironment tries to start the headset driver that the settings name.
        hardware = null;
        viewManager = null;
        initialized = false;
        return initialized;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public VRAPI getVRHardware() {
        return hardware;
    }

    public VRViewManager getVRViewManager() {
        return viewManager;
    }

    public VRGuiManager getVRGUIManager() {
        return guiManager;
    }

    public AppSettings getSettings() {
        return settings;
    }

    /** The node the VR view follows; without a headset there is none. */
    public Object getObserver() {
        return null;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
