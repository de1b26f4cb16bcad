package net.ZaldeVel.rope;

import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Vector3f;

/**
 * Mesh collision primitive with vertices and normals.
 */
public interface ConvexMesh extends Primitive {

    /**
     * Get the vertex array.
     *
     * @return vertex positions
     */
    Point3f[] getVertices();

    /**
     * Get the normal array.
     *
     * @return normals
     */
    Vector3f[] getNormals();

    /**
     * Number of vertices in the mesh (the solver's per-vertex forces).
     */
    int getFaceCount();

    /**
     * Number of segments between the vertices.
     */
    int getSides();

    boolean isClosed();

    boolean isConvex();

}
