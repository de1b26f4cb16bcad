/*
 * Turns a PositionPointerVisibility choice into a labelled action. Show and hide set
 * SelectionManager's D option to true or false. Toggle calls SelectionManager.toggleOptionI, which
 * decides the new value itself. getLabel and execute share one cached ordinal-to-case table.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.hud2.SelectionManager;

public final class PositionPointerFunction extends BaseAction
{
    /**
     * Fixed at construction; it picks the label and the SelectionManager call.
     */
    private PositionPointerVisibility visibility;

    public PositionPointerFunction(PositionPointerVisibility aVisibility)
    {
        super(true, true);
        this.visibility = aVisibility;
    }

    public final String getLabel()
    {
        String pointer = "PositionPointer";
        String name = null;
        // Hide's case 3 has no label case and falls to default, which yields
        // "hidePositionPointer".
        switch (getVisibilityMap()[this.visibility.ordinal()])
        {
            case 1:
                name = "show".concat(String.valueOf(pointer));
                break;
            case 2:
                name = "toggle".concat(String.valueOf(pointer));
                break;
            default:
                name = "hide".concat(String.valueOf(pointer));
                break;
        }
        return name;
    }

    public final void execute(int aValue)
    {
        switch (getVisibilityMap()[this.visibility.ordinal()])
        {
            case 1:
                SelectionManager.getInstance().setOptionD(true);
                break;
            case 2:
                // No setting is read here; the toggle logic sits in SelectionManager.
                SelectionManager.getInstance().toggleOptionI();
                break;
            case 3:
                SelectionManager.getInstance().setOptionD(false);
                break;
            default:
                break;
        }
    }


    /**
     * Shared by every instance; null until first requested.
     */
    private static volatile int[] visibilityMap = null;

    // Lazily built lookup from enum ordinal to switch case.
    private static int[] getVisibilityMap()
    {
        // Reads the volatile field once, so the check and the return see one array.
        int[] map = visibilityMap;
        if (map != null)
            return map;
        // Slots left at 0 match no case and take the default path.
        map = new int[PositionPointerVisibility.values().length];
        try
        {
            // NoSuchFieldError from a missing constant is caught, and the slot stays 0.
            map[PositionPointerVisibility.hide.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            map[PositionPointerVisibility.show.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            map[PositionPointerVisibility.toggle.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        // Stored after every slot is filled, so no reader gets a partial table.
        visibilityMap = map;
        return visibilityMap;
    }
}
