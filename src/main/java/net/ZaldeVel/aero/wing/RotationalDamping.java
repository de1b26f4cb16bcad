package net.ZaldeVel.aero.wing;

import org.openmali.vecmath2.Vector3f;

/**
 * Damping torque against the body rates, per axis linear plus quadratic in the rate. Each
 * coefficient is given at rest and at 100 km/h airspeed and blended linearly by the airspeed.
 */
public final class RotationalDamping
{
    private final float[] linear;
    private final float[] quadratic;
    private final float[] linear100;
    private final float[] quadratic100;

    public RotationalDamping(float linearX, float linearY, float linearZ,
                             float quadraticX, float quadraticY, float quadraticZ,
                             float linearX100, float linearY100, float linearZ100,
                             float quadraticX100, float quadraticY100, float quadraticZ100)
    {
        // Copied into per-axis arrays so apply can loop over x, y and z by index.
        this.linear = new float[] {linearX, linearY, linearZ};
        this.quadratic = new float[] {quadraticX, quadraticY, quadraticZ};
        this.linear100 = new float[] {linearX100, linearY100, linearZ100};
        this.quadratic100 = new float[] {quadraticX100, quadraticY100, quadraticZ100};
    }

    /**
     * Writes into torque -(linear + quadratic * |w|) * w for each axis of rates; the
     * coefficients at the given airspeed (km/h) lie on the line through their 0 and 100 km/h values.
     */
    public final void apply(Vector3f torque, Vector3f rates, float speedKmh)
    {
        // Blend is 0 at rest and 1 at 100 km/h; beyond that the line extrapolates, e.g. 150 km/h
        // gives 1.5.
        final float blend = speedKmh * 0.01f;
        for (int i = 0; i < 3; i++)
        {
            final float w = rates.getValue(i);
            final float lin = this.linear[i] + (this.linear100[i] - this.linear[i]) * blend;
            final float quad = this.quadratic[i] + (this.quadratic100[i] - this.quadratic[i]) * blend;
            // Multiplying by |w| keeps the quadratic term opposed to the rate: w = -2, lin 1, quad
            // 0.5 gives torque 4.
            torque.setValue(i, -(lin + quad * Math.abs(w)) * w);
        }
    }
}
