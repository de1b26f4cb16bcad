package net.ZaldeVel.hud;

import com.jme3.scene.Mesh;
import com.jme3.scene.VertexBuffer.Type;

/**
 * A textured quad of the given size whose centre is the origin, so a geometry turns about its middle.
 */
public class CenteredQuad extends Mesh {

    public CenteredQuad(float width, float height) {
        float w = width * 0.5f;
        float h = height * 0.5f;
        // Corners run counter-clockwise from bottom-left seen from +z, matching the normals; width
        // 2 spans x from -1 to 1.
        setBuffer(Type.Position, 3, new float[] {-w, -h, 0, w, -h, 0, w, h, 0, -w, h, 0});
        setBuffer(Type.TexCoord, 2, new float[] {0, 0, 1, 0, 1, 1, 0, 1});
        setBuffer(Type.Normal, 3, new float[] {0, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0, 1});
        // Two triangles, 0-1-2 and 0-2-3, keep that winding.
        setBuffer(Type.Index, 3, new short[] {0, 1, 2, 0, 2, 3});
        updateBound();
    }
}
