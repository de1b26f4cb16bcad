/*
 * Builds screen controllers: every call returns a new PopupMenu for the given screen, orientation
 * and size provider.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;
import net.ZaldeVel.hud2.SizeProvider;

public final class ControllerFactory
{
	public static ScreenController2 create(final Nifty nifty, Screen screen, boolean horizontal, final SizeProvider context)
	{
		   return new PopupMenu(nifty, screen, horizontal, context);
	}
	
}
