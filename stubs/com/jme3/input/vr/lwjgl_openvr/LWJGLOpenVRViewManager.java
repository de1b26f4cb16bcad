// Stand-in for the jME OpenVR view manager, written from this project's callers.
package com.jme3.input.vr.lwjgl_openvr;

import com.jme3.input.vr.VRViewManager;
import com.jme3.renderer.Camera;
import com.jme3.renderer.ViewPort;

/** The eye cameras and viewports of an OpenVR headset. */
public class LWJGLOpenVRViewManager implements VRViewManager {

    private final Camera leftCamera;
    private final ViewPort leftViewPort;
    private final ViewPort rightViewPort;

    public LWJGLOpenVRViewManager(Camera leftCamera, ViewPort leftViewPort, ViewPort rightViewPort) {
        this.leftCamera = leftCamera;
        this.leftViewPort = leftViewPort;
        this.rightViewPort = rightViewPort;
    }

    @Override
    public Camera getLeftCamera() {
        return leftCamera;
    }

    @Override
    public ViewPort getLeftViewPort() {
        return leftViewPort;
    }

    @Override
    public ViewPort getRightViewPort() {
        return rightViewPort;
    }
}
