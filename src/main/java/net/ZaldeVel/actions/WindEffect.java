/*
 * Lets a user step the wind in AircraftMotion up or down in direction or strength, based on the
 * one AdjustKind given at construction. execute applies the step, shows the value AircraftMotion
 * returns on the HUD, and then copies AircraftMotion's speed and heading into EnvironmentSettings
 * so both singletons agree.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.control.AircraftMotion;
import net.ZaldeVel.settings.EnvironmentSettings;
import net.ZaldeVel.hud.MessageOverlay;

/**
 * Adjust wind speed and direction by a fixed step
 */
public final class WindEffect extends BaseAction
{
    /**
     * Picks one of the four adjustments; both getLabel and execute switch on it.
     */
    private AdjustKind change;

    /**
     * Constructs the action with the kind of wind adjustment.
     */
    public WindEffect(AdjustKind change)
    {
        super(true, true);
        this.change = change;
    }

    /**
     * Returns the label for the selected wind action.
     */
    @Override
    public final String getLabel()
    {
        String ending;

        // Every label ends with this suffix, so the four labels differ only in their prefix.
        ending = "LaminarWind";
        switch(change)
        {
            case decreaseDirection:
                return "DecreaseDirection" + ending;

            case increaseStrength:
                return "IncreaseStrength" + ending;

            case decreaseStrength:
                return "DecreaseStrength" + ending;

            // The default case covers increaseDirection, so it is the label for any value not
            // listed above.
            default:
                return "IncreaseDirection" + ending;
        }
    }

    /**
     * Updates wind parameters and shows the new values on the HUD.
     */
    @Override
    public final void execute(int effectRate)
    {
        int newDirection;
        int newSpeed;

        switch(change)
        {
            case increaseDirection:
                // Turns by a fixed 15 per press and displays the integer that turn returns, with a
                // degree sign.
                newDirection = AircraftMotion.getInstance().turn(15.0f);
                MessageOverlay.getInstance().show("Wind Direction: " + newDirection + "\u00B0", true);
                break;

            case decreaseDirection:
                newDirection = AircraftMotion.getInstance().turn(-15.0f);
                MessageOverlay.getInstance().show("Wind Direction: " + newDirection + "\u00B0", true);
                break;

            case increaseStrength:
                // Both strength cases pass the same step with opposite signs to addSpeed and show
                // its integer result in km/h.
                newSpeed = AircraftMotion.getInstance().addSpeed(0.5555556f);
                MessageOverlay.getInstance().show("Wind Speed: " + newSpeed + " km/h", true);
                break;

            case decreaseStrength:
                newSpeed = AircraftMotion.getInstance().addSpeed(-0.5555556f);
                MessageOverlay.getInstance().show("Wind Speed: " + newSpeed + " km/h", true);
                break;
        }

        // Runs after every case and reads AircraftMotion back rather than using the value just
        // shown.
        EnvironmentSettings.getInstance().setWind(AircraftMotion.getInstance().getSpeed(), AircraftMotion.getInstance().getHeading());
    }
}
