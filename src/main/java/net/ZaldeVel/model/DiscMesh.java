/*
 * Builds a flat disc mesh in the X-Z plane at height zPos. It is a triangle fan of 30 rim vertices
 * around one centre vertex, with every normal along the Y axis. The mirrored flag flips the normal
 * to +Y and reverses each triangle's winding, so the disc faces the opposite side.
 */
package net.ZaldeVel.model;

import com.jme3.math.FastMath;
import com.jme3.scene.Mesh;
import com.jme3.scene.VertexBuffer.Type;

public final class DiscMesh extends Mesh {

	public DiscMesh() {
	}

	public DiscMesh(float zPos, float radius, int height, boolean mirrored) {
		// 31 vertices of three floats each: indices 0 to 29 are rim points and 30 is the centre.
		float[] array = new float[93];

		// Rim vertex k sits at k/30 of a full turn. For k = 15 the angle is π, which gives
		// (-radius, zPos, 0).
		for (int vertex = 0; vertex < 30; ++vertex) {
			array[3 * vertex] = radius
					* FastMath.cos((float) vertex / 30.0F * 6.2831855F);
			array[3 * vertex + 1] = zPos;
			array[3 * vertex + 2] = radius
					* FastMath.sin((float) vertex / 30.0F * 6.2831855F);
		}

		// centre vertex of the fan
		array[90] = 0.0F;
		array[91] = zPos;
		array[92] = 0.0F;
		this.setBuffer(Type.Position, 3, array);
		float[] normals = new float[93];

		for (int i = 0; i < 31; ++i) {
			normals[3 * i + 0] = 0.0F;

			if (mirrored) {
				normals[3 * i + 1] = 1.0F;
			} else {
				normals[3 * i + 1] = -1.0F;
			}

			normals[3 * i + 2] = 0.0F;
		}

		this.setBuffer(Type.Normal, 3, normals);
		// 30 triangles of three indices each. The loop joins 29 pairs of rim neighbours k and k+1
		// to the centre, and the last triangle closes the gap between rim vertices 29 and 0.
		short[] indices = new short[90];

		for (int segment = 0; segment < 29; ++segment) {
			if (mirrored) {
				indices[3 * segment] = (short) (segment + 1);
				indices[3 * segment + 1] = (short) segment;
				indices[3 * segment + 2] = 30;
			} else {
				indices[3 * segment] = (short) segment;
				indices[3 * segment + 1] = (short) (segment + 1);
				indices[3 * segment + 2] = 30;
			}
		}

		if (mirrored) {
			indices[87] = 0;
			indices[88] = 29;
			indices[89] = 30;
		} else {
			indices[87] = 29;
			indices[88] = 0;
			indices[89] = 30;
		}

		this.setBuffer(Type.Index, 3, indices);
		this.updateBound();
	}
}
