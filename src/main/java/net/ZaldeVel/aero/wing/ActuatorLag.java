/*
 * Holds a position taken from the channel's schedule and reports how far it sits below 1, clamped
 * to 0..1; reset restores position 1, so remaining reads 0.
 */
package net.ZaldeVel.aero.wing;

public final class ActuatorLag
{
    public
    ActuatorLag(final ControlChannel controls) {
        this.control = controls;
        this.position = 1.0f;
    }

    public final void setInput(final float input) {
        this.position = this.control.scheduled(input);
    }

    public final float remaining() {
        float rem = 1.0f - this.position;
        if (rem < 0.0f) {
            rem = 0.0f;
        }
        if (rem > 1.0f) {
            rem = 1.0f;
        }
        return rem;
    }

    public final void reset() {
        this.position = 1.0f;
    }

    private float position;
    private ControlChannel control;
}
