/*
 * Calls the private applyCurve by reflection after writing its private fields directly, so each
 * case fixes dead band, dual rate and expo without the sliders or update().
 */
package net.ZaldeVel.nifty;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import org.junit.jupiter.api.Test;

/**
 * The stick curve control's response: dead band, expo and dual rate applied to a stick position,
 * with the values update() derives from the sliders (dead band 10 %, expo 50, dual rate 50 %).
 */
class StickCurveControllerTest {

    private static int curve(StickCurveController c, int input) throws Exception {
        Method m = StickCurveController.class.getDeclaredMethod("applyCurve", int.class);
        m.setAccessible(true);
        return (Integer) m.invoke(c, input);
    }

    private static void set(StickCurveController c, String name, float value) throws Exception {
        Field f = StickCurveController.class.getDeclaredField(name);
        f.setAccessible(true);
        f.setFloat(c, value);
    }

    @Test
    void deadBandThenDualRate() throws Exception {
        StickCurveController c = new StickCurveController();
        set(c, "deadBandValue", 0.1F);
        set(c, "dualRateScale", 0.5F);
        assertEquals(0, curve(c, 5), "inside the dead band");
        assertEquals(0, curve(c, -10));
        assertEquals(25, curve(c, 55), "(0.55 - 0.1) / 0.9 = 0.5, halved");
        // Full deflection stays full once the dead band is taken out, so dual rate alone halves it
        // to -50.
        assertEquals(-50, curve(c, -100));
    }

    @Test
    void expoSoftensTheMiddleAndKeepsTheEnds() throws Exception {
        StickCurveController c = new StickCurveController();
        set(c, "dualRateScale", 1.0F);
        set(c, "expoFactor", (float) Math.tan(Math.PI * 0.5 * 0.25));
        assertEquals(100, curve(c, 100));
        assertEquals(-100, curve(c, -100));
        // Half stick gives 30 in either direction while full stick stays at 100, so the curve is
        // symmetric and flatter near the centre.
        assertEquals(30, curve(c, 50));
        assertEquals(-30, curve(c, -50));
    }
}
