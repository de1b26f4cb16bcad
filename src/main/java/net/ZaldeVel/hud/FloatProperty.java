/*
 * Read and write access to a single float value.
 */
package net.ZaldeVel.hud;

public interface FloatProperty {
    public void setValue(float value);

    public float getValue();
}
