/*
 * Raises gravity by a fixed step of 25 through GravityController each time it runs, whatever the
 * input value.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.settings.GravityController;

public final class GravityIncreaseFunction extends BaseAction
{
    public GravityIncreaseFunction()
    {
        super(true, true);
    }

    public final String getLabel()
    {
        return "gravityIncrease";
    }

    public final void execute(int aValue)
    {
        GravityController.getInstance().adjustGravity(25);
    }
}
