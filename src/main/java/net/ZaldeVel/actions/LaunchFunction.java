/*
 * Passes the launch height and the inverted flag to the controller. The label is built from both;
 * e.g. height 50 inverted gives "invertedHandLaunch50", while height 0 upright gives "handLaunch".
 */
package net.ZaldeVel.actions;

public final class LaunchFunction extends BaseAction
{
    private int height;

    private boolean inverted;

    public LaunchFunction(int aHeight, boolean aInverted)
    {
        super(true, true);
        this.height = aHeight;
        this.inverted = aInverted;
    }

    public final String getLabel()
    {
        return String.valueOf(this.inverted ? "invertedH" : "h").concat("andLaunch").concat(String.valueOf((this.height > 0) ? Integer.valueOf(this.height) : ""));
    }

    public final void execute(int aValue)
    {
        this.controller.setHelicopterSettingValue(this.height, this.inverted);
    }
}
