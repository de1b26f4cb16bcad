/*
 * Holds a body's motion vectors and its update, lock and frame bookkeeping; reset returns all of
 * them to a zeroed, unlocked state.
 */
package net.ZaldeVel.rope;

import org.openmali.vecmath2.Vector3f;

/**
 * Container for a body's state vectors, flags and limit.
 */
public final class BodyState {

  // State vectors
  public Vector3f position = new Vector3f();
  public Vector3f velocity = new Vector3f();
  public Vector3f acceleration = new Vector3f();

  public Vector3f force = new Vector3f();

  public boolean needsUpdate;
  public boolean locked;
  public int frame;

  private float stopwatch;
  public float limit;

  /**
   * The vectors are zeroed in place, not replaced, so references held elsewhere see the reset.
   */
  public final void reset() {
    locked = false;

    limit = 1000;
    needsUpdate = true;
    position.setZero();
    velocity.setZero();
    acceleration.setZero();
    force.setZero();
    frame = 0;
    stopwatch = 0f;
  }
}
