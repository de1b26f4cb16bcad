/*
 * Holds a fixed-size jME triangle mesh with one triangle per particle slot. The constructor fills
 * the position, normal, texture-coordinate, color and index buffers. SmokeRenderer later
 * overwrites positions through scratch and vertex colors through setColor. Slot k owns vertices 3k
 * to 3k+2 in every buffer.
 */
package net.ZaldeVel.smoke;

import com.jme3.math.Vector3f;
import com.jme3.math.Vector4f;
import com.jme3.scene.Mesh;
import com.jme3.scene.VertexBuffer;
import com.jme3.util.BufferUtils;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.Arrays;

/**
 * A mesh that contains particles, one triangle per particle.
 */
public final class ParticleMesh extends Mesh {
    private int particleCount;

    /**
     * SmokeRenderer stages each vertex here before BufferUtils.setInBuffer copies it, so no vector
     * is allocated per vertex.
     */
    Vector3f scratch = new Vector3f();
    private Vector4f scratchColor = new Vector4f();

    /** Provide a number of particles that this ParticleMesh should have. */
    public ParticleMesh(int numParticles) {
        super();

        particleCount = numParticles;

        // 3 vertices for each particle, since one billboard is one triangle
        final FloatBuffer verts = BufferUtils.createVector3Buffer(3 * particleCount);

        // Should have 3 triangle vertices per face.
        float[] s = new float[particleCount * 9];

        // Every position starts at the origin, so each triangle is degenerate and draws nothing
        // until updateGeometry writes it.
        Arrays.fill(s, 0f);
        verts.put(s);

        this.setBuffer(VertexBuffer.Type.Position, 3, verts);

        if (getBuffer(VertexBuffer.Type.Normal) == null) {
            this.setBuffer(VertexBuffer.Type.Normal, 3, BufferUtils.createFloatBuffer(9));
        }

        if (getBuffer(VertexBuffer.Type.TexCoord) == null) {
            final FloatBuffer uvb = BufferUtils.createFloatBuffer(particleCount * 6);

            // Texture coordinates (0,0), (2,0), (0,2) for each triangle
            float[] tf = new float[particleCount * 6];

            // The renderer writes the corners as D, D+2A and D+2B with D = -A/2-B/2. The 0..1
            // texture square therefore runs from D to D+A+B and is centered on the particle,
            // inside the larger triangle.
            for (int i = 0; i < particleCount; ++i) {
                tf[i * 6] = 0;
                tf[i * 6 + 1] = 0;
                tf[i * 6 + 2] = 2;
                tf[i * 6 + 3] = 0;
                tf[i * 6 + 4] = 0;
                tf[i * 6 + 5] = (2);
            }

            uvb.put(tf);
            this.setBuffer(VertexBuffer.Type.TexCoord, 2, uvb);
        }

        if (getBuffer(VertexBuffer.Type.Color) == null) {
            final FloatBuffer buff = BufferUtils.createFloatBuffer(particleCount * 4 * 3);

            // Default color is opaque white
            final float[] s1 = new float[particleCount * 4 * 3];
            Arrays.fill(s1, 1);

            buff.put(s1);

            setBuffer(VertexBuffer.Type.Color, 4, buff);
        }

        if (getBuffer(VertexBuffer.Type.Index) == null) {
            final ShortBuffer iBuff = BufferUtils.createShortBuffer(particleCount * 3);

            // Create index arrays (short)
            short[] indices;
            indices = new short[particleCount * 3];

            // Index i points at vertex i, so no vertex is shared and triangle k is simply vertices
            // 3k, 3k+1 and 3k+2.
            for (short i = 0; i < particleCount * 3; i++) {
                indices[i] = i;
            }

            iBuff.put(indices);
            setBuffer(VertexBuffer.Type.Index, 3, iBuff);
        }

        updateBound();
    }

    /**
     * idx is a vertex index, not a particle index, and the renderer calls this with 3k, 3k+1 and
     * 3k+2 for slot k.
     */
    public final void setColor(Vector4f color, int idx) {
        BufferUtils.setInBuffer(color, (FloatBuffer) getBuffer(VertexBuffer.Type.Color).getData(), idx);
    }
}
