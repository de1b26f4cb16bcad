package net.ZaldeVel.rope;

import org.openmali.vecmath2.Point3f;

/**
 * Source of indexed, named points.
 */
public interface PointSource {

  /**
   * Number of points; valid indexes run from 0 to this count minus one.
   */
  int getCount3();

  Point3f getPoint2(int index);

  String getName2(int index);

  Point3f getNearest(Point3f point);
}
