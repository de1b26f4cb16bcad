/*
 * Shared contract of BrushTyre and LinearTyre: computeForce advances one step and stores vectors
 * that getSpringForce and getForces then copy into caller-supplied outputs.
 */
package net.ZaldeVel.aero.wing;

import org.openmali.vecmath2.Vector3f;

public interface TyreModel {
    float computeForce(float speedFraction, float timeDelta, Vector3f anchor, boolean skipForce);

    void getSpringForce(Vector3f outForce);

    void getForces(Vector3f force, Vector3f torque);

    void reset();

    float getSide();

    float getContactRadius();

    void disable(boolean override);

    float getBaseGrip();

    float getNormalLoad();

    void setNormalLoad(float value);

    boolean isSliding();

    boolean isAirborne();

    void getPosition(Vector3f out);

    float getCompression(float damping);

    void setSpeed(float value);
}
