/*
 * Models one tyre's tilting contact normal and returns a drag torque from it. Each computeTorque
 * call turns the local axis into a world normal and builds a frame from its X and Z tilt. It
 * expresses the vehicle's copied velocity and the given point flow in that frame. From these it
 * adds flow coupling terms to a relaxation of the tilt toward the drag targets. The tilt is
 * clamped and renormalised, then stored back in local axes, so every call starts from the previous
 * call's result. getForward and getSide read that normal.
 */
package net.ZaldeVel.rotor;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.math.VectorMath;

import org.openmali.FastMath;
import org.openmali.vecmath2.Matrix3f;
import org.openmali.vecmath2.Vector3f;

public final class  WheelContact
{
    /** Tyre stiffness factor */

    private float stiffness;

    private final float width;

    /** Vehicle the tyre is connected to. */

    private VehicleBase vehicle;

    /** Reference to radius of tyre */

    private float length;

    private float thickness;

    private float inertia;

    private float density;

    private float gain;

    /** Longitudinal limits on travel. */

    private float[] xLimits;

    /** Lateral limits on travel. */

    private float[] yLimits;

    /** Current footprint location */

    private Vector3f normal;

    /** Damping factor in tyre rotation rate */

    private float damping;

    private Vector3f axis;

    private Matrix3f frameMatrix;
    private Matrix3f rotationMatrix;

    private Vector3f angularVelocity;
    private Vector3f velocity;
    private Vector3f position;

    private static float cosZero = FastMath.cos(0.0f);

    private static float sinZero = FastMath.sin(0.0f);

    public WheelContact(float stiffness, float width, float radius, float width2, float mass, float inertia, float gradient, float[] xlim, float[] ylim, VehicleBase plane, float damping)
    {
        this.stiffness = stiffness;

        // The width argument is not stored; this factor is fixed at 5.7 and is used both in gain
        // and in the flow and torque terms.
        this.width = 5.7f;

        this.length = radius;
        this.thickness = width2;
        this.damping = damping;
        this.density = gradient;
        this.xLimits = xlim;
        this.yLimits = ylim;
        this.vehicle = plane;
        this.inertia = (mass/2.0f + inertia/12.0f)*width2*width2;
        // As an example, mass 2, inertia 12, width2 2, gradient 1 and radius 1 give an inertia of
        // 8 and a gain of about 0.356.
        gain = width2*width2*width2/16.0f*gradient * 5.7f*radius / this.inertia;

        this.axis = new Vector3f();
        this.normal = new Vector3f();
        this.frameMatrix = new Matrix3f();
        this.rotationMatrix = new Matrix3f();

        this.velocity = new Vector3f();
        this.angularVelocity = new Vector3f();
        this.position = new Vector3f();

        reset();
    }

    public final void reset()
    {
        axis.setZero();
        normal.setZero();
        axis.setY(1.0f);
        normal.setY(1.0f);
    }

    /**
     * The returned torque is damping * radius³ * 0.33 * density * 5.7 * length * thickness³ *
     * (xdrag² + ydrag²). With every factor at 1 and xdrag 1, ydrag 0, it is about 1.881.
     */
    public final float computeTorque(float xdrag, float ydrag, Vector3f point, float radius)
    {

        vehicle.toWorldDirection(normal, axis);

        normal.normalize();

        final float x = normal.getX();
        final float y = normal.getZ();

        rotationMatrix.set(0, 0, 1.0f);
        rotationMatrix.set(0, 1, x);
        rotationMatrix.set(0, 2, 0.0f);

        rotationMatrix.set(1, 0, -x);
        rotationMatrix.set(1, 1, 1.0f);
        rotationMatrix.set(1, 2, -y);

        rotationMatrix.set(2, 0, 0.0f);
        rotationMatrix.set(2, 1, y);
        rotationMatrix.set(2, 2, 1.0f);

        // Orthonormalising turns the near-identity tilt matrix into a proper rotation before it is
        // combined with the vehicle orientation.
        VectorMath.orthonormalize(rotationMatrix);

        vehicle.multiplyOrientationInto(frameMatrix, rotationMatrix);

        vehicle.copyWorldVelocity(angularVelocity);

        // The vehicle's copied velocity is projected onto the tyre frame's axes by the transpose
        // product.
        VectorMath.multiplyTranspose(velocity, frameMatrix, angularVelocity);

        // Add on the flow given in body axes (point), turned into world axes
        float speedx = velocity.getX();
        float speedy = velocity.getY();
        float speedz = velocity.getZ();
        // angularVelocity is reused here as scratch space for the turned point, so its copied
        // velocity is no longer needed past this line.
        vehicle.toWorldDirection(angularVelocity, point);

        VectorMath.multiplyTranspose(position, frameMatrix, angularVelocity);

        speedx += position.getX();
        speedy += position.getY();
        speedz += position.getZ();

        float dxz = 0, dzz = 0;

        // Compute state derivatives at this current state
        if (radius > 0)
        {
            // The radius guard avoids division by zero; with radius zero or below both coupling
            // terms stay 0 and only the relaxation toward the drag targets acts.
            dxz = 0.025f*density*width*length*thickness*speedx*speedy/radius/inertia;
            dzz = 0.025f*density*width*length*thickness*speedz*speedy/radius/inertia;
        }

        // The same relaxation as in the reduced model, with the flow coupling term added inside
        // the gap before scaling by stiffness / (1 + gain²).
        final float dz = gain*radius*ydrag - gain*radius*y + dzz;
        final float dx = gain*radius*xdrag - gain*radius*x + dxz;

        final float scale = 1.0f/(1.0f + gain*gain);

        float znorm = y + stiffness*scale*dz;
        float xnorm = x + stiffness*scale*dx;

        // Use stored limits to check result
        if (xnorm > xLimits[1])
        {
            xnorm = xLimits[1];
        }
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
        // The clamps must keep x² + z² at or below 1, or this root is NaN.
        normal.setY(FastMath.sqrt(1.0f - znorm*znorm - xnorm*xnorm));

        // Stores the new normal back in local axes so the next call starts from it.
        vehicle.toLocalDirection(axis, normal);

        // Compute tyre torque and return value
        return damping*radius*0.33f*density*width*length*radius*radius*thickness*thickness*thickness*(xdrag*xdrag+ydrag*ydrag);
    }

    public final float getForward()
    {
        // Because cosZero is 1 and sinZero is 0, this is the normal's Z, and getSide gives its X.
        return cosZero*normal.getZ() + sinZero*normal.getX();
    }

    public final float getSide()
    {
        return cosZero*normal.getX() - sinZero*normal.getZ();
    }
}
