/*
 * update stores the channel's scheduled response to full input, and value reports it clamped to
 * 0..1. value reads 0 before the first update.
 */
package net.ZaldeVel.aero.wing;

public final class SmoothedInput
{
    public
    SmoothedInput(final ControlChannel c) {
        this.control = c;
    }

    public final void update() {
        this.state = this.control.scheduled(1.0f);
    }

    public final float value() {
        float rc = this.state;
        if (rc < 0.0f) {
            rc = 0.0f;
        }
        if (rc > 1.0f) {
            rc = 1.0f;
        }
        return rc;
    }

    private float state;
    private ControlChannel control;
}
