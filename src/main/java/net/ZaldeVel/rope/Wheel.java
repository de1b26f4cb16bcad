package net.ZaldeVel.rope;

import com.jme3.math.FastMath;

import java.util.StringTokenizer;

import net.ZaldeVel.math.VectorMath;
import net.ZaldeVel.util.MathUtil;
import net.ZaldeVel.collision.Sky;
import net.ZaldeVel.settings.XmlConfig2;
import net.ZaldeVel.aero.VehicleBase;

import org.openmali.vecmath2.Matrix3f;
import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;

/**
 * Wheel contact primitive; geometric queries are forwarded to the owning body, while steering,
 * friction and slide counting are kept here.
 */
public final class Wheel implements WheelBase {
	private Tuple3f position;
	private Tuple3f contactPoint;
	private Vector3f axis;

	private Vector3f initialPosition, initialContact, initialAxis;
	
	//The body to which the wheel is assigned
	private VehicleBase body;

	//The same body, seen as a chassis
	private Chassis chassis;
	
	private String tag;

	private float scale;

	//Friction factors for the X and Y axis
	private float frictionX;
	private float frictionY;


	//The span of the wheel
	private float mass;
	//Whether the wheel is currently active
	private boolean active;

	private float stiffness;
	private float viscosity;
	private float tangentialViscosity;

	private boolean steerable, tailwheel;
	private float steerAngle;
	private float weight;
	private float steerRate;
	private float maxSteer;
	private float rollSpeed;

	//A few scratch-pad objects
	private Matrix3f rotationA = new Matrix3f();
	private Matrix3f rotationB = new Matrix3f();
	private Matrix3f rotationC = new Matrix3f();
	private Vector3f scratch = new Vector3f();
	private Matrix3f rotation = new Matrix3f();
	
	//Grounded state, only changed while unlocked
	private boolean grounded;
	private boolean groundedLocked;
	private float slideDistance;

	public Wheel(VehicleBase nBody, 
		     Tuple3f pos, 
		     Vector3f axis, 
		     float span, 
		     float steeringRate, 
		     String prefix, 
		     XmlConfig2 defs) {
		// This overload has no tag and scale; it passes null and 1 for them.
		this(nBody, pos, axis, span, steeringRate, prefix, defs, null, 1f);
	}
		
	public Wheel(VehicleBase nBody, 
		     Tuple3f pos, 
		     Vector3f axis, 
		     float span, 
		     float steeringRate,
		     String prefix, 
		     XmlConfig2 defs, 
		     String tag, 
		     float scale) {

		this.tag = tag;
		this.scale = scale;
		this.body = nBody;
		// The body must also implement Chassis, or this cast throws ClassCastException at
		// construction.
		this.chassis = (Chassis)body;


		position = new Tuple3f(pos);
		contactPoint = new Tuple3f(pos);
		// The contact point sits span units straight below the mount point in local Y.
		contactPoint.addY(-span);

		this.axis = new Vector3f(axis);
		// The axis is normalized here, so a zero-length axis gives a non-unit or NaN result.
		this.axis.normalize();

		// The initial copies are the fixed reference that updateGeometry and offsetPoints rebuild
		// from, so offsets never accumulate.
		this.initialAxis = new Vector3f(this.axis);
		this.initialContact = new Vector3f(contactPoint);
		this.initialPosition = new Vector3f(position);

		grounded = false;

		// The span is stored in mass; getSpan and getNormalizedSpeed both read it.
		mass = span;

		//The weight is the configured mass times gravity
		weight = defs.getFloat("Mass" , true, 0.0f) * Sky.gravity;

		//Compute the stiffness factor, default 1
		stiffness = defs.getFloat(prefix + "StiffnessFactor", false, 1.0f);

		//Compute the viscosity, default 1
		viscosity = defs.getFloat(prefix + "ViscosityFactor", false, 1.0f);

		//Compute the tangential viscosity, default 1
		tangentialViscosity = defs.getFloat(prefix + "TangentialViscosityFactor", false, 1.0f);
		
		//Friction factors are default 1
		frictionX = defs.getFloat(prefix + "XFrictionFactor", false, 1.0f);
		frictionY = defs.getFloat(prefix + "YFrictionFactor", false, 1.0f);

		this.steerRate = steeringRate;
		active = false;
		steerAngle = 0;

		// Only the prefixes "tailwheel" and "nosewheel" (case-insensitive) make a wheel steerable;
		// any other prefix leaves maxSteer at 0.
		if (prefix.equalsIgnoreCase("tailwheel")) {
		    tailwheel = true;
		    steerable = true;
		}
		else if (prefix.equalsIgnoreCase("nosewheel")) {
		    tailwheel = false;
		    steerable = true;
		}
		else { 
		    tailwheel = false;
		    steerable = false;
		}

		if (steerable) {
			maxSteer = 0;
		
			//The second value of the angle list, in degrees, is the steering limit
			String minMaxAngle = defs.getAttribute("Visual" + prefix, "MinMaxAngle");
			try {
				StringTokenizer tok = new StringTokenizer(minMaxAngle, ",");
				String token = null;
				// Keeps the second comma-separated token, e.g. "-30,40" gives 40.
				for (int i = 0; i < 2; i++) token = tok.nextToken();
				// Degrees to radians: 40 * 0.017453292 is about 0.698 rad.
				maxSteer = Float.parseFloat(token) * 0.017453292F;
			}
			catch (Exception e) {maxSteer = 0;}
		}

		slideDistance = 0;
	}

	@Override
	public final void getCenter(Tuple3f pt) {
		body.toWorld(pt, contactPoint);
	}

	/*Request a check on the wheel to identify whether is it sliding,
	  based on the accumulated slide amount
	 */
	@Override
	public final boolean checkSlip(float target, float window) {

		//Report slip inside the window
		if ((slideDistance > target * 0.5f) && (slideDistance < (0.5f + window) * target)) {
			return true;
		}

		//If the count is too high outside the window, truncate
		else if (slideDistance > target) slideDistance = 0;

		//No slide detected
		return false;

	}

	/* Function responsible for generating forces on the wheel, given
	   a normal to the contact surface
	 */
	@Override
	public final void computeForces(Vector3f rawNormal, 
					Vector3f directedNormal,
					Vector3f normal) {
		
		Vector3f velocity = Vector3f.fromPool();
		Vector3f rollAxis = Vector3f.fromPool();
		Vector3f cross = Vector3f.fromPool();

		//Compute the velocity at the contact
		body.getPointVelocity(velocity, contactPoint);

		//Extract the rolling direction
		Matrix3f orientation = body.getOrientation();
		// The first column of the body orientation is taken as the rolling direction.
		rollAxis.set(orientation.m00(), orientation.m10(), orientation.m20());
		
		//Project the rolling direction onto the plane
		float dot = VectorMath.dot(rollAxis, normal);
		// Removing the normal component keeps the roll axis in the contact plane; a roll axis
		// parallel to the normal would normalize a zero vector.
		rollAxis.set(rollAxis.getX() - dot * normal.getX(),
			     rollAxis.getY() - dot * normal.getY(),
			     rollAxis.getZ() - dot * normal.getZ());
		rollAxis.normalize();

		//Compute the axis normal to the rolling axis
		VectorMath.cross(cross, rollAxis, normal);

		//Grab the fwd/side decomposition
		float lateral = VectorMath.dot(rollAxis, velocity);
		float axisSpeed = VectorMath.dot(cross, velocity);

		//Roll speed is lateral
		rollSpeed = lateral;

		//Slip speed, limited
		float slip;
		// At zero speed this step is skipped, which avoids dividing by zero.
		if ((slip = FastMath.sqrt(lateral * lateral + axisSpeed * axisSpeed)) > 0) {

			// The slip magnitude is compressed to its square root and capped at 15; e.g. slip 400
			// becomes sqrt 20, then 15, scaling both components by 15/400.
			float limitedSlip = MathUtil.limit(FastMath.sqrt(slip), 15.f);
			lateral *= (limitedSlip / slip);
			axisSpeed *= (limitedSlip / slip);

		}
		
		//The return forces
		float fwd, side;


		if (steerable) {
			//Multiplier for steering
			float cosA = FastMath.cos(steerAngle);
			float sinA = FastMath.sin(steerAngle);
			
			float tmpSide = cosA * lateral + sinA * axisSpeed;
			// Sideways resistance is weighted 300 times the rolling component.
			side = (-sinA * lateral + cosA * axisSpeed) * 300;

			side *= frictionY;
			tmpSide *= frictionX;

			//Rotate the side and roll components
			fwd = cosA * tmpSide - sinA * side;
			side = sinA * tmpSide + cosA * side;
		}
		else {
		    	fwd = lateral;
			side = axisSpeed * 300;
		}
		
		//The total frictional force
		rawNormal.set(rollAxis.getX() * fwd + cross.getX() * side,
			      rollAxis.getY() * fwd + cross.getY() * side,
			      rollAxis.getZ() * fwd + cross.getZ() * side);
		
		//Retain the sideways force
		directedNormal.set(cross.getX() * side, 
				   cross.getY() * side, 
				   cross.getZ() * side);

		//Return local scratches to the vector math pool
		Vector3f.toPool(velocity);
		Vector3f.toPool(rollAxis);
		Vector3f.toPool(cross);
		
		//Accumulate the slide amount
		if (slip > 0.5f) {
			// Only slip above 0.5 adds to the counter, at 0.001 per unit of unlimited slip speed.
			slideDistance += 0.001f * slip;
		}
	}

	@Override
	public final void getPointVelocity(Tuple3f origin, Tuple3f dir) {
		body.getPointVelocity(origin, dir);
	}
	
	@Override
	public final float getMass() {return chassis.getMass();}

	@Override
	public final float getRadius() {return mass;}

	@Override
	public final float getStiffness() {return 0;}
	@Override
	public final float getDamping() {return 0;}

	@Override
	public final float getFriction() {return 0;}

	@Override
	public final float getSurfaceBlend() {return 0;}

	@Override
	public final void toWorldDirection(Tuple3f origin, Tuple3f proj) {
		body.toWorldDirection(origin, proj);	
	}

	@Override
	public final void toLocalDirection(Tuple3f point, Tuple3f linearNormal) {
		body.toLocalDirection(point, linearNormal);
	}

	/* Clamp to the body's interface
	 */
	@Override
	public final void toWorld(Tuple3f point, Tuple3f linearization) {
		body.toWorld(point, linearization);
	}

	@Override
	public final void toLocal(Tuple3f coords, Tuple3f size) {
		body.toLocal(coords, size);
	}

	public final boolean isSteered() {return steerable;}

	/* Method to return the stiffness factor
	 */
	@Override
	public final float getStiffnessScale() {
		return stiffness;
	}

	//The viscosity of the wheel
	@Override
	public final float getDampingScale() {
		return viscosity;
	}

	@Override
	public final float getFrictionScale() {
		return tangentialViscosity;
	}

	@Override
	public final VehicleBase getBody() {
		return body;
	}

	//Basic position acquisition
	@Override
	public final void getPositionVelocity(Tuple3f point) {
		body.toWorld(point, position);
	}

	public final Tuple3f getPosition() {return position;}

	@Override
	public final void setActive(boolean active) {this.active = active;}

	@Override
	public final boolean isActive() {return active;}

	//Wheel steering access	
	//Steering is in the radian domain:
	//the steer factor is scaled by the allowed angle and by the steerRate
	public final void setSteerInput(float f) {
	        // The input is scaled by maxSteer and steerRate, so an input range of -1..1 maps to
	        // plus or minus maxSteer times steerRate radians.
	        steerAngle = f * maxSteer * steerRate;
	}
	
	/* Geometry update function, which rotates the wheel's points
	   about an axis through the origin and moves them
	 */
	public final void updateGeometry(com.jme3.math.Vector3f move, 
					 com.jme3.math.Vector3f origin, 
					 com.jme3.math.Vector3f axis, 
					 float angle, 
					 float scale) {

		// The angle is negated before building the rotation matrix.
		VectorMath.setAxisAngle(rotation, axis, -angle);
		
		//Adjust the contact point
		contactPoint.setX(move.getX() * scale + origin.getX() + rotation.m00() * (initialContact.getX() - origin.getX())
				  + rotation.m01() * (initialContact.getY() - origin.getY()) + rotation.m02() * (initialContact.getZ() - origin.getZ()));
		
		contactPoint.setY(move.getY() * scale + origin.getY() + rotation.m10() * (initialContact.getX() - origin.getX())
				  + rotation.m11() * (initialContact.getY() - origin.getY()) + rotation.m12() * (initialContact.getZ() - origin.getZ()));

		contactPoint.setZ(move.getZ() * scale + origin.getZ() + rotation.m20() * (initialContact.getX() - origin.getX())
				  + rotation.m21() * (initialContact.getY() - origin.getY()) + rotation.m22() * (initialContact.getZ() - origin.getZ()));
		
		
		//Adjust the position point
		position.setX(move.getX() * scale + origin.getX() + rotation.m00() * (initialPosition.getX() - origin.getX())
			  + rotation.m01() * (initialPosition.getY() - origin.getY()) + rotation.m02() * (initialPosition.getZ() - origin.getZ()));

		position.setY(move.getY() * scale + origin.getY() + rotation.m10() * (initialPosition.getX() - origin.getX())
			      + rotation.m11() * (initialPosition.getY() - origin.getY()) + rotation.m12() * (initialPosition.getZ() - origin.getZ()));

		position.setZ(move.getZ() * scale + origin.getZ() + rotation.m20() * (initialPosition.getX() - origin.getX())
			      + rotation.m21() * (initialPosition.getY() - origin.getY()) + rotation.m22() * (initialPosition.getZ() - origin.getZ()));

		
		//Update the axis
		this.axis.setX(rotation.m00() * initialAxis.getX() + rotation.m01() * initialAxis.getY() + rotation.m02() * initialAxis.getZ());
		this.axis.setY(rotation.m10() * initialAxis.getX() + rotation.m11() * initialAxis.getY() + rotation.m12() * initialAxis.getZ());
		this.axis.setZ(rotation.m20() * initialAxis.getX() + rotation.m21() * initialAxis.getY() + rotation.m22() * initialAxis.getZ());


	}

	/* Method to offset the wheel points from their initial positions
	 */
	public final void offsetPoints(float offsetX, 
				       float offsetY, 
				       float offsetZ) {

		//Offset the initial position
		position.setX(initialPosition.getX() + offsetX);
		position.setY(initialPosition.getY() + offsetY);
		position.setZ(initialPosition.getZ() + offsetZ);

		//Offset the contact point
		contactPoint.setX(initialContact.getX() + offsetX);
		contactPoint.setY(initialContact.getY() + offsetY);
		contactPoint.setZ(initialContact.getZ() + offsetZ);

	}

	//Roll speed relative to the span
	@Override
	public final float getNormalizedSpeed() {
		// Divides by the span, so a zero span gives infinity or NaN.
		return rollSpeed / mass;
	}

	public final String getTag() {return tag;}

	public final float getScale() {return scale;}
	
	@Override
	public final boolean isGrounded() {return grounded;}

	@Override
	public final void setGrounded(boolean grounded) {if (groundedLocked)this. grounded = grounded;}

	public final void setGroundedLocked(boolean grounded) {groundedLocked = grounded;}

	@Override
	public final boolean isTailwheel() {return tailwheel;}
}
