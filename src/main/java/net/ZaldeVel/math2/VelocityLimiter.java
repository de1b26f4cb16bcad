package net.ZaldeVel.math2;

import org.openmali.vecmath2.Vector3f;

/**
 * Velocity window manager
 */
public final class VelocityLimiter {

    /**
     * Growth shifts the capacity left by this amount, so each growth step doubles the buffer.
     */
    private short stride = 1;
    private short mask;
    private short head;
    private short tail;
    private float[][] values;
    private float[] weights;
    private float[] sums;
    private float totalWeight;
    private float threshold;
    private int maxWindow = 1000;


    /**
     * Constructor
     */
    public VelocityLimiter() {
        // Capacity must stay a power of two so that "& mask" wraps an index; 127 gives 128 slots.
        mask = 127;
        values = new float[3][mask + 1];
        weights = new float[mask + 1];
        head = 0;
        tail = 0;
        sums = new float[]{0, 0, 0};
        totalWeight = 0;
        threshold = 0.2f;
    }

    /**
     * Set threshold for cleanup operation
     * @param threshold value
     */
    public final void setThreshold(final float threshold) {
        this.threshold = threshold;
    }


    /**
     * Retrieve average
     * @param returnAverage receives the weighted average
     */
    public final void getAverage(Vector3f returnAverage) {
        int i;
        // Subtracting weights in float can leave a small negative total. The buffer is then
        // emptied and a zero average is returned.
        if (totalWeight < 0) {
            reset();
        }
        if (totalWeight <= 0) {
            returnAverage.setZero();
            return;
        }

        for (i = 0; i < 3; i++) {
            returnAverage.setValue(i, sums[i] / totalWeight);
        }

    }


    /**
     * Adds a weighted sample and writes the current weighted average back into values
     * @param values sample, replaced by the average
     * @param weight sample weight
     */
    public final void addSample(Vector3f values, float weight) {
        int i;

        for (i = 0; i < 3; i++) {
            this.values[i][tail] = values.getValue(i);
            sums[i] += values.getValue(i) * weight;
        }

        weights[tail] = weight;
        totalWeight += weight;
        // Wraps at capacity; with mask 127, tail 127 becomes 0.
        tail = (short)(++tail & mask);

        // grow table if we filled it
        if (tail == head) {
            final int numtasks = this.values[0].length;
            // Capacity doubles from 128 to 256 to 512. The next doubling would give 1024, which is
            // above maxWindow, so from 512 on the oldest sample is dropped instead.
            if ((numtasks << stride) > maxWindow) {
                // shift out older samples
                totalWeight -= weights[head];
                for (i = 0; i < 3; i++) {
                    sums[i] -= this.values[i][head] * weights[head];
                }
                head = (short)(++head & mask);
            } else {
                // The copy unrolls the ring so the oldest sample lands at index 0 and the new
                // buffer is filled up to numtasks.
                final float[][] oldvalues = this.values;
                final float[] oldweights = this.weights;
                this.values = new float[3][(numtasks << stride)];
                this.weights = new float[(numtasks << stride)];

                // Copy the old data into the new array. The head pointer is reset to zero.
                for (i = 0; i < numtasks; i++) {
                    // Copy the sample at the old head to position i.
                    this.values[0][i] = oldvalues[0][head];
                    this.values[1][i] = oldvalues[1][head];
                    this.values[2][i] = oldvalues[2][head];
                    this.weights[i] = oldweights[head];

                    // This must still wrap with the old mask, because the mask is widened only
                    // after the copy.
                    head = (short)(++head & mask);
                }
                head = 0;
                tail = (short)numtasks;

                mask = (short)((mask << 1) + 1);
            }
        }

        // clean up
        while ((totalWeight > threshold) && (weights[head] < threshold) && (head != tail)) {
            // shift out older samples (threshold)
            totalWeight -= weights[head];
            for (i = 0; i < 3; i++) {
                sums[i] -= this.values[i][head] * weights[head];
            }
            head = (short)(++head & mask);
        }


        // Same recovery as in getAverage. With no weight left, the caller's vector is set to zero.
        if (totalWeight < 0) {
            reset();
        }
        if (totalWeight <= 0) {
            values.setZero();
            return;
        }

        for (i = 0; i < 3; i++) {
            values.setValue(i, sums[i] / totalWeight);
        }

    }




    /**
     * Data resetting
     */
    public void reset() {
        // Only the indices and running sums are cleared; old slots are overwritten by later
        // samples.
        if (! (head == 0 && tail == 0)) {
            totalWeight = 0;
            sums[0] = 0;
            sums[1] = 0;
            sums[2] = 0;
            head = 0;
            tail = 0;
        }
    }
}
