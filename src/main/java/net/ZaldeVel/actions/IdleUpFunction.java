/*
 * Maps an IdleUpLevel to a labelled flight-mode action. Each run first initializes FlightModeFlags
 * with the controller's simulation driver. It then toggles idle-up 1, 2 or 3, toggles the
 * momentary mode for auto, or suppresses idle-up for none. The label and the action both come from
 * the shared ordinal-to-case table.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.aero.FlightModeFlags;

public final class IdleUpFunction extends BaseAction
{
    /**
     * Set once; it selects both the label and the FlightModeFlags call.
     */
    private IdleUpLevel level;

    public IdleUpFunction(IdleUpLevel aLevel, boolean allowedInMenu, boolean allowedInFlight)
    {
        // Menu permission comes from the caller. FunctionRegistry passes false for the none level,
        // so that level is left out of the menu groups.
        super(allowedInMenu, true);
        this.level = aLevel;
    }

    public final String getLabel()
    {
        String name = null;
        // None maps to 1, which has no case and reaches default, giving "idleUpNone". One to three
        // give "idleUp1" to "idleUp3", and auto gives "autoRotation".
        switch (getLevelMap()[this.level.ordinal()])
        {
            case 5:
                name = "autoRotation";
                break;
            case 2:
                name = "idleUp1";
                break;
            case 3:
                name = "idleUp2";
                break;
            case 4:
                name = "idleUp3";
                break;
            default:
                name = "idleUpNone";
                break;
        }
        return name;
    }

    public final void execute(int aValue)
    {
        // Every branch calls init before its flag call, so the flags act on the current simulation
        // driver; e.g. level two runs init and then toggleIdleUp2.
        switch (getLevelMap()[this.level.ordinal()])
        {
            case 2:
                FlightModeFlags.init(this.controller.getSimulationDriver());
                FlightModeFlags.toggleIdleUp1();
                break;
            case 3:
                FlightModeFlags.init(this.controller.getSimulationDriver());
                FlightModeFlags.toggleIdleUp2();
                break;
            case 4:
                FlightModeFlags.init(this.controller.getSimulationDriver());
                FlightModeFlags.toggleIdleUp3();
                break;
            case 5:
                FlightModeFlags.init(this.controller.getSimulationDriver());
                FlightModeFlags.toggleMomentary();
                break;
            default:
                FlightModeFlags.init(this.controller.getSimulationDriver());
                FlightModeFlags.suppressIdleUp();
                break;
        }
    }


    /**
     * Shared by all instances; null until getLevelMap first builds it.
     */
    private static volatile int[] levelMap = null;

    // Lazily built lookup from enum ordinal to switch case.
    private static int[] getLevelMap()
    {
        // A single volatile read, so the null check and the return use the same array.
        int[] map = levelMap;
        if (map != null)
            return map;
        // An unassigned slot stays 0 and goes to the default branch, which suppresses idle-up.
        map = new int[IdleUpLevel.values().length];
        try
        {
            // A missing constant throws NoSuchFieldError; catching it keeps the remaining slots
            // filled.
            map[IdleUpLevel.auto.ordinal()] = 5;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            map[IdleUpLevel.none.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            map[IdleUpLevel.one.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            map[IdleUpLevel.three.ordinal()] = 4;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            map[IdleUpLevel.two.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }
        // Published only after all five slots are set, so no reader sees a partial table.
        levelMap = map;
        return levelMap;
    }
}
