package utils;

import com.jme3.renderer.ViewPort;

/**
 * Interface to provide view ports
 *
 */
public interface ViewPortsProvider {

    /**
     * Returns an array of the view ports this provider exposes.
     */
    public ViewPort[] getViewPorts();
}
