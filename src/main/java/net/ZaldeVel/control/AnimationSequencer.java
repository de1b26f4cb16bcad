/*
 * Plays a list of animation tracks at a shared speed and writes each track's progress to scene
 * nodes. While running, update moves each unfinished track by velocity times elapsed seconds,
 * wraps or bounces looping tracks, clamps position to [0, length] and calls applyAnimation by
 * index. NodeState tracks translate or rotate nodes and reshape an attached Wheel model, and
 * SceneData tracks solve a four-bar linkage and rotate three nodes. setSpeed, setValue,
 * togglePlayback and onStop set the track velocities and the running flag, and update clears
 * running once no track moves.
 */
package net.ZaldeVel.control;

import com.jme3.math.Quaternion;
import com.jme3.math.Vector3f;

import java.util.Vector;

import net.ZaldeVel.rope.Wheel;

import org.openmali.FastMath;

/**
 * Drive and set speed for animations
 */

public final class AnimationSequencer extends UpdateTask {
  /**
   * Raw Vector of AnimationTrack objects; applyAnimation looks tracks up by index, and this class
   * only appends to it.
   */
  private Vector animations = new Vector();
  private boolean running = false, beforeEnd;
  /**
   * Scratch quaternion refilled by fromAngleNormalAxis before each setRotation call.
   */
  private Quaternion rotation = new Quaternion();
  private float speed;

  public AnimationSequencer() {}

  public final void addAnimation(AnimationTrack instance) {
    // contains relies on equals, so adding the same track twice has no effect.
    if (!animations.contains(instance)) animations.add(instance);
  }

  @Override
  public final void update(final long currentTime, final long deltaT) {
    if (!running) return;
    // With a non-negative length, every track that is not skipped clears this flag in the checks
    // below, so running turns off only on an update where every track was skipped as finished; a
    // looping track therefore keeps playback running.
    boolean allStopped = true;

    for (int x = animations.size()-1; x >= 0; x--) {
      AnimationTrack a = (AnimationTrack)animations.get(x);

      // Already stopped animation
      if (!a.looping && a.velocity > 0.f && a.position >= a.length)
        continue;
      else if (!a.looping && a.velocity < 0.f && a.position <= 0.f)
        continue;

      // Velocity is in units per second; a velocity of 0.5 over a 0.1 s step adds 0.05.
      a.position += a.velocity*((float)deltaT/1e9f);
      if (a.looping) {
        allStopped = false;
        // A non-reversible looping track wraps, so length 1 and position 1.3 become 0.3; a
        // reversible one instead stops at the end it passed and flips direction.
        if (!a.reversible && a.velocity > 0.f)
          while (a.position > a.length)
            a.position -= a.length;

        else if (!a.reversible && a.velocity < 0.f)
          while (a.position < 0.f)
            a.position += a.length;

        else if (a.reversible && a.velocity > 0.f && a.position > a.length) {
          a.position = a.length;
          a.velocity = -a.velocity;
        }
        else if (a.reversible && a.velocity < 0.f && a.position < 0.f) {
          a.position = 0.f;
          a.velocity = -a.velocity;
        }
      }

      // Clamps overshoot. beforeEnd reflects only the last track processed.
      if (a.position > a.length) {
        // Remain at terminal state
        a.position = a.length;
        beforeEnd =  false;
      }
      else {
        allStopped = false;
        beforeEnd = true;
      }
      if (a.position < 0.f) a.position = 0.f;
      else allStopped = false;

      // Compute new node data
      applyAnimation(x);
    }

    // All done, stop further activity
    if (allStopped) running = false;
  }

  public final void setSpeed(float delta) {
    speed = delta;
    // Magnitudes below 0.2 halt playback but leave track velocities unchanged; any other value
    // becomes the velocity of every track, reversible or not.
    if (Math.abs(speed) < 0.2f) {
      running = false;
      return;
    }
    for (int x = 0; x < animations.size(); x++)
      ((AnimationTrack)animations.get(x)).velocity = delta;
    running = true;
  }

  public final void togglePlayback() {
    // Stopping also sets speed to 0, so getValue then reports 0.5.
    if (running) {
      running = false;
      speed = 0.f;
      return;
    }

    // Not running - we transfer from stopped to normal speed
    speed = 1.f;
    running = true;
    for (int x = 0; x < animations.size(); x++) {
      final AnimationTrack a = (AnimationTrack)animations.get(x);
      if (a.reversible) {
        a.velocity = -a.velocity;
        speed = a.velocity;
      }
    }
  }

  // Applies the current position of a track to its nodes
  private void applyAnimation(int x) {
    AnimationTrack a = (AnimationTrack)animations.get(x);

    // Move/rotate a node on indicated time scale
    if (a instanceof NodeState) {
      // Clamp animation progress to given bounds
      NodeState s = (NodeState)a;
      // Progress is (position − start)/(end − start) clamped to [0, 1], e.g. start 0.2, end 0.6
      // and position 0.4 give 0.5. AnimationTrack starts progress at 99, so the first call always
      // applies, and start must differ from end.
      if (s.hidden || s.visible) {
        float progress = (s.position-s.start)/(s.end-s.start);
        if (progress < 0.f) progress = 0.f;
        if (progress > 1.f) progress = 1.f;

        // Don't execute animation when there's no change
        if (progress == s.progress) return;
        s.progress = progress;
      }

      // Hidden tracks slide the node from the origin toward startPoint in proportion to progress.
      if (s.hidden) s.node.getLocalTranslation().set(s.startPoint.getX()*s.progress,
                                                     s.startPoint.getY()*s.progress,
                                                     s.startPoint.getZ()*s.progress);
      // Visible tracks turn the parent node by origin × progress about up, which
      // fromAngleNormalAxis expects as a unit axis.
      if (s.visible)
        s.parentNode.getLocalTransform().
          setRotation(rotation.fromAngleNormalAxis(s.origin*s.progress, s.up));

      // Update related geometry
      if (s.model != null) {
        // A model that is both hidden and visible gets the scaled endPoint with the rotation;
        // visible alone uses a zero point, and hidden alone only offsets points.
        if (s.hidden && s.visible)
          s.model.updateGeometry(s.endPoint, s.forward, s.up, s.origin*s.progress, s.progress);
        else if (s.visible)
          s.model.updateGeometry(Vector3f.ZERO, s.forward, s.up, s.origin*s.progress, s.progress);
        else if (s.hidden)
          s.model.offsetPoints(s.startPoint.getX()*s.progress,
                               s.startPoint.getY()*s.progress,
                               s.startPoint.getZ()*s.progress);
      }
    }

    // Rotate a SceneData object on indicated time scale
    if (a instanceof SceneData) {
      // Clamp animation progress to given bounds
      SceneData s = (SceneData)a;
      float progress = (s.position-s.start)/(s.end-s.start);
      if (progress < 0.f) progress = 0.f;
      if (progress > 1.f) progress = 1.f;
      if (progress == s.progress) return;
      s.progress = progress;

      // Simulate four-bar linkage
      final float triangleA = s.radius + s.origin*s.progress;
      float triangleC = FastMath.sqrt(s.scale*s.scale + s.width*s.width - 2.f*s.scale*s.width*FastMath.cos(triangleA));
      float triangleGamma = FastMath.acos((triangleC*triangleC + s.width*s.width - s.scale*s.scale)/(2.f*triangleC*s.width));
      float triangleBeta = triangleGamma + FastMath.acos((triangleC*triangleC + s.depth*s.depth - s.height*s.height)/(2.f*triangleC*s.depth));
      triangleGamma = 3.1415927f - (3.1415927f - triangleA - triangleGamma) -
        FastMath.acos((triangleC*triangleC + s.height*s.height - s.depth*s.depth)/(2.f*triangleC*s.height));
      triangleC = triangleGamma - s.mass;

      // Apply rotation for the current time stamp to each of the
      // three moving bars
      float triangle = triangleA - s.radius;
      float triangleAlpha = triangleBeta - s.drag;
      s.rootNode.getLocalTransform().
        setRotation(rotation.fromAngleNormalAxis(triangle, s.position2));
      s.leftNode.getLocalTransform().
        setRotation(rotation.fromAngleNormalAxis(triangleC, s.position2));
      s.rightNode.getLocalTransform().
        setRotation(rotation.fromAngleNormalAxis(triangleAlpha, s.position2));
    }
  }

  @Override
  public final void onStop() {
    running = false;
    beforeEnd = true;

    // Resets every track to position 0 and writes that state to the nodes; reversible tracks get
    // velocity −1, so a non-looping one is skipped by update until togglePlayback flips it to +1.
    for (int x = 0; x < animations.size(); x++) {
      final AnimationTrack a = (AnimationTrack)animations.get(x);
      if (a.reversible) a.velocity = -1.f;
      else a.velocity = 1.f;
      a.position = 0.f;
      applyAnimation(x);
    }
  }

  /**
   * Each NodeState that lists p among its children gets the model, with forward set to axis × s
   * and, for hidden tracks, endPoint set to startPoint × s; p must not be null.
   */
  public final void attachModel(String p, Wheel m, float s) {
    for (int x = 0; x < animations.size(); x++) {
      final AnimationTrack a = (AnimationTrack)animations.get(x);
      if (a instanceof NodeState) {
        NodeState s2 = (NodeState)a;
        for (int y = 0; y < s2.children.size(); y++)
          if (p.equals(s2.children.get(y))) {
            s2.model = m;
            s2.forward = new Vector3f(s2.axis);
            s2.forward.multLocal(s);
            if (s2.hidden) {
              s2.endPoint = new Vector3f(s2.startPoint);
              s2.endPoint.multLocal(s);
            }
          }
      }
    }
  }

  public final boolean isBeforeEnd() {
    return beforeEnd;
  }

  public final float getPlaybackSpeed() { return speed; }

  public final void setValue(float v) {
    // Maps v from [0, 1] onto speed [−1, 1]: 0.75 gives 0.5, while 0.55 gives 0.1, which falls
    // under the 0.2 threshold and stops playback.
    setSpeed(2.f*v - 1.f);
  }

  /**
   * Reads the stored speed, so it reflects the last setSpeed or togglePlayback call rather than
   * the track velocities.
   */
  public final float getValue() {
    // The inverse of setValue.
    return 0.5f * (speed + 1.f);
  }
}
