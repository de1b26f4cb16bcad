/*
 * Builds and queries a coarse height grid over the XZ plane, split at the origin into four
 * quadrant grids (+X/+Z, +X/−Z, −X/+Z, −X/−Z) whose cells widen with distance from the origin.
 * collectTriangles must run first: it sizes the grid from the triangles, rope segments and ground
 * bounds, samples the highest height at every cell corner from upward-facing planes, the ground
 * field and the triangles, keeps the highest corner per cell, and registers triangles and ropes in
 * the cells they touch. getHeight then returns that per-cell height, or the lowest cell height
 * outside the grid, while getNormal and getPosition return the per-cell lists of triangles and
 * ropes. Every lookup and build step turns a coordinate into a cell index with the same
 * closed-form inverse of the cell edge formula.
 */
package net.ZaldeVel.collision;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import net.ZaldeVel.rope.RopeState;

import org.openmali.FastMath;
import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;

/**
 * A grid height field.
 */
public final class HeightField implements HeightField2 {

	/**
	 * One height per cell in each quadrant, indexed [x index][z index]; the suffix gives the sign
	 * of X then Z (PN is +X/−Z). Each value is the highest of the cell's four corner samples.
	 */
	private float[][] heightsPP, heightsNP, heightsPN, heightsNN;

	/**
	 * Corner samples per quadrant, one larger than the cell arrays in each dimension so cell (ix,
	 * iz) can read corners ix+1 and iz+1. They exist only during collectTriangles and are set to
	 * null at its end.
	 */
	private float[][] samplesPP, samplesNP, samplesPN, samplesNN;

	/**
	 * Lowest value in all four height arrays; getHeight returns it for any position outside the
	 * grid.
	 */
	private float minHeight;

	/**
	 * Scales the quadratic cell edges: for index i > 0 the edge lies at gridStart +
	 * i*(i+1)*cellSpacing from the origin, giving edges 0, 5.2, 7.6, 11.2, ... so cell i is
	 * 1.2*(i+1) wide for i ≥ 1.
	 */
	private final float cellSpacing = 0.6F;
	/**
	 * Distance from the origin that every quadrant's bounds cover at minimum; coordinates within
	 * it (and up to the first edge at 5.2) fall in cell 0.
	 */
	private final float gridStart = 4;

	/**
	 * Per-cell lists of triangles whose extent passed any of the overlap tests in
	 * collectTriangles; getNormal returns these lists.
	 */
	private Vector[][] shapesPP, shapesNP, shapesPN, shapesNN;

	/**
	 * Per-cell lists of ropes filled by collectTriangles; getPosition returns these lists.
	 */
	private Vector[][] linesPP, linesNP, linesPN, linesNN;

	/**
	 * Extent of all collected geometry, never smaller than ±gridStart; it sets how many cells each
	 * quadrant gets.
	 */
	private float minX, maxX, minZ, maxZ;

	/**
	 * Number of cells along each half-axis; all four stay zero until the first build, which makes
	 * getNormal and getPosition return null before then.
	 */
	private int countPosX, countPosZ, countNegX, countNegZ;

	/**
	 * Overwritten with each triangle's centroid while triangles are sorted into cells.
	 */
	private Tuple3f scratchPoint = new Tuple3f();

	/**
	 * Gets the height at the specified position.
	 * 
	 * @param x
	 *            <code>float</code> position along the X-axis.
	 * @param z
	 *            <code>float</code> position along the Z-axis.
	 * @return The height at the specified position.
	 */
	@Override
	public final float getHeight(float x, float z) {
		// Before the first build there is no grid at all, so every position reads as height 0.
		if (heightsPP == null) {
			return 0;
		}
		int idx, idz;
		// A coordinate of exactly zero belongs to the positive side, so the four branches cover
		// the plane without gaps or overlap.
		if (x >= 0 && z >= 0) {
			idx = 0;
			if (x > gridStart) {
				// Inverse of the edge formula: solving i*(i+1)*cellSpacing = d for i and flooring
				// gives the cell holding distance d past gridStart. Example x = 6: d = 2, 1 +
				// 8/0.6 = 14.33, sqrt = 3.79, (3.79 − 1)/2 = 1.39, so index 1, the cell from 5.2
				// to 7.6.
				idx = (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(x - gridStart) / cellSpacing))));
			}
			idz = 0;
			if (z > gridStart) {
				idz = (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(z - gridStart) / cellSpacing))));
			}
			// Past the last cell there is no sample, so the lowest height anywhere in the grid
			// stands in for the unknown area.
			if ((idx >= countPosX) || (idz >= countPosZ)) {
				return minHeight;
			}
			// The whole cell answers with one value, the highest of its four corners, with no
			// interpolation inside it.
			return heightsPP[idx][idz];
		}
		if (x >= 0 && z < 0) {
			idx = 0;
			if (x > gridStart) {
				idx = (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(x - gridStart) / cellSpacing))));
			}
			idz = 0;
			if (z < -gridStart) {
				// On the negative side the mirrored distance is |z + gridStart|, used only once z
				// is beyond −gridStart; z = −5 gives d = 1 and index 0.
				idz = (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(z + gridStart) / cellSpacing))));
			}
			if ((idx >= countPosX) || (idz >= countNegZ)) {
				return minHeight;
			}
			return heightsPN[idx][idz];
		}
		if (x < 0 && z >= 0) {
			idx = 0;
			if (x < -gridStart) {
				idx = (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(x + gridStart) / cellSpacing))));
			}
			idz = 0;
			if (z > gridStart) {
				idz = (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(z - gridStart) / cellSpacing))));
			}
			if ((idx >= countNegX) || (idz >= countPosZ)) {
				return minHeight;
			}
			return heightsNP[idx][idz];
		}
		// Remaining case: both coordinates negative.
		idx = 0;
		if (x < -gridStart) {
			idx = (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(x + gridStart) / cellSpacing))));
		}
		idz = 0;
		if (z < -gridStart) {
			idz = (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(z + gridStart) / cellSpacing))));
		}
		if ((idx >= countNegX) || (idz >= countNegZ)) {
			return minHeight;
		}
		return heightsNN[idx][idz];
	}

	/**
	 * Gets the triangles registered in the grid cell at the specified position.
	 * 
	 * @param x
	 *            <code>float</code> position along the X-axis.
	 * @param z
	 *            <code>float</code> position along the Z-axis.
	 * @return The triangles of the cell, or null if the position is outside the grid.
	 */
	@Override
	public final Vector getNormal(float x, float z) {
		// Same quadrant choice and index formula as getHeight, but it returns the cell's triangle
		// list instead of a height and null outside the grid.
		int idx, idz;
		if (x >= 0 && z >= 0) {
			idx = 0;
			if (x > gridStart) {
				idx = (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(x - gridStart) / cellSpacing))));
			}
			idz = 0;
			if (z > gridStart) {
				idz = (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(z - gridStart) / cellSpacing))));
			}
			if ((idx >= countPosX) || (idz >= countPosZ)) {
				return null;
			}
			// The cell's own Vector is returned, so anything the caller adds or removes changes
			// the grid's contents.
			return shapesPP[idx][idz];
		}
		if (x >= 0 && z < 0) {
			idx = 0;
			if (x > gridStart) {
				idx = (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(x - gridStart) / cellSpacing))));
			}
			idz = 0;
			if (z < -gridStart) {
				idz = (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(z + gridStart) / cellSpacing))));
			}
			if ((idx >= countPosX) || (idz >= countNegZ)) {
				return null;
			}
			return shapesPN[idx][idz];
		}
		if (x < 0 && z >= 0) {
			idx = 0;
			if (x < -gridStart) {
				idx = (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(x + gridStart) / cellSpacing))));
			}
			idz = 0;
			if (z > gridStart) {
				idz = (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(z - gridStart) / cellSpacing))));
			}
			if ((idx >= countNegX) || (idz >= countPosZ)) {
				return null;
			}
			return shapesNP[idx][idz];
		}
		idx = 0;
		if (x < -gridStart) {
			idx = (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(x + gridStart) / cellSpacing))));
		}
		idz = 0;
		if (z < -gridStart) {
			idz = (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(z + gridStart) / cellSpacing))));
		}
		if ((idx >= countNegX) || (idz >= countNegZ)) {
			return null;
		}
		return shapesNN[idx][idz];
	}

	/**
	 * Gets the ropes registered in the grid cell at the specified position.
	 * 
	 * @param x
	 *            <code>float</code> position along the X-axis.
	 * @param z
	 *            <code>float</code> position along the Z-axis.
	 * @return The ropes of the cell, or null if the position is outside the grid.
	 */
	@Override
	public final Vector getPosition(float x, float z) {
		// Same lookup again, returning the cell's rope list from the lines arrays, or null outside
		// the grid.
		int idx, idz;
		if (x >= 0 && z >= 0) {
			idx = 0;
			if (x > gridStart) {
				idx = (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(x - gridStart) / cellSpacing))));
			}
			idz = 0;
			if (z > gridStart) {
				idz = (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(z - gridStart) / cellSpacing))));
			}
			if ((idx >= countPosX) || (idz >= countPosZ)) {
				return null;
			}
			// As with the triangle lists, this is the grid's own Vector, not a copy.
			return linesPP[idx][idz];
		}
		if (x >= 0 && z < 0) {
			idx = 0;
			if (x > gridStart) {
				idx = (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(x - gridStart) / cellSpacing))));
			}
			idz = 0;
			if (z < -gridStart) {
				idz = (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(z + gridStart) / cellSpacing))));
			}
			if ((idx >= countPosX) || (idz >= countNegZ)) {
				return null;
			}
			return linesPN[idx][idz];
		}
		if (x < 0 && z >= 0) {
			idx = 0;
			if (x < -gridStart) {
				idx = (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(x + gridStart) / cellSpacing))));
			}
			idz = 0;
			if (z > gridStart) {
				idz = (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(z - gridStart) / cellSpacing))));
			}
			if ((idx >= countNegX) || (idz >= countPosZ)) {
				return null;
			}
			return linesNP[idx][idz];
		}
		idx = 0;
		if (x < -gridStart) {
			idx = (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(x + gridStart) / cellSpacing))));
		}
		idz = 0;
		if (z < -gridStart) {
			idz = (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(z + gridStart) / cellSpacing))));
		}
		if ((idx >= countNegX) || (idz >= countNegZ)) {
			return null;
		}
		return linesNN[idx][idz];
	}

	/**
	 * Builds the grid from the given triangles, planes, ropes and ground
	 * height field.
	 * 
	 * @param triangles
	 *            triangles whose heights are sampled into the grid.
	 * @param planes
	 *            planes sampled into the grid if they face upwards.
	 * @param ropes
	 *            ropes registered in the grid cells they cover.
	 * @param groundField
	 *            ground height field to sample, or null.
	 */
	@Override
	public final void collectTriangles(Vector triangles, Vector planes, Vector ropes, net.ZaldeVel.rope.HeightField groundField) {
		// All old arrays are dropped first, and the System.gc call that follows is only a request
		// to the collector.
		heightsPP = null;
		heightsPN = null;
		heightsNP = null;
		heightsNN = null;

		shapesPP = null;
		shapesNN = null;
		shapesPN = null;
		shapesNP = null;

		linesPP = null;
		linesPN = null;
		linesNP = null;
		linesNN = null;

		System.gc();

		// Starting the bounds at ±gridStart guarantees each quadrant at least one cell even with
		// no geometry.
		minX = -gridStart;
		maxX = gridStart;
		minZ = -gridStart;
		maxZ = gridStart;

		// Make the HeightField bounds automatically:
		for (int i = 0; i < triangles.size(); i++) {
			// Only triangles without the backface flag widen the bounds, although all triangles
			// are sorted into cells later.
			if (!((net.ZaldeVel.rope.Triangle) triangles.get(i)).hasBackfaceFlag()) {

				expandBounds(((net.ZaldeVel.rope.Triangle) triangles.get(i)).getVertexA().getX(), ((net.ZaldeVel.rope.Triangle) triangles.get(i)).getVertexA().getZ());
				expandBounds(((net.ZaldeVel.rope.Triangle) triangles.get(i)).getVertexB().getX(), ((net.ZaldeVel.rope.Triangle) triangles.get(i)).getVertexB().getZ());
				expandBounds(((net.ZaldeVel.rope.Triangle) triangles.get(i)).getVertexC().getX(), ((net.ZaldeVel.rope.Triangle) triangles.get(i)).getVertexC().getZ());
			}
		}
		// Each segment of each rope is read as a triangle, and its three vertices widen the bounds
		// unless it carries the backface flag.
		for (int i = 0; i < ropes.size(); i++) {
			List list = ((RopeState) ropes.get(i)).getSegments();
			for (int j = 0; j < list.size(); j++) {
				if (!((net.ZaldeVel.rope.Triangle) list.get(j)).hasBackfaceFlag()) {

					expandBounds(((net.ZaldeVel.rope.Triangle) list.get(j)).getVertexA().getX(), ((net.ZaldeVel.rope.Triangle) list.get(j)).getVertexA().getZ());
					expandBounds(((net.ZaldeVel.rope.Triangle) list.get(j)).getVertexB().getX(), ((net.ZaldeVel.rope.Triangle) list.get(j)).getVertexB().getZ());
					expandBounds(((net.ZaldeVel.rope.Triangle) list.get(j)).getVertexC().getX(), ((net.ZaldeVel.rope.Triangle) list.get(j)).getVertexC().getZ());
				}
			}
		}
		// The four corners of the ground field's rectangle are enough to cover its whole extent.
		if (groundField != null) {
			expandBounds(groundField.getMinX(), groundField.getMinZ());
			expandBounds(groundField.getMinX(), groundField.getMaxZ());
			expandBounds(groundField.getMaxX(), groundField.getMinZ());
			expandBounds(groundField.getMaxX(), groundField.getMaxZ());
		}

		// Cell count is one more than the index of the cell holding the bound. Example maxX = 10:
		// d = 6, 1 + 24/0.6 = 41, sqrt = 6.40, floor(2.70) = 2, so 3 cells reaching to 11.2. With
		// maxX at its starting value 4, d = 0 and the count is 1.
		countPosX = 1 + (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(maxX - gridStart) / cellSpacing))));
		countPosZ = 1 + (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(maxZ - gridStart) / cellSpacing))));
		countNegX = 1 + (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(minX + gridStart) / cellSpacing))));
		countNegZ = 1 + (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(minZ + gridStart) / cellSpacing))));

		// Corner arrays need count + 1 entries per axis because each cell reads its far corners.
		samplesPP = new float[countPosX + 1][countPosZ + 1];
		samplesPN = new float[countPosX + 1][countNegZ + 1];
		samplesNP = new float[countNegX + 1][countPosZ + 1];
		samplesNN = new float[countNegX + 1][countNegZ + 1];

		heightsPP = new float[countPosX][countPosZ];
		heightsPN = new float[countPosX][countNegZ];
		heightsNP = new float[countNegX][countPosZ];
		heightsNN = new float[countNegX][countNegZ];

		// −Float.MAX_VALUE marks "no height yet", so the first real sample always wins the
		// greater-than comparisons below.
		for (int ix = 0; ix <= countPosX; ix++) {
			for (int iz = 0; iz <= countPosZ; iz++) {
				samplesPP[ix][iz] = -Float.MAX_VALUE;
			}
		}
		for (int ix = 0; ix <= countPosX; ix++) {
			for (int iz = 0; iz <= countNegZ; iz++) {
				samplesPN[ix][iz] = -Float.MAX_VALUE;
			}
		}
		for (int ix = 0; ix <= countNegX; ix++) {
			for (int iz = 0; iz <= countPosZ; iz++) {
				samplesNP[ix][iz] = -Float.MAX_VALUE;
			}
		}
		for (int ix = 0; ix <= countNegX; ix++) {
			for (int iz = 0; iz <= countNegZ; iz++) {
				samplesNN[ix][iz] = -Float.MAX_VALUE;
			}
		}

		// for each plane:
		Vector planeList = planes;

		HeightField hf = this;

		// Only planes whose normal points upward (positive Y) add heights; each is evaluated at
		// every corner of every quadrant and kept only where it is higher than what is there.
		for (int idx = 0; idx < planeList.size(); idx++) {
			net.ZaldeVel.rope.Plane2 currentPlane;
			if ((currentPlane = (net.ZaldeVel.rope.Plane2) planeList.get(idx)).getNormal().getY() > 0) {
				float xS, zS, sampleHeight;
				for (int ix = 0; ix <= hf.countPosX; ix++) {
					xS = 0;
					if (ix > 0) {
						// Corner positions use the edge formula: ix = 0 is the origin, ix = 2 is 4
						// + 2*3*0.6 = 7.6.
						xS = gridStart + ix * (ix + 1) * cellSpacing;
					}
					for (int iz = 0; iz <= hf.countPosZ; iz++) {
						zS = 0;
						if (iz > 0) {
							zS = gridStart + iz * (iz + 1) * cellSpacing;
						}
						if ((sampleHeight = planeHeight(currentPlane, xS, zS)) > hf.samplesPP[ix][iz]) {
							hf.samplesPP[ix][iz] = sampleHeight;
						}
					}
					for (int iz = 0; iz <= hf.countNegZ; iz++) {
						zS = 0;
						if (iz > 0) {
							zS = -gridStart - iz * (iz + 1) * cellSpacing;
						}
						if ((sampleHeight = planeHeight(currentPlane, xS, zS)) > hf.samplesPN[ix][iz]) {
							hf.samplesPN[ix][iz] = sampleHeight;
						}
					}
				}
				for (int ix = 0; ix <= hf.countNegX; ix++) {
					xS = 0;
					if (ix > 0) {
						xS = -gridStart - ix * (ix + 1) * cellSpacing;
					}
					for (int iz = 0; iz <= hf.countPosZ; iz++) {
						zS = 0;
						if (iz > 0) {
							zS = gridStart + iz * (iz + 1) * cellSpacing;
						}
						if ((sampleHeight = planeHeight(currentPlane, xS, zS)) > hf.samplesNP[ix][iz]) {
							hf.samplesNP[ix][iz] = sampleHeight;
						}
					}
					for (int iz = 0; iz <= hf.countNegZ; iz++) {
						zS = 0;
						if (iz > 0) {
							zS = -gridStart - iz * (iz + 1) * cellSpacing;
						}
						if ((sampleHeight = planeHeight(currentPlane, xS, zS)) > hf.samplesNN[ix][iz]) {
							hf.samplesNN[ix][iz] = sampleHeight;
						}
					}
				}
			}
		}

		// The ground field is sampled at the same corners and merged the same way, keeping the
		// higher value.
		if (groundField != null) {

			net.ZaldeVel.rope.HeightField ground = groundField;

			HeightField hf2 = this;
			float xS, zS;
			float sampleHeight;
			for (int ix = 0; ix <= hf2.countPosX; ix++) {
				xS = 0;
				if (ix > 0) {
					xS = gridStart + ix * (ix + 1) * cellSpacing;
				}
				for (int iz = 0; iz <= hf2.countPosZ; iz++) {
					zS = 0;
					if (iz > 0) {
						zS = gridStart + iz * (iz + 1) * cellSpacing;
					}
					if ((sampleHeight = ground.heightAt(xS, zS)) > hf2.samplesPP[ix][iz]) {
						hf2.samplesPP[ix][iz] = sampleHeight;
					}
				}
				for (int iz = 0; iz <= hf2.countNegZ; iz++) {
					zS = 0;
					if (iz > 0) {
						zS = -gridStart - iz * (iz + 1) * cellSpacing;
					}
					if ((sampleHeight = ground.heightAt(xS, zS)) > hf2.samplesPN[ix][iz]) {
						hf2.samplesPN[ix][iz] = sampleHeight;
					}
				}
			}
			for (int ix = 0; ix <= hf2.countNegX; ix++) {
				xS = 0;
				if (ix > 0) {
					xS = -gridStart - ix * (ix + 1) * cellSpacing;
				}
				for (int iz = 0; iz <= hf2.countPosZ; iz++) {
					zS = 0;
					if (iz > 0) {
						zS = gridStart + iz * (iz + 1) * cellSpacing;
					}
					if ((sampleHeight = ground.heightAt(xS, zS)) > hf2.samplesNP[ix][iz]) {
						hf2.samplesNP[ix][iz] = sampleHeight;
					}
				}
				for (int iz = 0; iz <= hf2.countNegZ; iz++) {
					zS = 0;
					if (iz > 0) {
						zS = -gridStart - iz * (iz + 1) * cellSpacing;
					}
					if ((sampleHeight = ground.heightAt(xS, zS)) > hf2.samplesNN[ix][iz]) {
						hf2.samplesNN[ix][iz] = sampleHeight;
					}
				}
			}
		}

		// Every cell gets its own empty list so the sorting below can add without null checks.
		shapesPP = new Vector[countPosX][countPosZ];
		shapesPN = new Vector[countPosX][countNegZ];
		shapesNP = new Vector[countNegX][countPosZ];
		shapesNN = new Vector[countNegX][countNegZ];
		for (int ix = 0; ix < countPosX; ix++) {
			for (int iz = 0; iz < countPosZ; iz++) {
				shapesPP[ix][iz] = new Vector();
			}
			for (int iz = 0; iz < countNegZ; iz++) {
				shapesPN[ix][iz] = new Vector();
			}
		}
		for (int ix = 0; ix < countNegX; ix++) {
			for (int iz = 0; iz < countPosZ; iz++) {
				shapesNP[ix][iz] = new Vector();
			}
			for (int iz = 0; iz < countNegZ; iz++) {
				shapesNN[ix][iz] = new Vector();
			}
		}
		// All triangles are sorted into cells here, including those with the backface flag; those
		// are skipped only when heights are sampled.
		for (Iterator it = triangles.iterator(); it.hasNext();) {
			net.ZaldeVel.rope.Triangle tri = (net.ZaldeVel.rope.Triangle) it.next();

			HeightField hf3 = this;

			// A square of side 2r around the centroid bounds the triangle in X and Z, and the cell
			// index ranges are taken from that square.
			tri.copyCentroidTo(hf3.scratchPoint);
			float r = tri.getRadius();
			float min_x = hf3.scratchPoint.getX() - r;
			float max_x = min_x + 2 * r;
			float min_z = hf3.scratchPoint.getZ() - r;
			float max_z = min_z + 2 * r;

			int min_ix, min_iz, max_ix, max_iz;
			float x0, x1, z0, z1;

			// A square that crosses x = 0 passes both this test and the min_x < 0 test below, so
			// it is registered in both X halves.
			if (max_x > 0) {
				min_ix = 0;
				if (min_x > gridStart) {
					min_ix = (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(min_x - gridStart) / cellSpacing))));
				}
				// max_ix is exclusive: one past the cell holding the far edge, then clamped to the
				// quadrant. Example centroid x = 6, r = 1: min_x = 5 gives index 0, max_x = 7
				// gives 1 + 1 = 2, so cells 0 and 1 are tested.
				max_ix = 1 + (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(max_x - gridStart) / cellSpacing))));
				if (max_ix > hf3.countPosX) {
					max_ix = hf3.countPosX;
				}

				if (max_z > 0) {
					min_iz = 0;
					if (min_z > gridStart) {
						min_iz = (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(min_z - gridStart) / cellSpacing))));
					}
					max_iz = 1 + (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(max_z - gridStart) / cellSpacing))));
					if (max_iz > hf3.countPosZ) {
						max_iz = hf3.countPosZ;
					}

					for (int ix = min_ix; ix < max_ix; ix++) {
						x0 = 0;
						if (ix > 0) {
							x0 = gridStart + ix * (ix + 1) * cellSpacing;
						}
						// Far edge of cell ix; for ix = 0 this is 4 + 2*0.6 = 5.2, matching where
						// index 1 begins.
						x1 = gridStart + (ix + 2) * (ix + 1) * cellSpacing;
						for (int iz = min_iz; iz < max_iz; iz++) {
							z0 = 0;
							if (iz > 0) {
								z0 = gridStart + iz * (iz + 1) * cellSpacing;
							}
							z1 = gridStart + (iz + 2) * (iz + 1) * cellSpacing;
							// All three branches add the same triangle, so it is registered if any
							// of the three tests passes; the later tests run only when the earlier
							// ones fail.
							if (tri.overlapsBox(x0, x1, z0, z1)) {
								hf3.shapesPP[ix][iz].add(tri);
							} else if (tri.overlapsRect(x0, x1, z0, z1)) {
								hf3.shapesPP[ix][iz].add(tri);
							} else if (tri.maxHeightInRect(x0, x1, z0, z1) > -Float.MAX_VALUE) {
								hf3.shapesPP[ix][iz].add(tri);
							}
						}
					}
				}

				// On the negative Z side the nearest edge is max_z, so it sets the first index and
				// min_z sets the exclusive last one.
				if (min_z < 0) {
					min_iz = 0;
					if (max_z < -gridStart) {
						min_iz = (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(max_z + gridStart) / cellSpacing))));
					}
					max_iz = 1 + (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(min_z + gridStart) / cellSpacing))));
					if (max_iz > hf3.countNegZ) {
						max_iz = hf3.countNegZ;
					}

					for (int ix = min_ix; ix < max_ix; ix++) {
						x0 = 0;
						if (ix > 0) {
							x0 = gridStart + ix * (ix + 1) * cellSpacing;
						}
						x1 = gridStart + (ix + 2) * (ix + 1) * cellSpacing;
						for (int iz = min_iz; iz < max_iz; iz++) {
							z0 = 0;
							if (iz > 0) {
								z0 = -gridStart - iz * (iz + 1) * cellSpacing;
							}
							// Negative-side edges run away from zero, so z1 is below z0 and the
							// tests receive them as (z1, z0) to keep lower bound first.
							z1 = -gridStart - (iz + 2) * (iz + 1) * cellSpacing;
							if (tri.overlapsBox(x0, x1, z1, z0)) {
								hf3.shapesPN[ix][iz].add(tri);
							} else if (tri.overlapsRect(x0, x1, z1, z0)) {
								hf3.shapesPN[ix][iz].add(tri);
							} else if (tri.maxHeightInRect(x0, x1, z1, z0) > -Float.MAX_VALUE) {
								hf3.shapesPN[ix][iz].add(tri);
							}
						}
					}
				}
			}
			// Mirror of the positive-X block; max_x sets the first index and min_x the exclusive
			// last one.
			if (min_x < 0) {
				min_ix = 0;
				if (max_x < -gridStart) {
					min_ix = (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(max_x + gridStart) / cellSpacing))));
				}
				max_ix = 1 + (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(min_x + gridStart) / cellSpacing))));
				if (max_ix > hf3.countNegX) {
					max_ix = hf3.countNegX;
				}

				if (max_z > 0) {
					min_iz = 0;
					if (min_z > gridStart) {
						min_iz = (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(min_z - gridStart) / cellSpacing))));
					}
					max_iz = 1 + (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(max_z - gridStart) / cellSpacing))));
					if (max_iz > hf3.countPosZ) {
						max_iz = hf3.countPosZ;
					}

					for (int ix = min_ix; ix < max_ix; ix++) {
						x0 = 0;
						if (ix > 0) {
							x0 = -gridStart - ix * (ix + 1) * cellSpacing;
						}
						// x1 is below x0 here, hence the (x1, x0) argument order in the tests.
						x1 = -gridStart - (ix + 2) * (ix + 1) * cellSpacing;
						for (int iz = min_iz; iz < max_iz; iz++) {
							z0 = 0;
							if (iz > 0) {
								z0 = gridStart + iz * (iz + 1) * cellSpacing;
							}
							z1 = gridStart + (iz + 2) * (iz + 1) * cellSpacing;
							if (tri.overlapsBox(x1, x0, z0, z1)) {
								hf3.shapesNP[ix][iz].add(tri);
							} else if (tri.overlapsRect(x1, x0, z0, z1)) {
								hf3.shapesNP[ix][iz].add(tri);
							} else if (tri.maxHeightInRect(x1, x0, z0, z1) > -Float.MAX_VALUE) {
								hf3.shapesNP[ix][iz].add(tri);
							}
						}
					}
				}
				if (min_z < 0) {
					min_iz = 0;
					if (max_z < -gridStart) {
						min_iz = (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(max_z + gridStart) / cellSpacing))));
					}
					max_iz = 1 + (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(min_z + gridStart) / cellSpacing))));
					if (max_iz > hf3.countNegZ) {
						max_iz = hf3.countNegZ;
					}

					for (int ix = min_ix; ix < max_ix; ix++) {
						x0 = 0;
						if (ix > 0) {
							x0 = -gridStart - ix * (ix + 1) * cellSpacing;
						}
						x1 = -gridStart - (ix + 2) * (ix + 1) * cellSpacing;
						for (int iz = min_iz; iz < max_iz; iz++) {
							z0 = 0;
							if (iz > 0) {
								z0 = -gridStart - iz * (iz + 1) * cellSpacing;
							}
							z1 = -gridStart - (iz + 2) * (iz + 1) * cellSpacing;
							if (tri.overlapsBox(x1, x0, z1, z0)) {
								hf3.shapesNN[ix][iz].add(tri);
							} else if (tri.overlapsRect(x1, x0, z1, z0)) {
								hf3.shapesNN[ix][iz].add(tri);
							} else if (tri.maxHeightInRect(x1, x0, z1, z0) > -Float.MAX_VALUE) {
								hf3.shapesNN[ix][iz].add(tri);
							}
						}
					}
				}
			}
		}

		// for each rope:
		linesPP = new Vector[countPosX][countPosZ];
		linesPN = new Vector[countPosX][countNegZ];
		linesNP = new Vector[countNegX][countPosZ];
		linesNN = new Vector[countNegX][countNegZ];
		for (int ix = 0; ix < countPosX; ix++) {
			for (int iz = 0; iz < countPosZ; iz++) {
				linesPP[ix][iz] = new Vector();
			}
			for (int iz = 0; iz < countNegZ; iz++) {
				linesPN[ix][iz] = new Vector();
			}
		}
		for (int ix = 0; ix < countNegX; ix++) {
			for (int iz = 0; iz < countPosZ; iz++) {
				linesNP[ix][iz] = new Vector();
			}
			for (int iz = 0; iz < countNegZ; iz++) {
				linesNN[ix][iz] = new Vector();
			}
		}
		// Reads entries 0, 1, 4 and 5 of each rope's coordinate array into x0, z0, x1, z1; each
		// block below adds the rope to every cell of a half-open index range found with the same
		// edge formula and clamped to that quadrant's count, and a range whose start is not below
		// its end adds nothing.
		for (int idx = 0; idx < ropes.size(); idx++) {
			RopeState rope = (RopeState) ropes.get(idx);
			HeightField hf4 = this;
			float[] ropeCoords = rope.getCoords();
			float x0 = ropeCoords[0];
			float z0 = ropeCoords[1];
			float x1 = ropeCoords[4];
			float z1 = ropeCoords[5];
			if (z0 > 0) {
				int min_ix = 0;
				if (x0 > gridStart) {
					min_ix = (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(x0 - gridStart) / cellSpacing))));
				}
				int max_ix = 1 + (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(z0 - gridStart) / cellSpacing))));
				if (max_ix > hf4.countPosX) {
					max_ix = hf4.countPosX;
				}

				if (z1 > 0) {
					int min_iz = 0;
					if (x1 > gridStart) {
						min_iz = (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(x1 - gridStart) / cellSpacing))));
					}
					int max_iz = 1 + (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(z1 - gridStart) / cellSpacing))));
					if (max_iz > hf4.countPosZ) {
						max_iz = hf4.countPosZ;
					}

					for (int ix = min_ix; ix < max_ix; ix++) {
						for (int iz = min_iz; iz < max_iz; iz++) {
							hf4.linesPP[ix][iz].add(rope);
						}
					}
				}

				if (x1 < 0) {
					int min_iz = 0;
					if (z1 < -gridStart) {
						min_iz = (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(z1 + gridStart) / cellSpacing))));
					}
					int max_iz = 1 + (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(x1 + gridStart) / cellSpacing))));
					if (max_iz > hf4.countNegZ) {
						max_iz = hf4.countNegZ;
					}

					for (int ix = min_ix; ix < max_ix; ix++) {
						for (int iz = min_iz; iz < max_iz; iz++) {
							hf4.linesPN[ix][iz].add(rope);
						}
					}
				}
			}
			if (x0 < 0) {
				int min_ix = 0;
				if (z0 < -gridStart) {
					min_ix = (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(z0 + gridStart) / cellSpacing))));
				}
				int max_ix = 1 + (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(x0 + gridStart) / cellSpacing))));
				if (max_ix > hf4.countNegX) {
					max_ix = hf4.countNegX;
				}

				if (z1 > 0) {
					int min_iz = 0;
					if (x1 > gridStart) {
						min_iz = (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(x1 - gridStart) / cellSpacing))));
					}
					int max_iz = 1 + (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(z1 - gridStart) / cellSpacing))));
					if (max_iz > hf4.countPosZ) {
						max_iz = hf4.countPosZ;
					}

					for (int ix = min_ix; ix < max_ix; ix++) {
						for (int iz = min_iz; iz < max_iz; iz++) {
							hf4.linesNP[ix][iz].add(rope);
						}
					}
				}

				if (x1 < 0) {
					int min_iz = 0;
					if (z1 < -gridStart) {
						min_iz = (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(z1 + gridStart) / cellSpacing))));
					}
					int max_iz = 1 + (int) FastMath.floor(0.5f * (-1 + FastMath.sqrt(1 + (4 * Math.abs(x1 + gridStart) / cellSpacing))));
					if (max_iz > hf4.countNegZ) {
						max_iz = hf4.countNegZ;
					}

					for (int ix = min_ix; ix < max_ix; ix++) {
						for (int iz = min_iz; iz < max_iz; iz++) {
							hf4.linesNN[ix][iz].add(rope);
						}
					}
				}
			}
		}

		// Only now are triangle heights sampled: each non-backface triangle in a cell is evaluated
		// at that cell's four corners, so a triangle touching several cells can raise corners in
		// each of them.
		HeightField hf5 = this;
		float x0, x1, z0, z1;
		for (int ix = 0; ix < hf5.countPosX; ix++) {
			x0 = 0;
			if (ix > 0) {
				x0 = gridStart + ix * (ix + 1) * cellSpacing;
			}
			x1 = gridStart + (ix + 2) * (ix + 1) * cellSpacing;
			for (int iz = 0; iz < hf5.countPosZ; iz++) {
				z0 = 0;
				if (iz > 0) {
					z0 = gridStart + iz * (iz + 1) * cellSpacing;
				}
				z1 = gridStart + (iz + 2) * (iz + 1) * cellSpacing;

				for (Iterator it = hf5.shapesPP[ix][iz].iterator(); it.hasNext();) {
					net.ZaldeVel.rope.Triangle tri = (net.ZaldeVel.rope.Triangle) it.next();

					if (!tri.hasBackfaceFlag()) {
						float currentHeight;
						// Neighbouring cells share corners, so a corner ends up with the highest
						// height from any triangle in any cell around it, on top of the plane and
						// ground values.
						if ((currentHeight = tri.heightAt(x0, z0)) > hf5.samplesPP[ix][iz]) {
							hf5.samplesPP[ix][iz] = currentHeight;
						}
						if ((currentHeight = tri.heightAt(x0, z1)) > hf5.samplesPP[ix][iz + 1]) {
							hf5.samplesPP[ix][iz + 1] = currentHeight;
						}
						if ((currentHeight = tri.heightAt(x1, z0)) > hf5.samplesPP[ix + 1][iz]) {
							hf5.samplesPP[ix + 1][iz] = currentHeight;
						}
						if ((currentHeight = tri.heightAt(x1, z1)) > hf5.samplesPP[ix + 1][iz + 1]) {
							hf5.samplesPP[ix + 1][iz + 1] = currentHeight;
						}
					}
				}
			}
			for (int iz = 0; iz < hf5.countNegZ; iz++) {
				z0 = 0;
				if (iz > 0) {
					z0 = -gridStart - iz * (iz + 1) * cellSpacing;
				}
				z1 = -gridStart - (iz + 2) * (iz + 1) * cellSpacing;
				for (Iterator it = hf5.shapesPN[ix][iz].iterator(); it.hasNext();) {
					net.ZaldeVel.rope.Triangle tri = (net.ZaldeVel.rope.Triangle) it.next();
					if (!tri.hasBackfaceFlag()) {
						float currentHeight;
						if ((currentHeight = tri.heightAt(x0, z0)) > hf5.samplesPN[ix][iz]) {
							hf5.samplesPN[ix][iz] = currentHeight;
						}
						if ((currentHeight = tri.heightAt(x0, z1)) > hf5.samplesPN[ix][iz + 1]) {
							hf5.samplesPN[ix][iz + 1] = currentHeight;
						}
						if ((currentHeight = tri.heightAt(x1, z0)) > hf5.samplesPN[ix + 1][iz]) {
							hf5.samplesPN[ix + 1][iz] = currentHeight;
						}
						if ((currentHeight = tri.heightAt(x1, z1)) > hf5.samplesPN[ix + 1][iz + 1]) {
							hf5.samplesPN[ix + 1][iz + 1] = currentHeight;
						}
					}
				}
			}
		}

		for (int ix = 0; ix < hf5.countNegX; ix++) {
			x0 = 0;
			if (ix > 0) {
				x0 = -gridStart - ix * (ix + 1) * cellSpacing;
			}
			// Negative-X cell edges as in the sorting pass: x0 is the near edge, x1 the far one
			// further from zero.
			x1 = -gridStart - (ix + 2) * (ix + 1) * cellSpacing;
			for (int iz = 0; iz < hf5.countPosZ; iz++) {
				z0 = 0;
				if (iz > 0) {
					z0 = gridStart + iz * (iz + 1) * cellSpacing;
				}
				z1 = gridStart + (iz + 2) * (iz + 1) * cellSpacing;
				for (Iterator it = hf5.shapesNP[ix][iz].iterator(); it.hasNext();) {
					net.ZaldeVel.rope.Triangle tri = (net.ZaldeVel.rope.Triangle) it.next();

					if (!tri.hasBackfaceFlag()) {
						float currentHeight;
						if ((currentHeight = tri.heightAt(x0, z0)) > hf5.samplesNP[ix][iz]) {
							hf5.samplesNP[ix][iz] = currentHeight;
						}
						if ((currentHeight = tri.heightAt(x0, z1)) > hf5.samplesNP[ix][iz + 1]) {
							hf5.samplesNP[ix][iz + 1] = currentHeight;
						}
						if ((currentHeight = tri.heightAt(x1, z0)) > hf5.samplesNP[ix + 1][iz]) {
							hf5.samplesNP[ix + 1][iz] = currentHeight;
						}
						if ((currentHeight = tri.heightAt(x1, z1)) > hf5.samplesNP[ix + 1][iz + 1]) {
							hf5.samplesNP[ix + 1][iz + 1] = currentHeight;
						}
					}
				}
			}
			for (int iz = 0; iz < hf5.countNegZ; iz++) {
				z0 = 0;
				if (iz > 0) {
					z0 = -gridStart - iz * (iz + 1) * cellSpacing;
				}
				z1 = -gridStart - (iz + 2) * (iz + 1) * cellSpacing;
				for (Iterator it = hf5.shapesNN[ix][iz].iterator(); it.hasNext();) {
					net.ZaldeVel.rope.Triangle tri = (net.ZaldeVel.rope.Triangle) it.next();
					if (!tri.hasBackfaceFlag()) {
						float currentHeight;
						if ((currentHeight = tri.heightAt(x0, z0)) > hf5.samplesNN[ix][iz]) {
							hf5.samplesNN[ix][iz] = currentHeight;
						}
						if ((currentHeight = tri.heightAt(x0, z1)) > hf5.samplesNN[ix][iz + 1]) {
							hf5.samplesNN[ix][iz + 1] = currentHeight;
						}
						if ((currentHeight = tri.heightAt(x1, z0)) > hf5.samplesNN[ix + 1][iz]) {
							hf5.samplesNN[ix + 1][iz] = currentHeight;
						}
						if ((currentHeight = tri.heightAt(x1, z1)) > hf5.samplesNN[ix + 1][iz + 1]) {
							hf5.samplesNN[ix + 1][iz + 1] = currentHeight;
						}
					}
				}
			}
		}

		// ASSIGN CELL HEIGHTS

		HeightField hf6 = this;
		// Each cell takes the highest of its four corners. A cell no plane, ground or triangle
		// reached keeps −Float.MAX_VALUE.
		for (int ix = 0; ix < hf6.countPosX; ix++) {
			for (int iz = 0; iz < hf6.countPosZ; iz++) {
				hf6.heightsPP[ix][iz] = hf6.samplesPP[ix][iz];
				if (hf6.samplesPP[ix][iz + 1] > hf6.heightsPP[ix][iz]) {
					hf6.heightsPP[ix][iz] = hf6.samplesPP[ix][iz + 1];
				}
				if (hf6.samplesPP[ix + 1][iz] > hf6.heightsPP[ix][iz]) {
					hf6.heightsPP[ix][iz] = hf6.samplesPP[ix + 1][iz];
				}
				if (hf6.samplesPP[ix + 1][iz + 1] > hf6.heightsPP[ix][iz]) {
					hf6.heightsPP[ix][iz] = hf6.samplesPP[ix + 1][iz + 1];
				}
			}
		}
		for (int ix = 0; ix < hf6.countPosX; ix++) {
			for (int iz = 0; iz < hf6.countNegZ; iz++) {
				hf6.heightsPN[ix][iz] = hf6.samplesPN[ix][iz];
				if (hf6.samplesPN[ix][iz + 1] > hf6.heightsPN[ix][iz]) {
					hf6.heightsPN[ix][iz] = hf6.samplesPN[ix][iz + 1];
				}
				if (hf6.samplesPN[ix + 1][iz] > hf6.heightsPN[ix][iz]) {
					hf6.heightsPN[ix][iz] = hf6.samplesPN[ix + 1][iz];
				}
				if (hf6.samplesPN[ix + 1][iz + 1] > hf6.heightsPN[ix][iz]) {
					hf6.heightsPN[ix][iz] = hf6.samplesPN[ix + 1][iz + 1];
				}
			}
		}
		for (int ix = 0; ix < hf6.countNegX; ix++) {
			for (int iz = 0; iz < hf6.countPosZ; iz++) {
				hf6.heightsNP[ix][iz] = hf6.samplesNP[ix][iz];
				if (hf6.samplesNP[ix][iz + 1] > hf6.heightsNP[ix][iz]) {
					hf6.heightsNP[ix][iz] = hf6.samplesNP[ix][iz + 1];
				}
				if (hf6.samplesNP[ix + 1][iz] > hf6.heightsNP[ix][iz]) {
					hf6.heightsNP[ix][iz] = hf6.samplesNP[ix + 1][iz];
				}
				if (hf6.samplesNP[ix + 1][iz + 1] > hf6.heightsNP[ix][iz]) {
					hf6.heightsNP[ix][iz] = hf6.samplesNP[ix + 1][iz + 1];
				}
			}
		}
		for (int ix = 0; ix < hf6.countNegX; ix++) {
			for (int iz = 0; iz < hf6.countNegZ; iz++) {
				hf6.heightsNN[ix][iz] = hf6.samplesNN[ix][iz];
				if (hf6.samplesNN[ix][iz + 1] > hf6.heightsNN[ix][iz]) {
					hf6.heightsNN[ix][iz] = hf6.samplesNN[ix][iz + 1];
				}
				if (hf6.samplesNN[ix + 1][iz] > hf6.heightsNN[ix][iz]) {
					hf6.heightsNN[ix][iz] = hf6.samplesNN[ix + 1][iz];
				}
				if (hf6.samplesNN[ix + 1][iz + 1] > hf6.heightsNN[ix][iz]) {
					hf6.heightsNN[ix][iz] = hf6.samplesNN[ix + 1][iz + 1];
				}
			}
		}
		// Seeded from the first +X/+Z cell, which always exists, then lowered across all four
		// quadrants. One unreached cell makes this −Float.MAX_VALUE, which getHeight then returns
		// everywhere outside the grid.
		minHeight = heightsPP[0][0];
		for (int ix = 0; ix < countPosX; ix++) {
			for (int iz = 0; iz < countPosZ; iz++) {
				if (heightsPP[ix][iz] < minHeight) {
					minHeight = heightsPP[ix][iz];
				}
			}
		}
		for (int ix = 0; ix < countPosX; ix++) {
			for (int iz = 0; iz < countNegZ; iz++) {
				if (heightsPN[ix][iz] < minHeight) {
					minHeight = heightsPN[ix][iz];
				}
			}
		}
		for (int ix = 0; ix < countNegX; ix++) {
			for (int iz = 0; iz < countPosZ; iz++) {
				if (heightsNP[ix][iz] < minHeight) {
					minHeight = heightsNP[ix][iz];
				}
			}
		}
		for (int ix = 0; ix < countNegX; ix++) {
			for (int iz = 0; iz < countNegZ; iz++) {
				if (heightsNN[ix][iz] < minHeight) {
					minHeight = heightsNN[ix][iz];
				}
			}
		}

		// Corner samples are only needed while building, so they are dropped once cell heights are
		// set.
		samplesPP = null;
		samplesNN = null;
		samplesNP = null;
		samplesPN = null;

		System.gc();
	}

	/**
	 * Widens the running bounds to include the point; X and Z are checked separately, so one point
	 * can move two bounds at once.
	 */
	private void expandBounds(float px, float pz) {
		if (px > maxX) {
			maxX = px;
		}
		if (px < minX) {
			minX = px;
		}
		if (pz > maxZ) {
			maxZ = pz;
		}
		if (pz < minZ) {
			minZ = pz;
		}
	}

	/**
	 * Height of the plane above (x, z), found by solving normal · (x, y, z) = distance for y.
	 */
	private static float planeHeight(net.ZaldeVel.rope.Plane2 plane, float x, float z) {
		Vector3f norm;
		// A near-vertical plane has no usable height, so it returns the same "no height" marker
		// used to fill the corner samples.
		if (Math.abs((norm = plane.getNormal()).getY()) < 0.000000001) {
			return -Float.MAX_VALUE;
		}
		float offset;
		float y;
		// Example: normal (0, 1, 0) with distance 2 gives y = (2 − 0 − 0) / 1 = 2 at every (x, z).
		return (y = ((offset = plane.getDistance()) - x * norm.getX() - z * norm.getZ()) / norm.getY());
	}

}
