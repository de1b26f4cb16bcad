/*
 * Shows and hides a HUD gauge from per-frame update calls: start, stop, requestStop, setInterval
 * and onResize only set counters or flags, and update applies them in order (start countdown,
 * resize countdown, stop, toggle) before the subclass feeds the live gauge. The gauge from
 * createEffect is added to the GUI node through the entity's camera. Removing it also unregisters
 * it from the ResizeManager and reports to the listener, so setup must supply the entity first.
 */
package net.ZaldeVel.control;

import net.ZaldeVel.app.BaseApplication;
import net.ZaldeVel.app.SceneChangeListener;
import net.ZaldeVel.hud.AttitudeControl;
import net.ZaldeVel.hud.Gauge;
import net.ZaldeVel.hud.HudVisibilityTarget;
import net.ZaldeVel.hud.ResizeManager;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud2.HudMenu;
import net.ZaldeVel.model.NodeBinding;

public abstract class BaseEffectControl extends UpdateTask implements AttitudeControl, HudVisibilityTarget, SceneChangeListener
{
	private EffectListener listener;
	private int fadeFrames = 5;

	private int startDelay = 0;
	private boolean stopRequested = false;
	private boolean restartRequested = false;
	private boolean enabled = false;
	private float lastValue = 0;
	private int fadeOutFrames = 0;
	
	// entity management functionality
	public HudLayout entity;
	float currentLevel;
	float targetLevel;
	
	/**
	 * The HudMenu is stored as the single EffectListener; a later call replaces it.
	 */
	public final void addListener(HudMenu listener)
	{
		this.listener = listener;
	}

	public void setup(HudLayout entity, float current, float target)
	{
		this.entity = entity;
		this.currentLevel = current;
		this.targetLevel = target;
	}

	public Gauge effect = null;

	protected abstract Gauge createEffect(HudLayout entity);
	
	protected abstract void updateEffect(long currentTime, long frameTime);

	@Override
	public final void update(long currentTime, long frameTime)
	{
		// Counts down once per update, and creation happens on the update that reaches zero:
		// start's 1 shows the gauge on the next update, and requestStop's 2 on the second.
		if(startDelay > 0)
		{
			startDelay--;
			if(startDelay == 0)
			{
				// only create the effect if one isn't already active
				if(effect == null)
				{
					effect = createEffect(entity);
					entity.getCamera2().addSceneEntry(new NodeBinding(effect.getNode(), ((BaseApplication) entity.getCamera2()).getGuiNode()));
				}
				if(listener != null)
					listener.effectToggled(effect.getClass(), true);
			}
		}

		float test = lastValue;

		// reset the gauge level once the countdown expires
		if(fadeOutFrames > 0)
		{
			fadeOutFrames--;
			if(fadeOutFrames == 0)
			{
				if(effect != null)
					effect.scaleBy(1);
			}
		}

		// Runs after the start countdown, so a stop issued in the frame of creation removes the
		// new gauge before it is ever updated.
		if(restartRequested)
		{
			if(effect != null)
			{
				entity.getCamera2().removeSceneEntry(new NodeBinding(effect.getNode(), ((BaseApplication) entity.getCamera2()).getGuiNode()));
				ResizeManager.getInstance().unregister(effect);
				if(listener != null)
					listener.effectToggled(effect.getClass(), false);
				effect = null;
			}
			restartRequested = false;
		}

		if(stopRequested)
		{
			// With no gauge showing, requestStop acts as a toggle and schedules creation two
			// updates later.
			if(effect == null)
				startDelay = 2;
			else
			{
				entity.getCamera2().removeSceneEntry(new NodeBinding(effect.getNode(), ((BaseApplication) entity.getCamera2()).getGuiNode()));
				ResizeManager.getInstance().unregister(effect);
				if(listener != null)
					listener.effectToggled(effect.getClass(), false);
				effect = null;
			}
			stopRequested = false;
		}
		
		// The subclass hook runs before the gauge's own update, so values it pushes are used in
		// the same frame.
		if(effect != null)
		{
			updateEffect(currentTime, frameTime);
			effect.update(currentTime, frameTime);
		}
	}
	
	@Override
	public final void stop()
	{
		restartRequested = true;
	}
	
	@Override
	public final void start()
	{
		startDelay = 1;
	}

	public final void setInterval(int frames)
	{
		// Creation then follows on the tenth next update.
		startDelay = 10;
	}
	
	@Override
	public final void requestStop()
	{
		stopRequested = true;
	}
	
	public final void onResize()
	{
		fadeOutFrames = 5;
	}
	
	@Override
	public final void onStop()
	{
	}
	
	public final boolean isDisplayed()
	{
		if(effect != null)
			return true;
		return false;
	}
	
	// AttitudeControl methods
	@Override
	public final void setRoll(float current)
	{
		this.currentLevel = current;
	}
	
	@Override
	public final void setPitch(float target)
	{
		this.targetLevel = target;
	}
	@Override
	public final float getRoll()
	{
		return this.currentLevel;
	}
	@Override
	public final float getPitch()
	{
		return this.targetLevel;
	}
}
