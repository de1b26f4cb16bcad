/*
 * Hands the controller's current airport to the triangle debug renderer's renderPlanes, with null
 * as the first argument, on every execution.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.collision.TriangleDebugRenderer;

/**
 * Executes "Reload Topography" for the controller's current scene.
 */
public final class ReloadTopographyAction extends BaseAction {
	@Override public final String getLabel() { return "reloadTopography"; }

	public ReloadTopographyAction() { super(true, true); }
	@Override public final void execute(int mode)
	{
	   TriangleDebugRenderer.renderPlanes(null, controller.getAirport());
   }
}
