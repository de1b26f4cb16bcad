/*
 * Records per-tick snapshots of a vehicle, its audio emitter, camera settings, a rotor and an
 * engine into a fixed ring of preallocated ReplayFrame objects. The ring is read back either as a
 * linearly interpolated frame for any time or as a text file. record fills the slot at writeIndex
 * and advances it, wrapping to zero and setting wrapped once the ring is full. sample,
 * getStartTime, getEndTime, getWindowIndices and save all use that pair to tell the oldest sample
 * from the newest. times and samples share indices, so times[i] is always the recording time of
 * samples[i].
 */
package net.ZaldeVel.playback;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.rotor.Rotatable;
import net.ZaldeVel.smoke.EmitterSource;
import net.ZaldeVel.aero.wing.EffectWidth;
import net.ZaldeVel.aero.wing.Gauge;
import net.ZaldeVel.aero.wing.Meter;
import net.ZaldeVel.aero.wing.Reader;
import net.ZaldeVel.aero.wing.Sensor;
import net.ZaldeVel.aero.wing.TyreSensors;
import net.ZaldeVel.audio.Emitter;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.input.CameraSettings;
import net.ZaldeVel.nifty.ConsoleLog;

public final class KeyframeBuffer {

    /**
     * Length of the array from getWindowIndices: the first index, the end index and the limit used
     * for the older part of a wrapped ring.
     */
    private final static int LOOP_TAB_COUNT = 3;

    private float scale;
    /**
     * record must be called with non-decreasing times, because findIndex binary-searches each
     * contiguous run of this array.
     */
    private long[] times;
    private int capacity;
    private int writeIndex;
    /**
     * Allocated once in the constructor and overwritten in place by record.
     */
    private ReplayFrame[] samples;
    private boolean wrapped;
    /**
     * One output frame reused by every sample call; a caller that keeps a result must copy it
     * before calling sample again.
     */
    private ReplayFrame current;
    /**
     * Stream of the save in progress; set back to null when opening or writing the file fails.
     */
    private OutputStream output;

    public KeyframeBuffer(float scale, long duration) {
        this.scale = scale;
        // The slot count is scale times 1000000/30000, rounded up; for example, scale 10 gives
        // ceil(333.33) = 334 slots.
        capacity = (int) Math.ceil(scale * 1000000.0 / 30000.0);
        writeIndex = 0;
        samples = new ReplayFrame[capacity];
        // Every slot gets its frame now, so record copies into existing objects and does not
        // allocate.
        for (int i = 0; i < capacity; i++) {
            samples[i] = new ReplayFrame();
        }
        times = new long[capacity];
        current = new ReplayFrame();
        output = null;
        wrapped = false;
    }

    /**
     * Copies the current state into the slot at writeIndex and then advances the index. The
     * emitter a must also be an EmitterSource, because its origin is read through a cast that
     * otherwise throws ClassCastException.
     */
    public final void record(final VehicleBase s, final Emitter a,
            final CameraSettings camera, final Rotatable r,
            final EmitterSource engine, final long time) {
        times[writeIndex] = time;

        // frameCount carries the recording time, so it is interpolated like every other field.
        samples[writeIndex].frameCount = times[writeIndex];
        s.copyOrientationTo(samples[writeIndex].rotation);
        s.copyPositionTo(samples[writeIndex].position);
        s.copyWorldVelocity(samples[writeIndex].velocity);
        a.copyVelocity(samples[writeIndex].cameraRight);
        samples[writeIndex].cameraOffset.set(((EmitterSource) a).getOrigin());
        
        samples[writeIndex].time = camera.getThrottle();
        samples[writeIndex].frameRate = camera.getPitch();
        samples[writeIndex].startTime = camera.getRoll();
        samples[writeIndex].endTime = camera.getYaw();

        // The crash state is stored as 1 or 0 so that blending two samples on either side of a
        // crash gives a fraction, such as 0.5 at ratio 0.5.
        if (s.isCrashed()) {
            samples[writeIndex].drift = 1.0f;
        } else {
            samples[writeIndex].drift = 0.0f;
        }

        samples[writeIndex].pan = a.getWeight(0);
        samples[writeIndex].yawRate = a.getRadius(0);
        samples[writeIndex].rollRate = a.getStallRate();
        samples[writeIndex].lift = engine.getScale(false);
        samples[writeIndex].scaleA = a.getDensity();
        samples[writeIndex].scaleB = a.getTailSaturation();
        samples[writeIndex].scaleC = a.getPropellerRate();

        samples[writeIndex].startAngle = r.getPitch();
        samples[writeIndex].endAngle = r.getRoll();
        samples[writeIndex].stepCount = engine.getCount2();

        // Optional capability interfaces on the vehicle: each value is read only when s implements
        // that interface, and is otherwise stored as 0 so a reused slot never keeps an older
        // reading.
        if (s instanceof Reader) {
            final Reader reader = (Reader) s;
            samples[writeIndex].fovA = reader.getLevelF();
        } else {
            samples[writeIndex].fovA = 0.0f;
        }
        if (s instanceof Gauge) {
            final Gauge gauge = (Gauge) s;
            samples[writeIndex].zoom = gauge.getLevelB();
        } else {
            samples[writeIndex].zoom = 0.0f;
        }
        if (s instanceof EffectWidth) {
            final EffectWidth gimbal = (EffectWidth) s;
            samples[writeIndex].tilt = gimbal.getWidth();
        } else {
            samples[writeIndex].tilt = 0.0f;
        }
        if (s instanceof Sensor) {
            final Sensor reader = (Sensor) s;
            samples[writeIndex].fovB = reader.getLevelA();
        } else {
            samples[writeIndex].fovB = 0.0f;
        }
        if (s instanceof Meter) {
            final Meter reader = (Meter) s;
            samples[writeIndex].fovC = reader.getLevelG();
        } else {
            samples[writeIndex].fovC = 0.0f;
        }
        if (s instanceof TyreSensors) {
            final TyreSensors reader = (TyreSensors) s;
            samples[writeIndex].offsetX = reader.getTemperature();
            samples[writeIndex].offsetY = reader.getSlipRatio();
            samples[writeIndex].offsetZ = reader.getSlipAngle();
            samples[writeIndex].offsetW = reader.getLoad();
        } else {
            samples[writeIndex].offsetX = 0.0f;
            samples[writeIndex].offsetY = 0.0f;
            samples[writeIndex].offsetZ = 0.0f;
            samples[writeIndex].offsetW = 0.0f;
        }

        // When the ring is full, writing wraps to the first slot, and from then on writeIndex also
        // marks the oldest sample; with 334 slots, the 334th call sets writeIndex back to 0 and
        // wrapped to true.
        writeIndex++;
        if (writeIndex >= capacity) {
            writeIndex = 0;
            wrapped = true;
        }
    }

    /**
     * Only rewinds the counters; stored frames and times stay in place until later record calls
     * overwrite them.
     */
    public final void reset() {
        writeIndex = 0;
        wrapped = false;
    }

    /**
     * Returns {first, end, limit} for save. If first < end, slots first to end-1 are written;
     * otherwise slots first to limit-1 are written, then 0 to end-1. With 10 slots: wrapped with
     * writeIndex 4 gives {4, 3, 10}, wrapped with writeIndex 0 gives {0, 10, 10}, and unwrapped
     * with writeIndex 6 gives {0, 5, 5}.
     */
    public final int[] getWindowIndices() {
        final int[] temp = new int[LOOP_TAB_COUNT];
        if (wrapped) {
            temp[0] = writeIndex;
            temp[1] = writeIndex-1;
            // A wrapped ring with writeIndex 0 has its newest sample in the last slot, so end
            // becomes capacity and the whole array is one run.
            if (temp[1] < 0) {
                temp[1] = capacity;
            }
            temp[2] = capacity;
        } else {
            temp[0] = 0;
            temp[1] = writeIndex-1;
            temp[2] = writeIndex-1;
        }
        return temp;
    }

    /**
     * Finds the sample at or just before time and blends it with the following slot, so the result
     * moves smoothly between recorded ticks; the returned object is the shared current frame.
     */
    public final ReplayFrame sample(final long time) {
        int indexStart = 0;
        int indexEnd;
        if (!wrapped) {
            indexStart = 0;
            indexEnd = writeIndex-1;
            indexStart = findIndex(time, indexStart, indexEnd);
        } else {
            // In a wrapped ring, slots 0 to writeIndex-1 hold the newest run and writeIndex to
            // capacity-1 the older one. A time at or after times[0] lies in the newer run, and
            // earlier times are searched in the older run. With writeIndex 0 the newer run is
            // empty, so the else branch searches the whole array from 0.
            if ((writeIndex != 0) && (time >= times[0])) {
                indexStart = 0;
                indexEnd = writeIndex-1;
                indexStart = findIndex(time, indexStart, indexEnd);
            } else {
                indexStart = writeIndex;
                indexEnd = capacity-1;
                indexStart = findIndex(time, indexStart, indexEnd);
            }
        }
        // The neighbour past the last slot is slot 0, which in a wrapped ring is where the older
        // run continues into the newer one.
        int indexEnd2 = indexStart + 1;
        if (indexEnd2 == capacity) {
            indexEnd2 = 0;
        }
        // ratio is how far time lies between the two sample times; for times 1000 and 1030 and
        // time 1015 it is 15/30 = 0.5, so each field becomes the average of the two slots.
        float ratio = (float) (time - times[indexStart]) / (float) (times[indexEnd2] - times[indexStart]);
        // Clamping stops times outside the pair from extrapolating beyond either sample.
        if (ratio < 0.0f) {
            ratio = 0.0f;
        }
        if (ratio > 1.0f) {
            ratio = 1.0f;
        }
        // The rotation matrix is blended element by element, the same way as the scalar fields.
        current.rotation.m00(samples[indexStart].rotation.m00() * (1.0f - ratio) + samples[indexEnd2].rotation.m00() * ratio);
        current.rotation.m01(samples[indexStart].rotation.m01() * (1.0f - ratio) + samples[indexEnd2].rotation.m01() * ratio);
        current.rotation.m02(samples[indexStart].rotation.m02() * (1.0f - ratio) + samples[indexEnd2].rotation.m02() * ratio);
        current.rotation.m10(samples[indexStart].rotation.m10() * (1.0f - ratio) + samples[indexEnd2].rotation.m10() * ratio);
        current.rotation.m11(samples[indexStart].rotation.m11() * (1.0f - ratio) + samples[indexEnd2].rotation.m11() * ratio);
        current.rotation.m12(samples[indexStart].rotation.m12() * (1.0f - ratio) + samples[indexEnd2].rotation.m12() * ratio);
        current.rotation.m20(samples[indexStart].rotation.m20() * (1.0f - ratio) + samples[indexEnd2].rotation.m20() * ratio);
        current.rotation.m21(samples[indexStart].rotation.m21() * (1.0f - ratio) + samples[indexEnd2].rotation.m21() * ratio);
        current.rotation.m22(samples[indexStart].rotation.m22() * (1.0f - ratio) + samples[indexEnd2].rotation.m22() * ratio);

        current.position.setX(samples[indexStart].position.getX() * (1.0f - ratio) + samples[indexEnd2].position.getX() * ratio);
        current.position.setY(samples[indexStart].position.getY() * (1.0f - ratio) + samples[indexEnd2].position.getY() * ratio);
        current.position.setZ(samples[indexStart].position.getZ() * (1.0f - ratio) + samples[indexEnd2].position.getZ() * ratio);

        current.velocity.setX(samples[indexStart].velocity.getX() * (1.0f - ratio) + samples[indexEnd2].velocity.getX() * ratio);
        current.velocity.setY(samples[indexStart].velocity.getY() * (1.0f - ratio) + samples[indexEnd2].velocity.getY() * ratio);
        current.velocity.setZ(samples[indexStart].velocity.getZ() * (1.0f - ratio) + samples[indexEnd2].velocity.getZ() * ratio);

        current.cameraRight.setX(samples[indexStart].cameraRight.getX() * (1.0f - ratio) + samples[indexEnd2].cameraRight.getX() * ratio);
        current.cameraRight.setY(samples[indexStart].cameraRight.getY() * (1.0f - ratio) + samples[indexEnd2].cameraRight.getY() * ratio);
        current.cameraRight.setZ(samples[indexStart].cameraRight.getZ() * (1.0f - ratio) + samples[indexEnd2].cameraRight.getZ() * ratio);

        current.cameraOffset.setX(samples[indexStart].cameraOffset.getX() * (1.0f - ratio) + samples[indexEnd2].cameraOffset.getX() * ratio);
        current.cameraOffset.setY(samples[indexStart].cameraOffset.getY() * (1.0f - ratio) + samples[indexEnd2].cameraOffset.getY() * ratio);
        current.cameraOffset.setZ(samples[indexStart].cameraOffset.getZ() * (1.0f - ratio) + samples[indexEnd2].cameraOffset.getZ() * ratio);

        current.time = samples[indexStart].time * (1.0f - ratio) + samples[indexEnd2].time * ratio;
        current.frameRate = samples[indexStart].frameRate * (1.0f - ratio) + samples[indexEnd2].frameRate * ratio;
        current.startTime = samples[indexStart].startTime * (1.0f - ratio) + samples[indexEnd2].startTime * ratio;
        current.endTime = samples[indexStart].endTime * (1.0f - ratio) + samples[indexEnd2].endTime * ratio;


        current.pan = samples[indexStart].pan * (1.0f - ratio) + samples[indexEnd2].pan * ratio;
        current.yawRate = samples[indexStart].yawRate * (1.0f - ratio) + samples[indexEnd2].yawRate * ratio;
        current.rollRate = samples[indexStart].rollRate * (1.0f - ratio) + samples[indexEnd2].rollRate * ratio;
        current.scaleA = samples[indexStart].scaleA * (1.0f - ratio) + samples[indexEnd2].scaleA * ratio;
        current.scaleB = samples[indexStart].scaleB * (1.0f - ratio) + samples[indexEnd2].scaleB * ratio;
        current.scaleC = samples[indexStart].scaleC * (1.0f - ratio) + samples[indexEnd2].scaleC * ratio;
        current.lift = samples[indexStart].lift * (1.0f - ratio) + samples[indexEnd2].lift * ratio;
        current.drift = samples[indexStart].drift * (1.0f - ratio) + samples[indexEnd2].drift * ratio;

        current.frameCount = samples[indexStart].frameCount * (1.0f - ratio) + samples[indexEnd2].frameCount * ratio;
        current.startAngle = samples[indexStart].startAngle * (1.0f - ratio) + samples[indexEnd2].startAngle * ratio;
        current.endAngle = samples[indexStart].endAngle * (1.0f - ratio) + samples[indexEnd2].endAngle * ratio;
        // stepCount is blended as a float and then truncated toward zero, so 3 and 4 at ratio 0.5
        // give 3.
        current.stepCount = (int) (samples[indexStart].stepCount * (1.0f - ratio) + samples[indexEnd2].stepCount * ratio);

        current.tilt = samples[indexStart].tilt * (1.0f - ratio) + samples[indexEnd2].tilt * ratio;
        current.zoom = samples[indexStart].zoom * (1.0f - ratio) + samples[indexEnd2].zoom * ratio;
        current.fovB = samples[indexStart].fovB * (1.0f - ratio) + samples[indexEnd2].fovB * ratio;
        current.fovC = samples[indexStart].fovC * (1.0f - ratio) + samples[indexEnd2].fovC * ratio;
        current.fovA = samples[indexStart].fovA * (1.0f - ratio) + samples[indexEnd2].fovA * ratio;

        current.offsetX = samples[indexStart].offsetX * (1.0f - ratio) + samples[indexEnd2].offsetX * ratio;
        current.offsetY = samples[indexStart].offsetY * (1.0f - ratio) + samples[indexEnd2].offsetY * ratio;
        current.offsetZ = samples[indexStart].offsetZ * (1.0f - ratio) + samples[indexEnd2].offsetZ * ratio;
        current.offsetW = samples[indexStart].offsetW * (1.0f - ratio) + samples[indexEnd2].offsetW * ratio;

        return current;
    }
    
    /**
     * Time of the oldest sample: slot writeIndex once the ring has wrapped, slot 0 before that.
     */
    public final long getStartTime() {
        if (wrapped) {
            return times[writeIndex];
        }
        return times[0];
    }
    
    /**
     * Time of the newest sample, in the slot just behind writeIndex; writeIndex 0 points back to
     * the last slot, which on a buffer that has never recorded still holds 0.
     */
    public final long getEndTime() {
        int endTime = writeIndex - 1;
        if (endTime < 0) {
            endTime = capacity-1;
        }
        return times[endTime];
    }

    /**
     * Writes each char through OutputStream.write(int), which keeps only the low 8 bits, so each
     * char becomes one byte; this suits the ASCII number text that writeSample builds. On an
     * IOException the trace is printed, the rest of the string is skipped and the caller is not
     * told.
     */
    private static void writeString(final OutputStream outputStream, final String text) {
        try {
            for (int i=0; i<text.length(); i++) {
                outputStream.write( text.charAt( i ) );
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes one frame as eight text lines of space-separated values: three rotation rows;
     * position with the four offset values; velocity, cameraRight and cameraOffset; twelve values
     * from time to fovC; eight values from pan to lift; and the given time. A blank line follows
     * each frame. Changing the order or count of values changes the file layout.
     */
    public static void writeSample(final OutputStream outputStream,
            final ReplayFrame currentSample, final long time) {
        String text = "";
        text = String.valueOf(currentSample.rotation.m00()) + " " + String.valueOf(currentSample.rotation.m01()) + " " + String.valueOf(currentSample.rotation.m02()) + "\n";
        writeString(outputStream, text);

        text = String.valueOf(currentSample.rotation.m10()) + " " + String.valueOf(currentSample.rotation.m11()) + " " + String.valueOf(currentSample.rotation.m12()) + "\n";
        writeString(outputStream, text);
        
        text = String.valueOf(currentSample.rotation.m20()) + " " + String.valueOf(currentSample.rotation.m21()) + " " + String.valueOf(currentSample.rotation.m22()) + "\n";
        writeString(outputStream, text);

        text = String.valueOf(currentSample.position.getX()) + " " + String.valueOf(currentSample.position.getY()) + " " +String.valueOf(currentSample.position.getZ()) + " " +
        String.valueOf(currentSample.offsetX) + " " + String.valueOf(currentSample.offsetY) + " " + String.valueOf(currentSample.offsetZ)  + " " +  String.valueOf(currentSample.offsetW) + "\n";
        writeString(outputStream, text);

        text = String.valueOf(currentSample.velocity.getX()) + " " + String.valueOf(currentSample.velocity.getY()) + " " +String.valueOf(currentSample.velocity.getZ()) + " " +
        String.valueOf(currentSample.cameraRight.getX()) + " " + String.valueOf(currentSample.cameraRight.getY()) + " " + String.valueOf(currentSample.cameraRight.getZ()) + " " +
        String.valueOf(currentSample.cameraOffset.getX()) + " " + String.valueOf(currentSample.cameraOffset.getY()) + " " + String.valueOf(currentSample.cameraOffset.getZ()) + "\n";
        writeString(outputStream, text);
        
        text = String.valueOf(currentSample.time) + " " + String.valueOf(currentSample.frameRate) + " " +String.valueOf(currentSample.startTime) + " " + String.valueOf(currentSample.endTime) + " " +
        String.valueOf(currentSample.startAngle) + " " + String.valueOf(currentSample.endAngle) + " " + String.valueOf(currentSample.stepCount) + " " +
        String.valueOf(currentSample.fovA) + " " + String.valueOf(currentSample.zoom) + " " +
        String.valueOf(currentSample.tilt) + " " + String.valueOf(currentSample.fovB) + " " + String.valueOf(currentSample.fovC) + "\n";
        writeString(outputStream, text);

        text = String.valueOf(currentSample.pan) + " " + String.valueOf(currentSample.yawRate) + " " + String.valueOf(currentSample.rollRate) + " " +
        String.valueOf(currentSample.drift) + " " + String.valueOf(currentSample.scaleA) + " " + String.valueOf(currentSample.scaleB) + " " +
        String.valueOf(currentSample.scaleC) + " " + String.valueOf(currentSample.lift) + "\n";
        writeString(outputStream, text);

        // The time is written as given; save passes it relative to the first sample it writes.
        text = String.valueOf(time) + "\n\n";
        writeString(outputStream, text);
    }

    /**
     * Returns the index in start..end whose slot and the next one bracket time, found by a binary
     * search that keeps times[indexStart] <= time. Times outside the range clamp to start or end,
     * and an empty range (end below 0, as when nothing is recorded) returns start. For times 0,
     * 30, 60, 90 and time 45, the search narrows to 1 and 2 and returns 1.
     */
    private int findIndex(final float time, final int start, final int end) {
        if (end < 0) {
            return start;
        } else if (start < 0) {
            return end;
        }

        if (time > times[end]) {
            return end;
        }
        if (time < times[start]) {
            return start;
        }
        int indexStart = start;
        int indexEnd = end;
        while (indexEnd - indexStart > 1) {
            int indexTemp = (indexEnd + indexStart) / 2;
            if (time < times[indexTemp]) {
                indexEnd = indexTemp;
            } else {
                indexStart = indexTemp;
            }
        }
        return indexStart;
    }

    /**
     * Writes the recorded window oldest first to the flights path plus name/name.fly; the folder
     * named after the file must already exist for FileOutputStream to open it. Returns false when
     * there are too few samples or when opening or closing the file throws. Failures on single
     * values are only printed by writeString.
     */
    public final boolean save(final String fileName) {
        if (!hasEnoughSamples()) {
            return false;
        }
        int[] loopTab = getWindowIndices();
        try {
            output = new FileOutputStream(new File(Paths.getMyFlightsPath() + fileName +
            "/" + fileName + ".fly") );
            output = new BufferedOutputStream(output);

            // Every written time is made relative to the first sample of the window, so the file
            // starts at 0.
            long startTime = times[loopTab[0]];
            // The window is one run when it does not wrap. Otherwise the older run is written up
            // to the array end, then the newer run from slot 0; with 10 slots and writeIndex 4,
            // that is slots 4 to 9, then 0 to 2.
            if (loopTab[0] < loopTab[1]) {
                for (int i=loopTab[0]; i<loopTab[1]; i++) {
                    writeSample(output, samples[i], times[i]-startTime );
                }
            } else {
                for (int i=loopTab[0]; i<loopTab[2]; i++) {
                    writeSample(output, samples[i], times[i]-startTime );
                }
                for (int i=0; i<loopTab[1]; i++) {
                    writeSample(output, samples[i], times[i]-startTime );
                }
            }
            output.close();
            return true;
        } catch (IOException e) {
            // The failure goes to the in-game console log instead of being thrown.
            ConsoleLog.getInstance().addLine(e.toString());
            output = null;
            return false;
        }
    }

    /**
     * True once the ring has wrapped or more than 90 samples (writeIndex 91 or above) have been
     * recorded since the last reset.
     */
    public final boolean hasEnoughSamples() {
        if (wrapped) {
            return true;
        }
        if (writeIndex > 90) {
          return true;
        }

        return false;
    }

}
