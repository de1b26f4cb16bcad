package net.ZaldeVel.geometry;

import com.jme3.scene.Mesh;
import com.jme3.scene.VertexBuffer;

/**
 * Open basket: a square floor of side size centred on the origin at y = 0 and four walls of the
 * given height, each face with the texture stretched over it.
 */
public final class BasketMesh extends Mesh {

    public BasketMesh(float size, float height)
    {
        // Half the side: size 2 puts the corners at x and z of -1 and 1.
        float h = size / 2.0f;
        // corners of the floor (y = 0) and of the rim (y = height)
        float[][] c = {
            {-h, 0, -h}, {h, 0, -h}, {h, 0, h}, {-h, 0, h},
            {-h, height, -h}, {h, height, -h}, {h, height, h}, {-h, height, h}
        };
        // floor, then walls -z, +x, +z, -x, each as four corners
        int[][] faces = {
            {3, 2, 1, 0}, {1, 0, 4, 5}, {2, 1, 5, 6}, {3, 2, 6, 7}, {0, 3, 7, 4}
        };
        // One normal per face; each face gets four vertices of its own so the normals don't blend
        // across edges.
        float[][] n = {
            {0, 1, 0}, {0, 0, -1}, {1, 0, 0}, {0, 0, 1}, {-1, 0, 0}
        };
        // 5 faces times 4 vertices times 3 floats gives 60 positions and 60 normal values.
        float[] positions = new float[faces.length * 12];
        float[] normals = new float[faces.length * 12];
        float[] texCoords = new float[faces.length * 8];
        // 5 faces times 2 triangles times 3 indices gives 30; the 20 vertices fit easily in
        // shorts.
        short[] indices = new short[faces.length * 6];
        // The same four texture corners on every face stretch the whole texture over each face.
        float[] uv = {0, 0, 1, 0, 1, 1, 0, 1};
        for (int f = 0; f < faces.length; f++) {
            for (int k = 0; k < 4; k++) {
                for (int a = 0; a < 3; a++) {
                    positions[f * 12 + k * 3 + a] = c[faces[f][k]][a];
                    normals[f * 12 + k * 3 + a] = n[f][a];
                }
                texCoords[f * 8 + k * 2] = uv[k * 2];
                texCoords[f * 8 + k * 2 + 1] = uv[k * 2 + 1];
            }
            // b is the first vertex of face f; the quad splits into triangles b, b+1, b+2 and b,
            // b+2, b+3, e.g. 8, 9, 10 and 8, 10, 11 for f = 2.
            short b = (short) (f * 4);
            indices[f * 6] = b;
            indices[f * 6 + 1] = (short) (b + 1);
            indices[f * 6 + 2] = (short) (b + 2);
            indices[f * 6 + 3] = b;
            indices[f * 6 + 4] = (short) (b + 2);
            indices[f * 6 + 5] = (short) (b + 3);
        }
        setBuffer(VertexBuffer.Type.Position, 3, positions);
        setBuffer(VertexBuffer.Type.Normal, 3, normals);
        setBuffer(VertexBuffer.Type.TexCoord, 2, texCoords);
        setBuffer(VertexBuffer.Type.Index, 3, indices);
        updateBound();
    }
}
