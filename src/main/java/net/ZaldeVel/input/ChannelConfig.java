/*
 * Builds one profile's channel setup from a slot. The slot's percent bounds become fractional min
 * and max arrays, and its curve ids are looked up in the FunctionRegistry. Only the indices that
 * have both a curve and a positive range go into activeChannels. Both constructors store the
 * scales and the profile id, then call configure, which fills every per-channel array.
 */
package net.ZaldeVel.input;

import java.util.Vector;

import net.ZaldeVel.actions.BaseAction;
import net.ZaldeVel.actions.FunctionRegistry;
import net.ZaldeVel.control.channel.Channel;

public final class ChannelConfig
{
    int activeChannels[];
    float minValues[];
    float maxValues[];
    BaseAction curves[];
    boolean reversed[];
    float scales[];
    int profileId;
    boolean flags[];
    Channel calibration;

    public ChannelConfig(AnalogChannel channel, float scales[], Channel calibration)
    {
        this.scales = scales;
        profileId = channel.index;
        configure(channel);
        this.calibration = calibration;
    }

	public ChannelConfig(IndexedSlot slot, float scales[])
    {
        this.scales = scales;
        profileId = slot.index;
        configure(slot);
        calibration = null;
    }

    /**
     * Order matters: buildActiveChannels reads minValues, maxValues and curves, so those three
     * must be filled before it runs. flags always gets four false entries.
     */
    private void configure(SwitchSlot slot)
    {
        minValues = toScaledFloats(slot.minValues);
        maxValues = toScaledFloats(slot.maxValues);
        curves = resolveCurves(slot.ids);
        buildActiveChannels();
        reversed = slot.enabled;
        flags = new boolean[4];
    }

    // converts percent values to fractions
    private static float[] toScaledFloats(int values[]) {
        // Exactly four entries are read, so the input needs at least four elements; for example,
        // 25 becomes 0.25 and 100 becomes 1.0.
        float result[] = new float[4];
        for (int i = 0; i < 4; i++) 
            result[i] = 0.01F * values[i];
        return result;
    }

    private static BaseAction[] resolveCurves(int ids[])
    {
        BaseAction result[] = new BaseAction[4];
        // An id of zero or below leaves that slot null, which later keeps the channel out of
        // activeChannels.
        for (int i = 0; i < 4; i++)
            if (ids[i] <= 0) 
                result[i] = null;
            else
                result[i] = (BaseAction)FunctionRegistry.getInstance().getFunctions().get(ids[i]);
        return result;
    }

    // a channel is active when it has a curve and a non-empty range
    private void buildActiveChannels()
    {
        Vector active = new Vector();
        for (int i = 0; i < 4; i++)
            if (curves[i] != null && maxValues[i] - minValues[i] > 0.0F) 
                active.add(Integer.valueOf(i));

        activeChannels = new int[active.size()];
        for (int i = 0; i < activeChannels.length; i++)
            activeChannels[i] = ((Integer)active.get(i)).intValue();

    }
}
