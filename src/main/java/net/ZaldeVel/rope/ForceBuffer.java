/*
 * Holds per-point force and velocity-correction vectors, all allocated once in the constructor;
 * reset zeroes them in place and clears dirty. Rope adds both arrays to its own forces only while
 * dirty is set.
 */
package net.ZaldeVel.rope;

import org.openmali.vecmath2.Vector3f;

public final class ForceBuffer {
  public ForceBuffer(int size) {
    this.size = size;
    forces = new Vector3f[size];
    velocityCorrections = new Vector3f[size];
    for (int i = 0; i < size; ++i) {
      forces[i] = new Vector3f();
      velocityCorrections[i] = new Vector3f();
    }
  }

  public final void reset() {
    dirty = false;
    cleared = true;
    for (int i = 0; i < size; ++i) {
      forces[i].setZero();
      velocityCorrections[i].setZero();
    }
  }

  public Vector3f[] forces;
  public Vector3f[] velocityCorrections;
  public boolean dirty;
  private boolean cleared;
  private int size;
}
