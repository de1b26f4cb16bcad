/*
 * A timed task counts down. On the tick where the countdown drops below zero, it builds a light
 * probe from the environment camera over the given node, stores it in the host Sky's last light
 * slot and attaches it to the node. onTick returns false while still counting and true on the tick
 * that creates the probe.
 */
package net.ZaldeVel.collision;

import com.jme3.environment.EnvironmentCamera;
import com.jme3.environment.LightProbeFactory;
import com.jme3.environment.util.EnvMapUtils.GenerationType;
import com.jme3.light.LightProbe;
import com.jme3.math.ColorRGBA;
import com.jme3.scene.Node;

import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.control.TimedTask;

final class LightProbeTask extends TimedTask
{
	private Sky host;
	private final Node node;
	
	public LightProbeTask(Sky add, Node timerNodes)
	{		
		super(0.5f, true);
		this.host = add;
		this.node = timerNodes;			
	}
	
	@Override
	public final boolean onTick(long milliSeconds)
	{
		final float dt = milliSeconds*0.000000001f;
    	remaining -= dt;   	
		if (remaining<0)
    	{
    		EnvironmentCamera envCamera = 
    		((HudLayout)MainApp.getUtilities()).getCamera2().getStateManager().getState(EnvironmentCamera .class);

    		LightProbe probe = LightProbeFactory.makeProbe(envCamera, node, GenerationType.Fast, 
    				new ProbeDoneListener(this));
   
    		// The probe affects a sphere of radius 500, and its white color leaves the environment
    		// lighting untinted.
    		probe.getArea().setRadius(500); 
    		probe.setColor(new ColorRGBA(1,1,1,1));
    		probe.setEnabled(true); 

    		// Overwrites the last slot of the host's lights array, so that array must have at
    		// least one element.
    		host.lights[host.lights.length-1] = probe;
    		                
    		node.addLight(probe); 
    		
    		return true;
    	}
		
		return false;
	}
}
