/*
 * Computes a force for each of two sides: gain times (that side's stored rate minus acceleration
 * over inertia), minus damping times velocity.
 */
package net.ZaldeVel.rotor;

public final class SideForce {
    private float gain;
    private float damping;
    private float inertia;
    private float leftRate;
    private float rightRate;

    public SideForce(float gain, float damping, float inertia) {
        this.gain = gain;
        this.damping = damping;
        this.inertia = inertia;
    }

    public final void setRates(float leftRate, float rightRate) {
        this.rightRate = rightRate;
        this.leftRate = leftRate;
    }

    public final void resetRates() {
        this.leftRate = 0.0F;
        this.rightRate = 0.0F;
    }

    /**
     * With gain 2, rate 1, acceleration 4, inertia 2, damping 0.5 and velocity 2: 2·(1 - 2) - 1 =
     * -3. Zero inertia makes the float quotient infinite or NaN.
     */
    public final float leftForce(float acceleration, float velocity) {
        return this.gain * (this.leftRate - acceleration / this.inertia) - this.damping * velocity;
    }

    public final float rightForce(float acceleration, float velocity) {
        return this.gain * (this.rightRate - acceleration / this.inertia) - this.damping * velocity;
    }
}
