/*
 * Models a flat disk of the given radius, centred at center and facing along axis, and tests it
 * against spheres, vertex chains and flat polygons. Each test first rejects by comparing centre
 * distance with the summed bounding radii, then applies exact disk geometry. Shape tests map
 * vertices through the vehicle into the local frame of origin and three axes, looking for a
 * segment that crosses local y=0 within radius of the local y axis. Contacts forward a state code
 * to the owning vehicle.
 */
package net.ZaldeVel.rope;

import java.util.List;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.physics.bead.Bead;
import net.ZaldeVel.math.VectorMath;

import org.openmali.FastMath;
import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;

public final class OrientedBox implements CollisionListener{
	Vector3f origin;
	private Vector3f axisX;
	Vector3f axisY;
	private Vector3f axisZ;
	/**
	 * Disk normal, expected to have unit length; like center it starts at zero and is only read
	 * here, so both must be set before any test.
	 */
	Vector3f axis;
	Vector3f center = new Vector3f();
	/**
	 * Scratch vectors that every test overwrites.
	 */
	private Vector3f temp = new Vector3f();
	private Vector3f hitPoint = new Vector3f();
	private Vector3f delta = new Vector3f();
	VehicleBase vehicle;
	/**
	 * Disk radius, also the radial limit in the local-frame shape tests.
	 */
	float radius;
	float radiusSquared;
	private boolean active;

	public OrientedBox(VehicleBase host, Vector3f origin, Vector3f axisX, Vector3f axisY, Vector3f axisZ, float formScale, boolean active) {
		this.vehicle = host;
		this.origin = new Vector3f(origin);
		this.axisX = new Vector3f(axisX);
		this.axisY = new Vector3f(axisY);
		this.axisZ = new Vector3f(axisZ);
		this.radius = formScale;
		this.active = active;
		this.radiusSquared = formScale * formScale;
		this.axis  = new Vector3f();
	}

	public final boolean intersectsSphere(TensionSampler sphere) {
		sphere.getCenter(hitPoint);
		float s = sphere.getRadius();
		delta.set(hitPoint.getX() - center.getX(), 
		          hitPoint.getY() - center.getY(), 
		          hitPoint.getZ() - center.getZ());
		float d;
		if ((d = delta.length()) > radius + s)
			return false;
		// With a unit axis, f is the sphere centre's signed height above the disk plane; beyond s
		// either way the sphere cannot reach it.
		float f; 
		if ((f = (axis.getX() * delta.getX() + axis.getY() * delta.getY() + axis.getZ() * delta.getZ())) > s) 
			return false;
		if (f < -s)
			return false;
		// gg is the centre's distance from the axis line; within radius the centre lies over the
		// disk.
		float gg;
		if ((gg = FastMath.sqrt((d * d) - (f * f))) <= radius)
			return true;
		// Otherwise the nearest disk point is on the rim: radius 2, s 1, gg 2.6, f 0.5 gives
		// 0.36+0.25 = 0.61 <= 1, a hit.
		if ((((gg - radius) * (gg - radius)) + (f * f)) > (s * s))
			return false;
		return true;
	}

	public final boolean intersectsShape(ConvexMesh x) {
		if(!x.isConvex()) return false;
		x.getCenter(hitPoint);
		delta.set(hitPoint.getX() - center.getX(), hitPoint.getY() - center.getY(), hitPoint.getZ() - center.getZ());
		float d;
		if ((d = delta.length()) > (x.getRadius() + radius)) return false;
		Point3f[] v = x.getVertices();
		if(x instanceof Rope2){
			Rope2 c = (Rope2) x;
			// hitPoint holds the previous vertex and delta the next, both in local coordinates;
			// the vertex array must hold getSides()+1 points.
			toLocal(hitPoint, v[0]);
			for (int i = 0; i < x.getSides(); i++) {
				toLocal(delta, v[i + 1]);
				// Opposite-signed local y means the segment crosses the disk plane; a vertex
				// exactly at y=0 gives a product of 0 and does not count here.
				if ((delta.getY() * hitPoint.getY()) < 0.0F) {
					// The radial check uses the segment's endpoints, not the crossing point.
					if ((hitPoint.getX() * hitPoint.getX() + hitPoint.getZ() * hitPoint.getZ() < radiusSquared)
							|| (delta.getX() * delta.getX() + delta.getZ() * delta.getZ() < radiusSquared)){ 
						// Records the first crossing segment's index on the rope.
						c.setCutIndex(i);
						return true;
					}
				}
				hitPoint.set(delta);
			}
			return false; 
		}else{
			// Other shapes count as one segment from the first to the last vertex; here a product
			// of exactly 0 still passes.
			toLocal(hitPoint, v[0]);
			toLocal(delta, v[x.getSides()]);
			if ((delta.getY() * hitPoint.getY()) > 0.0F) return false;
			if ((hitPoint.getX() * hitPoint.getX() + hitPoint.getZ() * hitPoint.getZ() < radiusSquared)
					|| (delta.getX() * delta.getX() + delta.getZ() * delta.getZ() < radiusSquared)) return true;
			return false;
		}
			
	}
	
	public final VehicleBase getHost() {
		return vehicle;
	}

	@Override
	public final void handleContact(Primitive x) {
		// Closed convex meshes and beads are ignored; any other primitive sends 1 or 0 according
		// to active, and the cast throws ClassCastException unless the vehicle implements
		// CollisionHost.
		if ((x instanceof ConvexMesh) && (((ConvexMesh) x).isClosed()))
			return;
		if (x instanceof Bead)
			return;
		CollisionHost h = (CollisionHost) vehicle;
		if (active)
			h.setState(1);
		else
			h.setState(0);
	}

	// Transforms the point through the vehicle, then expresses it in this box's local axes relative to origin.
	private void toLocal(Vector3f c, Point3f p) {
		vehicle.toLocal(temp, p);
		c.setX(axisX.getX() * (temp.getX() - origin.getX()) + axisX.getY() * (temp.getY() - origin.getY()) + axisX.getZ() * (temp.getZ() - origin.getZ()));
		c.setY(axisY.getX() * (temp.getX() - origin.getX()) + axisY.getY() * (temp.getY() - origin.getY()) + axisY.getZ() * (temp.getZ() - origin.getZ()));
		c.setZ(axisZ.getX() * (temp.getX() - origin.getX()) + axisZ.getY() * (temp.getY() - origin.getY()) + axisZ.getZ() * (temp.getZ() - origin.getZ()));
	}

	public final Vector3f getCenter() {
		return center;
	}

	public final float getRadius() {
		return radius;
	}

	public final float getOriginY() {
		return origin.getY();
	}

	public final boolean intersectsGroup(RopeState s, boolean isSegment) {
		float r;
		
		// The distance test reads temp right after this call, so the call must leave the group's
		// reference point in it.
		s.setAnchor(temp);
		// s.getRadiusSquared() is already squared, so the squared distance is compared with the square
		// of radius plus its root.
		float sr = radius + FastMath.sqrt(s.getRadiusSquared());
		if ((r = VectorMath.distanceSquared((Tuple3f) temp, (Tuple3f) center)) > sr * sr)
			return false;
		boolean b = false;
		// Stops at the first hit; an empty list gives false, and edge checks stay on whatever
		// isSegment is.
		List<Triangle> p = s.getSegments();
		for(Triangle t: p) {
			if(b) break;
			b = this.intersectsPolygon(t, true);
		}
		return b;
	}

	public final boolean intersectsPolygon(Triangle t, boolean isSegment) {
		float r;
		
		t.copyCentroidTo((Tuple3f) temp);
		float tr = radius + FastMath.sqrt(t.getRadiusSquared());
		if ((r = VectorMath.distanceSquared((Tuple3f) temp, (Tuple3f) center)) > tr * tr)
			return false;
		Vector3f n = t.getNormal();
		float b;
		// With unit vectors, b² >= 1 means the face is parallel to the disk; the divisor 1-b²
		// below would be zero.
		if ((b = axis.dot(n)) * b >= 1.0F)
			return false; 
		// The normal minus its axis part, which lies in the disk plane and points toward the face
		// plane.
		temp.set(n.getX() - b * axis.getX(), n.getY() - b * axis.getY(), n.getZ() - b * axis.getZ());
		// Solves (center + t·temp - A)·n = 0, as temp·n = 1-b², so hitPoint is where the planes'
		// intersection line comes closest to center; b 0.6 and (A-center)·n 0.32 give 0.32/0.64 =
		// 0.5.
		float oneOverLength = ((t.getVertexA().getX() - center.getX()) * n.getX() + (t.getVertexA().getY() - center.getY()) * n.getY() + (t.getVertexA().getZ() - center.getZ())
				* n.getZ()) / (1.0F - b * b);
		// If even that nearest point is beyond radius, the line misses the disk.
		if (temp.lengthSquared() * oneOverLength * oneOverLength > radiusSquared)
			return false;
		hitPoint.set(center.getX() + oneOverLength * temp.getX(), center.getY() + oneOverLength * temp.getY(), center.getZ() + oneOverLength * temp.getZ());
		if (t.isHit(hitPoint))
			return true;
		if (!isSegment)
			return false;
		// The projected point missed the face; test the polygon's edges against the radius instead.
		temp.set(axis.getX() - b * n.getX(), axis.getY() - b * n.getY(), axis.getZ() - b * n.getZ());
		// temp now lies in the face plane, across the intersection line; each edge test finds the
		// parameter detDot2 where the edge meets that line, keeps it within 0..1 and compares that
		// point's squared distance to center; det 0 skips an edge running along the line.
		Point3f e = t.getVertexA();
		Vector3f a = t.getEdge1();
		float det;
		if ((det = a.dot(temp)) != 0.0F) {
			float detDot2 = ((hitPoint.getX() - e.getX()) * temp.getX() + (hitPoint.getY() - e.getY()) * temp.getY() + (hitPoint.getZ() - e.getZ()) * temp.getZ()) / det;
			if (detDot2 >= 0.0F && detDot2 <= 1.0F) {
				float tX;
				float tZ;
				float tY;
				if ((tX = (e.getX() + detDot2 * a.getX() - center.getX())) * tX + (tY = (e.getY() + detDot2 * a.getY() - center.getY())) * tY + (tZ = (e.getZ() + detDot2
						* a.getZ() - center.getZ())) * tZ < radiusSquared)
					return true;
			}
		}
		e = t.getVertexA();
		a = t.getEdge2();
		if ((det = a.dot(temp)) != 0.0F) {
			float detDot2 = ((hitPoint.getX() - e.getX()) * temp.getX() + (hitPoint.getY() - e.getY()) * temp.getY() + (hitPoint.getZ() - e.getZ()) * temp.getZ()) / det;
			if (detDot2 >= 0.0F && detDot2 <= 1.0F) {
				float tX;
				float tZ;
				float tY;
				if ((tX = (e.getX() + detDot2 * a.getX() - center.getX())) * tX + (tY = (e.getY() + detDot2 * a.getY() - center.getY())) * tY + (tZ = (e.getZ() + detDot2
						* a.getZ() - center.getZ())) * tZ < radiusSquared)
					return true;
			}
		}
		// Quads add the two edges opposite A. Triangles add the closing edge from B to C.
		if (t.isQuad()) {
			e = t.getVertexB();
			a = t.getEdge2();
			if ((det = a.dot(temp)) != 0.0F) {
				float detDot2 = ((hitPoint.getX() - e.getX()) * temp.getX() + (hitPoint.getY() - e.getY()) * temp.getY() + (hitPoint.getZ() - e.getZ()) * temp.getZ()) / det;
				if (detDot2 >= 0.0F && detDot2 <= 1.0F) {
					float tX;
					float tZ;
					float tY;
					if ((tX = (e.getX() + detDot2 * a.getX() - center.getX())) * tX + (tY = (e.getY() + detDot2 * a.getY() - center.getY())) * tY + (tZ = (e.getZ() + detDot2 * a
							.getZ() - center.getZ())) * tZ < radiusSquared)
						return true;
				}
			}
			e = t.getVertexC();
			a = t.getEdge1();
			if ((det = a.dot(temp)) != 0.0F) {
				float detDot2 = ((hitPoint.getX() - e.getX()) * temp.getX() + (hitPoint.getY() - e.getY()) * temp.getY() + (hitPoint.getZ() - e.getZ()) * temp.getZ()) / det;
				if (detDot2 >= 0.0F && detDot2 <= 1.0F) {
					float tX;
					float tZ;
					float tY;
					if ((tX = (e.getX() + detDot2 * a.getX() - center.getX())) * tX + (tY = (e.getY() + detDot2 * a.getY() - center.getY())) * tY + (tZ = (e.getZ() + detDot2 * a
							.getZ() - center.getZ())) * tZ < radiusSquared)
						return true;
				}
			}
		} else {
			e = t.getVertexB();
			// The triangle's B-to-C edge is built into delta.
			delta.set(t.getVertexC().getX() - t.getVertexB().getX(), t.getVertexC().getY() - t.getVertexB().getY(), t.getVertexC().getZ() - t.getVertexB().getZ());
			if ((det = delta.dot(temp)) != 0.0F) {
				float detDot2 = ((hitPoint.getX() - e.getX()) * temp.getX() + (hitPoint.getY() - e.getY()) * temp.getY() + (hitPoint.getZ() - e.getZ()) * temp.getZ()) / det;
				if (detDot2 >= 0.0F && detDot2 <= 1.0F) {
					float tX;
					float tZ;
					float tY;
					if ((tX = (e.getX() + detDot2 * delta.getX() - center.getX())) * tX + (tY = (e.getY() + detDot2 * delta.getY() - center.getY())) * tY + (tZ = (e.getZ() + detDot2
							* delta.getZ() - center.getZ())) * tZ < radiusSquared)
						return true;
				}
			}
		}
		return false;
	}

}
