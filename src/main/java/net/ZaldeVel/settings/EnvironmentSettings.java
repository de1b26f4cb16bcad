/*
 * Holds the environment parameters: wind, turbulence, lightness, gravity and magnetic values. They
 * are loaded once from an XML file in the application path and written back whenever a setter
 * changes them. One lazily created instance reads every value in its constructor through the
 * XmlConfig getters, each with a default. Each setter updates the field, then the matching XML
 * child text, then calls save, so the file stays in step with memory. Of the setters, only setAll
 * writes the gravity and magnetic values.
 */
package net.ZaldeVel.settings;

import net.ZaldeVel.g.Paths;

public final class EnvironmentSettings extends XmlConfig {
    private static EnvironmentSettings instance;
    private float windSpeed;
    private float windDirection;
    private float turbulentWindSpeed;
    private int windRoughnessIndex;
    private int windTurbulentZIndex;
    private boolean windActive;
    private int lightness;
    private int gravityFactor;
    private int magneticForce;
    private int magneticDirection;

    /**
     * Creates the shared instance on the first call, so the file is read at that moment and not
     * before.
     */
    public static EnvironmentSettings getInstance() {
        if (instance == null) {
            instance = new EnvironmentSettings();
        }
        return instance;
    }

    private EnvironmentSettings() {
        super(Paths.getApplicationPath() + "EnvironmentSettings.xml");
        // These defaults apply when a tag is absent: gravity 100, magnetic force 0 and magnetic
        // direction 0.
        gravityFactor = getInt("GravityFactor", false, 100);
        magneticForce = getInt("MagneticForce", false, 0);
        magneticDirection = getInt("MagneticDirection", false, 0);

        this.gravityFactor = getInt("GravityFactor", false, 100);
        this.windSpeed = getFloat("WindSpeed", false, 0.0f);
        this.windDirection = getFloat("WindDirection", false, 0.0f);
        this.turbulentWindSpeed = getFloat("TurbulentWindSpeed", false, 0.0f);
        // Roughness and turbulent Z index default to 1 and lightness defaults to 100, while the
        // wind floats default to 0.
        this.windRoughnessIndex = getInt("WindRoughnessIndex", false, 1);
        this.windTurbulentZIndex = getInt("WindTurbulentZIndex", false, 1);
        this.lightness = getInt("Lightness", false, 100);
        this.windActive = getBoolean("WindActive", false);
    }

    /**
     * The parameter order differs from the field order: n is wind speed, n2 turbulent speed, n3
     * wind direction, n4 roughness index, n5 turbulent Z index, n6 lightness and n7 the active
     * flag. All ten values go to memory and to the XML tree, and then the file is saved once.
     */
    public final void setAll(final float n, final float n2, final float n3, final int n4, final int n5, final int n6, final boolean n7, final int gravityFactor, final int magneticForce, final int magneticDirection) {
        this.windSpeed = n;
        this.windDirection = n3;
        this.turbulentWindSpeed = n2;
        this.windRoughnessIndex = n4;
        this.windTurbulentZIndex = n5;
        this.lightness = n6;
        this.windActive = n7;
        this.gravityFactor = gravityFactor;
        this.magneticForce = magneticForce;
        this.magneticDirection = magneticDirection;
        this.gravityFactor = gravityFactor;
        this.setChildText("GravityFactor", String.valueOf(gravityFactor));
        this.setChildText("WindSpeed", String.valueOf(n));
        this.setChildText("WindDirection", String.valueOf(n3));
        this.setChildText("TurbulentWindSpeed", String.valueOf(n2));
        this.setChildText("WindRoughnessIndex", String.valueOf(n4));
        this.setChildText("WindTurbulentZIndex", String.valueOf(n5));
        this.setChildText("MagneticForce", String.valueOf(magneticForce));
        this.setChildText("MagneticDirection", String.valueOf(magneticDirection));

        this.setChildText("WindActive", String.valueOf(n7));
        this.setChildText("Lightness", String.valueOf(n6));
        this.save();
    }

    /**
     * Each single-value setter saves immediately, so calling several of them in a row writes the
     * file several times, whereas setAll writes it once.
     */
    public final void setWindActive(final boolean windActive) {
        this.windActive = windActive;
        this.setChildText("WindActive", String.valueOf(windActive));
        this.save();
    }

    public final void setWind(final float windSpeed, final float windDirection) {
        this.windSpeed = windSpeed;
        this.windDirection = windDirection;
        this.setChildText("WindSpeed", String.valueOf(windSpeed));
        this.setChildText("WindDirection", String.valueOf(windDirection));
        this.save();
    }

    public final void setLightness(final int lightness) {
        this.lightness = lightness;
        this.setChildText("Lightness", String.valueOf(lightness));
        this.save();
    }

    /**
     * The getters return the in-memory values, which match the file as of the last load or save.
     */
    public final float getWindDirection() {
        return this.windDirection;
    }

    public final float getWindSpeed() {
        return this.windSpeed;
    }

    public final float getTurbulentWindSpeed() {
        return this.turbulentWindSpeed;
    }

    public final int getWindTurbulentZIndex() {
        return this.windTurbulentZIndex;
    }

    public final int getWindRoughnessIndex() {
        return this.windRoughnessIndex;
    }

    public final int getLightness() {
        return this.lightness;
    }

    public final boolean isWindActive() {
        return this.windActive;
    }
}
