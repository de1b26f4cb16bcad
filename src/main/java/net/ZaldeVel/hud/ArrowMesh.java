/*
 * Builds a flat rectangle of the given width and height centered on the origin in the XY plane,
 * with texture coordinates that stretch one whole image over it and normals facing +Z, used for
 * needles, lines and markers.
 */
package net.ZaldeVel.hud;

import com.jme3.scene.Mesh;
import com.jme3.scene.VertexBuffer;

public final class ArrowMesh extends Mesh {
    
    private float width;
    private float height;
    
    public ArrowMesh()
    {
    }
    
    public ArrowMesh(float width, float height)
    {
       this.width = width;
       this.height = height;
        // Corners run bottom-left, bottom-right, top-right, top-left, which is counter-clockwise
        // when height is positive.
        float[] positions = new float[] {
            -width / 2.0f,-height / 2.0f,0.0f,
            width / 2.0f,-height / 2.0f,0.0f,
            width / 2.0f,height / 2.0f,0.0f,
            -width / 2.0f,height / 2.0f,0.0f
        };
        
        float[] texCoords = new float[] {
            0.0f,0.0f,
            1.0f,0.0f,
            1.0f,1.0f,
            0.0f,1.0f
        };
        
        float[] normals = new float[] {
            0.0f,0.0f,1.0f,
            0.0f,0.0f,1.0f,
            0.0f,0.0f,1.0f,
            0.0f,0.0f,1.0f
        };
        
        // a negative height flips the winding order
        short[] indices;
        // Reversing the index order keeps the faces front-facing toward +Z when the rectangle is
        // mirrored.
        if(height < 0.0f){
            indices = new short[]{
                0,2,1,
                0,3,2
            };
        }
        else{
            indices = new short[]{
                0,1,2,
                0,2,3
            };
        }
        setBuffer(VertexBuffer.Type.Position, 3, positions);
        setBuffer(VertexBuffer.Type.TexCoord, 2, texCoords);
        setBuffer(VertexBuffer.Type.Normal, 3, normals);
        setBuffer(VertexBuffer.Type.Index, 3, indices);

        // Recomputes the bounding volume from the position buffer just set.
        updateBound();
    }
}
