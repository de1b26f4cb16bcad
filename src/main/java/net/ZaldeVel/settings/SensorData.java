/*
 * Holder for bias, scale, limit and a one-element values array, all starting at zero, plus the
 * XmlConfig2 passed in.
 */
package net.ZaldeVel.settings;

public final class SensorData {
    private XmlConfig2 source;
    public float bias;
    public float scale;
    public float limit;
    public float[] values;

    public SensorData(XmlConfig2 xcVar) {
        bias = 0;
        scale = 0;
        limit = 0;
        values = new float[] { 0 };
        source=xcVar;
    }
}
