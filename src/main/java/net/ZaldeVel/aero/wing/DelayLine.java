/*
 * Fixed ring buffer of vectors that delays a per-step value. Each step the caller advances,
 * pushes, then reads. readIndex stays one slot ahead of writeIndex, so a read returns the value
 * pushed size-1 steps earlier.
 */
package net.ZaldeVel.aero.wing;

import org.openmali.vecmath2.Vector3f;

public final class DelayLine
{
    public DelayLine(final float timestep, final float delay) {
        // Delay 0.5 with timestep 0.125 gives 4 slots. Anything below one step is raised to 1
        // slot, and then read returns the value just pushed.
        this.size = (int)Math.floor(delay / timestep);
        if (this.size <= 0) {
            this.size = 1;
        }
        this.buffer = new Vector3f[this.size];
        for (int i = 0; i < this.size; ++i) {
            this.buffer[i] = new Vector3f();
        }
        this.reset();
    }

    public final void reset() {
        for (int i = 0; i < this.size; ++i) {
            this.buffer[i].setZero();
        }
        this.writeIndex = 0;
        // Trace with size 4: the value pushed after the first advance sits in slot 1 and is read
        // three steps later. Until then reads return zero vectors.
        this.readIndex = 1;
        if (this.readIndex >= this.size) {
            this.readIndex = 0;
        }
    }

    public final void advance() {
        ++this.writeIndex;
        if (this.writeIndex >= this.size) {
            this.writeIndex = 0;
        }
        ++this.readIndex;
        if (this.readIndex >= this.size) {
            this.readIndex = 0;
        }
    }

    public final void push(final Vector3f value) {
        this.buffer[this.writeIndex].set(value);
    }

    public final void read(final Vector3f value) {
        value.set(this.buffer[this.readIndex]);
    }

    private Vector3f[] buffer;
    private int writeIndex;
    private int readIndex;
    private int size;
}
