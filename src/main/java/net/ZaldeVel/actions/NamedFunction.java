/*
 * Action whose label and permissions come from the caller and whose execute does nothing. The
 * registry uses it for functionNone and the instant-zoom entries.
 */
package net.ZaldeVel.actions;

public final class NamedFunction extends BaseAction
{
    private String name;

    public NamedFunction(String aName, boolean allowedInMenu, boolean allowedInFlight)
    {
        super(allowedInMenu, allowedInFlight);
        this.name = aName;
    }

    public final String getLabel()
    {
        return this.name;
    }

    public final void execute(int aValue)
    {
    }
}
