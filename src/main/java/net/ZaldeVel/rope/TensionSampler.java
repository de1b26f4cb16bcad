/*
 * A primitive that can report a tension value at a point.
 */
package net.ZaldeVel.rope;

import org.openmali.vecmath2.Vector3f;

public interface TensionSampler extends Primitive {
  float getTensionAt(Vector3f p);
}
