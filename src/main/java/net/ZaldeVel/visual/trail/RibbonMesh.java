package net.ZaldeVel.visual.trail;

import com.jme3.scene.Mesh;
import com.jme3.scene.VertexBuffer;

/**
 * Flat arrow-shaped mesh used as a trail element.
 * 
 */
public final class RibbonMesh extends Mesh {
	
	/**
	 *  Size of the arrow-shaped mesh.
	 */
	private float size;

	/**
     * Creates an empty mesh.
     */
	public RibbonMesh() {
        ;
    }
	
	/**
	 * Constructs an arrow mesh of given size.
	 * 
	 * @param size the size of the arrow
	 */
    public RibbonMesh( float size ) {
        this.size = size;
        
        // Seven vertices in the y = 0 plane, spanning x from -size to size and z from -size/3 to
        // size/3. With size 0.3 the point at x = 0.3 is the tip.
        setBuffer( VertexBuffer.Type.Position, 3, new float[]{ 
        		-this.size, 0.0f, -this.size/3,
        		-this.size, 0.0f,  -this.size/3,
        		this.size/2, 0.0f, -this.size/3,
        		-this.size/2, 0.0f, 0.0f,
        		this.size, 0.0f,  0.0f,
        		-this.size, 0.0f, this.size/3,
        		this.size/2, 0.0f,  this.size/3} );
        
        // Every vertex normal points along +Y, one per position, so the whole arrow is lit as one
        // flat surface.
        setBuffer( VertexBuffer.Type.Normal, 3, new float[]{ 
        	    0.0f, 1.0f, 0.0f,
        		0.0f, 1.0f, 0.0f,
        	    0.0f, 1.0f, 0.0f,
        	    0.0f, 1.0f, 0.0f,
        	    0.0f, 1.0f, 0.0f,
        	    0.0f, 1.0f, 0.0f,
        	    0.0f, 1.0f, 0.0f} );
       
        // Each triangle takes three consecutive vertices, so every index must stay below the seven
        // positions.
        setBuffer( VertexBuffer.Type.Index,  3, new short[] { 
        		0, 1, 2,
        		1, 2, 3,
        		2, 3, 4,
        		3, 4, 5,
        		4, 5, 6
        	} );

        // Recomputes the bound from the new positions so that culling and picking see the arrow's
        // real extent.
        updateBound();
    }

}
