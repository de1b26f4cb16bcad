/*
 * Holds the playback state that AnimationSequencer advances; progress starts at 99, outside the
 * clamped 0..1 range, so the first applyAnimation call always writes to the nodes.
 */
package net.ZaldeVel.control;

/**
 * Base class for animation states
 */

public class AnimationTrack {
  public float origin, start;
  public float end;
  public float length = 1.f;
  public boolean looping;
  public boolean reversible;
  public float progress;
  public float position;
  public float velocity;
  public boolean paused;
  net.ZaldeVel.rope.Wheel model;

  public AnimationTrack() {
    start = end = 0.f;
    looping = false; reversible = false;
    position = 0.f;
    velocity = 1.f; paused = false;
    progress = 99.f;
    model = null;
  }
}
