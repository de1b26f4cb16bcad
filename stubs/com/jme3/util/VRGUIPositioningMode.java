// Stand-in for the jME VR GUI positioning modes, written from this project's callers.
package com.jme3.util;

/** Where the GUI plane of a VR view is placed. */
public enum VRGUIPositioningMode {
    MANUAL, AUTO_CAM_ALL, AUTO_CAM_ALL_SKIP_PITCH, AUTO_OBSERVER_POS_CAM_ROTATION, AUTO_OBSERVER_ALL,
    AUTO_OBSERVER_ALL_CAMHEIGHT, AUTO_FOLLOW_MODEL
}
