/*
 * Declares what collision code reads from a body: its centre and bounding radius, point velocity,
 * conversions between world and local space, and material values such as stiffness, damping,
 * friction and mass.
 */
package net.ZaldeVel.rope;

import org.openmali.vecmath2.Tuple3f;

/**
 * Base collision primitive interface.
 */
public interface Primitive {

    void getCenter(Tuple3f position);

    float getRadius();

    void getPointVelocity(Tuple3f origin, Tuple3f direction);
    void toWorldDirection(Tuple3f direction, Tuple3f dest);
    void toLocalDirection(Tuple3f normal, Tuple3f point);
    void toWorld(Tuple3f clampA, Tuple3f clampB);
    void toLocal(Tuple3f center, Tuple3f offset);
    float getStiffness();
    float getDamping();
    float getFriction();
    float getMass();
    float getSurfaceBlend();
}
