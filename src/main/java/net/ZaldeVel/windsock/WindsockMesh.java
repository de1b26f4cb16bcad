/*
 * Generates a tapered tube that bends along a circular arc, with the arc radius given by the
 * scale. The constructor writes the texture coordinates and triangle indices once for the fixed
 * ring grid, allocates the vertex arrays and then calls buildMesh. buildMesh fills the positions
 * and normals. setScale reruns buildMesh only when the scale moves by at least 0.1, so only the
 * position and normal buffers change after construction.
 */
package net.ZaldeVel.windsock;

import com.jme3.scene.Mesh;
import com.jme3.scene.VertexBuffer.Type;

import org.openmali.FastMath;

public final class WindsockMesh extends Mesh {

    private short indices[];
    private float texCoords[];
    private float positions[];
    private float normals[];
    private float[] radialDir = new float[3];
    private float[] axis = new float[3];
    private float[] tangent = new float[3];
    /**
     * 11 rings of 12 vertices each, which gives 132 vertices, well inside the short index range.
     */
    private int stackCount = 11;
    private int sliceCount = 12;
    private int vertexCount = stackCount * sliceCount;
    private float length = 0.80f;
    private float startRadius = 0.16f;
    private float endRadius = 0.06f;
    /**
     * Radius of the arc that the tube's centerline follows; it divides into the angle step, so it
     * must not be zero.
     */
    private float scale = 1.0f;
    private float droop = 0.1f;
    private float tipOffset = 0.2f;

    private void buildMesh() {

        int j3 = 0;

        // Angle per ring chosen so the arc length is always length; scale 1.5 gives 0.8 / 1.5 / 10
        // = 0.0533 rad, and the last ring sits at 0.533 rad.
        final float dA = this.length / this.scale / (this.stackCount - 1);
        final float dB = 2.0f * FastMath.PI / this.sliceCount;

        // compute vertices
        for (int i = 0; i < this.stackCount; i++) {
            // The radius tapers linearly from 0.16 at the first ring to 0.06 at the last.
            final float r2 = this.startRadius + (float) i / (this.stackCount - 1) * (this.endRadius - this.startRadius);
            final float yi = i * dA;

            // Centerline point on a circle centered at (0.2, -scale); at scale 1.5 the last ring
            // lies at about (0.96, -0.21), while at scale 10 it lies at about (1.0, -0.03).
            final float x0 = 0.2f + this.scale * FastMath.sin(yi);
            final float y0 = this.scale * (-1.0f + FastMath.cos(yi));
            final float z0 = 0.0f;

            this.tangent[0] = FastMath.cos(yi);
            this.tangent[1] = -FastMath.sin(yi);
            this.tangent[2] = 0.0f;

            // Outward direction from the arc's center; together with the -z axis it spans the
            // ring's plane, perpendicular to the centerline.
            this.radialDir[0] = FastMath.sin(yi);
            this.radialDir[1] = FastMath.cos(yi);
            this.radialDir[2] = 0.0f;

            this.axis[0] = 0.0f;
            this.axis[1] = 0.0f;
            this.axis[2] = -1.0f;

            for (int j = 0; j < this.sliceCount; j++) {
                final float tu = j * dB;

                final float cu = FastMath.cos(tu);
                final float su = FastMath.sin(tu);

                // Both basis directions are unit length and orthogonal, so each normal is already
                // unit length and also gives the ring offset direction.
                this.normals[j3] = cu * this.radialDir[0] + su * this.axis[0];
                this.positions[j3] = x0 + r2 * this.normals[j3];
                j3++;

                this.normals[j3] = cu * this.radialDir[1] + su * this.axis[1];
                this.positions[j3] = y0 + r2 * this.normals[j3];
                j3++;

                this.normals[j3] = cu * this.radialDir[2] + su * this.axis[2];
                this.positions[j3] = z0 + r2 * this.normals[j3];
                j3++;
            }
        }

        this.setBuffer(Type.Normal, 3, this.normals);
        this.setBuffer(Type.Position, 3, this.positions);
        // Recomputes the bounding volume so that culling follows the new shape.
        this.updateBound();
    }

    public WindsockMesh() {
        super();
        // u runs from 0 to 1 along the tube, and v is fixed at 0.5, so every vertex samples a
        // single horizontal line of the texture.
        texCoords = new float[vertexCount << 1];
        int j2 = 0;
        for (int i = 0; i < stackCount; i++) {
            final float s = (float) i / (this.stackCount - 1);
            for (int j = 0; j < this.sliceCount; j++) {
                final float t = 0.5f;
                this.texCoords[j2++] = s;
                this.texCoords[j2++] = t;
            }
        }
        this.setBuffer(Type.TexCoord, 2, this.texCoords);

        // Each of the 10 bands has 12 quads, including the closing one, at 6 indices per quad,
        // giving 720 indices.
        indices = new short[6 * this.sliceCount * (this.stackCount - 1)];
        int j = 0;
        for (int i = 0; i < this.stackCount - 1; i++) {
            for (int j1 = 0; j1 < this.sliceCount - 1; j1++) {
                this.indices[j++] = (short) (i * this.sliceCount + j1);
                this.indices[j++] = (short) ((i + 1) * this.sliceCount + j1);
                this.indices[j++] = (short) ((i + 1) * this.sliceCount + j1 + 1);

                this.indices[j++] = (short) (i * this.sliceCount + j1);
                this.indices[j++] = (short) ((i + 1) * this.sliceCount + j1 + 1);
                this.indices[j++] = (short) (i * this.sliceCount + j1 + 1);
            }
            // close the ring between the last and the first slice
            this.indices[j++] = (short) ((i + 1) * this.sliceCount - 1);
            this.indices[j++] = (short) ((i + 2) * this.sliceCount - 1);
            this.indices[j++] = (short) ((i + 1) * this.sliceCount + 0);

            this.indices[j++] = (short) ((i + 1) * this.sliceCount - 1);
            this.indices[j++] = (short) ((i + 1) * this.sliceCount + 0);
            this.indices[j++] = (short) ((i + 0) * this.sliceCount + 0);
        }
        this.setBuffer(Type.Index, 3, this.indices);

        // These arrays must exist before buildMesh runs, because it writes into them in place.
        positions = new float[this.vertexCount * 3];
        normals = new float[this.vertexCount * 3];
        this.buildMesh();
    }

    public final void setScale(final float scale) {
        // Changes under 0.1 are ignored; starting from 1.0, setScale(1.05) does nothing, while
        // setScale(9.73) rebuilds the mesh.
        if (Math.abs(scale - this.scale) < 0.1f) {
            return;
        }
        this.scale = scale;
        buildMesh();
    }
}
