/*
 * Feeds the cockpit gauge with attitude, vertical velocity and two emitter readings of the body
 * selected in pane 1, each update once BaseEffectControl has created the gauge.
 */
package net.ZaldeVel.control;

import com.jme3.math.Matrix3f;
import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.audio.Emitter;
import net.ZaldeVel.hud.CockpitHud;
import net.ZaldeVel.hud.Gauge;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.model.HeliModel;
import org.openmali.FastMath;

public final class OrientationEffect extends BaseEffectControl
{
	private VehicleBase target = null;
	private static OrientationEffect instance = null;
	private Emitter source = null;
	/**
	 * Reused every update as the target of copyOrientationToJme, so no matrix is allocated per
	 * frame.
	 */
	private Matrix3f rotationMatrix = new Matrix3f();
	
	public static OrientationEffect getInstance()
	{
		if(instance == null)
			instance = new OrientationEffect();
		return instance;
	}

	@Override
	public final void onSceneChanged(HeliModel subject, int pane)
	{
		if(subject != null)
		{
			// Other panes and a null subject leave the previous target and source in place.
			if(pane == 1)
			{
				this.target = subject.getBody();
				this.source = null;
				VehicleBase body;
				body = subject.getBody();
				if(body != null && body instanceof Emitter)
					this.source = (Emitter) body;
			}
		}
	}
	
	@Override
	protected final Gauge createEffect(HudLayout entity)
	{
		return new CockpitHud(entity, this);
	}
	
	@Override
	protected final void updateEffect(long currentTime, long frameTime)
	{
		float rPseudoYaw;
		float rVelocity;
		float rSpeed;
		float rVelocityX;
		float rVelocityY;
		float rVelocityZ;
		float rRoll;
		float rPitch;
		float rThrottle;
		float rForce;
		Matrix3f matrix = this.rotationMatrix;

		if(this.target != null && this.source != null)
		{
			this.target.copyOrientationToJme(matrix);
			// Yaw comes from atan2(m20, m00), and roll and pitch below are the negated asin of m12
			// and m10, so an identity matrix gives zero for all three.
			rPseudoYaw = FastMath.atan2(matrix.get(2, 0),
				(matrix.get(0, 0))
			);
			rVelocity = this.target.getWorldVelocity().getY();
			rVelocityX = this.target.getPosition().getX();
			rVelocityY = this.target.getPosition().getY();
			rVelocityZ = this.target.getPosition().getZ();
			rRoll = -FastMath.asin(matrix.get(1, 2));
			rPitch = -FastMath.asin(matrix.get(1, 0));
			// Source is set only when the body is an Emitter; the check above skips a non-Emitter
			// body.
			rForce = this.source.getScale();
			rThrottle = this.source.getHeight5();
			// The three components are read from the position, so this is the horizontal distance
			// from the world origin: (3, 10, 4) gives 5.
			rSpeed = FastMath.sqrt(
				((rVelocityX * rVelocityX) +
				(rVelocityZ * rVelocityZ))
			);
			((CockpitHud) this.effect).update(rPseudoYaw, rVelocity, rSpeed, rRoll, rPitch, rVelocityY, rForce, rThrottle);
		}
	}
}
