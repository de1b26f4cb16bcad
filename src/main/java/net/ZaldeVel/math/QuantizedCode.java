package net.ZaldeVel.math;

/**
 * Computes codes for a string of values
 *
 */
public final class QuantizedCode { 
   
    /**
     * Computes a code for a set of three values between 0 and 1
     * @param v1 1st value
     * @param v2 2nd value
     * @param v3 3rd value
     * @return Code
     */
    public static float encode3(float v1, float v2, float v3) {
        // Each value is quantized to one decimal digit
        int factor = 9;
        
        // Get rid of illegal values
        v1 = clamp(v1);
        v2 = clamp(v2);
        v3 = clamp(v3);
       
        // Each value becomes a digit from 0 to 9 placed at its own power of ten; for 0.5, 0.0 and
        // 1.0 this gives 5 + 0*10 + 9*100 = 905.
        return Math.round(factor * v1)
             + Math.round(factor * v2) * 10
             + Math.round(factor * v3) * 100;
    }
    
    /**
     * Computes a code for a set of five values between 0 and 1
     * @param v1 1st value
     * @param v2 2nd value
     * @param v3 3rd value
     * @param v4 4th value
     * @param v5 5th value
     * @return Code
     */
    public static float encode5(float v1, float v2, float v3, float v4, float v5) {
        // Each value is quantized to one decimal digit
        int factor = 9;
        
        // Get rid of illegal values
        v1 = clamp(v1);
        v2 = clamp(v2);
        v3 = clamp(v3);
        v4 = clamp(v4);
        v5 = clamp(v5);
       
        // The five digits fit up to 99999, which a float still holds exactly, so codes stay
        // distinct.
        return Math.round(factor * v1)
             + Math.round(factor * v2) * 10
             + Math.round(factor * v3) * 100
             + Math.round(factor * v4) * 1000
             + Math.round(factor * v5) * 10000;
    }
    
    /**
     * Returns a value within the lower and upper bounds
     * @param v
     * @return Value
     */
    private static float clamp(float v) {
        // If out of bounds, take the bound
        if (v > 1.0f) v = 1.0f;
        // NaN fails both comparisons and passes through unchanged.
        if (v < 0.0f) v = 0.0f;
       
        return v;
    }
}
