package net.ZaldeVel.math;

import com.jme3.math.Vector3f;
import com.jme3.scene.Geometry;
import com.jme3.scene.VertexBuffer.Type;

import java.nio.FloatBuffer;

/**
 * Collection of tools for geometric and mathematical problems
 *
 */
public final class GeometryUtil {

	/**
	 * Returns min and max values per dimension of the geometry data
	 * @param geometry
	 * @return {min_x, max_x, min_y, max_y, min_z, max_z}
	 */
	public static float[] getExtremes(Geometry geometry) {
        int i;
        float posx, posy, posz;
		// Starting at the opposite float limits lets the first vertex set every entry; an empty
		// mesh returns these limits unchanged.
		float[] extremes = {
			Float.MAX_VALUE, -Float.MAX_VALUE,
			Float.MAX_VALUE, -Float.MAX_VALUE,
			Float.MAX_VALUE, -Float.MAX_VALUE
		};
		FloatBuffer vertices = (FloatBuffer) geometry.getMesh().getBuffer(Type.Position).getDataReadOnly();
		    	
        // Wandere durch alle Vertices
        for (i = 0; i < vertices.capacity(); i += 3) {
        	
        	posx = vertices.get(i);
        	posy = vertices.get(i + 1);
        	posz = vertices.get(i + 2);
        	
        	// Ermittle Extremwerte
        	if (posx < extremes[0]) extremes[0] = posx;
        	if (posx > extremes[1]) extremes[1] = posx;
        	if (posy < extremes[2]) extremes[2] = posy;
        	if (posy > extremes[3]) extremes[3] = posy;
        	if (posz < extremes[4]) extremes[4] = posz;
        	if (posz > extremes[5]) extremes[5] = posz;
        }
        
        return extremes;
	}
	
	/**
	 * Computes the Euclidean distance between two vectors
	 * @param vec1
	 * @param vec2
	 * @return the Euclidean distance between vec1 and vec2
	 */
	public static float distance(Vector3f vec1, Vector3f vec2) {
	    // Computed in double precision and narrowed to float only at the end.
	    return (float) Math.sqrt(
	    	Math.pow(vec1.getX() - vec2.getX(), 2.0) +
	    	Math.pow(vec1.getY() - vec2.getY(), 2.0) +
	    	Math.pow(vec1.getZ() - vec2.getZ(), 2.0));
	}
}
