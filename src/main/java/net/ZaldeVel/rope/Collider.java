package net.ZaldeVel.rope;

import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;

/**
 * Primitive backed by explicit vertices and indices, with ray, segment and point queries.
 */
public interface Collider extends Primitive {
  void setPoints(Vector3f[] points);
  int[] getIndices();
  @Override
  void intersectFrom(Tuple3f source, Tuple3f target);
  boolean intersectRay(Vector3f origin, float[] ts, int[] indices);
  boolean containsPoint(Vector3f point);
  float distanceTo(float[] vertices, int[] indices, Vector3f point);
  float[] getVertices();
  boolean intersectSegment(Vector3f lp1, Vector3f lp2, float time);
}
