package net.ZaldeVel.rope;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.ZaldeVel.collision.MaterialParams;

import org.junit.jupiter.api.Test;

class HeightFieldTest {

    /** The collision terrain spans the scene's height range, also when its peak is in the last row. */
    @Test
    void peakInTheLastRowReachesTheTopHeight() {
        // a 2 x 2 field from -1 to 1, heights stretched to 0..10
        MaterialParams terrain = new MaterialParams();
        terrain.uvOffsetX = 2.0f;
        terrain.uvOffsetY = 0.0f;
        terrain.bumpStrength = 10.0f;
        // A 3 x 3 grid of corner samples for the 2 x 2 cells; the only raised one is the last
        // sample, the peak.
        float[] heights = {0, 0, 0, 0, 0, 0, 0, 0, 2};
        HeightField field = new HeightField(terrain, heights, new float[] {1});

        // the peak corner sample is 10, so the cell beside it is 10 / 4 high at its centre
        assertEquals(2.5f, field.heightAt(0.5f, 0.5f), 1e-5f);
        // The opposite cell has no raised corner.
        assertEquals(0.0f, field.heightAt(-0.5f, -0.5f), 1e-5f);
    }
}
