// Stand-in for the jME VR GUI manager, written from this project's callers.
package com.jme3.util;

import VR.ModelPositionProvider;

/** Keeps how the GUI plane is positioned and whose model it follows. */
public class VRGuiManager {

    private final ModelPositionProvider modelPosition;
    private VRGUIPositioningMode positioningMode = VRGUIPositioningMode.AUTO_CAM_ALL;

    public VRGuiManager(ModelPositionProvider modelPosition) {
        this.modelPosition = modelPosition;
    }

    public void setPositioningMode(VRGUIPositioningMode mode) {
        this.positioningMode = mode;
    }

    public VRGUIPositioningMode getPositioningMode() {
        return positioningMode;
    }
}
