// Stand-in for the jME VR view manager interface, written from this project's callers.
package com.jme3.input.vr;

import com.jme3.renderer.Camera;
import com.jme3.renderer.ViewPort;

/** The two eye views of a headset. */
public interface VRViewManager {

    Camera getLeftCamera();

    ViewPort getLeftViewPort();

    ViewPort getRightViewPort();
}
