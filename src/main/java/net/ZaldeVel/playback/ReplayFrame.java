/*
 * Holds one frame of a recorded flight and fills it from a text stream. load reads seven
 * space-separated lines in fixed order (three rotation-matrix rows, position, velocity, two lines
 * of scalars), then a line with one whole number, then skips one empty separator line. Optional
 * trailing columns are read only when a line is long enough, so shorter lines leave those fields
 * at their defaults. Any parse or index failure makes load return false instead of throwing, with
 * fields read before the failure already overwritten.
 */
package net.ZaldeVel.playback;

import java.io.IOException;
import java.io.InputStream;

import org.openmali.vecmath2.Matrix3f;
import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Vector3f;

public final class ReplayFrame {
    public Matrix3f rotation;
    public Point3f position;
    public Vector3f velocity;
    public Vector3f cameraRight;
    public float time;
    public float frameRate;
    public float startTime;
    public float endTime;
    public float fovA;
    public float fovB;
    public float fovC;
    public float offsetX;
    public float offsetY;
    public float offsetZ;
    public float offsetW;
    public float zoom;
    public float tilt;
    public float pan;
    public float yawRate;
    public float rollRate;
    public float scaleA;
    public float scaleB;
    public float scaleC;
    public float lift;
    public float drift;
    /**
     * Holds the value of the frame's last line, which VideoRecorder writes as the scaled elapsed
     * time.
     */
    public float frameCount;
    public float startAngle;
    public float endAngle;
    public Vector3f cameraOffset;
    public int stepCount;

    /**
     * Allocates the matrix and vector holders once so load can fill them in place across frames.
     */
    public ReplayFrame() {
        this.rotation = new Matrix3f();
        this.position = new Point3f();
        this.velocity = new Vector3f();
        this.cameraRight = new Vector3f();
        this.startAngle = 0.0f;
        this.endAngle = 0.0f;
        this.cameraOffset = new Vector3f(0.0f, 0.0f, 0.0f);
        this.stepCount = 0;
        this.lift = 0.0f;
        this.fovA = 0.0f;
        this.fovB = 0.0f;
        this.fovC = 0.0f;
        this.zoom = 0.0f;
        this.tilt = 0.0f;
        this.offsetX = 0.0f;
        this.offsetY = 0.0f;
        this.offsetZ = 0.0f;
        this.offsetW = 0.0f;
    }

    /**
     * Collects bytes up to but not including a newline, casting each byte to a char, so multi-byte
     * text is not decoded. It also stops when available() reports 0, which for InputStream is only
     * an estimate, and it never returns null: an exhausted stream yields an empty string.
     */
    private static String readLine(InputStream stream) throws IOException {
        StringBuffer buffer = new StringBuffer();
        char ch;
        while (stream.available() > 0 && (ch = (char) stream.read()) != '\n') {
            buffer.append(ch);
        }
        String line = buffer.toString();
        return line;
    }

    public final boolean load(InputStream stream) {
        boolean isValid = true;
        try {
            String line = readLine(stream);
            // The first line decides whether a frame exists: empty text means no more data, and a
            // first character of type 0 (Character.UNASSIGNED) also rejects the frame without an
            // exception.
            if (line == null
                    || line.length() == 0
                    || Character.getType(line.charAt(0)) == 0) { return false; }
            // Splitting on a single space means doubled spaces produce empty columns, which fail
            // Float.parseFloat and make the whole load invalid.
            String[] columns = line.split(" ");
            this.rotation.m00(Float.parseFloat(columns[0].trim()));
            this.rotation.m01(Float.parseFloat(columns[1].trim()));
            this.rotation.m02(Float.parseFloat(columns[2].trim()));
            line = readLine(stream);
            columns = line.split(" ");
            this.rotation.m10(Float.parseFloat(columns[0].trim()));
            this.rotation.m11(Float.parseFloat(columns[1].trim()));
            this.rotation.m12(Float.parseFloat(columns[2].trim()));
            line = readLine(stream);
            columns = line.split(" ");
            this.rotation.m20(Float.parseFloat(columns[0].trim()));
            this.rotation.m21(Float.parseFloat(columns[1].trim()));
            this.rotation.m22(Float.parseFloat(columns[2].trim()));
            line = readLine(stream);
            columns = line.split(" ");
            this.position.setX(Float.parseFloat(columns[0].trim()));
            this.position.setY(Float.parseFloat(columns[1].trim()));
            this.position.setZ(Float.parseFloat(columns[2].trim()));
            // More than three columns means all four extra values are expected; a line with four
            // to six columns throws on the missing index and the frame is rejected.
            if (columns.length > 3) {
                this.offsetX = Float.parseFloat(columns[3].trim());
                this.offsetY = Float.parseFloat(columns[4].trim());
                this.offsetZ = Float.parseFloat(columns[5].trim());
                this.offsetW = Float.parseFloat(columns[6].trim());
            }
            line = readLine(stream);
            columns = line.split(" ");
            this.velocity.setX(Float.parseFloat(columns[0].trim()));
            this.velocity.setY(Float.parseFloat(columns[1].trim()));
            this.velocity.setZ(Float.parseFloat(columns[2].trim()));
            // Camera-right values sit in columns 3 to 5 and need more than four columns; the
            // recorder writes nine columns here, so this block and cameraOffset are both filled.
            if (columns.length > 4) {
                this.cameraRight.setX(Float.parseFloat(columns[3].trim()));
                this.cameraRight.setY(Float.parseFloat(columns[4].trim()));
                this.cameraRight.setZ(Float.parseFloat(columns[5].trim()));
            }
            if (columns.length > 7) {
                this.cameraOffset.setX(Float.parseFloat(columns[6].trim()));
                this.cameraOffset.setY(Float.parseFloat(columns[7].trim()));
                this.cameraOffset.setZ(Float.parseFloat(columns[8].trim()));
            }
            line = readLine(stream);
            columns = line.split(" ");
            // With the twelve columns VideoRecorder writes, every optional block below is read:
            // columns 4 to 6 give the two angles and stepCount, 7 and 8 give fovA and zoom, then 9
            // tilt, 10 fovB and 11 fovC.
            this.time = Float.parseFloat(columns[0].trim());
            this.frameRate = Float.parseFloat(columns[1].trim());
            this.startTime = Float.parseFloat(columns[2].trim());
            this.endTime = Float.parseFloat(columns[3].trim());
            if (columns.length > 4) {
                this.startAngle = Float.parseFloat(columns[4].trim());
                this.endAngle = Float.parseFloat(columns[5].trim());
                // Parsed as an integer, so a decimal text such as 3.0 here throws and invalidates
                // the frame.
                this.stepCount = Integer.parseInt(columns[6].trim());
            }
            if (columns.length > 7) {
                this.fovA = Float.parseFloat(columns[7].trim());
                this.zoom = Float.parseFloat(columns[8].trim());
            }
            if (columns.length > 9) {
                this.tilt = Float.parseFloat(columns[9].trim());
            }
            if (columns.length > 10) {
                this.fovB = Float.parseFloat(columns[10].trim());
            }
            if (columns.length > 11) {
                this.fovC = Float.parseFloat(columns[11].trim());
            }
            line = readLine(stream);
            columns = line.split(" ");
            // The recorder writes eight columns on this line, so both optional blocks are filled,
            // with lift taken from column 7.
            this.pan = Float.parseFloat(columns[0].trim());
            this.yawRate = Float.parseFloat(columns[1].trim());
            this.rollRate = Float.parseFloat(columns[2].trim());
            this.drift = Float.parseFloat(columns[3].trim());
            if (columns.length > 4) {
                this.scaleA = Float.parseFloat(columns[4].trim());
                this.scaleB = Float.parseFloat(columns[5].trim());
                this.scaleC = Float.parseFloat(columns[6].trim());
            }
            if (columns.length > 7) {
                this.lift = Float.parseFloat(columns[7].trim());
            }
            line = readLine(stream);
            // Parsed as long and then widened to float, so large values round to the nearest
            // float, e.g. 16777217 is stored as 16777216.
            this.frameCount = Long.parseLong(line.trim());
            // Consumes the empty separator line so the next load call starts at the next frame's
            // first rotation row.
            readLine(stream);
        } catch (Exception e2) {
            isValid = false;
        }
        return isValid;
    }
}
