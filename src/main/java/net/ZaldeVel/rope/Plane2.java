/*
 * Holds a plane as a unit normal and a distance from the origin, and gives signed distances of
 * points from it, along with a bias and an integer order derived from the spread.
 */
package net.ZaldeVel.rope;

import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;

/**
 * An infinite plane primitive.
 */
public final class Plane2 {

    private Vector3f normal;
    private float distance;
    float spread;
    float bias;
    int order;

    Plane2(float nx, float ny, float nz,
           float distance, float spread, float bias) {
        this.normal = new Vector3f(nx, ny, nz);
        // The normal is normalised but distance is stored as given, so the plane is n·p = distance
        // with unit n.
        normal.normalize();
        this.distance = distance;
        this.spread = spread;

        // Order is the spread rounded and clamped to 1..3, so 2.6 gives 3 and 0.2 gives 1.
        order = Math.round(spread);
        order = Integer.min(3, order);
        order = Integer.max(1, order);

        this.bias = bias;
    }

    /**
     * Positive on the side the normal points to, zero on the plane.
     */
    public final float signedDistance(Tuple3f ptr) {
        return normal.getX() * ptr.getX()
             + normal.getY() * ptr.getY()
             + normal.getZ() * ptr.getZ()
             - distance;
    }

    public final Vector3f getNormal() {
        return normal;
    }

    public final float getDistance() {
        return distance;
    }

    public final float getBias() {
        return bias;
    }

    public final int getOrder() {
        return order;
    }
}
