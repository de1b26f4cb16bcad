/*
 * Exposes one index of the FlightEffectController's left and right value arrays as an
 * AttitudeControl, with roll mapped to the left array and pitch to the right.
 */
package net.ZaldeVel.control;

import net.ZaldeVel.hud.AttitudeControl;

final class SlotValueAccessor implements AttitudeControl {


    private int index;

    private FlightEffectController owner;


    public SlotValueAccessor (FlightEffectController owner, int index) {
        this.owner = owner;
        this.index = index;
    }


    /**
     * Writes go straight into the owner's arrays, so setup must have supplied them first.
     */
    @Override
    public final void setPitch (float val) {
        this.owner.rightValues[this.index] = val;
    }


    @Override
    public final void setRoll (float val) {
        this.owner.leftValues[this.index] = val;
    }


    @Override
    public final float getPitch () {
        return this.owner.rightValues[this.index];
    }


    @Override
    public final float getRoll () {
        return this.owner.leftValues[this.index];
    }
}
