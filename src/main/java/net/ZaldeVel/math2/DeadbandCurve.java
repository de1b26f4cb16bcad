package net.ZaldeVel.math2;

/**
 * Differential curve with forward offset
 */
public final class DeadbandCurve extends SampledCurve {

    private float deadband;

    /**
     * Constructor
     * @param speeds values
     * @param deadband width of the dead zone around actual
     */
    protected DeadbandCurve(float[] speeds, float deadband) {
        super(speeds);
        // The sign of the width is dropped.
        this.deadband = Math.abs(deadband);
    }

    @Override
    public final void scaleInput(float scalar) {
        super.scaleInput(scalar);
        // The width is in input units, so it scales with the input.
        this.deadband *= scalar;
    }

    @Override
    public final float evaluateDelta(float setpoint, float actual){
        float calc;
        float delta = setpoint - actual;

        // Inside the band the offset is 0. From one to two widths it ramps at twice the slope
        // until it meets delta; beyond two widths, delta passes through. With deadband 1, a delta
        // of 0.5 gives 0, 1.5 gives 1 and 3 gives 3.
        calc = ((delta >= 2 * deadband) || (delta <= -2 * deadband)) ? delta : ((delta <= deadband) && (delta > -deadband)) ? 0 : ((delta > 0)) ? 2 * (delta - deadband) : 2 * (delta + deadband);

        return evaluate(actual + calc);
    }


}
