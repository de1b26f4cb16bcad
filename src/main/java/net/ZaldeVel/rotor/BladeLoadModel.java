/*
 * Computes rotor thrust as a closed-form blade-element integral. It turns the thrust into a force
 * along the hub normal and a moment about the body origin, and returns a nonnegative load. A
 * rate-limited induced velocity vIn carries over between calls, and each computeLoad call moves it
 * toward a momentum-theory target. A power-margin ratio is read through getPowerMargin.
 * prepareInflow bisects per-blade pitch offsets, but it saves and restores vIn and the ratios
 * around its trial calls, so only outside calls to computeLoad advance them.
 */
package net.ZaldeVel.rotor;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.aero.helicopter.Helicopter;
import net.ZaldeVel.math.VectorMath;
import net.ZaldeVel.math2.Curve;

import org.openmali.FastMath;
import org.openmali.vecmath2.Matrix3f;
import org.openmali.vecmath2.Vector3f;

public final class BladeLoadModel implements RotorModel
{
	private VehicleBase helicopter;
	
	private Vector3f hubVector;
	private Vector3f n3RotorPlane;
	private Vector3f bladeVector;
	private Vector3f p1RotorPlane;
	private Vector3f pCrossHub;
	private Vector3f hubCross;
	private Vector3f hub;
	private Matrix3f rotorPlane;
	
	private float rho;
	private float R;
	private float Rt;
	/**
	 * Cubes and squares of the outer and inner radius, precomputed for thrustAerodynamics.
	 */
	private float Rom3;
	private float Rim3;
	private float Rom2;
	private float Rim2;
	private float Cl;
	private float Nb;
	private float c;
	/**
	 * vIn is the induced velocity carried between computeLoad calls; reset sets it to 0.
	 */
	private float vIn;
	private float s;
	private float fc;
	
	private Vector3f tmpVecA, tmpVecB, tmpVecC, tmpVecD;
	
	private Vector3f tmpVecE, tmpVecF, tmpVecG;
	
	/** whether the drive belt is slipping; zeroes the rotor speed used for the loads. */
	private boolean isBeltSlipping;
	
	/** whether the rotor blades are stalled. */
	private boolean isStalled;
	
	/** per-blade pitch offsets, solved in prepareInflow. */
	private float [ ] f2ArrayInducedVelocities;
	
	private float df;
	
	/** reflects the shape of the rotor blade pitching curve. */
	private Curve t3CoefficientCurve;
	
	/**
	 * f88MaxStep bounds the change in vIn per call (times 4). f7Area is the annulus area between
	 * Rt and R. uIn is the thrust that normalizes f7LoadRatio.
	 */
	private float f88MaxStep;
	private float f7Area;
	private float uIn;
	private float f7LoadRatio;
	
	private Curve t5DragCurve;
	/**
	 * f7Lambda weights the axial speed in the drag-curve input, and f4MaxAngle divides the power
	 * ratio.
	 */
	private float f7Lambda;
	private float f4MaxAngle;
	private float f7ExcessPowerRatio;
	
	public BladeLoadModel( Helicopter helicopter,
						   float [ ] f4HubPosition,
						   float [ ] f4HubOrientation,
						   float f4Rho,
						   float f4R,
						   float f4Rt,
						   float f4Cl,
						   float f4c,
						   float f4Nb,
						   float f4s,
						   float [ ] f4Cd_curve,
						   float f4Lambda,
						   float [ ] f4Cl_curve,
						   float f4fc,
						   float f4df,
						   float f4MaxStep,
						   float f4NominalLoad,
						   float f4MaxAngle )
	{
		this.helicopter = helicopter;
		
		this.f4MaxAngle = f4MaxAngle;
		
		this.n3RotorPlane = new Vector3f( );
		n3RotorPlane.setX( f4HubOrientation[ 0 ] );
		n3RotorPlane.setY( f4HubOrientation[ 1 ] );
		n3RotorPlane.setZ( f4HubOrientation[ 2 ] );
		n3RotorPlane.normalize( );
		
		this.p1RotorPlane = new Vector3f( );
		p1RotorPlane.setZ( -n3RotorPlane.getX( ) * n3RotorPlane.getZ( ) );
		p1RotorPlane.setX( n3RotorPlane.getY( ) * n3RotorPlane.getY( ) + n3RotorPlane.getZ( ) * n3RotorPlane.getZ( ) );
		p1RotorPlane.setY( -n3RotorPlane.getX( ) * n3RotorPlane.getY( ) );
		p1RotorPlane.normalize( );
		
		this.pCrossHub = new Vector3f( );
		pCrossHub.setX( 0.0F );
		pCrossHub.setY( -n3RotorPlane.getZ( ) );
		pCrossHub.setZ( n3RotorPlane.getY( ) );
		pCrossHub.normalize( );
		
		this.f88MaxStep = f4MaxStep;
		this.Nb = f4Nb;
		this.c = f4c;
		this.s = f4s;
		this.t3CoefficientCurve = Curve.create( f4Cl_curve );
		t3CoefficientCurve.scaleInput( 0.10471976F );
		this.fc = f4fc;
		this.df = f4df;
		this.f7Lambda = f4Lambda;
		this.t5DragCurve = Curve.create( f4Cd_curve );
		t5DragCurve.scaleInput( 0.2777778F );
		
		hub = new Vector3f( f4HubPosition );
		hubVector = new Vector3f( );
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
		this.Rom2 = this.R * this.R;
		this.Rim2 = this.Rt * this.Rt;
		this.Rom3 = Rom2 * this.R;
		this.Rim3 = Rim2 * this.Rt;
		
		// R equal to Rt makes this area zero, and the induced-velocity formula divides by it.
		this.f7Area = 3.1415927F * ( R * R - Rt * Rt );
		
		this.rho = f4Rho;
		
		float f4k1 = ( R - Rt ) / c;
		// Here Cl already includes the f4s factor, and s is also kept to divide the disk loading.
		// For example, k1=8 gives Cl≈5.03·f4Cl·f4s.
		this.Cl = 6.2831855F * f4k1 / ( f4k1 + 2.0F ) * f4Cl * f4s;
		
		this.tmpVecA = new Vector3f( );
		this.tmpVecB = new Vector3f( );
		this.tmpVecC = new Vector3f( );
		this.tmpVecD = new Vector3f( );
		this.tmpVecE = new Vector3f( );
		this.tmpVecF = new Vector3f( );
		this.tmpVecG = new Vector3f( );
		
		this.f2ArrayInducedVelocities = new float[ 4 ];
		
		// thrust at maximum angle and nominal load, used to normalize the load ratio
		this.uIn = Math.abs( this.thrustAerodynamics( f4MaxAngle, 0.0F, f4NominalLoad * f4Rho ) );

		reset( );
	}

	/** Resets the model's state variables. */
	@Override
	public final void reset( )
	{
		this.isBeltSlipping = false;
		this.isStalled = false;
		// Clearing vIn makes the next computeLoad start the inflow lag from zero.
		this.vIn = 0.0F;
		this.f7ExcessPowerRatio = 0.0F;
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
	 * The lift term is ω²·θ·(R³−Rt³)/3, minus ω·(axial flow + vIn)·(R²−Rt²)/2, both times Cl·c·Nb.
	 * With Cl·c·Nb=1, ω=10, θ=0.1, R=5, Rt=1 and flow plus vIn of 2, this gives 413.3 − 240 =
	 * 173.3.
	 */
	private float thrustAerodynamics( float f4BladeAngle, float f4AxialFlow, float f4Omega )
	{
		return Cl * c * Nb * f4Omega * f4Omega * f4BladeAngle * 0.3333F * ( Rom3 - Rim3 ) + -Cl * c * Nb * f4Omega * ( f4AxialFlow + vIn ) * 0.5F * ( Rom2 - Rim2 );
	}
	
	@Override
	public final float computeLoad( float f4InputAngle,
									float f4AirLoad,
									Vector3f rotorForce,
									Vector3f rotorMoment,
									Vector3f position,
									int index )
	{
		// This uses the same rotor-speed rule: the speed is scaled by 0.6 when stalled and set to
		// 0 while the belt slips.
		float f4RelativeInflow = rho * f4AirLoad;
		if ( this.isStalled ) f4RelativeInflow *= 0.6F;			// the stall factor
		if ( this.isBeltSlipping ) f4RelativeInflow *= 0.0F;
		
		float f4BladeAngle = ( f4InputAngle*t3CoefficientCurve.evaluate( f4AirLoad ) + f2ArrayInducedVelocities[ index ] );
				
		helicopter.getWindVelocity( tmpVecB, position );
		tmpVecB.mul( -1.0F );
		helicopter.getPointVelocity( tmpVecD, hub );
		tmpVecB.add( tmpVecD );
		helicopter.toLocalDirection( tmpVecD, tmpVecB );
		VectorMath.multiply( tmpVecC, rotorPlane, tmpVecD );
		float y = tmpVecC.getY( );	// hub velocity relative to the air, in the rotor frame
		float x = tmpVecC.getX( );
		float z = tmpVecC.getZ( );
		
		// The drag-curve input is the in-plane speed squared plus f7Lambda times the axial speed
		// squared.
		float f7PlanarVel2 = x * x + z * z;
		float vH = FastMath.sqrt( f7PlanarVel2 );
		float f7Vel2 = f7PlanarVel2 + f7Lambda * y * y;
		float f7DragFactor = t5DragCurve.evaluate( f7Vel2 );
		
		// T uses the vIn left by the previous call; vIn changes only further down.
		float T = thrustAerodynamics( f4BladeAngle, y, f4RelativeInflow );
		float f4Sign = Math.signum( T );
		
		// induced velocity from momentum theory, rate-limited per call
		float f7InducedVel = 0.5F * ( FastMath.sqrt( y * y + 2.0F * Math.abs( T ) / s / f7Area ) - f4Sign * y ) * f4Sign;
		float f7TargetInflow = f7InducedVel * f7DragFactor;
		float dll = f7TargetInflow - vIn;
		// vIn moves at most 4·f88MaxStep toward the target and snaps to it when closer. For
		// example, with f88MaxStep 0.05, vIn goes from 0 toward 0.5 and reaches 0.2 after one
		// call.
		float step = 4.0F * f88MaxStep * Math.signum( dll );
		if ( Math.abs( step ) >= Math.abs( dll ) ) step = dll;
		f7LoadRatio = T / uIn;
		vIn += step;

		helicopter.toWorldDirection( tmpVecA, n3RotorPlane );
					
		// Thrust falls off exponentially with in-plane speed; in this model fc is the scale and df
		// is the decay length.
		float tippingLoss = fc * FastMath.pow( 2.7182817F, -vH / df );

		rotorForce.setX( tmpVecA.getX( ) * T * tippingLoss );
		rotorForce.setY( tmpVecA.getY( ) * T * tippingLoss );
		rotorForce.setZ( tmpVecA.getZ( ) * T * tippingLoss );
		// The moment is the hub lever arm times T, without the tippingLoss factor.
		rotorMoment.setX( hubVector.getX( ) * T );
		rotorMoment.setY( hubVector.getY( ) * T );
		rotorMoment.setZ( hubVector.getZ( ) * T );
		
		f7ExcessPowerRatio = 0.0F;
		// The power ratio compares the pitch with 1.5·(y+vIn)/(ω·R) using the updated vIn, and
		// zero rotor speed leaves it at 0. For example, θ=0.2, y+vIn=2, ω=10, R=5 and a max angle
		// of 0.28 give |0.2−0.06|/0.28 = 0.5.
		if ( f4RelativeInflow > 0.0F )
			f7ExcessPowerRatio = Math.abs( f4BladeAngle - 1.5F * ( y + vIn ) / f4RelativeInflow / R );
		f7ExcessPowerRatio /= f4MaxAngle;
		
		// The load is T times (y+vIn) with the updated vIn, clamped to 0 from below.
		return Math.max( 0.0F, T * ( y + vIn ) );
	}
	
	/**
	 * computeLoad moves vIn, f7ExcessPowerRatio and f7LoadRatio, so they are saved before the
	 * twelve trial calls and restored afterwards. Without this, each prepareInflow would advance
	 * the inflow lag twelve times.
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
				
		float lo = f4Damping;
		float hi = -f4Damping;
		float f4SavedVIn = this.vIn;
		float f4SavedPowerRatio = this.f7ExcessPowerRatio;
		float f4SavedLoadRatio = this.f7LoadRatio;
		
		this.computeLoad( lo, f4InflowAngle, tmpVecE, tmpVecF, tmpVecG, index );
		float Ia = tmpVecF.getY( );
		Ia += f4BladeForce;

		this.computeLoad( hi, f4InflowAngle, tmpVecE, tmpVecF, tmpVecG, index );
		// bisection on the sign of the moment balance
		for( int i = 0; i < 10; i++ )
			{
			float md = (lo + hi) * 0.5F;
			float Ib;
			this.computeLoad( md, f4InflowAngle, tmpVecE, tmpVecF, tmpVecG, index );
			Ib = tmpVecF.getY( );
			Ib += f4BladeForce;
			if( Ia * Ib < 0.0F ) hi = md;
			else
			    {
				lo = md;
				Ia = Ib;
				}
			}
		this.vIn = f4SavedVIn;
		this.f7ExcessPowerRatio = f4SavedPowerRatio;
		this.f7LoadRatio = f4SavedLoadRatio;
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
		// Each solve reads only its own slot and has its state restored, so the storing order does
		// not change the results. Slot 3 is kept at zero.
		float f4Coll = servo.getValueAt( -f4PowerFactor );
		
		float f2ArrayInducedVelocities0 = solveInflow( f4SimFactor, force, dynamics, f4PowerFactor, f4Coll, f4AirLoad, 0 );
		float f2ArrayInducedVelocities1 = solveInflow( f4SimFactor, force, dynamics, f4PowerFactor, f4Coll, f4AirLoad, 1 );
		float f2ArrayInducedVelocities2 = solveInflow( f4SimFactor, force, dynamics, f4PowerFactor, f4Coll, f4AirLoad, 2 );
		
		f2ArrayInducedVelocities[ 0 ] = f2ArrayInducedVelocities0;
		f2ArrayInducedVelocities[ 1 ] = f2ArrayInducedVelocities1;
		f2ArrayInducedVelocities[ 2 ] = f2ArrayInducedVelocities2;
		f2ArrayInducedVelocities[ 3 ] = 0.0F;
		}
	
	/**
	 * Returns the ratio from the last computeLoad call made outside prepareInflow, or 0 after
	 * reset.
	 */
	public final float getPowerMargin( )
	{
		return this.f7ExcessPowerRatio;
		}
	}
