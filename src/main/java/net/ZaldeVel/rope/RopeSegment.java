/*
 * Extends a vehicle with the rope's second end: attaching and reading the end listener and
 * position, applying end force and torque, and notifying observers.
 */
package net.ZaldeVel.rope;

import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;

public interface RopeSegment extends Vehicle {
  void applyForces2(Vector3f force, Vector3f torque);
  Listener getEndAttachment();
  void getEndPosition(Tuple3f position);
  boolean isAttachedAtEnd();
  boolean isAttachedAtStart();
  void notifyAttached(Listener v);
  void notifyObservers();
  void attachEnd(Listener endTarget, Tuple3f bindingPoint);
}
