/*
 * Freezes or releases the view at one view level through SingleViewSelector. Input 1 calls
 * activate, and any other input sets state 0.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.app.SingleViewSelector;

public final class FreezeViewFunction extends BaseAction
{
    private int viewLevel;

    public FreezeViewFunction(int aViewLevel)
    {
        super(true, true);
        this.viewLevel = aViewLevel;
    }

    public final String getLabel()
    {
        // Levels above 1 append "2": level 1 gives "freezeViewFunction" and level 2 gives
        // "freezeViewFunction2".
        return "freezeViewFunction".concat(String.valueOf((this.viewLevel > 1) ? "2" : ""));
    }

    public final void execute(int aValue)
    {
        if (aValue == 1)
            SingleViewSelector.getInstance(this.viewLevel).activate();
        else
            SingleViewSelector.getInstance(this.viewLevel).setState(0);
    }
}
