/*
 * Turns a RingVisibility choice into a labelled action that sets SelectionManager's F option. Show
 * sets it true and hide sets it false. Toggle sets it to the inverse of the
 * dynamic-disk-suppressed flag in TrainingSettings. getLabel and execute share one lazily built
 * ordinal-to-case table.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.hud2.SelectionManager;
import net.ZaldeVel.settings.TrainingSettings;

public final class RingFunction extends BaseAction
{
    /**
     * Set once by the constructor; it drives both the label and the action.
     */
    private RingVisibility visibility;

    public RingFunction(RingVisibility aVisibility)
    {
        super(true, true);
        this.visibility = aVisibility;
    }

    public final String getLabel()
    {
        String ring = "Ring";
        String name = null;
        // Case 3 for hide reaches default, so the label is "hideRing". The others are "showRing"
        // and "toggleRing".
        switch (getVisibilityMap()[this.visibility.ordinal()])
        {
            case 1:
                name = "show".concat(String.valueOf(ring));
                break;
            case 2:
                name = "toggle".concat(String.valueOf(ring));
                break;
            default:
                name = "hide".concat(String.valueOf(ring));
                break;
        }
        return name;
    }

    public final void execute(int aValue)
    {
        switch (getVisibilityMap()[this.visibility.ordinal()])
        {
            case 1:
                SelectionManager.getInstance();
                SelectionManager.setOptionF(true);
                break;
            case 2:
                SelectionManager.getInstance();
                // The value is derived from the current settings flag; e.g. suppressed true sends
                // false, and suppressed false sends true.
                SelectionManager.setOptionF(!(Boolean.valueOf(TrainingSettings.getInstance().isDynamicDiskSuppressed()).booleanValue()));
                break;
            case 3:
                SelectionManager.getInstance();
                SelectionManager.setOptionF(false);
                break;
            default:
                break;
        }
    }


    /**
     * Shared across instances; null until the first lookup.
     */
    private static volatile int[] visibilityMap = null;

    // Lazily built lookup from enum ordinal to switch case.
    private static int[] getVisibilityMap()
    {
        // A single volatile read, so the null check and the return agree.
        int[] map = visibilityMap;
        if (map != null)
            return map;
        // Unassigned slots stay 0 and fall to the default branch.
        map = new int[RingVisibility.values().length];
        try
        {
            // A constant missing at run time throws NoSuchFieldError, which is caught and leaves
            // the slot at 0.
            map[RingVisibility.hide.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            map[RingVisibility.show.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            map[RingVisibility.toggle.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        // Published only once complete, so no thread sees a half-filled table.
        visibilityMap = map;
        return visibilityMap;
    }
}
