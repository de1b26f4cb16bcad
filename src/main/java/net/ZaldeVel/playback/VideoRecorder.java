/*
 * Samples the flying helicopter at intervals and writes each sample as a text frame to the flight
 * file. startRecording opens the file, takes the slow-motion percent as a time scale and writes a
 * first frame at time 0; onInterval then writes a frame while startTime is non-negative, and stop
 * closes the file and puts startTime back to -1 so later intervals write nothing. The five source
 * references must be set before startRecording, since writeFrame reads every one of them. Each
 * frame uses the line layout that ReplayFrame.load parses.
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
import net.ZaldeVel.control.IntervalTrigger;
import net.ZaldeVel.input.CameraSettings;
import net.ZaldeVel.nifty.ConsoleLog;
import net.ZaldeVel.settings.SlowMotion;

import org.openmali.vecmath2.Matrix3f;
import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;

public final class VideoRecorder extends IntervalTrigger {
    /**
     * startTime is -1 while idle and otherwise the micros value given to startRecording;
     * currentTime is onInterval's argument divided by 1000.
     */
    private long startTime, currentTime;
    private Matrix3f rotation;
    private Point3f position;
    private Vector3f velocity;
    private Vector3f cameraUp;
    private Tuple3f cameraPosition;
    /**
     * Snapshot of the latest sample, overwritten on each writeFrame and only used to build the
     * text lines.
     */
    private float throttle, pitch, roll, yaw;
    private float aileron, elevator, rudder, flap, brake;
    private float auxA, auxB, auxC, auxD;
    private float jointA, jointB;
    private float gearState, airspeed, altitude, heading, bank;
    /**
     * scale is the slow-motion percent over 100, taken at start, and multiplies every written
     * time.
     */
    private float flagged, scale, climbRate, turnRate;
    private int frameIndex;
    VehicleBase target;
    Emitter cameraSource;
    /**
     * Supplies the four control values written first on the sixth line of each frame.
     */
    CameraSettings worldRef;
    Rotatable shipRef;
    EmitterSource modelRef;
    private OutputStream output;

    /**
     * OutputStream.write(int) keeps only the low 8 bits of each char. I/O errors are printed and
     * the remaining lines of the frame are still attempted.
     */
    private void writeLine(String s) {
        try {
            for (int i = 0; i < s.length(); ++i) {
                this.output.write(s.charAt(i));
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    private void writeFrame(long time) {
        // In VideoManager.toggleRecording all four sources are the same body, which is why
        // cameraSource can also be cast to EmitterSource below.
        this.target.copyOrientationTo(this.rotation);
        this.target.copyPositionTo(this.position);
        this.target.copyWorldVelocity(this.velocity);
        this.cameraUp = this.cameraSource.getDirection();
        this.cameraPosition.set(((EmitterSource) this.cameraSource).getOrigin());
        this.throttle = this.worldRef.getThrottle();
        this.pitch = this.worldRef.getPitch();
        this.roll = this.worldRef.getRoll();
        this.yaw = this.worldRef.getYaw();
        // Crash state is stored as 1 or 0 and written as column 3 of the seventh line.
        if (this.target.isCrashed()) {
            this.flagged = 1.0f;
        } else {
            this.flagged = 0.0f;
        }
        this.jointA = this.cameraSource.getWeight(0);
        this.jointB = this.cameraSource.getRadius(0);
        this.gearState = this.cameraSource.getStallRate();
        this.airspeed = this.cameraSource.getDensity();
        this.heading = this.cameraSource.getTailSaturation();
        this.bank = this.cameraSource.getPropellerRate();
        this.climbRate = this.shipRef.getPitch();
        this.turnRate = this.shipRef.getRoll();
        this.altitude = this.modelRef.getScale(false);
        this.frameIndex = this.modelRef.getCount2();
        // Optional instrument interfaces fall back to fixed values when the body lacks them: 0 for
        // aileron and flap, 0.5 for elevator, rudder and brake, and 0 for the four tyre values.
        if (this.target instanceof Reader) {
            this.aileron = ((Reader) this.target).getLevelF();
        } else {
            this.aileron = 0.0f;
        }
        if (this.target instanceof Gauge) {
            this.elevator = ((Gauge) this.target).getLevelB();
        } else {
            this.elevator = 0.5f;
        }
        if (this.target instanceof EffectWidth) {
            this.rudder = ((EffectWidth) this.target).getWidth();
        } else {
            this.rudder = 0.5f;
        }
        if (this.target instanceof Meter) {
            this.brake = ((Meter) this.target).getLevelG();
        } else {
            this.brake = 0.5f;
        }
        if (this.target instanceof Sensor) {
            this.flap = ((Sensor) this.target).getLevelA();
        } else {
            this.flap = 0.0f;
        }
        if (this.target instanceof TyreSensors) {
            this.auxA = ((TyreSensors) this.target).getTemperature();
            this.auxB = ((TyreSensors) this.target).getSlipRatio();
            this.auxC = ((TyreSensors) this.target).getSlipAngle();
            this.auxD = ((TyreSensors) this.target).getLoad();
        } else {
            this.auxA = 0.0f;
            this.auxB = 0.0f;
            this.auxC = 0.0f;
            this.auxD = 0.0f;
        }
        // Only the timestamp is scaled, after sampling, e.g. an elapsed 1000 at 50% slow motion is
        // written as 500.
        time = (long) (time * this.scale);
        // Seven lines follow: three rotation rows, then position with the four tyre values,
        // velocity with camera direction and origin, twelve control columns, and eight state
        // columns; then the time and an empty separator line.
        this.writeLine(new StringBuilder().append(this.rotation.m00()).append(" ").append(this.rotation.m01()).append(" ").append(this.rotation.m02()).append("\n").toString());
        this.writeLine(new StringBuilder().append(this.rotation.m10()).append(" ").append(this.rotation.m11()).append(" ").append(this.rotation.m12()).append("\n").toString());
        this.writeLine(new StringBuilder().append(this.rotation.m20()).append(" ").append(this.rotation.m21()).append(" ").append(this.rotation.m22()).append("\n").toString());
        this.writeLine(new StringBuilder().append(this.position.getX()).append(" ").append(this.position.getY()).append(" ").append(this.position.getZ()).append(" ").append(this.auxA).append(" ").append(this.auxB).append(" ").append(this.auxC).append(" ").append(this.auxD).append("\n").toString());
        this.writeLine(new StringBuilder().append(this.velocity.getX()).append(" ").append(this.velocity.getY()).append(" ").append(this.velocity.getZ()).append(" ").append(this.cameraUp.getX()).append(" ").append(this.cameraUp.getY()).append(" ").append(this.cameraUp.getZ()).append(" ").append(this.cameraPosition.getX()).append(" ").append(this.cameraPosition.getY()).append(" ").append(this.cameraPosition.getZ()).append("\n").toString());
        this.writeLine(new StringBuilder().append(this.throttle).append(" ").append(this.pitch).append(" ").append(this.roll).append(" ").append(this.yaw).append(" ").append(this.climbRate).append(" ").append(this.turnRate).append(" ").append(this.frameIndex).append(" ").append(this.aileron).append(" ").append(this.elevator).append(" ").append(this.rudder).append(" ").append(this.flap).append(" ").append(this.brake).append("\n").toString());
        this.writeLine(new StringBuilder().append(this.jointA).append(" ").append(this.jointB).append(" ").append(this.gearState).append(" ").append(this.flagged).append(" ").append(this.airspeed).append(" ").append(this.heading).append(" ").append(this.bank).append(" ").append(this.altitude).append("\n").toString());
        this.writeLine(new StringBuilder().append(time).append("\n\n").toString());
    }

    @Override
    public final boolean onInterval(long microsdel) {
        // Intervals before startRecording or after stop are ignored, because startTime is -1 then.
        if (this.startTime >= 0L) {
            this.currentTime = microsdel / 1000L;
            this.writeFrame(this.currentTime - this.startTime);
        }
        return false;
    }

    public final void startRecording(long micros, String path) {
        File file = new File(path);
        // Taken once, so a slow-motion change during the recording does not affect this file.
        this.scale = SlowMotion.getInstance().getPercent() / 100.0f;
        try {
            this.output = new FileOutputStream(file);
            // The buffering wrapper replaces the raw stream, and closing it in stop flushes it and
            // closes the file stream too.
            this.output = new BufferedOutputStream(this.output);
            // Called directly because onInterval writes only once startTime is set, which happens
            // on the next line.
            this.writeFrame(0L);
            this.startTime = micros;
            ConsoleLog.getInstance().addLine("Recording started.");
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    public final void stop() {
        try {
            this.output.close();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        // Set back to -1 after closing so any interval that still arrives writes nothing.
        this.startTime = -1L;
        ConsoleLog.getInstance().addLine("Recording stopped.");
    }

    public VideoRecorder(long dt) {
        super(30000000L);
        this.rotation = new Matrix3f();
        this.position = new Point3f();
        this.velocity = new Vector3f();
        this.cameraPosition = new Tuple3f();
        // Starting at -1 keeps the recorder idle until startRecording.
        this.startTime = -1L;
    }

    /**
     * Not scaled by slow motion; while idle startTime is -1, so the result is currentTime + 1.
     */
    public final float getElapsed() {
        return this.currentTime - this.startTime;
    }
}
