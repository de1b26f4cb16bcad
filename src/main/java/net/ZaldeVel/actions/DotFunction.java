/*
 * Turns a DotVisibility choice into a labelled action. Show and hide set SelectionManager's B
 * option to true or false. Toggle flips the dot-active flag in TrainingSettings and marks it as
 * needing an update. getLabel and execute both branch through the shared ordinal-to-case table, so
 * the label always names the branch that execute will take.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.hud2.SelectionManager;
import net.ZaldeVel.settings.TrainingSettings;

public final class DotFunction extends BaseAction
{
    /**
     * Fixed at construction; it selects the branch in both getLabel and execute.
     */
    private DotVisibility visibility;

    public DotFunction(DotVisibility aVisibility)
    {
        // Grants both the menu and the in-flight permission, so FunctionRegistry.registerGroup
        // files this action in both kinds of group.
        super(true, true);
        this.visibility = aVisibility;
    }

    public final String getLabel()
    {
        String dot = "Dot";
        String name = null;
        // Hide maps to case 3, which has no label case and falls to default, giving "hideDot".
        // Show gives "showDot" and toggle gives "toggleDot".
        switch (getVisibilityMap()[this.visibility.ordinal()])
        {
            case 1:
                name = "show".concat(String.valueOf(dot));
                break;
            case 2:
                name = "toggle".concat(String.valueOf(dot));
                break;
            default:
                name = "hide".concat(String.valueOf(dot));
                break;
        }
        return name;
    }

    public final void execute(int aValue)
    {
        switch (getVisibilityMap()[this.visibility.ordinal()])
        {
            case 1:
                SelectionManager.getInstance().setOptionB(true);
                break;
            case 2:
                SelectionManager.getInstance();
                // Sets the opposite of the current flag and raises the pending flag in either
                // branch; e.g. active false becomes true with pending true.
                if (!(Boolean.valueOf(TrainingSettings.getInstance().isDotActive()).booleanValue()))
                {
                    TrainingSettings.getInstance().setDotActive(true);
                    TrainingSettings.getInstance().setDotUpdatePending(true);
                }
                else
                    if ((Boolean.valueOf(TrainingSettings.getInstance().isDotActive()).booleanValue()) == true)
                    {
                        TrainingSettings.getInstance().setDotActive(false);
                        TrainingSettings.getInstance().setDotUpdatePending(true);
                    }
                break;
            case 3:
                SelectionManager.getInstance().setOptionB(false);
                break;
            default:
                break;
        }
    }


    /**
     * Shared by all instances; stays null until the first getVisibilityMap call builds it.
     */
    private static volatile int[] visibilityMap = null;

    // Lazily built lookup from enum ordinal to switch case.
    private static int[] getVisibilityMap()
    {
        // Reads the volatile field once into a local, so the null check and the return see the
        // same array.
        int[] map = visibilityMap;
        if (map != null)
            return map;
        // Any slot left unassigned stays 0, which matches no case, so that value takes the default
        // branch.
        map = new int[DotVisibility.values().length];
        try
        {
            // If the enum constant is missing at run time, NoSuchFieldError is caught and the slot
            // stays 0, instead of the whole table failing.
            map[DotVisibility.hide.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            map[DotVisibility.show.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            map[DotVisibility.toggle.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        // Published only after every slot is filled, so no thread sees a partly built table;
        // concurrent first calls just build equal arrays.
        visibilityMap = map;
        return visibilityMap;
    }
}
