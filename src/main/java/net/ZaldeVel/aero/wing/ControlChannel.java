/*
 * Parses a comma list into five per-mode slots, each either passing input through ("controlled" or
 * "auto") or returning a fixed value. scheduled picks the slot from FlightModeFlags' active
 * idle-up mode when an instance exists, else passes input through.
 */
package net.ZaldeVel.aero.wing;

import java.util.StringTokenizer;

import net.ZaldeVel.aero.FlightModeFlags;

public final class ControlChannel
{
    public final float scheduled(final float input) {
        if (FlightModeFlags.getInstance() != null) {
            final int m = FlightModeFlags.getActiveIdleUp();
            // The mode index must lie in 0..4, or the array access throws.
            if (this.controlled[m]) {
                return input;
            }
            return this.clamp[m];
        }
        return input;
    }

    public
    ControlChannel(final String options) {
        this.clamp =  new float[5];
        this.controlled = new boolean[5];
        int i = 0;
        final StringTokenizer tok = new StringTokenizer(options, ",");
        final int n = tok.countTokens();
        // With fewer than four tokens, slot 0 is fixed at 0 and tokens fill from slot 1;
        // "auto,0.5" gives slots 0, pass, 0.5, 0.5, 0.5.
        if (n < 4) {
            this.clamp[i] = 0.0f;
            this.controlled[i] = false;
            ++i;
        }
        while (tok.hasMoreTokens()) {
            final String option = tok.nextToken().trim();
            if (option.equalsIgnoreCase("controlled") || option.equalsIgnoreCase("auto")) {
                this.controlled[i] = true;
            }
            else {
                this.controlled[i] = false;
                // Any token other than the two keywords must parse as a float, or
                // NumberFormatException is thrown.
                this.clamp[i] = Float.parseFloat(option);
            }
            ++i;
        }
        // Four tokens a,b,c,d fill slots 0..3, then shift to a,b,c,c,d.
        if (n == 4) {
            this.controlled[4] = this.controlled[3];
            this.clamp[4] = this.clamp[3];
            this.controlled[3] = this.controlled[2];
            this.clamp[3] = this.clamp[2];
        }
        else {
            // Copies the last filled slot forward; an empty string leaves every slot fixed at 0.
            while (i < 5) {
                this.controlled[i] = this.controlled[i - 1];
                this.clamp[i] = this.clamp[i - 1];
                ++i;
            }
        }
    }

    private float[] clamp;
    private boolean[] controlled;
}
