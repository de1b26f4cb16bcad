/*
 * Builds a square quad lying on one face of an axis-aligned cube that spans -100 to 100 on each
 * axis, with the face chosen by the Direction. Each case fills four corner positions, and a shared
 * index buffer splits them into two triangles.
 */
package net.ZaldeVel.collision;

import com.jme3.scene.Mesh;
import com.jme3.scene.VertexBuffer;
import com.jme3.util.BufferUtils;

public final class FaceMesh extends Mesh {
    
    public FaceMesh(float size, Direction dir){ 
        super();
        
        // In every case consecutive corners share an edge, and the index buffer relies on that
        // order. Reordering the corners would produce crossed triangles.
        switch(dir){
        	case X_PLUS:
		        setBuffer(VertexBuffer.Type.Position, 3, BufferUtils.createFloatBuffer(new float[]{ 
		                100,-100,-100, 
		                100,-100, 100, 
		                100, 100, 100, 
		                100, 100,-100, }));
		        break;
        	case X_MINUS:
		        setBuffer(VertexBuffer.Type.Position, 3, BufferUtils.createFloatBuffer(new float[]{ 
		                -100,-100,-100, 
		                -100,-100, 100, 
		                -100, 100, 100, 
		                -100, 100,-100, }));
		        break;	        	
	        case Y_PLUS:
		        setBuffer(VertexBuffer.Type.Position, 3, BufferUtils.createFloatBuffer(new float[]{ 
		                -100, 100,-100, 
		                -100, 100, 100, 
		                 100, 100, 100, 
		                 100, 100,-100, }));
		        break;
        	case Y_MINUS:
		        setBuffer(VertexBuffer.Type.Position, 3, BufferUtils.createFloatBuffer(new float[]{ 
		                -100,-100,-100, 
		                -100,-100, 100, 
		                 100,-100, 100, 
		                 100,-100,-100, }));
		        break;
	        case Z_PLUS:
		        setBuffer(VertexBuffer.Type.Position, 3, BufferUtils.createFloatBuffer(new float[]{ 
		                -100,-100, 100, 
		                 100,-100, 100, 
		                 100, 100, 100, 
		                -100, 100, 100, }));
		        break;
        	case Z_MINUS:
		        setBuffer(VertexBuffer.Type.Position, 3, BufferUtils.createFloatBuffer(new float[]{ 
		                -100,-100,-100, 
		                 100,-100,-100, 
		                 100, 100,-100, 
		                -100, 100,-100, }));
		        break;
		}
        
        // Three indices per triangle: 0-1-2 and 2-3-0, which share the diagonal from corner 0 to
        // corner 2.
        setBuffer(VertexBuffer.Type.Index,    3, BufferUtils.createShortBuffer(
        		new short[]{
            0, 1, 2,
            2, 3, 0 }));
        
        // Recomputes the bounds from the positions just set, so culling uses the face's real
        // extents.
        updateBound();     
    }

}
