package VR;

import com.jme3.renderer.ViewPort;

/**
 * Gives the VR views the application's GUI.
 */
public interface VRGuiMaker {

    /**
     * The application's GUI viewport, the source for addScenesAndProcesses.
     */
    ViewPort getGuiViewPort();

    /** Attaches the GUI scenes and processors to the other viewport. */
    void addScenesAndProcesses(ViewPort otherViewPort);
}
