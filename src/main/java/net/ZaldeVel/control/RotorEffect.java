/*
 * Drives the gear-and-flap gauge from the pane 1 body, which may supply a level through Reader and
 * a width through EffectWidth; each missing interface falls back to a fixed default.
 */
package net.ZaldeVel.control;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.aero.wing.EffectWidth;
import net.ZaldeVel.aero.wing.Reader;
import net.ZaldeVel.hud.Gauge;
import net.ZaldeVel.hud.GearFlapGauge;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.model.HeliModel;

public final class RotorEffect extends BaseEffectControl
{
	private Reader rotorSource;
	private EffectWidth pitchSource;
	private static RotorEffect instance = null;
	private int lastYaw = 0;
	private int lastPitch = 0;

	private RotorEffect()
	{
		super();
	}
	
	public static RotorEffect getInstance()
	{
		if(instance == null)
			instance = new RotorEffect();
		return instance;
	}

	@Override
	public final void onSceneChanged(HeliModel subject, int pane)
	{
		VehicleBase body;
		// Any other pane is ignored, and a null subject clears both sources.
		if(pane == 1)
		{
			if(subject != null)
			{
				body = subject.getBody();
				if(body instanceof Reader)
					this.rotorSource = (Reader) body;
				else
					this.rotorSource = null;

				if(body instanceof EffectWidth)
					this.pitchSource = (EffectWidth) body;
				else
					this.pitchSource = null;
			}
			else
			{
				this.rotorSource = null;
				this.pitchSource = null;
			}
		}
	}
	
	@Override
	protected final Gauge createEffect(HudLayout entity)
	{
		return new GearFlapGauge(entity, this);
	}
	
	@Override
	protected final void updateEffect(long currentTime, long frameTime)
	{
		int yaw = 0;
		int pitch = 90;
		if(this.rotorSource != null)
			yaw = (int) (this.rotorSource.getLevelF()*30);
		if(this.pitchSource != null)
			pitch = 45 - (int) (this.pitchSource.getWidth() * 45);
		((GearFlapGauge) this.effect).setPositions(pitch, yaw);
	}
}
