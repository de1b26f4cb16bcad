/*
 * Declares a collidable shape's queries: corners and edges, local containment and location,
 * penetration depth, half extents, segment intersection and the velocity at a point.
 */
package net.ZaldeVel.rope;

import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;

public interface Collider extends Primitive {
  void getCorners(Vector3f[] points);
  int[] getEdges();
  @Override
  void getPointVelocity(Tuple3f source, Tuple3f target);
  boolean locateLocal(Vector3f origin, float[] ts, int[] indices);
  boolean containsLocal(Vector3f point);
  float getPenetration(float[] vertices, int[] indices, Vector3f point);
  float[] getHalfExtents();
  boolean intersectSegment(Vector3f lp1, Vector3f lp2, float time);
}
