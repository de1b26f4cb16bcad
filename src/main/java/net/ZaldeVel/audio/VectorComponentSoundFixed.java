package net.ZaldeVel.audio;

import net.ZaldeVel.math2.Curve;

/**
 * Final variant of {@link VectorComponentSound}: gain depends only on the
 * magnitude of the velocity component selected at construction.
 *
 */
public final class VectorComponentSoundFixed extends VectorComponentSound {

    /**
     * Create a fixed-component sound. The component is selected by the
     * underlying {@link VectorComponentSound} via {@code Vector3f} axis indices.
     */
    public VectorComponentSoundFixed(
            Curve curve,
            boolean concave,
            float finalVolume,
            int component,
            boolean scaleBaseEnabled,
            float scaleBaseMin,
            float scaleBaseMax,
            boolean averagingEnabled,
            float averagingPercentil,
            float averagingSamplingPeriod,
            int averagingSamplingFraq,
            boolean differencingEnabled,
            float differencingSamplingPeriod
    ) {
        // All arguments go to VectorComponentSound unchanged, so the component index must be a
        // valid Vector3f axis (0, 1 or 2) or the velocity lookup fails on every sample.
        super(curve, concave, finalVolume, component, scaleBaseEnabled, scaleBaseMin, scaleBaseMax, averagingEnabled, averagingPercentil, averagingSamplingPeriod, averagingSamplingFraq, differencingEnabled, differencingSamplingPeriod);
    }
}
