/*
 * Reads a flight description through Scenery from the given XML path: a flight name, an object
 * zoom that defaults to 100, and a rotation center. The center comes from RotationCenter if that
 * tag holds two or three comma-separated floats; failing that, it comes from StartPosition by the
 * same rule; failing both, it is (0,0). loadObjectFiles returns the flight name, loadEnvironment
 * returns the zoom, loadStartPosition returns the center X, and getCenterY returns the center Y.
 */
package net.ZaldeVel.settings;

import java.util.StringTokenizer;

public final class FlightSettings extends Scenery {
    private String flightName;
    private int objectZoom;
    private float centerX;
    private float centerY;

    public FlightSettings(String sPath) {
        super(sPath);

        String content = "";
        this.flightName = getStringOrDefault("Flight", false, "");

        boolean parsed = false;
        try {
            content = getStringOrDefault("RotationCenter", false, "");
            final StringTokenizer st = new StringTokenizer(content, ",");
            // With three tokens the third value overwrites centerY, so "1,2,3" gives X 1 and Y 3.
            if (st.countTokens() == 2) {
                centerX = Float.parseFloat(st.nextToken());
                centerY = Float.parseFloat(st.nextToken());
                parsed = true;
            } else if (st.countTokens() == 3) {
                centerX = Float.parseFloat(st.nextToken());
                centerY = Float.parseFloat(st.nextToken());
                centerY = Float.parseFloat(st.nextToken());
                parsed = true;
            }
        } catch (Exception ex) {
        }
        // A number that fails to parse throws before parsed is set, so the StartPosition fallback
        // is still tried.
        if (!parsed)
            try {
                content = getStringOrDefault("StartPosition", false, "");
                final StringTokenizer st = new StringTokenizer(content, ",");
                if (st.countTokens() == 2) {
                    centerX = Float.parseFloat(st.nextToken());
                    centerY = Float.parseFloat(st.nextToken());
                    parsed = true;
                } else if (st.countTokens() == 3) {
                    centerX = Float.parseFloat(st.nextToken());
                    centerY = Float.parseFloat(st.nextToken());
                    centerY = Float.parseFloat(st.nextToken());
                    parsed = true;
                }
            } catch (Exception ex2) {
            }
        // Reached when neither tag gave two or three valid numbers; the empty default yields zero
        // tokens and lands here as well.
        if (!parsed) {
            centerY = centerX = 0;
        }

        this.objectZoom = getInt("ObjectZoom", false, 100);
    }

    public final String loadObjectFiles() {
        return this.flightName;
    }

    public final int loadEnvironment() {
        return this.objectZoom;
    }

    public final float loadStartPosition() {
        return this.centerX;
    }

    public final float getCenterY() {
        return this.centerY;
    }
}
