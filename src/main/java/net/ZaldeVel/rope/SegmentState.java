package net.ZaldeVel.rope;

import org.openmali.vecmath2.Vector3f;

/**
 * Contact accumulator the solver keeps per body: forces and torques gathered over one step,
 * whether any contact touched it and the lowest surface code touched.
 */
public final class SegmentState {
  public Vector3f force = new Vector3f();
  public Vector3f torque = new Vector3f();
  public Vector3f dampingForce = new Vector3f();
  public Vector3f dampingTorque = new Vector3f();
  public boolean active;
  public int contactCount;
  /**
   * MAX_VALUE means no surface was touched, so the first contact always lowers it.
   */
  public int minSurfaceCode = Integer.MAX_VALUE;
  /** Scales the bodies' hard-touchdown velocity limit; 1 unless the surface sets it. */
  public float impactScale = 1.0f;

  /** Clears what one step gathered. */
  public final void reset() {
    force.setZero();
    torque.setZero();
    dampingForce.setZero();
    dampingTorque.setZero();
    // impactScale is not reset here; it keeps its last value across steps.
    active = false;
    contactCount = 0;
    minSurfaceCode = Integer.MAX_VALUE;
  }
}
