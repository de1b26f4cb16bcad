/*
 * Turns a FixedStickVisibility choice into a labelled action that sets SelectionManager's C
 * option. Show sets it true and hide sets it false. Toggle sets it to the inverse of the
 * fixed-stick-active flag in TrainingSettings. getLabel and execute share one cached
 * ordinal-to-case table.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.hud2.SelectionManager;
import net.ZaldeVel.settings.TrainingSettings;

public final class FixedStickFunction extends BaseAction
{
    /**
     * Chosen at construction; it drives both the label and the executed branch.
     */
    private FixedStickVisibility visibility;

    public FixedStickFunction(FixedStickVisibility aVisibility)
    {
        super(true, true);
        this.visibility = aVisibility;
    }

    public final String getLabel()
    {
        String fixedStick = "FixedStick";
        String name = null;
        // Hide's case 3 has no label case here and falls to default, which yields
        // "hideFixedStick".
        switch (getVisibilityMap()[this.visibility.ordinal()])
        {
            case 1:
                name = "show".concat(String.valueOf(fixedStick));
                break;
            case 2:
                name = "toggle".concat(String.valueOf(fixedStick));
                break;
            default:
                name = "hide".concat(String.valueOf(fixedStick));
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
                SelectionManager.setOptionC(true);
                break;
            case 2:
                SelectionManager.getInstance();
                // The new value comes from the current settings flag; e.g. active true sends
                // false, and active false sends true.
                SelectionManager.setOptionC(!(Boolean.valueOf(TrainingSettings.getInstance().isFixedStickActive()).booleanValue()));
                break;
            case 3:
                SelectionManager.getInstance();
                SelectionManager.setOptionC(false);
                break;
            default:
                break;
        }
    }


    /**
     * Shared by all instances; stays null until the first getVisibilityMap call.
     */
    private static volatile int[] visibilityMap = null;

    // Lazily built lookup from enum ordinal to switch case.
    private static int[] getVisibilityMap()
    {
        // A single volatile read, so the check and the return use one array.
        int[] map = visibilityMap;
        if (map != null)
            return map;
        // Unassigned slots keep 0, match no case, and take the default branch.
        map = new int[FixedStickVisibility.values().length];
        try
        {
            // A missing enum constant raises NoSuchFieldError, which is caught so the slot simply
            // stays 0.
            map[FixedStickVisibility.hide.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            map[FixedStickVisibility.show.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            map[FixedStickVisibility.toggle.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        // Stored only after all slots are set, so readers never get a partial table.
        visibilityMap = map;
        return visibilityMap;
    }
}
