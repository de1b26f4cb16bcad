/*
 * Exposes a rope's length, coordinates, squared radius, segment list, anchor and active or fixed
 * flags.
 */
package net.ZaldeVel.rope;

import java.util.List;

import org.openmali.vecmath2.Vector3f;

public interface RopeState {
  float getLength();
  boolean isActive();
  float[] getCoords();
  float getRadiusSquared();
  boolean isFixed();
  void setAnchor(Vector3f anchor);
  List getSegments();
}
