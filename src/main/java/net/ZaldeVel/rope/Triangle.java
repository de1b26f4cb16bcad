/*
 * Represents a triangle A, B, C, or with the quad flag the parallelogram that adds D = B + C - A,
 * for collision tests against points. The constructor builds a basis matrix that turns a point
 * into face coordinates: u along edge1, v along edge2, and a third value along the normal, with A
 * at the origin. isHit, isValidHit and isInside accept a point whose u and v lie strictly between
 * 0 and 1, with u + v also below 1 for triangles; isHit and isValidHit leave the point's depth in
 * hitDepth for getDepth. Other methods test edges against a sphere, find the height over an x, z
 * point, and clip edges to an axis-aligned rectangle. Every method that uses the shared scratch
 * vector overwrites the previous local coordinates.
 */
package net.ZaldeVel.rope;

import org.openmali.FastMath;
import org.openmali.vecmath2.Matrix3f;
import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;

import net.ZaldeVel.math.VectorMath;

/**
 * A triangle (or parallelogram) primitive for barycentric hit-testing.
 */
public final class Triangle {

    private Point3f vertexA;   // A
    private Point3f vertexB;   // B
    private Point3f vertexC;   // C
    /**
     * Fourth corner, set only for quads and null for triangles.
     */
    private Point3f vertexD;   // D
    private Vector3f edge1;     // B-A
    private Vector3f edge2;     // C-A
    private Vector3f normal;
    private Vector3f bitangent;
    private Vector3f scratch;
    private Point3f centroid;
    private float edgeLength1;
    private float edgeLength2;
    /**
     * Length of B - C, used as the third triangle edge in intersectRay.
     */
    private float edgeLength3;
    /**
     * edgeDot is the length of edge2's component along edge1, and projection is its component
     * along bitangent; together they give edge2 in the in-plane frame.
     */
    private float edgeDot;
    private float projection;
    /**
     * Magnitude of edge1 × edge2: the full area of a quad, and twice the area of a triangle.
     */
    private float area;
    private float radius;
    private float radiusSquared;
    private boolean isQuadShape;
    private boolean hasBackface;
    private float thickness;
    private Matrix3f basis;
    /**
     * Raw detail value; order holds its rounded and clamped form.
     */
    private float size;
    private int order;
    private float tolerance;
    private boolean passable;
    private float lastDepth;
    /**
     * lastDepth is set by computeDepth. hitDepth is set by isHit as an absolute value and by
     * isValidHit as a signed value.
     */
    private float hitDepth;

    public Triangle(float aX, float aY, float aZ,
                    float bX, float bY, float bZ,
                    float cX, float cY, float cZ,
                    float normalX, float normalY, float normalZ,
                    boolean quad, float thickness, float detail,
                    float tolerance, boolean hasBackface,
                    boolean passable) {
        this.scratch = new Vector3f();
        this.thickness = thickness;
        this.isQuadShape = quad;
        this.size = detail;
        // Detail is rounded and clamped to 1..3.
        order = Math.round(detail);
        order = Integer.min(3, order);
        order = Integer.max(1, order);
        this.tolerance = tolerance;
        this.hasBackface = hasBackface;
        this.passable = passable;

        this.vertexA = new Point3f(aX, aY, aZ);
        this.vertexB = new Point3f(bX, bY, bZ);
        this.vertexC = new Point3f(cX, cY, cZ);
        if (quad) {
            // D completes the parallelogram opposite A; for example, A=(0,0,0), B=(1,0,0) and
            // C=(0,0,1) give D=(1,0,1).
            this.vertexD = new Point3f(bX + cX - aX,
                    bY + cY - aY, bZ + cZ - aZ);
        } else {
            this.vertexD = null;
        }

        this.edge1 = new Vector3f(bX - aX, bY - aY, bZ - aZ);
        this.edge2 = new Vector3f(cX - aX, cY - aY, cZ - aZ);
        this.edgeLength1 = edge1.length();
        this.edgeLength2 = edge2.length();

        // Cross product magnitude = 2x area
        this.area = FastMath.sqrt(
                (edge1.getY() * edge2.getZ() - edge1.getZ() * edge2.getY())
              * (edge1.getY() * edge2.getZ() - edge1.getZ() * edge2.getY())
               + (edge1.getZ() * edge2.getX() - edge1.getX() * edge2.getZ())
              * (edge1.getZ() * edge2.getX() - edge1.getX() * edge2.getZ())
               + (edge1.getX() * edge2.getY() - edge1.getY() * edge2.getX())
              * (edge1.getX() * edge2.getY() - edge1.getY() * edge2.getX()));

        this.edgeLength3 = FastMath.sqrt((bX - cX) * (bX - cX)
                + (bY - cY) * (bY - cY)
                + (bZ - cZ) * (bZ - cZ));

        // Compute normal if not provided
        this.normal = new Vector3f(normalX, normalY, normalZ);
        // A zero-length supplied normal is replaced by edge1 × edge2. Otherwise the supplied
        // direction is kept, even if it is not perpendicular to the face.
        if (normal.length() <= 0) {
            normal.setX(edge1.getY() * edge2.getZ()
                      - edge1.getZ() * edge2.getY());
            normal.setY(edge1.getZ() * edge2.getX()
                      - edge1.getX() * edge2.getZ());
            normal.setZ(edge1.getX() * edge2.getY()
                      - edge1.getY() * edge2.getX());
        }
        normal.normalize();

        this.bitangent = new Vector3f();
        // bitangent is perpendicular to both normal and edge1 and completes the frame. It is
        // normalised only when nonzero, so it stays zero when edge1 is zero or parallel to the
        // normal.
        VectorMath.cross((Tuple3f) bitangent, (Tuple3f) normal, (Tuple3f) edge1);
        if (bitangent.length() > 0) {
            bitangent.normalize();
        }

        // Gram-Schmidt coefficients
        this.edgeDot = edge1.dot(edge2) / edgeLength1;
        this.projection = bitangent.dot(edge2);

        // Basis matrix for coordinate transform
        if (Math.abs(edgeLength1 * projection) > 0) {
            // right rotates a vector into (edge1 direction, bitangent, normal) components, and
            // this matrix turns the two in-plane components into edge coordinates. Check with
            // edge2, rotated to (edgeDot, projection, 0): row one gives edgeDot/L1 -
            // edgeDot*projection/(L1*projection) = 0 and row two gives 1, so edge2 maps to
            // (0,1,0), while edge1, rotated to (L1,0,0), maps to (1,0,0). No basis is built when
            // the product is zero.
            this.basis = new Matrix3f(
                    1 / edgeLength1,
                    -edgeDot / (edgeLength1 * projection), 0,
                    0, 1 / projection, 0,
                    0, 0, 1);
            // The temporary matrix is borrowed from the Matrix3f pool and returned once it has
            // been multiplied in.
            Matrix3f right = Matrix3f.fromPool();
            right.m00(edge1.getX() / edgeLength1);
            right.m01(edge1.getY() / edgeLength1);
            right.m02(edge1.getZ() / edgeLength1);
            right.m10(bitangent.getX());
            right.m11(bitangent.getY());
            right.m12(bitangent.getZ());
            right.m20(normal.getX());
            right.m21(normal.getY());
            right.m22(normal.getZ());
            // basis becomes basis * right, so right acts on a vector first.
            basis.mul(right);
            Matrix3f.toPool(right);
        }

        // Bounding sphere
        this.centroid = new Point3f(
                (this.vertexA.getX() + this.vertexB.getX()
                    + this.vertexC.getX()) / 3f,
                (this.vertexA.getY() + this.vertexB.getY()
                    + this.vertexC.getY()) / 3f,
                (this.vertexA.getZ() + this.vertexB.getZ()
                    + this.vertexC.getZ()) / 3f);
        // The radius is the greatest distance from the centroid of A, B and C to any corner,
        // including D for quads, so the sphere covers the whole face.
        this.radiusSquared = VectorMath.distanceSquared(
                this.centroid, this.vertexA);

        float sqDist = VectorMath.distanceSquared(
                this.centroid, this.vertexB);
        if (sqDist > this.radiusSquared) {
            this.radiusSquared = sqDist;
        }

        sqDist = VectorMath.distanceSquared(
                this.centroid, this.vertexC);
        if (sqDist > this.radiusSquared) {
            this.radiusSquared = sqDist;
        }

        if (this.vertexD != null) {
            sqDist = VectorMath.distanceSquared(
                    this.centroid, this.vertexD);
            if (sqDist > this.radiusSquared) {
                this.radiusSquared = sqDist;
            }
        }

        this.radius = FastMath.sqrt(this.radiusSquared);
    }

    public final float getTolerance() {
        return tolerance;
    }

    public final void copyCentroidTo(Tuple3f dst) {
        dst.set(centroid);
    }

    public final float getRadius() {
        return radius;
    }

    public final float getRadiusSquared() {
        return radiusSquared;
    }

    /**
     * Expresses pos relative to vertexA through basis. With the computed normal, A + 0.25*edge1 +
     * 0.5*edge2 + 0.1*normal gives (0.25, 0.5, 0.1).
     */
    private void toLocal(Vector3f out, Tuple3f pos) {
        VectorMath.multiplyOffset(out, basis, pos, vertexA);
    }

    public final float getArea() {
        return area;
    }

    public final float getThickness() {
        return thickness;
    }

    public final Vector3f getNormal() {
        return normal;
    }

    public final boolean hasBackfaceFlag() {
        return hasBackface;
    }

    public final boolean isPassable() {
        return passable;
    }

    /**
     * Stores the local normal coordinate of pos in lastDepth; this also overwrites scratch.
     */
    public final void computeDepth(Vector3f pos) {
        toLocal(scratch, pos);
        this.lastDepth = scratch.getZ();
    }

    /**
     * Returns the depth stored by the last isHit or isValidHit call.
     */
    public final float getDepth() {
        return hitDepth;
    }

    /**
     * Edges are excluded, so a u or v of exactly 0 or 1 fails. For a triangle, u = 0.6 and v = 0.5
     * fail because u + v = 1.1, while a quad accepts them. On success, hitDepth is the unsigned
     * distance along the normal, so either side of the face counts.
     */
    public final boolean isHit(Tuple3f pos) {
        toLocal(scratch, pos);
        if (scratch.getX() <= 0 || scratch.getY() <= 0) {
            return false;
        }
        if (scratch.getX() >= 1 || scratch.getY() >= 1) {
            return false;
        }
        if (!isQuadShape && scratch.getX() + scratch.getY() >= 1) {
            return false;
        }
        hitDepth = Math.abs(scratch.getZ());
        return true;
    }

    public final boolean isValidHit(Tuple3f pos) {
        toLocal(scratch, pos);
        // Depth is stored before any test, so hitDepth changes even when this returns false.
        hitDepth = scratch.getZ();

        // Points on the normal side are rejected. Points at or behind the face are kept unless,
        // with a positive thickness, they are at least thickness deep and the face is neither
        // passable nor backfaced; for example, thickness 0.2 rejects depth -0.3 but accepts -0.1.
        if (hitDepth > 0) {
            return false;
        }
        if (thickness > 0 && hitDepth <= -thickness
                && !passable && !hasBackface) {
            return false;
        }
        if (scratch.getX() <= 0 || scratch.getY() <= 0) {
            return false;
        }
        if (scratch.getX() >= 1 || scratch.getY() >= 1) {
            return false;
        }
        if (!isQuadShape && scratch.getX() + scratch.getY() >= 1) {
            return false;
        }
        return true;
    }

    /**
     * Signed distance from the face's plane through A, positive on the normal side; it needs no
     * basis.
     */
    public final float planeDistance(Tuple3f pos) {
        return (pos.getX() - vertexA.getX()) * normal.getX()
             + (pos.getY() - vertexA.getY()) * normal.getY()
             + (pos.getZ() - vertexA.getZ()) * normal.getZ();
    }

    /**
     * A NaN x is rejected first. Otherwise this is the same strict interior test as isHit, but
     * hitDepth is not touched.
     */
    public final boolean isInside(Vector3f pos) {
        if (Float.isNaN(pos.getX())) {
            return false;
        }
        toLocal(scratch, pos);
        if (scratch.getX() <= 0 || scratch.getY() <= 0) {
            return false;
        }
        if (scratch.getX() >= 1 || scratch.getY() >= 1) {
            return false;
        }
        if (!isQuadShape && scratch.getX() + scratch.getY() >= 1) {
            return false;
        }
        return true;
    }

    public final boolean isQuad() {
        return isQuadShape;
    }

    public final Point3f getVertexA() {
        return vertexA;
    }

    public final Point3f getVertexB() {
        return vertexB;
    }

    public final Point3f getVertexC() {
        return vertexC;
    }

    public final Vector3f getEdge1() {
        return edge1;
    }

    public final Vector3f getEdge2() {
        return edge2;
    }

    public final float getSize() {
        return size;
    }

    /**
     * Projects onto the x, z plane and solves dx = u*e1x + v*e2x and dz = u*e1z + v*e2z by
     * Cramer's rule, with -Float.MAX_VALUE meaning no height. For example, A=(0,0,0), B=(1,1,0)
     * and C=(0,2,1) give det 1, and the point (0.5, 0.25) gives u 0.5, v 0.25 and height 0.5*1 +
     * 0.25*2 = 1.
     */
    public final float heightAt(float x, float z) {
        float dx = x - vertexA.getX();
        float dz = z - vertexA.getZ();
        float det = edge1.getX() * edge2.getZ()
                  - edge1.getZ() * edge2.getX();

        // A face seen edge-on from above has det near 0 and no unique height.
        if (Math.abs(det) < 1e-7) {
            return -Float.MAX_VALUE;
        }

        float u = (dx * edge2.getZ() - dz * edge2.getX()) / det;
        float v = (edge1.getX() * dz - edge1.getZ() * dx) / det;

        // These bounds are inclusive, unlike isHit, so points on an edge still get a height.
        if (u > 1.0f) {
            return -Float.MAX_VALUE;
        }
        if (u < 0.0f) {
            return -Float.MAX_VALUE;
        }
        if (v > 1.0f) {
            return -Float.MAX_VALUE;
        }
        if (v < 0.0f) {
            return -Float.MAX_VALUE;
        }
        if (!isQuadShape && u + v > 1.0f) {
            return -Float.MAX_VALUE;
        }

        return vertexA.getY()
                + u * edge1.getY()
                + v * edge2.getY();
    }

    /**
     * Tests each edge in turn and stops at the first one whose nearest point to pos is within
     * reach. A quad's edges are AB, AC, CD and BD; CD and BD reuse edgeLength1 and edgeLength2
     * because they are parallel copies of AB and AC.
     */
    public final boolean intersectRay(Vector3f pos, float distSquared,
            float sizeSquared, Vector3f out) {
        if (sphereHit(out, pos, distSquared, sizeSquared,
                vertexA, vertexB, edgeLength1)) {
            return true;
        }
        if (sphereHit(out, pos, distSquared, sizeSquared,
                vertexA, vertexC, edgeLength2)) {
            return true;
        }
        if (isQuadShape) {
            if (sphereHit(out, pos, distSquared, sizeSquared,
                    vertexC, vertexD, edgeLength1)) {
                return true;
            } else if (sphereHit(out, pos, distSquared, sizeSquared,
                    vertexB, vertexD, edgeLength2)) {
                return true;
            }
        } else if (sphereHit(out, pos, distSquared, sizeSquared,
                vertexB, vertexC, edgeLength3)) {
            return true;
        }
        return false;
    }

    /**
     * a and b are squared distances from pos to vertA and vertB. t is the distance from vertB
     * along the edge to the foot of the perpendicular from pos, so b - t*t is the squared distance
     * to the edge line. Example: vertA=(0,0,0), vertB=(2,0,0) and pos=(0.5,1,0) give a 1.25, b
     * 3.25, t 1.5, squared distance 1 and out (0.5,0,0).
     */
    private static boolean sphereHit(Tuple3f out, Tuple3f pos,
            float distSquared, float sizeSquared,
            Point3f vertA, Point3f vertB, float length) {
        // A zero-length edge prints a message and counts as a miss, which avoids dividing by zero.
        if (length == 0) {
            System.out.println("c=0");
            return false;
        } else {
            float a = (pos.getX() - vertA.getX())
                    * (pos.getX() - vertA.getX())
                    + (pos.getY() - vertA.getY())
                    * (pos.getY() - vertA.getY())
                    + (pos.getZ() - vertA.getZ())
                    * (pos.getZ() - vertA.getZ());
            float b = (pos.getX() - vertB.getX())
                    * (pos.getX() - vertB.getX())
                    + (pos.getY() - vertB.getY())
                    * (pos.getY() - vertB.getY())
                    + (pos.getZ() - vertB.getZ())
                    * (pos.getZ() - vertB.getZ());
            float t = 0.5f * length + (b - a) / (2 * length);

            // A foot at or beyond either end is a miss, so only the open segment counts.
            if (t <= 0 || t >= length) {
                return false;
            }

            float dist = b - t * t;
            // It is a hit only when the squared edge distance plus distSquared stays below
            // sizeSquared.
            if (dist + distSquared >= sizeSquared) {
                return false;
            }
            // out is the foot point, lying t from vertB toward vertA.
            out.set(vertB.getX() * (length - t) / length
                        + vertA.getX() * t / length,
                    vertB.getY() * (length - t) / length
                        + vertA.getY() * t / length,
                    vertB.getZ() * (length - t) / length
                        + vertA.getZ() * t / length);
            return true;
        }
    }

    /**
     * Tests only the rectangle's four corners with heightAt, so this reports whether any corner
     * lies over the face in x and z; a face wholly inside the rectangle covers no corner and gives
     * false.
     */
    public final boolean overlapsRect(float minX, float maxX,
            float minZ, float maxZ) {
        if (heightAt(minX, minZ) > -Float.MAX_VALUE) {
            return true;
        }
        if (heightAt(minX, maxZ) > -Float.MAX_VALUE) {
            return true;
        }
        if (heightAt(maxX, minZ) > -Float.MAX_VALUE) {
            return true;
        }
        if (heightAt(maxX, maxZ) > -Float.MAX_VALUE) {
            return true;
        }
        return false;
    }

    /**
     * True if any corner of the face, including D for quads, lies in the rectangle in x and z;
     * bounds are inclusive and Y is ignored.
     */
    public final boolean overlapsBox(float minX, float maxX,
            float minZ, float maxZ) {
        if (isInBox(vertexA, minX, maxX, minZ, maxZ)) {
            return true;
        }
        if (isInBox(vertexB, minX, maxX, minZ, maxZ)) {
            return true;
        }
        if (isInBox(vertexC, minX, maxX, minZ, maxZ)) {
            return true;
        }
        if (isQuadShape && isInBox(vertexD, minX, maxX, minZ, maxZ)) {
            return true;
        }
        return false;
    }

    private static boolean isInBox(Point3f pos, float minX, float maxX,
            float minZ, float maxZ) {
        if (pos.getX() >= minX && pos.getX() <= maxX
                && pos.getZ() >= minZ && pos.getZ() <= maxZ) {
            return true;
        }
        return false;
    }

    /**
     * Walks the boundary as segments A to B and C to A, then B to C for a triangle, or B to D and
     * C to D for a quad. It keeps the highest Y any segment reaches inside the rectangle, and
     * -Float.MAX_VALUE means no edge enters it. The temporary edge vector is borrowed from the
     * pool and returned before leaving.
     */
    public final float maxHeightInRect(float minX, float maxX,
            float minZ, float maxZ) {
        Vector3f edge = Vector3f.fromPool();

        float maxH = -Float.MAX_VALUE;
        float testH;

        testH = edgeMaxHeight(vertexA, edge1,
                minX, maxX, minZ, maxZ);
        if (testH > -Float.MAX_VALUE) {
            maxH = testH;
        }

        edge.negate(edge2);
        testH = edgeMaxHeight(vertexC, edge,
                minX, maxX, minZ, maxZ);
        if (testH > maxH) {
            maxH = testH;
        }

        if (!isQuadShape) {
            edge.sub(vertexC, vertexB);
            testH = edgeMaxHeight(vertexB, edge,
                    minX, maxX, minZ, maxZ);
            if (testH > maxH) {
                maxH = testH;
            }
        } else {
            edge.sub(vertexD, vertexB);
            testH = edgeMaxHeight(vertexB, edge,
                    minX, maxX, minZ, maxZ);
            if (testH > maxH) {
                maxH = testH;
            }
            edge.sub(vertexD, vertexC);
            testH = edgeMaxHeight(vertexC, edge,
                    minX, maxX, minZ, maxZ);
            if (testH > maxH) {
                maxH = testH;
            }
        }

        Vector3f.toPool(edge);
        return maxH;
    }

    /**
     * Checks the start point, then where pos + t*dir, for t in 0..1, crosses each rectangle side,
     * keeping only crossings within the other axis's bounds. Example: pos=(0,0,0), dir=(4,2,0), x
     * in 1..3 and z in -1..1. The start is outside, minX gives t 0.25 and height 0.5, maxX gives t
     * 0.75 and height 1.5, and the Z sides are skipped since dir.z is 0, so 1.5 is returned.
     */
    private static float edgeMaxHeight(Point3f pos, Vector3f dir,
            float minX, float maxX, float minZ, float maxZ) {

        float maxH = -Float.MAX_VALUE;

        if (pos.getX() >= minX && pos.getX() <= maxX
                && pos.getZ() >= minZ && pos.getZ() <= maxZ) {
            maxH = pos.getY();
        }

        float t;
        float x;
        float z;
        float h;

        // A near-zero direction component skips that pair of sides rather than dividing by almost
        // zero.
        if (Math.abs(dir.getX()) > 1e-9) {
            t = (minX - pos.getX()) / dir.getX();
            if (t >= 0 && t <= 1) {
                z = pos.getZ() + t * dir.getZ();
                if (z >= minZ && z <= maxZ) {
                    h = pos.getY() + t * dir.getY();
                    if (h > maxH) {
                        maxH = h;
                    }
                }
            }
        }

        if (Math.abs(dir.getX()) > 1e-9) {
            t = (maxX - pos.getX()) / dir.getX();
            if (t >= 0 && t <= 1) {
                z = pos.getZ() + t * dir.getZ();
                if (z >= minZ && z <= maxZ) {
                    h = pos.getY() + t * dir.getY();
                    if (h > maxH) {
                        maxH = h;
                    }
                }
            }
        }

        if (Math.abs(dir.getZ()) > 1e-9) {
            t = (minZ - pos.getZ()) / dir.getZ();
            if (t >= 0 && t <= 1) {
                x = pos.getX() + t * dir.getX();
                if (x >= minX && x <= maxX) {
                    h = pos.getY() + t * dir.getY();
                    if (h > maxH) {
                        maxH = h;
                    }
                }
            }
        }

        if (Math.abs(dir.getZ()) > 1e-9) {
            t = (maxZ - pos.getZ()) / dir.getZ();
            if (t >= 0 && t <= 1) {
                x = pos.getX() + t * dir.getX();
                if (x >= minX && x <= maxX) {
                    h = pos.getY() + t * dir.getY();
                    if (h > maxH) {
                        maxH = h;
                    }
                }
            }
        }

        return maxH;
    }

    public final int getOrderValue() {
        return order;
    }
}
