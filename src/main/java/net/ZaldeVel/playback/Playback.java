/*
 * Replays a keyframe stream read from a file, blending camera and model state between the two
 * keyframes around the current playback time. The constructor loads frames until ReplayFrame.load
 * reports no more, and takes the last frame's frameCount as the total length behind every
 * percentage. reset must run before update, because it creates the rotation, position and vector
 * objects that update writes into. Each update reads the seek, pause, speed, range and rotation
 * settings from the VideoManager singleton, pushes progress back to it, and loops inside the
 * chosen range, calling the controller on each wrap. writeRange copies a percentage range of
 * frames to a stream, with times measured from the range start.
 */
package net.ZaldeVel.playback;

import com.jme3.math.FastMath;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import net.ZaldeVel.model.ModelSpec;

import org.openmali.vecmath2.Matrix3f;
import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Vector3f;

public final class Playback {

    public final float getSpeed() {
        return speed;
    }

    public final int getFrameIndex() {
        return frameIndex;
    }

    
    /**
     * update walks this list forward until a frame's frameCount passes elapsed, so it treats
     * frameCount as time rising along the list.
     */
    private ArrayList<ReplayFrame> keyframes;
    /**
     * elapsed, previousTime, segmentStart and totalLength share the units of frameCount; segmentT
     * is the fraction of the way from the previous keyframe to the next.
     */
    private float previousTime, speed, acceleration,
            segmentStart, elapsed, totalLength,
            segmentT, centerX, centerZ,
            previousProgress;
    /**
     * update sets this to the rounded timeBase so that the next call can measure how much real
     * time has passed.
     */
    private long lastRealTime;
    /**
     * index is the keyframe before the current segment, segmentIndex the one after it while update
     * runs, and lastPercent the whole percent last pushed to the VideoManager.
     */
    private int index, segmentIndex, lastPercent;
    private Vector3f offset, forward, scale;
    private Point3f position;
    private Matrix3f rotation;
    /**
     * Each of these is blended in update from a ReplayFrame field with a different name, e.g. tilt
     * from time and yaw from frameRate, so go by the assignments there.
     */
    private float tilt, yaw, roll, pitch, zoom, fov, distance, elevation, azimuth, focus, dolly, shake, sway, bob, lean, turn, lookAhead, blur, glow, tint, haze;
    private int frameIndex;
    private ModelSpec model;
    private ReplayFrame previousKeyframe, nextKeyframe;
    
    /**
     * Its update() is called each time playback wraps back to the range start.
     */
    private Updatable2 controller;

    public final Matrix3f getRotation() {
        return rotation;
    }

    public final Point3f getPosition() {
        return position;
    }

    public final Vector3f getOffset() {
        return offset;
    }

    public final Vector3f getForward() {
        return forward;
    }

    public final Vector3f getScale() {
        return scale;
    }

    public final float getTilt() {
        return tilt;
    }

    public final float getYaw() {
        return yaw;
    }

    public final float getRoll() {
        return roll;
    }

    public final float getPitch() {
        return pitch;
    }

    public final float getZoom() {
        return zoom;
    }

    public final float getFov() {
        return fov;
    }

    public final float getDistance() {
        return distance;
    }

    public final float getBlur() {
        return blur;
    }

    public final float getGlow() {
        return glow;
    }

    public final float getTint() {
        return tint;
    }

    public final float getHaze() {
        return haze;
    }

    public final float getElevation() {
        return elevation;
    }

    public final float getAzimuth() {
        return azimuth;
    }

    /**
     * True only while the blended lookAhead, taken from the keyframes' drift field, is above zero;
     * zero or a negative value reports inactive.
     */
    public final boolean isActive() {

        if (lookAhead > 0) {
            return true;
        }

        return false;
    }

    public final float getFocus() {
        return focus;
    }

    public final float getDolly() {
        return dolly;
    }

    public final float getShake() {
        return shake;
    }

    public final float getBob() {
        return bob;
    }

    public final float getSway() {
        return sway;
    }

    public final float getLean() {
        return lean;
    }

    public final float getTurn() {
        return turn;
    }

    /**
     * Creates fresh output objects and rewinds timing to keyframe zero; elapsed, segmentIndex and
     * previousProgress are left as they were.
     */
    public final void reset(long startTime) {
        rotation = new Matrix3f();
        position = new Point3f();
        offset = new Vector3f();
        forward = new Vector3f();
        scale = new Vector3f();

        previousTime = 0;
        lastRealTime = startTime;
        segmentStart = 0;
        index = 0;
        lastPercent = 0;

        speed = 0;
        frameIndex = 0;
        acceleration = 0;
    }

    /**
     * Advances playback to the given time in milliseconds; a pending seek wins over pause, and
     * pause holds elapsed still.
     */
    public final void update(long now) {

        // now is divided by 1000 and rounded, so for milliseconds timeBase counts whole seconds:
        // 2,499 gives 2 and 2,500 gives 3.
        long timeBase = Math.round(((double) now) * 0.001);

        if (VideoManager.getInstance().seekPending) {
            // The seek percent is a percentage of the total length, e.g. 25 of 400 gives elapsed 100.
            // Scanning restarts from keyframe zero.
            elapsed = totalLength * 0.01f * VideoManager.getInstance().seekPercent;
            VideoManager.getInstance().seekPending = false;
            segmentIndex = 0;
        } else if (VideoManager.getInstance().paused) {
            elapsed = previousTime;
            segmentIndex = index;
        } else {
            // Real seconds since the last update, scaled by speedFactor: previousTime 10, three
            // seconds passed and speedFactor 2 give elapsed 16.
            elapsed = previousTime + ((timeBase - lastRealTime) * VideoManager.getInstance().speedFactor);
            segmentIndex = index;
        }

        // The search starts at the frame after the current segment, or at frame zero after a seek.
        nextKeyframe = keyframes.get(segmentIndex);

        // Update progress percent

        int newPercent = (int) (100.f * elapsed / totalLength);
        // The slider and playedPercent are pushed only when the whole percent changes, not on every
        // frame.
        if (newPercent - lastPercent != 0) {
            // newPercent is truncated, so elapsed 99 of total length 400 gives 24; it is stored
            // first so the next update compares against it.
            lastPercent = newPercent;
            VideoManager video = VideoManager.getInstance();
            // With no speed panel, only playedPercent is updated.
            if (video.speedPanel != null) {
                video.speedPanel.setPosition(lastPercent, true);
            }
            video.playedPercent = lastPercent;
        }

        // Replay from the range start at the end of the stream or range

        while (elapsed >= nextKeyframe.frameCount) {

            // Wraps when there is no next frame or elapsed passes the rangeEnd percent, e.g.
            // rangeEnd 80 of total 400 wraps past 320. Play restarts at the rangeStart percent,
            // and segmentIndex -1 makes the increment below reread frame zero.
            if ((segmentIndex + 1 >= keyframes.size())
                    || (elapsed > (VideoManager.getInstance().rangeEnd * 0.01f * totalLength))) {
                lastRealTime = timeBase;
                previousTime = VideoManager.getInstance().rangeStart * 0.01f * totalLength;
                segmentStart = previousTime;
                elapsed = previousTime;

                index = 0;
                segmentIndex = -1;
                controller.update();
            }

            // The loop stops once this frame's frameCount is past elapsed, so elapsed lies before
            // nextKeyframe.
            nextKeyframe = keyframes.get(++segmentIndex);
        }
        // Position and rotation

        index = segmentIndex - 1;
        // The frame before the one found opens the segment, and its frameCount becomes
        // segmentStart.
        previousKeyframe = keyframes.get(index);
        segmentStart = previousKeyframe.frameCount;
        float segmentDuration = nextKeyframe.frameCount - previousKeyframe.frameCount;

        // Frames at 100 and 140 with elapsed 110 give segmentT 0.25; two frames with the same
        // frameCount give 0, so the earlier frame's values are used and no division by zero
        // occurs.
        if (segmentDuration > 0) {
            segmentT = (elapsed - segmentStart) / segmentDuration;
        } else {
            segmentT = 0;
        }

        // Rotation uses the same fraction through Matrix3f.interpolate; the vectors below use a +
        // (b - a) * segmentT per component.
        rotation.interpolate(previousKeyframe.rotation,
                nextKeyframe.rotation,
                segmentT);

        position.setX(previousKeyframe.position.getX()
                + (nextKeyframe.position.getX() - previousKeyframe.position.getX()) * segmentT);

        position.setY(previousKeyframe.position.getY()
                + (nextKeyframe.position.getY() - previousKeyframe.position.getY()) * segmentT);

        position.setZ(previousKeyframe.position.getZ()
                + (nextKeyframe.position.getZ() - previousKeyframe.position.getZ()) * segmentT);

        // offset is filled from the keyframes' velocity, and forward below from their cameraRight.
        offset.setX(previousKeyframe.velocity.getX()
                + (nextKeyframe.velocity.getX() - previousKeyframe.velocity.getX()) * segmentT);

        offset.setY(previousKeyframe.velocity.getY()
                + (nextKeyframe.velocity.getY() - previousKeyframe.velocity.getY()) * segmentT);

        offset.setZ(previousKeyframe.velocity.getZ()
                + (nextKeyframe.velocity.getZ() - previousKeyframe.velocity.getZ()) * segmentT);

        forward.setX(previousKeyframe.cameraRight.getX()
                + (nextKeyframe.cameraRight.getX() - previousKeyframe.cameraRight.getX()) * segmentT);

        forward.setY(previousKeyframe.cameraRight.getY()
                + (nextKeyframe.cameraRight.getY() - previousKeyframe.cameraRight.getY()) * segmentT);

        forward.setZ(previousKeyframe.cameraRight.getZ()
                + (nextKeyframe.cameraRight.getZ() - previousKeyframe.cameraRight.getZ()) * segmentT);

        // The popup's rotation value is the angle in degrees about the vertical axis.
        int phi = VideoManager.getInstance().rotation;

        // Rotate around the vertical axis through (centerX, centerZ) by phi degrees
        if (phi != 0) {
            // Positions turn about the centre, but offset, forward and the rotation turn about the
            // origin, and no Y value changes. With phi 90, a point one unit along +X from the
            // centre ends one unit along +Z from it.
            float cos = FastMath.cos(phi * FastMath.DEG_TO_RAD);
            float sin = FastMath.sin(phi * FastMath.DEG_TO_RAD);
            float tmpX, tmpZ;

            tmpX = centerX + cos * (position.getX() - centerX)
                    - sin * (position.getZ() - centerZ);

            tmpZ = centerZ + sin * (position.getX() - centerX)
                    + cos * (position.getZ() - centerZ);

            position.setX(tmpX);
            position.setZ(tmpZ);

            tmpX = cos * offset.getX()
                    - sin * offset.getZ();

            tmpZ = sin * offset.getX()
                    + cos * offset.getZ();

            offset.setX(tmpX);
            offset.setZ(tmpZ);

            tmpX = cos * forward.getX()
                    - sin * forward.getZ();

            tmpZ = sin * forward.getX()
                    + cos * forward.getZ();

            forward.setX(tmpX);
            forward.setZ(tmpZ);

            // Turning rows 0 and 2 of every column multiplies the matrix by the same turn from the
            // left, so the orientation turns with the path.
            for (int i = 0; i < 3; i++) {
                tmpX = cos * rotation.get(0, i)
                        - sin * rotation.get(2, i);

                tmpZ = sin * rotation.get(0, i)
                        + cos * rotation.get(2, i);

                rotation.set(0, i, tmpX);
                rotation.set(2, i, tmpZ);
            }
        }

        // Camera values

        scale.setX(previousKeyframe.cameraOffset.getX() + (nextKeyframe.cameraOffset.getX() - previousKeyframe.cameraOffset.getX()) * segmentT);
        // scale is blended from the keyframes' cameraOffset.
        scale.setY(previousKeyframe.cameraOffset.getY() + (nextKeyframe.cameraOffset.getY() - previousKeyframe.cameraOffset.getY()) * segmentT);
        scale.setZ(previousKeyframe.cameraOffset.getZ() + (nextKeyframe.cameraOffset.getZ() - previousKeyframe.cameraOffset.getZ()) * segmentT);

        // These scalars use the same linear blend; each takes its value from the keyframe field
        // named on the right.
        tilt = previousKeyframe.time + (nextKeyframe.time - previousKeyframe.time) * segmentT;
        yaw = previousKeyframe.frameRate + (nextKeyframe.frameRate - previousKeyframe.frameRate) * segmentT;
        roll = previousKeyframe.startTime + (nextKeyframe.startTime - previousKeyframe.startTime) * segmentT;
        pitch = previousKeyframe.endTime + (nextKeyframe.endTime - previousKeyframe.endTime) * segmentT;
        zoom = previousKeyframe.fovA + (nextKeyframe.fovA - previousKeyframe.fovA) * segmentT;
        fov = previousKeyframe.fovB + (nextKeyframe.fovB - previousKeyframe.fovB) * segmentT;
        distance = previousKeyframe.fovC + (nextKeyframe.fovC - previousKeyframe.fovC) * segmentT;
        blur = previousKeyframe.offsetX + (nextKeyframe.offsetX - previousKeyframe.offsetX) * segmentT;
        glow = previousKeyframe.offsetY + (nextKeyframe.offsetY - previousKeyframe.offsetY) * segmentT;
        tint = previousKeyframe.offsetZ + (nextKeyframe.offsetZ - previousKeyframe.offsetZ) * segmentT;
        haze = previousKeyframe.offsetW + (nextKeyframe.offsetW - previousKeyframe.offsetW) * segmentT;
        elevation = previousKeyframe.zoom + (nextKeyframe.zoom - previousKeyframe.zoom) * segmentT;
        azimuth = previousKeyframe.tilt + (nextKeyframe.tilt - previousKeyframe.tilt) * segmentT;
        focus = previousKeyframe.pan + (nextKeyframe.pan - previousKeyframe.pan) * segmentT;
        dolly = previousKeyframe.yawRate + (nextKeyframe.yawRate - previousKeyframe.yawRate) * segmentT;
        shake = previousKeyframe.rollRate + (nextKeyframe.rollRate - previousKeyframe.rollRate) * segmentT;
        sway = previousKeyframe.lift + (nextKeyframe.lift - previousKeyframe.lift) * segmentT;
        bob = previousKeyframe.scaleA + (nextKeyframe.scaleA - previousKeyframe.scaleA) * segmentT;
        lean = previousKeyframe.scaleB + (nextKeyframe.scaleB - previousKeyframe.scaleB) * segmentT;
        turn = previousKeyframe.scaleC + (nextKeyframe.scaleC - previousKeyframe.scaleC) * segmentT;
        lookAhead = previousKeyframe.drift + (nextKeyframe.drift - previousKeyframe.drift) * segmentT;
        
        // onReachedZero fires when lookAhead drops from a positive value to exactly zero;
        // previousProgress holds the last value for this check, and a missing helper skips the
        // call.
        if((lookAhead == 0) && (previousProgress > 0)) {
           VideoManager video = VideoManager.getInstance();
           if( video.playbackHelper != null) {
              video.playbackHelper.onReachedZero();
           }
        }
        previousProgress = lookAhead;
        speed = previousKeyframe.startAngle + (nextKeyframe.startAngle - previousKeyframe.startAngle) * segmentT;
        acceleration = previousKeyframe.endAngle + (nextKeyframe.endAngle - previousKeyframe.endAngle) * segmentT;
        // stepCount is blended and then truncated: 4 to 6 at segmentT 0.75 gives 5.5, so
        // frameIndex is 5.
        frameIndex = (int) (previousKeyframe.stepCount + (nextKeyframe.stepCount - previousKeyframe.stepCount) * segmentT);

        // Store timing parameters

        lastRealTime = timeBase;
        // The next update starts from this value, and a pause holds it.
        previousTime = elapsed;
    }

    public final float getElapsedTime() {
        return elapsed;
    }

    /**
     * A frame for which load returns false is dropped. An empty file leaves the list empty, and
     * looking up its last frame for totalLength then throws.
     */
    public Playback(VideoManager playableComponent, 
            String filename, 
            ModelSpec model, 
            float centerX, 
            float centerZ) throws IOException {

        controller = playableComponent;
        this.centerX = centerX;
        this.centerZ = centerZ;

        File file = new File(filename);
        FileInputStream in = new FileInputStream(file);

        keyframes = new ArrayList<ReplayFrame>();
        InputStream buffer = new BufferedInputStream(in);
        boolean more = true;

        while (more) {
            ReplayFrame keyframe = new ReplayFrame();
            more = keyframe.load(buffer);
            if (more) {
                keyframes.add(keyframe);
            }
        }

        buffer.close();

        // Set totalLength (used to calculate percentage value)

        totalLength = keyframes.get(keyframes.size() - 1).frameCount;
        lastPercent = 0;

        // Own copy of the model
        
        this.model = new ModelSpec(model.getFilePath(), true, false);
    }

    public final ModelSpec getModel() {
        return model;
    }

    public final Point3f getStartPosition() {
        // Returns frame zero's own position object, not a copy, so changing it changes the replay;
        // getStartRotation below does the same.
        return keyframes.get(0).position;
    }

    public final Matrix3f getStartRotation() {
        return keyframes.get(0).rotation;
    }

    /**
     * Finds the first frame at or after firstPercent and one past the last frame at or before
     * lastPercent, e.g. with total 400, percents 25 and 75 keep frameCounts from 100 to 300. Here
     * the lastPercent parameter hides the field of the same name.
     */
    public final void writeRange(BufferedOutputStream out, int firstPercent, int lastPercent) {
        int firstFrame = 0;
        int lastFrame = keyframes.size();
        if (firstPercent > 0) {
            do {
                // Stops at the first frame that reaches the threshold; frames are not checked past
                // it.
                if (keyframes.get(firstFrame).frameCount >= (0.01f * firstPercent * totalLength)) {
                    break;
                }
                firstFrame++;
            } while (firstFrame < lastFrame);
        }
        if (lastPercent < 100) {
            do {
                // Pre-decrement finds the last keyframe inside the range, then lastFrame moves one
                // past it because the loop below excludes its bound.
                if (keyframes.get(--lastFrame).frameCount <= (0.01f * lastPercent * totalLength)) {
                    lastFrame++;
                    break;
                }
            } while (lastFrame > 0);
        }

        // Compute starting time offset

        final float start = keyframes.get(firstFrame).frameCount;

        // Process all keyframes within range

        for (int i = firstFrame; i < lastFrame; i++) {
            // Each time is measured from the first frame written, so the written range starts at
            // 0.
            long time = (long) (keyframes.get(i).frameCount - start);
            KeyframeBuffer.writeSample(out, keyframes.get(i), time);
        }
    }
}
