/*
 * Control surface that tilts its base force by pitch and roll rates. updateRates sets the rates
 * from command errors, clamped to ±damping. getForces then overrides two moment components and
 * shrinks the force to match. Both steps act only when the channel's current mode slot holds a
 * positive fixed value, and updateRates must run first to refresh the rates.
 */
package net.ZaldeVel.aero.wing;

import net.ZaldeVel.aero.VehicleBase;

import org.openmali.FastMath;
import org.openmali.vecmath2.Vector3f;

public final class RateLimitedControl extends Control
{

    public
    RateLimitedControl(final VehicleBase vehicle,final float area,final float span,final float chord,final float liftSlope,final Vector3f position,final Vector3f axis,final float sign,final float dragFactor,final float minDeflection,final float maxDeflection,final float rate,final ControlChannel c,final float pitchGain,final float rollGain,final float pitchScale,final float rollScale){
        super(vehicle,area,span,chord,liftSlope,position,axis,sign,dragFactor,minDeflection,maxDeflection,rate,c);
        this.damping = 0.3f;
        this.pitchGain = pitchGain;
        this.rollGain = rollGain;
        this.pitchScale = pitchScale;
        this.rollScale = rollScale;
        this.pitchRate=0.0f;
        this.rollRate=0.0f;
        }

    public final void updateRates(final float pitch, final float pitchCmd, final float roll, final float rollCmd) {
        // scheduled(0) returns 0 for pass-through slots, so this branch runs only for a fixed
        // positive slot value.
        if (this.channel.scheduled(0.0f) > 0.0f) {
            // pitchCmd 0.5, pitchScale 0.4, pitch 0.1 and gain 2 give (0.2-0.1)·2 = 0.2, inside
            // the 0.3 limit.
            this.pitchRate = (pitchCmd * this.pitchScale - pitch) * this.pitchGain;
            this.rollRate = (rollCmd * this.rollScale - roll) * this.rollGain;
           // Limiting both rates to 0.3 keeps sin² terms near 0.087 each, so the square root below
           // stays real.
           if (this.pitchRate> damping) this.pitchRate=damping;
           if (this.pitchRate< -damping) this.pitchRate=-damping;
           if (this.rollRate> damping) this.rollRate=damping;
           if (this.rollRate< -damping) this.rollRate=-damping;
        }
    }


    @Override
    public final void getForces(final Vector3f force, final Vector3f moment) {
        super.getForces(force, moment);
        if (this.channel.scheduled(0.0f) > 0.0f) {
            final float sp = FastMath.sin(this.pitchRate);
            final float sr = FastMath.sin(this.rollRate);
            final float forceVal = force.length();
            // Overwrites the base class's Z and Y moment with lever-arm terms from the inherited
            // offset; X is kept.
            moment.setZ(-sr * forceVal * this.offset.getX());
            moment.setY(-sp * forceVal * this.offset.getX());
            // Shrinks the magnitude by sqrt(1 - sp² - sr²), for example 0.96 when sp = sr = 0.2.
            force.scale(FastMath.sqrt(1.0f - sp * sp - sr * sr));
        }
    }

    @Override
    public final float computeForce(final float pitch, final float speed, final Vector3f omega, final boolean stop) {
        // Speed and omega are ignored; only pitch and stop reach resolveLoad.
        return this.resolveLoad(pitch, stop, false);
    }

    private float pitchGain;
    private float rollGain;
    private float pitchScale;
    private float rollScale;
    private float pitchRate;
    private float rollRate;
    private float damping;
}
