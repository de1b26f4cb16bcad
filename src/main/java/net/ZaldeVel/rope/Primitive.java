package net.ZaldeVel.rope;

import org.openmali.vecmath2.Tuple3f;

/**
 * Base collision primitive interface.
 */
public interface Primitive {

    /**
     * Adds a point to the primitive's extent.
     */
    void addPoint(Tuple3f position);

    /**
     * Overall span of the primitive.
     */
    float getSpan();

    void intersectFrom(Tuple3f origin, Tuple3f direction);
    void projectOnto(Tuple3f direction, Tuple3f dest);
    void reflectAcross(Tuple3f normal, Tuple3f point);
    void clampTo(Tuple3f clampA, Tuple3f clampB);
    void offsetBy(Tuple3f center, Tuple3f offset);
    float getWidth();
    float getHeight();
    float getDepthExtent();
    float getRadiusOf();
    float getVolume();
}
