package net.ZaldeVel.control;

import com.jme3.math.FastMath;
import net.ZaldeVel.hud.Gauge;
import net.ZaldeVel.hud.SpeedGauge2;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.model.HeliModel;

/**
 * Singleton g-force gauge computed from position changes of the pane 1 vehicle.
 */
public final class SpeedEffect extends BaseEffectControl
{
	private HeliModel vehicle;
	private static SpeedEffect instance = null;
	private float lastX = 0;
	private float lastY = 0;
	private float lastZ = 0;
	private float lastVX = 0;
	private float lastVY = 0;
	private float lastVZ = 0;
	
	private SpeedEffect()
	{
		super();
	}
	
	public static SpeedEffect getInstance()
	{
		if(instance == null)
			instance = new SpeedEffect();
		return instance;
	}

	@Override
	public final void onSceneChanged(HeliModel subject, int pane)
	{
		if(pane == 1)
			this.vehicle = subject;
	}
	
	@Override
	protected final Gauge createEffect(HudLayout entity)
	{
		return new SpeedGauge2(entity, this);
	}
	
	@Override
	protected final void updateEffect(long currentTime, long frameTime)
	{
		if(this.vehicle != null)
		{
			// Position difference per frame divided by nanoseconds, times 1e9, gives units per
			// second; the velocity difference is treated the same way and divided by 9.81; the
			// first frames use a previous position and velocity of zero, and a frameTime of 0
			// gives infinity.
			float vX = (this.vehicle.getBody().getPosition().getX() - lastX) / frameTime * 1e9f;
			float vY = (this.vehicle.getBody().getPosition().getY() - lastY) / frameTime * 1e9f;
			float vZ = (this.vehicle.getBody().getPosition().getZ() - lastZ) / frameTime * 1e9f;
			float aX = (vX - lastVX) / frameTime * 1e9f / 9.81f;
			float aY = (vY - lastVY) / frameTime * 1e9f / 9.81f;
			float aZ = (vZ - lastVZ) / frameTime * 1e9f / 9.81f;
			lastVX = vX;
			lastVY = vY;
			lastVZ = vZ;
			lastX = this.vehicle.getBody().getPosition().getX();
			lastY = this.vehicle.getBody().getPosition().getY();
			lastZ = this.vehicle.getBody().getPosition().getZ();
			// One is subtracted from the vertical component before the magnitude is taken, so a
			// zero result yields 1.
			float gTotal = FastMath.sqrt(aX * aX + (aY - 1) * (aY - 1) + aZ * aZ);
			((SpeedGauge2) this.effect).updateSpeed(gTotal, currentTime);
		}
	}
}
