/*
 * A curve whose result is one stored value whatever the input or angle; output scaling and
 * clampMin change that value, while input and angle scaling leave it alone.
 */
package net.ZaldeVel.math2;

/**
 * Constant values
 */
public class ConstantCurve extends Curve {

    float value;

    public ConstantCurve(float value) {
        this.value = value;
    }


    @Override
    public final float evaluate(float speed){
        return value;
    }


    @Override
    public final void scaleInput(float scalar){
        // Nothing to scale
    }

    @Override
    public final void scaleOutput(float scalar){
        this.value *= scalar;
    }

    @Override
    public final void clampMin(float min){
        // Only raises the value, so a clamp below the current value does nothing.
        if(this.value < min){
            this.value = min;
        }
    }

    @Override
    public final boolean hasNonPositive(){
        // Zero counts as non-positive, so a curve built from 0 reports true.
        if(this.value <= 0)
            return true;
        else
            return false;
    }
    @Override
    public float evaluateAt(float angle, float speed){
        return value;
    }
    @Override
    public void scaleAngle(float pi){}

}
