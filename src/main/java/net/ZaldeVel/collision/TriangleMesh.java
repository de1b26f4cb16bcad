/*
 * Builds a four-corner jME mesh drawn as two triangles, with corner UVs, one shared face normal,
 * and a winding chosen by which side of the plane a point thickness below the first corner lies.
 */
package net.ZaldeVel.collision;

import com.jme3.scene.Mesh;
import com.jme3.scene.VertexBuffer;

import org.openmali.FastMath;

public final class TriangleMesh extends Mesh {

	/**
	 * Leaves every buffer unset.
	 */
	public TriangleMesh() {
	}

	public TriangleMesh(final float thickness, final float x0, final float y0, final float z0, final float x1,
			final float y1, final float z1, final float x2, final float y2, final float z2, final float x3,
			final float y3, final float z3) {

		super();

		final float[] pos = new float[12];
		pos[0] = x0;
		pos[1] = y0;
		pos[2] = z0;
		pos[3] = x1;
		pos[4] = y1;
		pos[5] = z1;
		pos[6] = x2;
		pos[7] = y2;
		pos[8] = z2;
		pos[9] = x3;
		pos[10] = y3;
		pos[11] = z3;
		setBuffer(VertexBuffer.Type.Position, 3, pos);

		final float[] uv = new float[8];
		uv[0] = 0.0f;
		uv[1] = 0.0f;
		uv[2] = 1.0f;
		uv[3] = 0.0f;
		uv[4] = 0.0f;
		uv[5] = 1.0f;
		uv[6] = 1.0f;
		uv[7] = 1.0f;
		setBuffer(VertexBuffer.Type.TexCoord, 2, uv);

		// face normal from the first three corners
		float normX = (y1 - y0) * (z2 - z0) - (z1 - z0) * (y2 - y0);
		// The normal is (v1-v0)×(v2-v0) and stays zero when the first three corners are collinear,
		// since normalizing is skipped at zero length.
		float normY = (z1 - z0) * (x2 - x0) - (x1 - x0) * (z2 - z0);
		float normZ = (x1 - x0) * (y2 - y0) - (y1 - y0) * (x2 - x0);

		final float length = FastMath.sqrt(normX * normX + normY * normY + normZ * normZ);

		if (length > 0.0f) {
			normX /= length;
			normY /= length;
			normZ /= length;
		}

		// the sign decides the winding order and which way the normal faces
		final float side = normX * x0 + normY * (y0 - thickness) + normZ * z0;

		// For corners (150,0,-150), (150,0,150), (-150,0,-150) the normal is (0,-1,0); with
		// thickness 1.7, side is 1.7, so the indices are reversed and the stored normal flips to
		// (0,1,0).
		if (side < 0.0f) {
			setBuffer(VertexBuffer.Type.Index, 3, new short[] { 0, 1, 2, 1, 3, 2 });
		} else {
			setBuffer(VertexBuffer.Type.Index, 3, new short[] { 1, 0, 2, 3, 1, 2 });
			normX = -normX;
			normY = -normY;
			normZ = -normZ;
		}

		final float[] norm = new float[12];
		norm[0] = normX;
		norm[1] = normY;
		norm[2] = normZ;
		norm[3] = normX;
		norm[4] = normY;
		norm[5] = normZ;
		norm[6] = normX;
		norm[7] = normY;
		norm[8] = normZ;
		norm[9] = normX;
		norm[10] = normY;
		norm[11] = normZ;

		setBuffer(VertexBuffer.Type.Normal, 3, norm);

		updateBound();
	}
}
