/*
 * Sets gravity to the value fixed at construction, ignoring the input. That number also forms the
 * label; e.g. 50 gives "gravity50".
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.settings.GravityController;

public final class GravityFunction extends BaseAction
{
    private int gravity;

    public GravityFunction(int aValue)
    {
        super(true, true);
        this.gravity = aValue;
    }

    public final String getLabel()
    {
        return "gravity".concat(String.valueOf(this.gravity));
    }

    public final void execute(int aValue)
    {
        GravityController.getInstance().setGravity(this.gravity);
    }
}
