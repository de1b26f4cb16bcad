/*
 * Shows a two-indicator stats panel that lights when chosen control axes of the pane 1 vehicle
 * pass a threshold. All work happens in update. A pending-settings flag reloads axis modes,
 * thresholds and control axes and switches the panel and VR controller on or off, and while
 * engaged each frame reads the axes and sets the indicators. The panel and the cooldown counter
 * are static and shared by the one instance from getInstance, and setup must supply the entity
 * before the panel is first shown.
 */
package net.ZaldeVel.control;

import net.ZaldeVel.app.BaseApplication;
import net.ZaldeVel.app.SceneChangeListener;
import net.ZaldeVel.app.ViewSelector;
import net.ZaldeVel.events.ControlAxes;
import net.ZaldeVel.hud.AttitudeControl;
import net.ZaldeVel.hud.StatsPanel;
import net.ZaldeVel.hud.HudVisibilityTarget;
import net.ZaldeVel.hud.ResizeManager;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.model.NodeBinding;
import net.ZaldeVel.settings.TrainingSettings;

public final class TrailEffect extends UpdateTask implements AttitudeControl, HudVisibilityTarget, SceneChangeListener
{
	private static StatsPanel indicator = null;
	private EffectListener listener;
	private static TrailEffect instance = null;
	private boolean engaged = false;
	private static float minValue = 0;
	/**
	 * Set to 2 by armCooldown and counted down only while engaged; reaching zero rescales the
	 * panel to 1.
	 */
	private static int cooldownFrames = 0;
	private ControlAxes axes;
	private int[] axisModes;
	private float[] axisThresholds;
	private boolean[] axisActive;

	private HudLayout entity;
	private float currentLevel;
	private float targetLevel;

	private TrailEffect()
	{
		axisModes = new int[2];
		axisThresholds = new float[] {0, 0};
		axisActive = new boolean[2];
		this.listener = null;
	}

	public final void setup(HudLayout screen, float current, float target)
	{
		this.entity = screen;
		this.currentLevel = current;
		this.targetLevel = target;
	}

	public static TrailEffect getInstance()
	{
		if(instance == null)
			instance = new TrailEffect();
		return instance;
	}
	
	@Override
	public final void update(long currentTime, long frameTime)
	{
		boolean dotActive;
		if(TrainingSettings.getInstance().isDotUpdatePending())
		{
			if(indicator != null)
				indicator.refreshColors();
			for(int outer = 0; outer < 2; outer++)
			{
				axisModes[outer] = TrainingSettings.getInstance().getDotFunction(outer);
				// The percentage is multiplied by 0.005, so 20 gives 0.1, and an axis counts as
				// active only when its absolute value exceeds that.
				axisThresholds[outer] = 0.005f*TrainingSettings.getInstance().getDotActivationDoublePercentage(outer);
			}

			// Refreshes axes from view 1's selected vehicle; a null subject or body keeps the
			// previous axes.
			HeliModel subject = ViewSelector.getInstance(1).getSelected();
			if(subject != null)
			{
				if(subject.getBody() != null)
					axes = subject.getBody().getControls();
			}

			dotActive = TrainingSettings.getInstance().isDotActive();
			// The pending flag is consumed each frame, so the settings block runs only once per
			// request.
			TrainingSettings.getInstance().setDotUpdatePending(false);
			// Showing creates the panel only when none exists, so a panel still present is reused
			// rather than added twice.
			if(dotActive && !engaged)
			{
				entity.getCamera2().vrController.setEnabled(true);
				if(indicator == null)
				{
					indicator = new StatsPanel(entity, this);
					entity.getCamera2().addSceneEntry(new NodeBinding(indicator.getNode(), ((BaseApplication) entity.getCamera2()).getGuiNode()));
				}
				EffectListener currentListener = listener;
				engaged = true;
			}
			else if(!dotActive && engaged)
			{
				entity.getCamera2().vrController.setEnabled(false);
				if(indicator != null)
				{
					entity.getCamera2().removeSceneEntry(new NodeBinding(indicator.getNode(), null));
					ResizeManager.getInstance().unregister(indicator);
					indicator = null;
					engaged = false;
				}
			}
		}

		if(engaged)
		{
			// reset the indicator level once the cooldown expires
			if(cooldownFrames > 0)
			{
				cooldownFrames--;
				if(cooldownFrames == 0)
				{
					if(indicator != null)
						indicator.scaleBy(1);
				}
			}
			if(indicator != null)
			{
				float value;
				ControlAxes axes = this.axes;
				if(axes != null)
				{
					for(int outer = 0; outer < 2; outer++)
					{
						// Flags are cleared each frame, so an axis is lit only while its current
						// value is past the threshold.
						axisActive[outer] = false;
						value = 0;
						if(this.axes != null)
						{
							// Mode 0 or below leaves the axis inactive; modes 1 to 4 pick collective
							// pitch, roll, nick or rudder (yaw).
							if(axisModes[outer] > 0)
							{
								switch(axisModes[outer])
								{
									case 1:
										value = axes.getPitch();
										break;
									case 2:
										value = axes.getRoll();
										break;
									case 3:
										value = axes.getNick();
										break;
									case 4:
										value = axes.getYaw();
										break;
									default:
										value = 0;
										break;
								}
								if(Math.abs(value) > axisThresholds[outer])
									axisActive[outer] = true;
							}
						}
					}
					// The indicators change only when control axes are known; with none, the
					// previous flags stay shown.
					indicator.setIndicators(axisActive[0], axisActive[1]);
				}
			}
			if(indicator != null)
				indicator.update(currentTime, frameTime);
		}
	}

	public static void armCooldown()
	{
		cooldownFrames = 2;
	}

	@Override
	public final void onStop()
	{
		
	}

	// SceneChangeListener method
	@Override
	public final void onSceneChanged(HeliModel subject, int pane)
	{
		if(pane == 1)
		{
			// Cleared first, so switching to an empty pane or to a vehicle without a body leaves
			// no stale axes.
			axes = null;
			if(subject != null)
			{
				if(subject.getBody() != null)
					axes = subject.getBody().getControls();
			}
		}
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

	/**
	 * Visibility is driven only by the settings flag in update, so these lifecycle calls do
	 * nothing.
	 */
	@Override
	public final void stop()
	{

	}
	@Override
	public final void start()
	{

	}
	@Override
	public final void requestStop()
	{

	}
}
