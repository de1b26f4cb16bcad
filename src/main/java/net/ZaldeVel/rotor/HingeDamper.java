package net.ZaldeVel.rotor;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.math.VectorMath;

import org.openmali.FastMath;
import org.openmali.vecmath2.Vector3f;

/** Aerodynamic force on a hinged surface, applied along its hinge axis at an anchor point of the body. */
public final class HingeDamper {
	
	private final float maxEdgewiseDeviation = 0.5235988F;	// rad
	private final float unitFactor = 1.0F;

	private float stiffness;
	
	private float maxSpeed;		// coefficient of the small-angle branch
	
	private	Vector3f upAxis;			/* unit vector, body up axis */
	private Vector3f hingeAxis;			/* unit vector along which the force acts */
	
	private float armLength;
	private Vector3f anchor;			/* anchor point of the hinge damper, relative to the model-local origin. */
	
	private VehicleBase body;			/* the physics object to which this unit is attached. */
	
	private Vector3f relVelocity = new Vector3f();
	private Vector3f bodyVelocity = new Vector3f();
	private Vector3f tmpVecA = new Vector3f();
	private Vector3f tmpVecB = new Vector3f();
	
	/**
	 * Constructs damper unit.
	 * @param f4Anchor the anchor point relative to the body origin.
	 * @param f4HingeAxis direction along which the force acts; normalized here.
	 * @param fHingedMass factor applied to the force.
	 * @param body the physics object to which the unit is attached.
	 * @param ignoredFactor not used.
	 * @param resistance the resistance factor of the unit.
	 */
	public HingeDamper(Vector3f f4Anchor, Vector3f f4HingeAxis, float fHingedMass, VehicleBase body, float ignoredFactor, float resistance) {

		this.hingeAxis = new Vector3f( f4HingeAxis );
		this.hingeAxis.normalize( );
		
		// This parameter is used as the moment arm in the force formulas.
		this.armLength = fHingedMass;
		
		this.anchor = new Vector3f( f4Anchor );
				
		this.upAxis = new Vector3f(0.0F, 1.0F, 0.0F);
		

		this.body = body;
		
		maxSpeed = 5.7F;
		this.stiffness = resistance;
	}

	public final void applyHingeForce( Vector3f force, Vector3f moment, Vector3f position )
	{
		// Outputs are cleared first, so the force is never accumulated across calls.
		force.setZero( );
		moment.setZero( );
		
		// velocity of the anchor point relative to the air
		this.body.getWindVelocity( this.bodyVelocity, position );
		this.body.copyBodyVelocity( this.tmpVecA );
		// Body velocity minus wind, plus the rotation term at the anchor.
		this.relVelocity.sub( this.tmpVecA, this.bodyVelocity );
				
		this.body.copyAngularVelocity( this.tmpVecA );
		
		VectorMath.cross( this.tmpVecB, this.tmpVecA, this.anchor );
		this.relVelocity.add( this.tmpVecB );
						
		float ctheta = upAxis.dot( relVelocity );
		
		float phi = 0.0F;
		float r = relVelocity.length( );
		// phi is the angle between the relative velocity and the up axis. Zero speed leaves phi at
		// 0.
		if ( r > 0.0 ) phi = FastMath.acos( ctheta / r );
				
		float M;
		
		// Below 30 degrees from up the force scales with the angle. Past it, the force scales with
		// the squared speed along the hinge axis and opposes that motion.
		if ( Math.abs( phi ) < maxEdgewiseDeviation )
			M = 0.5F * this.maxSpeed * this.stiffness * r * r * phi * this.armLength * Math.signum( relVelocity.dot( hingeAxis ) );
		
		else
			{
			float omega = hingeAxis.dot( relVelocity );
			M = 0.5F * this.stiffness * omega * omega * this.armLength * -Math.signum( omega );
			}
		
		force.addX(M * this.hingeAxis.getX( ));
		force.addY(M * this.hingeAxis.getY( ));
		force.addZ(M * this.hingeAxis.getZ( ));
		VectorMath.cross( this.tmpVecA, this.anchor, force );
		moment.add( this.tmpVecA );
		
		}
	}
