/*
 * Computes rotor thrust, in-plane drag, the moment on the body and a scalar return load from
 * blade-element integrals across the span between Rt and R. The constructor builds a fixed rotor
 * frame (p1RotorPlane, n3RotorPlane, pCrossHub) from the hub orientation, along with lever arms
 * and derived lift and drag coefficients. prepareInflow bisects a pitch offset for each of blades
 * 0 to 2 and stores it in f2ArrayInducedVelocities. The offset balances the Y component of the
 * computed moment against a side force from ForceModel. computeLoad then adds the stored offset to
 * the commanded pitch. The belt and wear flags scale the rotor speed that every force term uses.
 */
package net.ZaldeVel.rotor;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.aero.helicopter.Helicopter;
import net.ZaldeVel.math.VectorMath;
import net.ZaldeVel.math2.Curve;

import org.openmali.FastMath;
import org.openmali.vecmath2.Matrix3f;
import org.openmali.vecmath2.Vector3f;

public final class BladeForceModel implements RotorModel
{
	private VehicleBase helicopter;
	
	/**
	 * hubVector, hubCross and bladeVector hold hub × n3RotorPlane, hub × p1RotorPlane and hub ×
	 * pCrossHub. computeLoad multiplies them by the normal force and the two in-plane force terms
	 * to build the moment.
	 */
	private Vector3f hubVector;
	private Vector3f n3RotorPlane;
	private Vector3f bladeVector;
	private Vector3f p1RotorPlane;
	private Vector3f pCrossHub;
	private Vector3f hubCross;
	private Vector3f hub;
	/**
	 * Multiplying a body-local vector by this matrix gives rotor-frame components: X along
	 * p1RotorPlane, Y along the hub normal and Z along pCrossHub.
	 */
	private Matrix3f rotorPlane;
	
	private float rho;
	private float R;
	private float Rt;
	private float Cl;
	private float Cd;
	private float k3;
	private float s;
	private float c;
	private float Nb;
	private float pitchRate;
	private float B;
	private float df;
	private float fc;
	private float fd;
	
	/**
	 * These scratch vectors are kept between calls so the per-step methods allocate nothing.
	 * computeLoad uses vectors 1 to 4, and solveInflow passes vectors 5 to 7 into computeLoad, so
	 * the two sets must stay separate.
	 */
	private Vector3f tempVector1;
	private Vector3f tempVector2;
	private Vector3f tempVector3;
	private Vector3f tempVector4;
	private Vector3f tempVector5;
	private Vector3f tempVector6;
	private Vector3f tempVector7;
	
	/** whether the drive belt is slipping; zeroes the rotor speed used for the loads. */
	private boolean isBeltSlipping;
	
	/** whether the rotor blades are stalled. */
	private boolean isStalled;
	
	/** per-blade pitch offsets, solved in prepareInflow. */
	private float [ ] f2ArrayInducedVelocities;
	
	/** reflects the shape of the rotor blade pitching curve. */
	private Curve t3CoefficientCurve;
	
	public BladeForceModel( Helicopter helicopter,
							float [ ] f4HubPosition,
							float [ ] f4HubOrientation,
							float f4Rho,
							float f4R,
							float f4Rt,
							float f4Cd,
							float f4k2,
							float f4Cl,
							float f4c,
							float f4s,
							float f4Nb,
							float f4pitchRate,
							float [ ] f4Cl_curve,
							float f4B,
							float f7InflowStepFactor,
							float f4df,
							float f4fc )
	{
		this.helicopter = helicopter;
		
		// The orientation must have nonzero length, or the hub normal cannot be normalized.
		this.n3RotorPlane = new Vector3f( );
		n3RotorPlane.setX( f4HubOrientation[ 0 ] );
		n3RotorPlane.setY( f4HubOrientation[ 1 ] );
		n3RotorPlane.setZ( f4HubOrientation[ 2 ] );
		n3RotorPlane.normalize( );
		
		// p1RotorPlane is the body X axis projected onto the rotor plane. A hub normal of (0,1,0)
		// gives p1RotorPlane (1,0,0) and pCrossHub (0,0,1), so the rotor frame then matches the
		// body axes. If the orientation is parallel to X, both in-plane vectors have zero length
		// before they are normalized.
		this.p1RotorPlane = new Vector3f( );
		p1RotorPlane.setZ( -n3RotorPlane.getX( ) * n3RotorPlane.getZ( ) );
		// In-plane axis perpendicular to the hub normal and to pCrossHub (hub normal x pCrossHub).
		p1RotorPlane.setX( n3RotorPlane.getY( ) * n3RotorPlane.getY( ) + n3RotorPlane.getZ( ) * n3RotorPlane.getZ( ) );
		p1RotorPlane.setY( -n3RotorPlane.getX( ) * n3RotorPlane.getY( ) );
		p1RotorPlane.normalize( );
		
		// pCrossHub is X × hub normal, normalized, so it is perpendicular to both.
		this.pCrossHub = new Vector3f( );
		pCrossHub.setX( 0.0F );
		pCrossHub.setY( -n3RotorPlane.getZ( ) );
		pCrossHub.setZ( n3RotorPlane.getY( ) );
		pCrossHub.normalize( );
				
		this.s = f4s;
		this.c = f4c;
		this.Nb = f4Nb;
		this.pitchRate = f4pitchRate;
		this.t3CoefficientCurve = Curve.create( f4Cl_curve );
		t3CoefficientCurve.scaleInput( 0.10471976F );
		this.B = f4B;
		this.df = f4df;
		this.fc = f4fc;
		// fd is filled from the inflow step factor, but computeLoad uses it as the decay length of
		// tippingLoss.
		this.fd = f7InflowStepFactor;
		
		hub = new Vector3f( f4HubPosition );
		hubVector = new Vector3f( );
		// The lever arms are crossed here once, because hub and the axes are never reassigned
		// afterwards.
		VectorMath.cross( hubVector, hub, n3RotorPlane );
		this.hubCross = new Vector3f( );
		VectorMath.cross( hubCross, hub, p1RotorPlane );
		this.bladeVector = new Vector3f( );
		VectorMath.cross( bladeVector, hub, pCrossHub );
		
		// rows: p1RotorPlane, n3RotorPlane, pCrossHub
		Matrix3f matrix = new Matrix3f( );
		matrix.set( 0, 0, p1RotorPlane.getX( ) );
		matrix.set( 0, 1, p1RotorPlane.getY( ) );
		matrix.set( 0, 2, p1RotorPlane.getZ( ) );
		matrix.set( 1, 0, n3RotorPlane.getX( ) );
		matrix.set( 1, 1, n3RotorPlane.getY( ) );
		matrix.set( 1, 2, n3RotorPlane.getZ( ) );
		matrix.set( 2, 0, pCrossHub.getX( ) );
		matrix.set( 2, 1, pCrossHub.getY( ) );
		matrix.set( 2, 2, pCrossHub.getZ( ) );
		this.rotorPlane = matrix;
				
		this.R = f4R;
		this.Rt = f4Rt;
		this.rho = f4Rho;
		
		// Cl is 2π·k1/(k1+2) times the given coefficient, with k1 = (R−Rt)/c. For example, R=5,
		// Rt=1 and c=0.5 give k1=8 and Cl≈5.03·f4Cl. k3 scales with Cl²/k1, so c, k1 and k1+2 must
		// all be nonzero.
		float f4k1 = ( R - Rt ) / c;
		this.Cl = 6.2831855F * f4k1 / ( f4k1 + 2.0F ) * f4Cl;
		this.Cd = 0.01F * f4Cd;
		this.k3 = Cl * Cl / ( 3.1415927F * f4k1 ) * f4k2;
		
		this.tempVector1 = new Vector3f( );
		this.tempVector2 = new Vector3f( );
		this.tempVector3 = new Vector3f( );
		this.tempVector4 = new Vector3f( );
		this.tempVector5 = new Vector3f( );
		this.tempVector6 = new Vector3f( );
		this.tempVector7 = new Vector3f( );
				
		// Slot 3 is only ever set to zero. An index outside 0..3 makes computeLoad throw.
		this.f2ArrayInducedVelocities = new float[ 4 ];
		
		// reset clears only the fault flags, so the pitch offsets start at zero from array
		// creation.
		reset( );
		}
	
	/** Resets the model's state variables. */
	@Override
	public final void reset( )
	{
		this.isBeltSlipping = false;
		this.isStalled = false;
		}
	
	/** Simulates the breaking of the rotor belts. */
	@Override
	public final void breakBelt( )
	{
		this.isBeltSlipping = true;
		}
	
	/** Simulates the repairing of the rotor belts. */
	@Override
	public final void repairBelt( )
	{
		this.isBeltSlipping = false;
		}
	
	/** Simulates the wearing out of the rotor blades, causing them to stall. */
	@Override
	public final void wearOut( )
	{
		this.isStalled = true;
		}
	
	/** Simulates the restoring of the rotor blades to their nominal specs. */
	@Override
	public final void restoreWear( )
	{
		this.isStalled = false;
		}
	
	/**
	 * computeLoad evaluates this term at R and at Rt and uses only their difference. It divides by
	 * f4Omega and takes log(f4Radius), so it is called only when omega·Rt exceeds the absolute
	 * axial speed.
	 */
	private float flapTerm1( float f4BladeAngle, float f4AxialFlow, float f4Vel2, float f4Omega, float f4TipSpeed, float f4Radius )
	{
		float f4Sum = (float) ( 0.0 + 0.3333333 * Cl * f4Radius * f4BladeAngle * f4TipSpeed * f4TipSpeed );
		f4Sum = (float) ( f4Sum + 0.25 * f4Radius * f4TipSpeed * ( -2.0F*Cl*f4AxialFlow - ( 2.0F*Cd + k3*( f4BladeAngle*2.0F*f4BladeAngle ) )*f4AxialFlow ) );
		f4Sum = (float) ( f4Sum + 0.5 * f4Radius * f4BladeAngle * ( Cl*f4Vel2 + 4.0F*k3*f4AxialFlow*f4AxialFlow ) );
		return (float) ( f4Sum + -0.125 / f4Omega * ( f4AxialFlow * ( 4.0F*Cl*f4Vel2 + 4.0F*Cd*f4Vel2 + k3*( 4.0F*f4Vel2*f4BladeAngle*f4BladeAngle + 8.0F*f4AxialFlow*f4AxialFlow ) ) * FastMath.log( f4Radius ) ) );
		}
	
	/**
	 * This is the companion term for the in-plane load Fl. It takes the same arguments and also
	 * relies on a nonzero omega and a positive radius.
	 */
	private float flapTerm2( float f4BladeAngle, float f4AxialFlow, float f4Vel2, float f4Omega, float f4TipSpeed, float f4Radius )
	{
		return -0.125F * f4TipSpeed * f4TipSpeed * f4Radius * f4Radius * ( 2.0F*Cd + k3*( f4BladeAngle*2.0F*f4BladeAngle ) )
			+ -0.33333F * f4Radius * f4Radius * f4BladeAngle * f4TipSpeed * ( -2.0F*k3*f4AxialFlow + Cl*f4AxialFlow )
			+ -0.0625F * f4Radius * f4Radius * ( 4.0F*Cd*f4Vel2 - 8.0F*Cl*f4AxialFlow*f4AxialFlow + k3*( 4.0F*f4Vel2*f4BladeAngle*f4BladeAngle + 8.0F*f4AxialFlow*f4AxialFlow ) )
			+ -( ( Cl - 2.0F*k3 ) * f4Radius * f4Vel2 * f4BladeAngle * f4AxialFlow ) / ( f4Omega * 2.0F )
			+ ( Cl - k3 ) * f4Vel2 * f4AxialFlow * f4AxialFlow * FastMath.log( f4Radius ) / ( f4Omega * 2.0F * f4Omega );
		}
	
	/**
	 * This is flapTerm1 with the axial-flow terms removed. It returns 0 unless omega is positive,
	 * so a slipping belt gives no normal load in this branch.
	 */
	private float flapTerm3( float f4BladeAngle, float f4Vel2, float f4Omega, float f4TipSpeed, float f4Radius )
	{
		float f4Result = 0.0F;
		if ( f4Omega > 0.0F )
		{
			float f4Sum = (float) ( 0.0 + 0.3333333 * Cl * f4Radius * f4BladeAngle * f4TipSpeed * f4TipSpeed );
			f4Result = (float) ( f4Sum + 0.5 * f4Radius * f4BladeAngle * Cl * f4Vel2 );
			}
		return f4Result;
		}
	
	/**
	 * This is flapTerm2 with the axial flow removed. It does not depend on omega, so these terms
	 * stay even at zero rotor speed.
	 */
	private float flapTerm4( float f4BladeAngle, float f4Vel2, float f4TipSpeed, float f4Radius )
	{
		float f4Sum = (float) ( 0.0 + -0.125 * f4TipSpeed * f4TipSpeed * f4Radius * f4Radius * ( 2.0F*Cd + k3*( f4BladeAngle*2.0F*f4BladeAngle ) ) );
		return (float) ( f4Sum + -0.0625 * f4Radius * f4Radius * ( 4.0F*Cd*f4Vel2 + k3*( 4.0F*f4Vel2*f4BladeAngle*f4BladeAngle ) ) );
		}
	
	@Override
	public final float computeLoad( float f4InputAngle,
									float f4AirLoad,
									Vector3f rotorForce,
									Vector3f rotorMoment,
									Vector3f position,
									int index )
	{
		// Rotor speed for this call is rho times the air load. For example, rho 1.2 and load 10
		// give 12, or 7.2 when stalled, and the speed is 0 while the belt slips.
		float f4RelativeInflow = rho * f4AirLoad;
		if ( this.isStalled ) f4RelativeInflow *= 0.6F;			// the stall factor
		if ( this.isBeltSlipping ) f4RelativeInflow *= 0.0F;
		
		// These are the rotor speed times the outer and inner radius.
		float f7Rom = f4RelativeInflow*R;
		float f7Rim = f4RelativeInflow*Rt;
		
		// The commanded pitch is scaled by the pitch curve at the air load, then this blade's
		// offset from the last prepareInflow is added.
		float f4BladeAngle = ( f4InputAngle*t3CoefficientCurve.evaluate( f4AirLoad ) + f2ArrayInducedVelocities[ index ] );
		
		// The relative velocity is the body velocity at the hub minus the wind at position. It is
		// turned into body axes, then into rotor-frame components.
		helicopter.getWindVelocity( tempVector2, position );
		tempVector2.mul( -1.0F );
		helicopter.getPointVelocity( tempVector4, hub );
		tempVector2.add( tempVector4 );
		helicopter.toLocalDirection( tempVector4, tempVector2 );
		VectorMath.multiply( tempVector3, rotorPlane, tempVector4 );
		float x = tempVector3.getX( );	// hub velocity relative to the air, in the rotor frame
		float y = tempVector3.getY( );
		float z = tempVector3.getZ( );
		
		// vH2 counts the axial component twice. vH is the in-plane speed alone and is used for
		// tippingLoss.
		float vH2 = y * 2.0F * y + x * x + z * z;
		float vH = FastMath.sqrt( x * x + z * z );
				
		float Fll;
		float Fl;
				
		// The axial-flow branch runs only when the inner-radius speed exceeds the axial speed; at
		// zero rotor speed the else branch runs instead, which avoids the division in flapTerm1.
		// Each load is 0.5·Nb·s·c times the term at R minus the term at Rt, with a fifth of the
		// axial speed used as the flow.
		if ( f4RelativeInflow*Rt > Math.abs( y ) )
		{
			
			Fll = (	0.5F*Nb*s*c * 	( 	flapTerm1( f4BladeAngle, 0.2F*y, vH2, f4RelativeInflow, f7Rom, R )
										- 	flapTerm1( f4BladeAngle, 0.2F*y, vH2, f4RelativeInflow, f7Rim, Rt )	)	);
			Fl  = (	0.5F*Nb*s*c * 	( 	flapTerm2( f4BladeAngle, 0.2F*y, vH2, f4RelativeInflow, f7Rom, R )
										-	flapTerm2( f4BladeAngle, 0.2F*y, vH2, f4RelativeInflow, f7Rim, Rt )	)	);
			
			}
		else
			{
			Fll = (	0.5F*Nb*s*c * 	( 	flapTerm3( f4BladeAngle, vH2, f4RelativeInflow, f7Rom, R )
										-	flapTerm3( f4BladeAngle, vH2, f4RelativeInflow, f7Rim, Rt )	)	);
			Fl  = (	0.5F*Nb*s*c * 	( 	flapTerm4( f4BladeAngle, vH2, f7Rom, R )
										-	flapTerm4( f4BladeAngle, vH2, f7Rim, Rt )	)	);
			}
						
		// The in-plane drag opposes the in-plane velocity, grows with pitch squared and is zero
		// when the rotor speed is zero.
		float Fx = -x * f4RelativeInflow * ( df + fc * f4BladeAngle * f4BladeAngle );
		float Fz = -z * f4RelativeInflow * ( df + fc * f4BladeAngle * f4BladeAngle );
		
		// tempVector1 is overwritten for each axis, so each world direction must be used before
		// the next toWorldDirection call.
		helicopter.toWorldDirection( tempVector1, n3RotorPlane );
		
		// The normal force falls off exponentially with in-plane speed: it is B·Fll at vH=0 and
		// about 0.37·B·Fll at vH=fd.
		float tippingLoss = B * FastMath.pow( 2.7182817F, -vH / fd );
		rotorForce.setX( tempVector1.getX() * Fll * tippingLoss );
		rotorForce.setY( tempVector1.getY() * Fll * tippingLoss );
		rotorForce.setZ( tempVector1.getZ() * Fll * tippingLoss );
		helicopter.toWorldDirection( tempVector1, p1RotorPlane );
		rotorForce.addX( tempVector1.getX() * Fx );
		rotorForce.addY( tempVector1.getY() * Fx );
		rotorForce.addZ( tempVector1.getZ() * Fx );	
		helicopter.toWorldDirection( tempVector1, pCrossHub );
		rotorForce.addX( tempVector1.getX() * Fz );
		rotorForce.addY( tempVector1.getY() * Fz );
		rotorForce.addZ( tempVector1.getZ() * Fz );
		// The moment uses the body-local lever arms and Fll without the tippingLoss factor.
		rotorMoment.setX( hubVector.getX() * Fll + hubCross.getX() * Fx + bladeVector.getX() * Fz );
		rotorMoment.setY( hubVector.getY() * Fll + hubCross.getY() * Fx + bladeVector.getY() * Fz );
		rotorMoment.setZ( hubVector.getZ() * Fll + hubCross.getZ() * Fx + bladeVector.getZ() * Fz );
		
		// The returned load is −Fl times the rotor speed, so it is zero whenever the belt slips.
		return -Fl * f4RelativeInflow;
		}
	
	/**
	 * Finds the pitch input within ±f4Damping at which the moment's Y component plus the
	 * ForceModel side force changes sign. computeLoad receives the scaled inflow angle as its air
	 * load and reads this blade's current offset, so the root is found on top of that offset.
	 * computeLoad writes no field of this model, so the trial calls change only the scratch
	 * vectors.
	 */
	private float solveInflow( float f4Damping,
							   ForceModel force,
							   WheelDynamics dynamics,
							   float f4PowerFactor,
							   float f4CollAngle,
							   float f4AirLoad,
							   int index )
	{
		float f4ctrlAngle = force.solveAngle( f4PowerFactor, f4CollAngle, f4AirLoad, dynamics, index );
		float f4InflowAngle = f4AirLoad * dynamics.normalize( f4ctrlAngle, index );
		
		float f4MgmL = dynamics.evaluate( f4ctrlAngle, index );
		float f4BladeForce = force.sideForceAt( f4MgmL, f4InflowAngle, f4CollAngle );
				
		// The bracket runs from +f4Damping to −f4Damping. Ten halvings leave a width of
		// 2·|f4Damping|/1024, for example about 0.001 when f4Damping is 0.5.
		float lo = f4Damping;
		float hi = -f4Damping;
		
		this.computeLoad( lo, f4InflowAngle, tempVector5, tempVector6, tempVector7, index );
		float Ia = tempVector6.getY( );
		Ia += f4BladeForce;

		this.computeLoad( hi, f4InflowAngle, tempVector5, tempVector6, tempVector7, index );
		// bisection on the sign of the moment balance
		for( int i = 0; i < 10; i++ )
			{
			float md = (lo + hi) * 0.5F;
			float Ib;
			this.computeLoad( md, f4InflowAngle, tempVector5, tempVector6, tempVector7, index );
			Ib = tempVector6.getY( );
			Ib += f4BladeForce;
			// If the sign changes between lo and md, the root stays in that half. Otherwise lo
			// moves to md and Ia follows, so if no sign change is found the result ends next to
			// −f4Damping.
			if( Ia * Ib < 0.0F ) hi = md;
			else
			    {
				lo = md;
				Ia = Ib;
				}
			}
		return ( lo + hi ) * 0.5F;	
		}
	
	@Override
	public final void prepareInflow( float f4SimFactor,
								 	 ForceModel force,
								 	 WheelDynamics dynamics,
								 	 float f4PowerFactor,
								 	 float f4AirLoad,
								 	 Servo servo )
	{
		// The collective comes from the servo curve evaluated at the negated power factor.
		float f4Coll = servo.getValueAt( -f4PowerFactor );
		
		// Each solve reads only its own slot, so storing the results after all three are solved
		// gives the same values. Slot 3 is zeroed, so index 3 gets the plain commanded pitch.
		float f2ArrayInducedVelocities0 = solveInflow( f4SimFactor, force, dynamics, f4PowerFactor, f4Coll, f4AirLoad, 0 );
		float f2ArrayInducedVelocities1 = solveInflow( f4SimFactor, force, dynamics, f4PowerFactor, f4Coll, f4AirLoad, 1 );
		float f2ArrayInducedVelocities2 = solveInflow( f4SimFactor, force, dynamics, f4PowerFactor, f4Coll, f4AirLoad, 2 );
		
		f2ArrayInducedVelocities[ 0 ] = f2ArrayInducedVelocities0;
		f2ArrayInducedVelocities[ 1 ] = f2ArrayInducedVelocities1;
		f2ArrayInducedVelocities[ 2 ] = f2ArrayInducedVelocities2;
		f2ArrayInducedVelocities[ 3 ] = 0.0F;
		}
	
	}
