/*
 * Progress listener passed to light probe generation. When generation finishes, it logs a line to
 * the console.
 */
package net.ZaldeVel.collision;

import com.jme3.environment.generation.JobProgressAdapter;
import com.jme3.light.LightProbe;

import net.ZaldeVel.nifty.ConsoleLog;

final class ProbeDoneListener extends JobProgressAdapter
{
	private LightProbeTask probeTask;
	
	ProbeDoneListener(LightProbeTask pt)
	{
		super();
		this.probeTask = pt;
	}
	
	public final void done(Object result)
	{
		LightProbe p = (LightProbe) result;		
		
		ConsoleLog.getInstance().addLine("Done rendering env maps");
	}
}
