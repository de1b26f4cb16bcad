/*
 * Tracks one tyre's tilting contact normal. The normal is kept in vehicle-local axes in axis and
 * turned into world axes through the vehicle on each step. Each step call relaxes the normal's X
 * and Z components toward the given drag targets and clamps them to the stored travel limits. It
 * then rebuilds Y so the vector stays unit length and passes the result back through the vehicle
 * into axis. getForward and getSide read the normal as left by the last step or reset.
 */
package net.ZaldeVel.rotor;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.helicopter2.Helicopter;
import net.ZaldeVel.math.VectorMath;

import org.openmali.FastMath;
import org.openmali.vecmath2.Matrix3f;
import org.openmali.vecmath2.Vector3f;

public final class  ReducedWheelContact
{
    /** Tyre stiffness factor */

    private float stiffness;

    /** Vehicle the tyre is connected to. */

    private VehicleBase vehicle;

    private float inertia;

    private float gain;

    /** Longitudinal limits on travel. */

    private float[] xLimits;

    /** Lateral limits on travel. */

    private float[] yLimits;

    /** Current footprint location */

    private Vector3f normal;

    private Vector3f axis;

    private Matrix3f frameMatrix;
    private Matrix3f rotationMatrix;

    private static float cosZero = FastMath.cos(0.0f);

    private static float sinZero = FastMath.sin(0.0f);

    public ReducedWheelContact(float stiffness, float width, float radius, float width2, float mass, float inertia, float gradient, float[] xLimits, float[] yLimits, Helicopter helicopter)
    {
        this.stiffness = stiffness;

        this.xLimits = xLimits;
        this.yLimits = yLimits;

        this.vehicle = helicopter;

        // Effective rotational inertia, for example mass 2, inertia 12 and width2 2 gives (1 + 1)
        // * 4 = 8.
        this.inertia = (mass/2.0f + inertia/12.0f)*width2*width2;

        // With width2 2, gradient 1, radius 1 and the inertia of 8 above, gain is 8 / 16 * 5.7 / 8
        // ≈ 0.356.
        gain = width2*width2*width2/16.0f*gradient * 5.7f*radius / this.inertia;

        this.axis = new Vector3f();
        this.normal = new Vector3f();

        this.rotationMatrix = new Matrix3f();
        this.frameMatrix = new Matrix3f();

        reset();
    }

    public final void reset()
    {
        // Both vectors start as unit Y, so the first step begins from an untilted normal.
        axis.setZero();
        normal.setZero();
        axis.setY(1.0f);
        normal.setY(1.0f);
    }

    public final void step(float xdrag, float ydrag, float radius)
    {

        vehicle.toWorldDirection(normal, axis);

        normal.normalize();

        final float x = normal.getX();
        final float y = normal.getZ();

        frameMatrix.set(0, 0, 1.0f);
        frameMatrix.set(0, 1, x);
        frameMatrix.set(0, 2, 0.0f);

        frameMatrix.set(1, 0, -x);
        frameMatrix.set(1, 1, 1.0f);
        frameMatrix.set(1, 2, -y);

        frameMatrix.set(2, 0, 0.0f);
        frameMatrix.set(2, 1, y);
        frameMatrix.set(2, 2, 1.0f);

        VectorMath.orthonormalize(frameMatrix);

        vehicle.multiplyOrientationInto(rotationMatrix, frameMatrix);

        // Each component moves toward its drag target by stiffness * gain * radius / (1 + gain²)
        // times the gap. For example, gain 1, radius 1, stiffness 1, x 0 and xdrag 0.2 give xnorm
        // 0.1.
        final float dz = gain*radius*ydrag - gain*radius*y;
        final float dx = gain*radius*xdrag - gain*radius*x;

        final float scale = 1.0f/(1.0f + gain*gain);

        float znorm = y + stiffness*scale*dz;
        float xnorm = x + stiffness*scale*dx;

        // Use stored limits to check result
        if (xnorm > xLimits[1])
        {
            xnorm = xLimits[1];
        }
        // The lower bound is checked after the upper one, so if the two limits are inverted the
        // lower bound wins.
        if (xnorm < xLimits[0])
        {
            xnorm = xLimits[0];
        }
        if (znorm > yLimits[1])
        {
            znorm = yLimits[1];
        }
        if (znorm < yLimits[0])
        {
            znorm = yLimits[0];
        }

        // Give states back to integrator
        normal.setX(xnorm);
        normal.setZ(znorm);
        // The limits need to keep x² + z² at or below 1, or the square root yields NaN.
        normal.setY(FastMath.sqrt(1.0f - znorm*znorm - xnorm*xnorm));

        vehicle.toLocalDirection(axis, normal);
    }

    public final float getForward()
    {
        // cosZero is 1 and sinZero is 0, so this returns the normal's Z and getSide returns its X.
        return cosZero*normal.getZ() + sinZero*normal.getX();
    }

    public final float getSide()
    {
        return cosZero*normal.getX() - sinZero*normal.getZ();
    }
}
