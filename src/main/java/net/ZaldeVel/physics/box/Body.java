/*
 * Simulates a rigid sphere whose motion comes from rope contacts, air drag, gravity, a constant
 * upward term and the constraint solver. Rope segments register through attachVehicle and
 * detachVehicle, and each onUpdate first integrates the current state and then rebuilds force and
 * torque for the next step. Its size comes from the model's bounding box in onConfigLoaded, and
 * initParams derives area and inertia from that size. Through the rope interfaces it reports a
 * centre, a radius, contact coefficients and two attachment points, one above and one below the
 * centre.
 */
package net.ZaldeVel.physics.box;

import java.util.HashMap;
import java.util.Iterator;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.collision.Sky;
import net.ZaldeVel.control.AircraftMotion;
import net.ZaldeVel.events.ControlAxes;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.playback.ReplayFrame;
import net.ZaldeVel.rope.ConstraintSolver;
import net.ZaldeVel.rope.Listener;
import net.ZaldeVel.rope.PointSource;
import net.ZaldeVel.rope.RopeSegment;
import net.ZaldeVel.rope.SegmentState;
import net.ZaldeVel.rope.TensionSampler;
import net.ZaldeVel.rope.Vehicle;
import net.ZaldeVel.math.VectorMath;
import net.ZaldeVel.settings.XmlConfig2;

import org.openmali.FastMath;
import org.openmali.vecmath2.Matrix3f;
import org.openmali.vecmath2.MatrixMxNf;
import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;
import org.openmali.vecmath2.VectorNf;

public class Body extends VehicleBase implements TensionSampler, Listener, PointSource
{
	/**
	 * baseHeight is a constant upward force added to the vertical force each update, not a
	 * position.
	 */
	protected float radius, area, dragCoefficient, baseHeight = 0;
	private float stiffness, viscosity, viscosityTangential;
	private Vector3f force = new Vector3f(), prevPosition = new Vector3f();
	private Vector3f tmpVectorA = new Vector3f(), tmpVectorB = new Vector3f(), tmpVectorC = new Vector3f(), tmpVectorD = new Vector3f(), tmpVectorE = new Vector3f();
	private Vector3f tmpVectorF = new Vector3f(), tmpVectorG = new Vector3f(), tmpVectorH = new Vector3f();
	private Tuple3f tmpTuple = new Tuple3f();
	private Vector3f torque = new Vector3f(), tmpVectorI = new Vector3f();
	protected Point3f topPoint = new Point3f(), bottomPoint = new Point3f();
	private MatrixMxNf stiffnessMatrix = new MatrixMxNf(6,6), dampingMatrix = new MatrixMxNf(6,6);
	private VectorNf rhs = new VectorNf(6), solution = new VectorNf(6), tmpSolve = new VectorNf(6);
	/**
	 * Maps each touching RopeSegment to a Boolean that selects which of the segment's force
	 * methods is called. HashMap order is unspecified, so the "first" contact is arbitrary when
	 * there are several.
	 */
	private HashMap contacts = new HashMap();
	private Vector3f contactSum = new Vector3f();
	private Vector3f contactSumB = new Vector3f();
	
	public Body(String fName,int mdlNum,HeliModel mdlRef,boolean flip,boolean runTime)
	{
		super(fName,mdlNum,mdlRef,flip,false,false,runTime);
		initParams();
	}
	
	protected void initParams()
	{	// solid sphere inertia: 0.4 * mass * r^2
		// radius keeps this size so that a subclass can shrink extent and restore it later.
		radius = extent;
		area = 3.1415927f * extent * extent;
		inertia = new Matrix3f();
		inertia.setZero();
		inertia.set(0,0,0.4f * mass * extent * extent);
		inertia.set(1,1,0.4f * mass * extent * extent);
		inertia.set(2,2,0.4f * mass * extent * extent);
		inverseInertia = new Matrix3f();
		inverseInertia.invert(inertia);
		topPoint.set(0,extent,0);
		bottomPoint.set(0,-extent,0);
	}
	
	@Override
	public final void onConfigLoaded(XmlConfig2 config)
	{
		float[] bNds;
		bNds = model.getBounds();
		// extent is half the longest bounding-box side; sides of 0.4, 0.2 and 0.3 give 0.2.
		extent = bNds[1] - bNds[0];
		if (bNds[3] - bNds[2] > extent) extent = bNds[3] - bNds[2];
		if (bNds[5] - bNds[4] > extent) extent = bNds[5] - bNds[4];
		extent /= 2;
		if (config != null)
		{
			mass = config.getFloat("mass",true,0);
			viscosity = config.getFloat("Viscosity",true,0);
			viscosityTangential = config.getFloat("ViscosityTangential",true,0);
			stiffness = config.getFloat("Stiffness",true,0);
			dragCoefficient = config.getFloat("Cw",false,0.3f);
		}
		else
		{
			// Without a configuration the mass is left as it was, and only the contact and drag
			// coefficients get these defaults.
			viscosity = 100;
			viscosityTangential = 0.1f;
			stiffness = 1000;
			dragCoefficient = 0.4f;
		}
	}
	
	@Override
	public final float getHeightOffset()
	{
		return -extent;
	}
	
	@Override
	public final void applyControls(ControlAxes hit)
	{}
	
	@Override
	public final ControlAxes getControls()
	{
		return null;
	}

	@Override
	public void onUpdate(boolean res,int x,int y)
	{
		// Integration uses the force and torque built by the previous update, so each new force
		// takes effect one step later.
		integrate();
		force.setZero();
		torque.setZero();
		Iterator iterator;
		if ((iterator = contacts.keySet().iterator()).hasNext())
		{
			contactSum.setZero();
			contactSumB.setZero();
			while(iterator.hasNext())
			{
				RopeSegment segment = (RopeSegment) iterator.next();
				boolean applyReaction;
				// Both branches add into the same force and torque sums; the stored flag chooses
				// the method.
				if (applyReaction = (Boolean) contacts.get(segment)) segment.applyForces(contactSum,contactSumB);
				else segment.applyForces2(contactSum,contactSumB);
			}
			force.set(contactSum);
			// The summed contact torque replaces torque after conversion to body-local axes.
			toLocalDirection((Tuple3f) torque,(Tuple3f) contactSumB);
		}
		// Fills windVelocity at the current position, which the drag terms below subtract from the
		// velocity.
		AircraftMotion.getInstance().computeForces(windVelocity,position);
		// quadratic drag relative to the surrounding air
		force.addX(-Math.abs(velocity.getX() - windVelocity.getX()) * (velocity.getX() - windVelocity.getX()) * Sky.airDensity * area * dragCoefficient);
		// Drag is taken per axis as |v|·v, so doubling the relative speed on an axis quadruples
		// the drag on it.
		force.addY(baseHeight - mass * Sky.gravity - Math.abs(velocity.getY() - windVelocity.getY()) * (velocity.getY() - windVelocity.getY()) * Sky.airDensity * area * dragCoefficient);
		force.addZ(-Math.abs(velocity.getZ() - windVelocity.getZ()) * (velocity.getZ() - windVelocity.getZ()) * Sky.airDensity * area * dragCoefficient);
		// Spin is damped with the same quadratic law, using the angular velocity directly.
		torque.subX(Math.abs(angularVelocity.getX()) * angularVelocity.getX() * Sky.airDensity * area * dragCoefficient);
		torque.subY(Math.abs(angularVelocity.getY()) * angularVelocity.getY() * Sky.airDensity * area * dragCoefficient);
		torque.subZ(Math.abs(angularVelocity.getZ()) * angularVelocity.getZ() * Sky.airDensity * area * dragCoefficient);
		SegmentState rigidState;
		if ((rigidState = ConstraintSolver.getInstance().getRigidState(this)) != null)
		{
			// Constraint terms are added only while the ball touches something.
			if (rigidState.active)
			{
				force.add(rigidState.force);
				force.add(rigidState.dampingForce);
				// Solver torques are multiplied by the transpose of rotation before being added to
				// torque.
				VectorMath.addMultiplyTranspose(torque,rotation,rigidState.torque);
				VectorMath.addMultiplyTranspose(torque,rotation,rigidState.dampingTorque);
			}
		}
		applyForces(force,torque);
	}

	@Override
	public final void setGroundOffset(float fForce)
	{}
	
	@Override
	protected final void onPlaybackUpdate()
	{}

	@Override
	protected final boolean integrateMotion(long mode,long state)
	{
		return false;
	}

	@Override
	public final void advance(long steps)
	{}

	@Override
	public final float getRadius()
	{
		return extent;
	}

	@Override
	public final void getCenter(Tuple3f progress)
	{
		progress.set(position);
	}

	@Override
	public final float getStiffness()
	{
		return stiffness;
	}

	@Override
	public final float getDamping()
	{
		return viscosity;
	}

	@Override
	public final float getFriction()
	{
		return viscosityTangential;
	}

	@Override
	public final float getTensionAt(Vector3f point)
	{
		float xComp = position.getX() - point.getX();
		float yComp = position.getY() - point.getY();
		float zComp = position.getZ() - point.getZ();
		// Returns the straight-line distance from the centre to the point.
		return FastMath.sqrt(xComp * xComp + yComp * yComp + zComp * zComp);
	}

	@Override
	public final void attachVehicle(Vehicle element,boolean direction)
	{
		if (element instanceof RopeSegment)
		{
			RopeSegment segment = (RopeSegment) element;
			// A segment that is already registered keeps its first direction flag.
			if (contacts.containsKey(segment)) return;
			contacts.put(segment,direction);
		}
	}
	
	@Override
	public final void detachVehicle(Vehicle element)
	{
		if (contacts.containsKey(element))
		{
			contacts.remove(element);
		}
	}

	@Override
	public final int getCount3()
	{
		return 2;
	}

	@Override
	public Point3f getPoint2(int idx)
	{
		if (idx == 0) return topPoint;
		return bottomPoint;
	}

	@Override
	public final String getName2(int pNum)
	{
		return "";
	}

	@Override
	public final Point3f getNearest(Point3f rPoint)
	{
		Point3f projection = new Point3f();
		toLocal(projection,rPoint);
		float distance = FastMath.sqrt(projection.getX() * projection.getX() + projection.getY() * projection.getY() + projection.getZ() * projection.getZ());
		float scale = distance;
		// At distance zero the scale stays 0 and the centre is returned; otherwise the local point
		// is scaled onto the sphere's surface.
		if (distance > 0) scale = extent / distance;
		projection.mul(scale);
		return projection;
	}

	public final void clearBaseHeight(float x)
	{
		// The argument is ignored; any call sets the upward term to zero.
		baseHeight = 0;
	}
	
	public final RopeSegment getFirstContact()
	{
		if (contacts.keySet().isEmpty()) return null;
		return (RopeSegment) contacts.keySet().iterator().next();
	}

	@Override
	public final float getMass()
	{
		return mass;
	}

	@Override
	public final boolean isCrashed()
	{
		return false;
	}

	@Override
	public final void applyFrame(ReplayFrame blend)
	{}

}
