// Stand-in for the jME VR hardware interface, written from this project's callers.
package com.jme3.input.vr;

/** A connected headset. */
public interface VRAPI {

    /** Releases the headset. */
    void destroy();
}
