/*
 * Lifts the helicopter body straight up, by 0.1 for input 0 and by 50 otherwise.
 */
package net.ZaldeVel.actions;

import org.openmali.vecmath2.Vector3f;

public final class IncreaseHeightFunction extends BaseAction
{
    public IncreaseHeightFunction()
    {
        super(true, true);
    }

    public final String getLabel()
    {
        return "increaseHeight";
    }

    public final void execute(int aValue)
    {
        // With no helicopter loaded the call does nothing instead of failing.
        if (this.controller.getHelicopter() != null)
        {
            Vector3f position = this.controller.getHelicopter().getBody().getPosition();
            if (aValue == 0)
                position.addY(0.1F);
            else
                position.addY(50.0F);
        }
    }
}
