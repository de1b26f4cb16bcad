/*
 * Asks GravityController to toggle against the value given at construction, ignoring the input.
 * The label appends that value; e.g. 150 yields "gravityToggle150".
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.settings.GravityController;

public final class GravityToggleFunction extends BaseAction
{
    private int gravity;

    public GravityToggleFunction(int aValue)
    {
        super(true, true);
        this.gravity = aValue;
    }

    public final String getLabel()
    {
        return "gravityToggle".concat(String.valueOf(this.gravity));
    }

    public final void execute(int aValue)
    {
        GravityController.getInstance().toggleGravity(this.gravity);
    }
}
