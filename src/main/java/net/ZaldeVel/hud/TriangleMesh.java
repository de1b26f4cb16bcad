/*
 * Builds a single-triangle mesh in the XY plane, with its base centered on the origin along x and
 * its apex at +y, for use as a pointer that rotates about its base.
 */
package net.ZaldeVel.hud;

import com.jme3.scene.Mesh;
import com.jme3.scene.VertexBuffer;

public final class TriangleMesh extends Mesh {

    private float baseWidth;
    private float height;

    public TriangleMesh()
    {
    }

    public TriangleMesh(float w, float h)
    {
        // the triangle always gets a base of 20 and a height of 40, the arguments are not used
        float fixedWidth = 20.0f;
        float fixedHeight = 40.0f;
        baseWidth = fixedWidth;
        height = fixedHeight;
        // Vertices run right base corner, apex, left base corner, which is counter-clockwise seen
        // from +Z, so the face points toward +Z.
        float[] positions = new float[] {
                fixedWidth / 2.0f, 0.0f, 0.0f,
                0.0f, fixedHeight, 0.0f,
                -fixedWidth / 2.0f, 0.0f, 0.0f
        };

        float[] texCoords = new float[] {
                0.0f,1.0f,
                1.0f,1.0f,
                0.0f,0.0f
        };

        float[] normals = new float[] {
                0.0f,0.0f,1.0f,
                0.0f,0.0f,1.0f
        };

        short[] indices = new short[]{
                0,1,2
        };

        setBuffer(VertexBuffer.Type.Position, 3, positions);
        setBuffer(VertexBuffer.Type.TexCoord, 2, texCoords);
        setBuffer(VertexBuffer.Type.Normal, 3, normals);
        setBuffer(VertexBuffer.Type.Index, 3, indices);

        // Computes the bounds from the positions just set.
        updateBound();
    }
}
