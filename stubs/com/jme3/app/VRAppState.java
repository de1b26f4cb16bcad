// Stand-in for the jME VR app state, written from this project's callers.
package com.jme3.app;

import com.jme3.app.state.AbstractAppState;
import com.jme3.system.AppSettings;

/**
 * Attaches a VR environment to the application: near and far clip planes, the eye image size
 * and its resolution multiplier.
 */
public class VRAppState extends AbstractAppState {

    private final AppSettings settings;
    private final VREnvironment environment;
    private final float nearPlane;
    private final float farPlane;
    private final int width;
    private final int height;
    private float resolutionMultiplier = 1.0f;

    public VRAppState(AppSettings settings, VREnvironment environment, float nearPlane, float farPlane, int width, int height) {
        this.settings = settings;
        this.environment = environment;
        this.nearPlane = nearPlane;
        this.farPlane = farPlane;
        this.width = width;
        this.height = height;
    }

    public void setResolutionMultiplier(float resolutionMultiplier) {
        this.resolutionMultiplier = resolutionMultiplier;
    }

    public VREnvironment getVREnvironment() {
        return environment;
    }
}
