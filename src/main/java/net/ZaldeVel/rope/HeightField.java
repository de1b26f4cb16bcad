/*
 * Builds a square grid of flat collision planes from a square height map, with one plane per cell,
 * and answers point queries against them. The constructor rescales the samples. It then stores
 * each cell's unit normal and plane constant in the parallel arrays nx, ny, nz and offsets, all
 * indexed zIdx * cellCount + xIdx. locateCell stores a clamped cell in cellX and cellZ, and
 * evaluatePlane reads that cell, so the two must be called in that order; intersectRay and
 * heightAt find their own cell. A second, separately sized grid of detail levels, clamped to 1..3,
 * is read by levelAt.
 */
package net.ZaldeVel.rope;

import com.jme3.math.FastMath;

import net.ZaldeVel.collision.MaterialParams;
import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;

/**
 * A discretized height field made of one plane per grid cell.
 * Provides height, plane and level queries for points above the field.
 */
public final class HeightField {

    /**
     * Cells per side: a height map of 25 samples is a 5 by 5 grid, which gives 4 by 4 cells.
     */
    int cellCount;
    /**
     * Detail samples per side, the square root of the detail map length; this is independent of
     * cellCount.
     */
    private int sampleCount;
    private float minX, maxX, minZ, maxZ;
    private float width, depth;
    private float cellSizeX, cellSizeZ;
    private float[] heights;
    /**
     * Unit normal components of each cell's plane, filled by the constructor.
     */
    float[] nx, ny, nz;
    /**
     * Plane constant d of each cell, so a point p lies on the cell's plane when n·p equals d.
     */
    private float[] offsets;
    /**
     * Cell chosen by the last locateCell call and read by evaluatePlane.
     */
    int cellX, cellZ;
    float scale;
    private int[] levels;

    public HeightField(MaterialParams mat, float[] heightMap,
            float[] detailMap) {
        this.levels = new int[detailMap.length];
        for (int i = 0; i < detailMap.length; i++) {
            // Each detail value is rounded and then clamped to 1..3, so 0.4 becomes 1 and 7.8
            // becomes 3.
            this.levels[i] = Math.round(detailMap[i]);
            this.levels[i] = Integer.min(3, this.levels[i]);
            this.levels[i] = Integer.max(1, this.levels[i]);
        }

        this.scale = mat.shininess;
        this.cellCount = Math.round(FastMath.sqrt(heightMap.length)) - 1;
        this.sampleCount = Math.round(FastMath.sqrt(detailMap.length));
        // The field is centred on (mat.uvScaleX, mat.uvScaleY), and both its X and Z spans are
        // mat.uvOffsetX, so it is square.
        this.minX = mat.uvScaleX - 0.5f * mat.uvOffsetX;
        this.maxX = mat.uvScaleX + 0.5f * mat.uvOffsetX;
        this.minZ = mat.uvScaleY - 0.5f * mat.uvOffsetX;
        this.maxZ = mat.uvScaleY + 0.5f * mat.uvOffsetX;
        this.width = maxX - minX;
        this.depth = maxZ - minZ;

        // Cells have the same size in X and Z, since both divide the same span by cellCount.
        this.cellSizeX = mat.uvOffsetX / cellCount;
        this.cellSizeZ = mat.uvOffsetX / cellCount;

        // Find height range
        float minH = Float.MAX_VALUE;
        float maxH = -Float.MAX_VALUE;
        // All (cellCount + 1)^2 samples are scanned.
        for (int idx = 0; idx < (cellCount + 1) * (cellCount + 1); idx++) {
            if (heightMap[idx] > maxH) {
                maxH = heightMap[idx];
            }
            if (heightMap[idx] < minH) {
                minH = heightMap[idx];
            }
        }

        // A flat map keeps a scale of 1 instead of dividing by a zero range.
        float heightScale = 1f;
        if (maxH - minH > 0) {
            heightScale = (mat.bumpStrength - mat.uvOffsetY)
                    / (maxH - minH);
        }

        this.heights = new float[(cellCount + 1) * (cellCount + 1)];
        for (int idx = 0; idx < (cellCount + 1) * (cellCount + 1); idx++) {
            // Samples are scaled but not shifted by their minimum. For example, samples 0..2 with
            // uvOffsetY 1 and bumpStrength 5 give a scale of 2 and heights 1..5, so the result
            // starts at uvOffsetY only when the smallest sample is 0.
            this.heights[idx] = mat.uvOffsetY
                    + heightMap[idx] * heightScale;
        }

        // Compute per-cell normals and offsets
        this.nx = new float[cellCount * cellCount];
        this.ny = new float[cellCount * cellCount];
        this.nz = new float[cellCount * cellCount];
        this.offsets = new float[cellCount * cellCount];

        for (int zIdx = 0; zIdx < cellCount; zIdx++) {
            for (int xIdx = 0; xIdx < cellCount; xIdx++) {
                // avgY is the mean of the cell's four corner heights and anchors the plane at the
                // cell centre.
                float avgY = (this.heights[zIdx * (cellCount + 1) + xIdx]
                    + this.heights[zIdx * (cellCount + 1) + xIdx + 1]
                    + this.heights[(zIdx + 1) * (cellCount + 1) + xIdx]
                    + this.heights[(zIdx + 1) * (cellCount + 1) + xIdx + 1])
                        * 0.25f;
                // gradX is the average height change from row zIdx to row zIdx+1, that is (h10 +
                // h11 - h00 - h01) / 2, and gradZ is the same change from column xIdx to xIdx+1.
                float gradX = (-this.heights[zIdx * (cellCount + 1) + xIdx]
                    - this.heights[zIdx * (cellCount + 1) + xIdx + 1]
                    + this.heights[(zIdx + 1) * (cellCount + 1) + xIdx]
                    + this.heights[(zIdx + 1) * (cellCount + 1) + xIdx + 1])
                        * 0.5f;
                float gradZ = (-this.heights[zIdx * (cellCount + 1) + xIdx]
                    + this.heights[zIdx * (cellCount + 1) + xIdx + 1]
                    - this.heights[(zIdx + 1) * (cellCount + 1) + xIdx]
                    + this.heights[(zIdx + 1) * (cellCount + 1) + xIdx + 1])
                        * 0.5f;

                // The unnormalised normal is (-cs*gradZ, cs*cs, -cs*gradX), with cs the cell size.
                // A flat cell gives (0, cs², 0), which normalises to (0, 1, 0), and the Y part is
                // positive whenever the cell size is nonzero.
                this.nx[zIdx * cellCount + xIdx] = -cellSizeZ * gradZ;
                this.ny[zIdx * cellCount + xIdx] = cellSizeZ * cellSizeZ;
                this.nz[zIdx * cellCount + xIdx] = -cellSizeX * gradX;

                float len = FastMath.sqrt(
                        this.nx[zIdx * cellCount + xIdx]
                      * this.nx[zIdx * cellCount + xIdx]
                      + this.ny[zIdx * cellCount + xIdx]
                      * this.ny[zIdx * cellCount + xIdx]
                      + this.nz[zIdx * cellCount + xIdx]
                      * this.nz[zIdx * cellCount + xIdx]);

                this.nx[zIdx * cellCount + xIdx] /= len;
                this.ny[zIdx * cellCount + xIdx] /= len;
                this.nz[zIdx * cellCount + xIdx] /= len;

                // d = n · (centre x, avgY, centre z), where the cell centre x is minX + (xIdx +
                // 0.5) * cellSizeX and centre z is found the same way.
                this.offsets[zIdx * cellCount + xIdx] =
                        this.nx[zIdx * cellCount + xIdx]
                            * (minX + (2 * xIdx + 1) * cellSizeX * 0.5f)
                      + this.ny[zIdx * cellCount + xIdx] * avgY
                      + this.nz[zIdx * cellCount + xIdx]
                            * (minZ + (2 * zIdx + 1) * cellSizeZ * 0.5f);
            }
        }
    }

    /**
     * Maps x and z to a cell by truncating the fraction of the span times cellCount, then clamps
     * into 0..cellCount-1, so points off the field use the nearest edge cell.
     */
    public final void locateCell(float x, float z) {
        this.cellX = (int) ((x - minX) / width * cellCount);
        this.cellZ = (int) ((z - minZ) / depth * cellCount);

        if (cellX < 0) {
            cellX = 0;
        }
        if (cellZ < 0) {
            cellZ = 0;
        }
        if (cellX >= cellCount) {
            cellX = cellCount - 1;
        }
        if (cellZ >= cellCount) {
            cellZ = cellCount - 1;
        }
    }

    /**
     * Signed distance from the plane of the cell last chosen by locateCell, positive on the side
     * the normal points to.
     */
    public final float evaluatePlane(Tuple3f ptr) {
        return ptr.getX() * nx[cellZ * cellCount + cellX]
             + ptr.getY() * ny[cellZ * cellCount + cellX]
             + ptr.getZ() * nz[cellZ * cellCount + cellX]
             - offsets[cellZ * cellCount + cellX];
    }

    public final float intersectRay(Vector3f pos, Vector3f normal) {
        // Here there is no clamping, and casting truncates toward zero, so a point slightly before
        // minX (fraction -0.5) still lands in cell 0.
        int xIdx = (int) ((pos.getX() - minX) / width * cellCount);
        int zIdx = (int) ((pos.getZ() - minZ) / depth * cellCount);

        // Points outside the grid return 1, a positive value. Inside, the signed plane distance is
        // returned, and the cell normal is written into normal only when the point is below the
        // plane.
        if (xIdx >= 0 && zIdx >= 0
                && xIdx < cellCount && zIdx < cellCount) {
            float dist = nx[zIdx * cellCount + xIdx] * pos.getX()
                       + ny[zIdx * cellCount + xIdx] * pos.getY()
                       + nz[zIdx * cellCount + xIdx] * pos.getZ()
                       - offsets[zIdx * cellCount + xIdx];
            if (dist < 0) {
                normal.set(nx[zIdx * cellCount + xIdx],
                           ny[zIdx * cellCount + xIdx],
                           nz[zIdx * cellCount + xIdx]);
            }
            return dist;
        }
        return 1f;
    }

    public final float getScale() {
        return scale;
    }

    public final float getMinX() {
        return minX;
    }

    public final float getMaxX() {
        return maxX;
    }

    public final float getMinZ() {
        return minZ;
    }

    public final float getMaxZ() {
        return maxZ;
    }

    /**
     * Query the height at a world-space (x,z) coordinate.
     */
    public final float heightAt(float x, float z) {
        // Same truncate-and-clamp lookup as locateCell, but kept in locals, so cellX and cellZ are
        // left unchanged.
        int xIdx = (int) ((x - minX) / width * cellCount);
        int zIdx = (int) ((z - minZ) / depth * cellCount);

        if (xIdx < 0) {
            xIdx = 0;
        }
        if (zIdx < 0) {
            zIdx = 0;
        }
        if (xIdx >= cellCount) {
            xIdx = cellCount - 1;
        }
        if (zIdx >= cellCount) {
            zIdx = cellCount - 1;
        }

        // Solves n·(x, y, z) = d for y; the 1000 fallback is returned only when the normal's Y
        // part is not positive.
        if (ny[zIdx * cellCount + xIdx] > 0) {
            return (offsets[zIdx * cellCount + xIdx]
                    - nx[zIdx * cellCount + xIdx] * x
                    - nz[zIdx * cellCount + xIdx] * z)
                    / ny[zIdx * cellCount + xIdx];
        }
        return 1000f;
    }

    /**
     * Query the detail level at a world-space (x,z) coordinate.
     */
    public final int levelAt(float x, float z) {
        // Uses the detail grid size and rounds to the nearest sample rather than truncating.
        int xIdx = Math.round((x - minX) / width * sampleCount);
        int zIdx = Math.round((z - minZ) / depth * sampleCount);

        if (xIdx < 0) {
            xIdx = 0;
        }
        if (zIdx < 0) {
            zIdx = 0;
        }
        // Rounding can reach sampleCount: with 4 samples, a point 0.9 of the way across gives 3.6,
        // which rounds to 4 and is clamped to 3.
        if (xIdx >= sampleCount) {
            xIdx = sampleCount - 1;
        }
        if (zIdx >= sampleCount) {
            zIdx = sampleCount - 1;
        }

        return levels[zIdx * sampleCount + xIdx];
    }
}
