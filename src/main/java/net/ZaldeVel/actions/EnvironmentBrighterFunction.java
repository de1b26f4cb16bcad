/*
 * Raises environment lightness: the airport brightness steps by 1 for input 0 and by 5 otherwise.
 * The level that changeBrightness returns is then stored in EnvironmentSettings.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.settings.EnvironmentSettings;

public final class EnvironmentBrighterFunction extends BaseAction
{
    public EnvironmentBrighterFunction()
    {
        super(true, true);
    }

    public final String getLabel()
    {
        return "environmentBrighter";
    }

    public final void execute(int aValue)
    {
        int adjusted = 0;
        if (aValue == 0)
            adjusted = this.controller.getAirport().changeBrightness(1);
        else
            adjusted = this.controller.getAirport().changeBrightness(5);
        EnvironmentSettings.getInstance().setLightness(adjusted);
    }
}
