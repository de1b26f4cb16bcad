/*
 * Static helpers for 3D float arithmetic on openmali vecmath2 tuples and matrices, jME3 vectors
 * and matrices, and plain float arrays. Most methods write their result into an argument supplied
 * by the caller rather than returning a new object; crossNew, fromArray and fromArrayScaled
 * instead return new objects. triangleArea and triangleAreaInto build on triangleNormal,
 * normalizeArray uses lengthSquaredArray, and fromArray delegates to fromArrayScaled. No state is
 * kept between calls, so the methods can be called in any order.
 */
package net.ZaldeVel.math;

import org.openmali.FastMath;
import org.openmali.vecmath2.Matrix3f;
import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;

/**
 * Utility class dealing with vector math.
 */
public final class VectorMath {

  /**
   * Accumulates s*src into dest; dest keeps its prior value, e.g. dest (1,1,1), src (2,0,0) and
   * s=0.5 give (2,1,1).
   */
  public static void addScaled(Tuple3f dest, Vector3f src, float s) {
    dest.addX(s * src.getX());
    dest.addY(s * src.getY());
    dest.addZ(s * src.getZ());
  }

  /**
   * Overwrites dst; dst may be the same object as v because each component reads only its own
   * coordinate before writing it.
   */
  public static void scale(Vector3f dst, Vector3f v, float s) {
    dst.setX(s * v.getX());
    dst.setY(s * v.getY());
    dst.setZ(s * v.getZ());
  }

  /**
   * Computes d = p1 - p2 per component; d may alias p1 or p2 because each component uses only the
   * same index.
   */
  public static void subtract(Vector3f d, Vector3f p1, Vector3f p2) {
    d.setX(p1.getX() - p2.getX());
    d.setY(p1.getY() - p2.getY());
    d.setZ(p1.getZ() - p2.getZ());
  }

  /**
   * Computes d = p1 - scale*p2, e.g. p1 (3,0,0), p2 (1,0,0) and scale 2 give (1,0,0).
   */
  public static void subtractScaled(final Vector3f d, final Vector3f p1, final Vector3f p2, final float scale) {
    d.setX(p1.getX() - scale * p2.getX());
    d.setY(p1.getY() - scale * p2.getY());
    d.setZ(p1.getZ() - scale * p2.getZ());
  }

  /**
   * Adds cross product of vectors u and v into the vector d, scaled by s
   */
  public static void addScaledCross(Vector3f d, Vector3f u, Vector3f v, float s) {

    // Adds s*(u x v) onto d; d must not be u or v, because the X update changes a value that the Y
    // and Z rows still read.
    d.addX(s * (u.getY() * v.getZ() - u.getZ() * v.getY()));
    d.addY(s * (u.getZ() * v.getX() - u.getX() * v.getZ()));
    d.addZ(s * (u.getX() * v.getY() - u.getY() * v.getX()));
  }

  /**
   * Left-multiplies d by a rotation about Y, so d becomes Ry(ay)*d and the new rotation acts after
   * the existing one on column vectors.
   */
  public static void rotateY(Matrix3f d, float ay) {
    float[][] m = { { FastMath.cos(ay), 0, FastMath.sin(ay)}, {0, 1, 0},
        { -FastMath.sin(ay), 0, FastMath.cos(ay)}};

    float[][] t = new float[3][3];

    // Snapshots d first because d is then zeroed and accumulated into; reading d during
    // accumulation would mix in partial results.
    for(int i = 0; i < 3; i++)
      for(int j = 0; j < 3; j++)
        t[i][j] = d.get(i, j);
    d.setZero();

    for(int i = 0; i < 3; i++)
      for(int j = 0; j < 3; j++)
        for(int k = 0; k < 3; k++)
          d.add(i, j, m[i][k] * t[k][j]);
  }

  /**
   * Same scheme as rotateY with the X-axis rotation matrix, giving d = Rx(ax)*d.
   */
  public static void rotateX(Matrix3f d, float ax) {
    float[][] m = { {1, 0, 0}, {0, FastMath.cos(ax), -FastMath.sin(ax)},
        {0, FastMath.sin(ax), FastMath.cos(ax)}};

    float[][] t = new float[3][3];

    for(int i = 0; i < 3; i++)
      for(int j = 0; j < 3; j++)
        t[i][j] = d.get(i, j);
    d.setZero();

    for(int i = 0; i < 3; i++)
      for(int j = 0; j < 3; j++)
        for(int k = 0; k < 3; k++)
          d.add(i, j, m[i][k] * t[k][j]);
  }

  /**
   * Sets the matrix to an axis angle rotation matrix.
   */
  public static void setAxisAngle(Matrix3f m, com.jme3.math.Vector3f axis, float a) {

    // Builds R = C*I + S*[axis]x + K*axis*axis^T. The axis must be unit length for R to be a
    // rotation. E.g. axis (0,0,1) and a = pi/2 give C=0, S=1, K=1, so column 0 is (0,1,0): x is
    // rotated onto y.
    float C = FastMath.cos(a);
    float S = FastMath.sin(a);
    float K = 1 - C;

    m.set(0, 0, axis.getX() * axis.getX() * K + C);
    m.set(0, 1, axis.getX() * axis.getY() * K - axis.getZ() * S);
    m.set(0, 2, axis.getX() * axis.getZ() * K + axis.getY() * S);

    m.set(1, 0, axis.getX() * axis.getY() * K + axis.getZ() * S);
    m.set(1, 1, axis.getY() * axis.getY() * K + C);
    m.set(1, 2, axis.getY() * axis.getZ() * K - axis.getX() * S);

    m.set(2, 0, axis.getX() * axis.getZ() * K - axis.getY() * S);
    m.set(2, 1, axis.getY() * axis.getZ() * K + axis.getX() * S);
    m.set(2, 2, axis.getZ() * axis.getZ() * K + C);
  }

  /**
   * Matrix times vector product.
   */
  public static void multiply(Vector3f d, Matrix3f m, Tuple3f p) {
    // d must not be p, since d's entries are zeroed and accumulated while p is still being read.
    for(int i = 0; i < 3; i++) {
      d.setValue(i, 0f);
      for(int j = 0; j < 3; j++)
        d.addValue(i, m.get(i, j) * p.getValue(j));
    }
  }

  /**
   * Matrix times vector product with offset.
   */
  public static void multiplyOffset(Tuple3f d, Matrix3f m, Tuple3f p, Point3f o) {
    // Computes d = m*(p - o), transforming p taken relative to o; the same no-aliasing rule holds
    // between d and p or o.
    for(int i = 0; i < 3; i++) {
      d.setValue(i, 0f);
      for(int j = 0; j < 3; j++)
        d.addValue(i, m.get(i, j) * (p.getValue(j) - o.getValue(j)));
    }
  }

  /**
   * Like multiply, only matrix 3f is transposed
   */
  public static void multiplyTranspose(Vector3f d, Matrix3f m, Vector3f p) {
    // Reads m.get(j, i), so d = m^T * p; for a rotation matrix this applies the inverse rotation.
    for(int i = 0; i < 3; i++) {
      d.setValue(i, 0f);
      for(int j = 0; j < 3; j++)
        d.addValue(i, m.get(j, i) * p.getValue(j));
    }
  }

    /**
     * Computes r = a x b; r must differ from a and b, because setX runs before the Y and Z rows
     * read the X components.
     */
    public static void cross(Tuple3f r, Tuple3f a, Tuple3f b) {
    r.setX(a.getY() * b.getZ() - a.getZ() * b.getY());
    r.setY(a.getZ() * b.getX() - a.getX() * b.getZ());
    r.setZ(a.getX() * b.getY() - a.getY() * b.getX());
  }
  
  /**
   * Same cross product, with b given as three scalars.
   */
  public static void crossScalars(Vector3f r, Vector3f a, float bx, float by, float bz) {
    r.setX(a.getY() * bz - a.getZ() * by);
    r.setY(a.getZ() * bx - a.getX() * bz);
    r.setZ(a.getX() * by - a.getY() * bx);
  }

  public static void crossComponents(Vector3f r, float ax, float ay, float az, float bx, float by, float bz) {
    r.setX(ay * bz - az * by);
    r.setY(az * bx - ax * bz);
    r.setZ(ax * by - ay * bx);
  }
  
  /**
   * Returns a newly allocated vector and leaves both inputs unchanged.
   */
  public static Vector3f crossNew(Vector3f a, Vector3f b) {
    return new Vector3f(a.getY() * b.getZ() - a.getZ() * b.getY(),
        a.getZ() * b.getX() - a.getX() * b.getZ(),
        a.getX() * b.getY() - a.getY() * b.getX());
  }
  
  /**
   * Produces the unnormalised (b-a) x (c-a). Its length is twice the triangle's area, and its
   * direction follows the right-hand rule over a, b, c. Because the edges are first held in
   * locals, r may alias one of the points.
   */
  public static void triangleNormal(Tuple3f r, Tuple3f a, Tuple3f b, Tuple3f c) {
    float x1, y1, z1;
    float x2, y2, z2;
    x1 = b.getX() - a.getX();
    y1 = b.getY() - a.getY();
    z1 = b.getZ() - a.getZ();

    x2 = c.getX() - a.getX();
    y2 = c.getY() - a.getY();
    z2 = c.getZ() - a.getZ();

    r.setX(y1 * z2 - z1 * y2);
    r.setY(z1 * x2 - x1 * z2);
    r.setZ(x1 * y2 - y1 * x2);
  }
  
  public static float dot(Tuple3f a, Tuple3f b) {
    return a.getX() * b.getX() + a.getY() * b.getY() + a.getZ() * b.getZ();
  }
  /**
   * Orthonormalize the given matrix from left to right.
   */
  public static void orthonormalize(Matrix3f m) {
    // Gram-Schmidt on the columns. Column 0 is normalised; column 1 loses its column-0 part and is
    // normalised; column 2 loses both parts and is normalised. A zero or linearly dependent column
    // gives NaN or infinite entries.
    float l1 = 0f;
    for(int i = 0; i < 3; i++)
      l1 += m.get(i, 0) * m.get(i, 0);
    l1 = FastMath.sqrt(l1);
    for(int i = 0; i < 3; i++)
      m.set(i, 0, m.get(i, 0) / l1);

    // remove the projection onto the first column
    float d = 0f;
    for(int i = 0; i < 3; i++)
      d += m.get(i, 0) * m.get(i, 1);
    for(int i = 0; i < 3; i++)
      m.sub(i, 1, d * m.get(i, 0));
    float l2 = 0f;
    for(int i = 0; i < 3; i++)
      l2 += m.get(i, 1) * m.get(i, 1);
    l2 = FastMath.sqrt(l2);
    for(int i = 0; i < 3; i++)
      m.set(i, 1, m.get(i, 1) / l2);

    // remove the projections onto the first two columns
    float d1 = 0f;
    float d2 = 0f;
    for(int i = 0; i < 3; i++) {
      d1 += m.get(i, 0) * m.get(i, 2);
      d2 += m.get(i, 1) * m.get(i, 2);
    }
    for(int i = 0; i < 3; i++)
      m.sub(i, 2, d1 * m.get(i, 0) + d2 * m.get(i, 1));

    float l3 = 0f;
    for(int i = 0; i < 3; i++)
      l3 += m.get(i, 2) * m.get(i, 2);
    l3 = FastMath.sqrt(l3);
    for(int i = 0; i < 3; i++)
      m.set(i, 2, m.get(i, 2) / l3);
  }

  /**
   * Writes the normal into 'into' and returns half its length, which is the area. E.g. (0,0,0),
   * (2,0,0), (0,2,0) give normal (0,0,4) and area 2.
   */
  public static float triangleAreaInto(Tuple3f into, Tuple3f p1, Tuple3f p2, Tuple3f p3) {
    triangleNormal(into, p1, p2, p3);
    return 0.5f * FastMath.sqrt(into.getX() * into.getX() + into.getY() * into.getY() + into.getZ() * into.getZ());
  }
  
  /**
   * This implementation obviously also works for triangles in 2D.
   */
  public static float triangleArea(Tuple3f p1, Tuple3f p2, Tuple3f p3) {
    // Borrows a temporary from Tuple3f's pool and returns it before handing back the result, so
    // the call itself does not allocate.
    Tuple3f normal = Tuple3f.fromPool();
    triangleNormal(normal, p1, p2, p3);
    float res = 0.5f * FastMath.sqrt(normal.getX() * normal.getX() + normal.getY() * normal.getY() + normal.getZ() * normal.getZ());
    Tuple3f.toPool(normal);
    return res;
  }

  public static float distanceSquared(Tuple3f p1, Tuple3f p2) {
    return (p1.getX() - p2.getX()) * (p1.getX() - p2.getX()) +
           (p1.getY() - p2.getY()) * (p1.getY() - p2.getY()) +
           (p1.getZ() - p2.getZ()) * (p1.getZ() - p2.getZ());              
  }
  
  /**
   * Ignores Y, giving the squared horizontal distance in the XZ plane.
   */
  public static float distanceSquaredXZ(Tuple3f p1, Tuple3f p2) {
    return     (p1.getX() - p2.getX()) * (p1.getX() - p2.getX()) +
               (p1.getZ() - p2.getZ()) * (p1.getZ() - p2.getZ());              
  }
  
  /**
   * Reads the jME3 vector's public x and z fields directly.
   */
  public static float distanceSquaredXZToPoint(Point3f p1, com.jme3.math.Vector3f p2) {
    return     (p1.getX() - p2.x) * (p1.getX() - p2.x) +
               (p1.getZ() - p2.z) * (p1.getZ() - p2.z);              
  }
  
  public static float lengthXZ(Point3f v) {
    return FastMath.sqrt(v.getX()*v.getX() + v.getZ()*v.getZ());
  }
  
  public static float lengthSquaredXZ(Point3f v) {
    return v.getX()*v.getX() + v.getZ()*v.getZ();
  }
  
  /**
   * multiplies by the transpose of the matrix.
   */
  public static void addMultiplyTranspose(Vector3f d, Matrix3f m, Vector3f p) {
    // Adds m^T * p onto d instead of overwriting it; d must not be p.
    d.addX(m.get(0, 0) * p.getX() + m.get(1, 0) * p.getY() + m.get(2, 0) * p.getZ());
    d.addY(m.get(0, 1) * p.getX() + m.get(1, 1) * p.getY() + m.get(2, 1) * p.getZ());
    d.addZ(m.get(0, 2) * p.getX() + m.get(1, 2) * p.getY() + m.get(2, 2) * p.getZ());
  }

  /**
   * Computes (p1 - p2) · p3; with a unit p3 this is the signed length of p1 - p2 along p3.
   */
  public static float dotOffset(Tuple3f p1, Tuple3f p2, Vector3f p3) {
    return (p1.getX() - p2.getX()) * p3.getX() + (p1.getY() - p2.getY()) * p3.getY() +  (p1.getZ() - p2.getZ()) * p3.getZ();
  }
  
  /**
   * Returns the squared length of p1 - mu*p3 - p2: the squared distance from p2 to the point p1 -
   * mu*p3.
   */
  public static float residualSquared(Vector3f p1, Tuple3f p2, Vector3f p3, float mu) {
    final float rx = p1.getX() - mu * p3.getX() - p2.getX();
    final float ry = p1.getY() - mu * p3.getY() - p2.getY();
    final float rz = p1.getZ() - mu * p3.getZ() - p2.getZ();
    return rx * rx + ry * ry + rz * rz;
  }
  
  /**
   * Same residual as residualSquared, restricted to X and Z.
   */
  public static float residualSquaredXZ(Vector3f p1, Tuple3f p2, Vector3f p3, float mu) {
    final float rx = p1.getX() - mu * p3.getX() - p2.getX();
    final float rz = p1.getZ() - mu * p3.getZ() - p2.getZ();
    return rx * rx + rz * rz;
  }
  
  /**
   * Same residual as residualSquared, restricted to Y.
   */
  public static float residualSquaredY(Vector3f p1, Tuple3f p2, Vector3f p3, float mu) {
    final float ry = p1.getY() - mu * p3.getY() - p2.getY();
    return ry * ry;
  }
  
  public static float angleBetween(Vector3f a, Vector3f b) {
    // Uses the dot product directly as the cosine, so a and b must already be unit length.
    float cosAngle = a.getX()*b.getX() + a.getY()*b.getY() + a.getZ()*b.getZ();
    return FastMath.acos(cosAngle);
  }
  
  public static void rotateVectorY(Vector3f result, Vector3f v, float angle) {
    // Holds x in a local because result may be v, and setting result's X first would alter the
    // value the Z line reads.
    final float x = v.getX() * FastMath.cos(angle) - v.getZ() * FastMath.sin(angle);
    result.setZ(v.getX() * FastMath.sin(angle) + v.getZ() * FastMath.cos(angle));
    result.setX(x);
  }
  
  public static float projectedDistanceOnAxis(float[] o, com.jme3.math.Vector3f p, Matrix3f m, int axis) {
    // Returns |cos| of the angle between o - p and column 'axis' of m, with that column taken as
    // unit length.
    float vecX = o[0]-p.x;
    float vecY = o[1]-p.y;
    float vecZ = o[2]-p.z;
      
	float dist = FastMath.sqrt(
	        vecX*vecX + vecY*vecY + vecZ*vecZ);
	
	float projectedDist = vecX * m.get(0, axis) + vecY * m.get(1, axis) + vecZ * m.get(2, axis);
	// When o equals p, the projection is already 0 and is returned without dividing.
	if(dist > 0)
	  projectedDist /= dist;
	return Math.abs(projectedDist);
  }
  
  /**
   * Computes result = a1^T * a2; result must not be a1 or a2, since entries are written while
   * others are still read.
   */
  public static void multiplyTransposeLeft(com.jme3.math.Matrix3f result, com.jme3.math.Matrix3f a1, com.jme3.math.Matrix3f a2) {
    for(int i=0;i<3;i++)
      for(int j=0;j<3;j++) {
        float val=0f;
        for(int k=0;k<3;k++)
          val+=a1.get(k, i)*a2.get(k, j);
        result.set(i, j, val);
      }
  }
  
  public static void extractAxis(Vector3f axis, com.jme3.math.Matrix3f m) {
    for(int i=0;i<3;i++) {
      // Takes the skew-symmetric part of m; for a rotation matrix this is sin(angle) times the
      // unit axis, e.g. a Z rotation gives (0,0,sin angle).
      axis.setX(0.5f*(m.get(2, 1)-m.get(1, 2)));
      axis.setY(0.5f*(m.get(0, 2)-m.get(2, 0)));
      axis.setZ(0.5f*(m.get(1, 0)-m.get(0, 1)));
    }
  }  
 
  public static void normalizeArray(float[] v) {
    // Works on arrays of any length; a zero vector is left unchanged instead of dividing by zero.
    final float lengthSquared = lengthSquaredArray(v);
    if (lengthSquared > 0.0f)
    {
        final float oneOverLength = 1f / FastMath.sqrt(lengthSquared);
        for(int i=0;i<v.length;i++)
          v[i] *= oneOverLength;
    }
  }
  
  public static float lengthSquaredArray(float[] v) {
    float res=0f;
    for(int i=0;i<v.length;i++)
      res+=v[i]*v[i];
    return res;
  }
      
  /**
   * Sets the matrix to an axis angle rotation matrix.
   */
  public static void setAxisAngleArray(float[][] m, float[] axis, float a) {

    // Array form of setAxisAngle with the same formula; axis must hold a unit vector and m must be
    // at least 3x3.
    float C = FastMath.cos(a);
    float S = FastMath.sin(a);
    float K = 1 - C;

    m[0][0] = axis[0] * axis[0] * K + C;
    m[0][1] = axis[0] * axis[1] * K - axis[2] * S;
    m[0][2] = axis[0] * axis[2] * K + axis[1] * S;

    m[1][0] = axis[1] * axis[0] * K + axis[2] * S;
    m[1][1] = axis[1] * axis[1] * K + C;
    m[1][2] = axis[1] * axis[2] * K - axis[0] * S;

    m[2][0] = axis[0] * axis[2] * K - axis[1] * S;
    m[2][1] = axis[1] * axis[2] * K + axis[0] * S;
    m[2][2] = axis[2] * axis[2] * K + C;
  }
  
  /**
   * Computes d = m*p + o; d must not be p, because d[i] is overwritten before later rows read p.
   */
  public static void multiplyAddArray(float[] d, float[][] m, float[] p, float[] o) {
    for(int i = 0; i < 3; i++) {
      d[i] = o[i];
      for(int j = 0; j < 3; j++)
        d[i] += m[i][j] * p[j];
    }
  }
  
  public static float distanceSquaredArray(float[] p1, float[] p2) {
    float res = 0f;
    // Uses only the first three entries, whereas addArray and subtractArray loop over p1.length.
    for(int i=0;i<3;i++)
      res+=(p1[i]-p2[i]) * (p1[i]-p2[i]);
    return res;
  
  }
    
  public static void addArray(float[] d, float[] p1, float[] p2) {
    // d and p2 must be at least as long as p1.
    for(int i=0;i<p1.length;i++)
      d[i]=p1[i]+p2[i];  
  }
  
  public static void subtractArray(float[] d, float[] p1, float[] p2) {
    for(int i=0;i<p1.length;i++)
      d[i]=p1[i]-p2[i];  
  }
  
  public static void scaledDifference(com.jme3.math.Matrix3f d, com.jme3.math.Matrix3f m1, com.jme3.math.Matrix3f m2, float s) {
    // Computes d = s*(m1 - m2) entrywise, so d may alias either input.
    for(int i=0;i<3;i++)
      for(int j=0;j<3;j++)
        d.set(i, j, s*(m1.get(i, j)-m2.get(i, j)));
  }
  
  public static void crossArray(float[] r, float[] a, float[] b) {
    r[0] = a[1]*b[2] - a[2]*b[1];
    r[1] = a[2]*b[0] - a[0]*b[2];
    r[2] = a[0]*b[1] - a[1]*b[0];
  }
  
  public static float distanceToPlane(com.jme3.math.Vector3f p, com.jme3.math.Vector3f o, com.jme3.math.Vector3f n) {
    float vecX = p.x-o.x;
    float vecY = p.y-o.y;
    float vecZ = p.z-o.z;
    // Removes the component of p - o along n (n taken as unit length) and returns the length of
    // what remains, the part lying in the plane through o with normal n.
    float dist = vecX*n.x+vecY*n.y+vecZ*n.z;
    vecX-=dist*n.x;
    vecY-=dist*n.y;
    vecZ-=dist*n.z;
    return FastMath.sqrt(vecX*vecX+vecY*vecY+vecZ*vecZ);
  }
  
  public static float distanceToPoint(com.jme3.math.Vector3f v, com.jme3.math.Vector3f p) {
    float vecX = v.x-p.x;
    float vecY = v.y-p.y;
    float vecZ = v.z-p.z;
    return FastMath.sqrt(vecX*vecX+vecY*vecY+vecZ*vecZ);
  }
  
  public static float normalizeReturningLength(Vector3f v) {
  	// Returns the original length, taken from lengthSquared read before scaling; a zero vector
  	// stays zero and returns 0.
  	final float lengthSquared = v.lengthSquared();
  	if (lengthSquared > 0.0f)
  	{
  		final float oneOverLength = 1f / FastMath.sqrt(lengthSquared);
  		v.scale(oneOverLength);
  	}
    return FastMath.sqrt(lengthSquared);
  }
  
  public static void normalizeByMin(Vector3f v) {
  	float x = v.getX();
  	float y = v.getY();
  	float z = v.getZ();
  	
  	float min = Math.min(x, y);
  	min = Math.min(min, z);
  	
  	// Rescales only when every component is positive, e.g. (2,4,8) becomes (1,2,4); if any
  	// component is zero or negative, v is unchanged.
  	if(min > 0.0f) {
  	  final float minMult = 1f / min;
  	  v.scale(minMult);
  	}
  }
  
  public static Matrix3f fromArrayScaled(float[][] array, float scaling) {
    // Copies the top-left 3x3 block of array, scaled, into a new Matrix3f.
    Matrix3f result = new Matrix3f();
    for(int i=0;i<3;i++)
      for(int j=0;j<3;j++)
        result.set(i, j, scaling*array[i][j]);
    return result;
  }
  
  public static Matrix3f fromArray(float[][] array) {
    return fromArrayScaled(array, 1);
  }
  
  static {
    new Matrix3f();
  }
}
