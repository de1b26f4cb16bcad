package net.ZaldeVel.math2;

/**
 * Allows functions to be used as dynamic variables
 */
public interface Function {
    /**
     * A single float-to-float mapping, as searched by RootFinder.
     */
    float apply(float in);
}
