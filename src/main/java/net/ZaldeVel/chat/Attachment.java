/*
 * Keeps the newest remote status message of one player and copies it into a RemoteStatus when
 * fillStatus is called. fillStatus prefers the RemoteStatusMessage21 form and falls back to the
 * older RemoteStatusMessage, then clears pending. Messages of the newer form come in two kinds,
 * told apart by pitch: one carries stick values, the other packs animation, flap, gear, engine,
 * airbrake and stall values as decimal digits. The saved fields hold the last values of each kind,
 * so every call fills a complete status from whichever kind arrived last.
 */
package net.ZaldeVel.chat;

import Messages.RemoteStatus;
import Messages.RemoteStatusMessage;
import Messages.RemoteStatusMessage21;

import net.ZaldeVel.app.FlightSimulation;

public final class Attachment {

    private FlightSimulation simulation;

    long updatedAt;
    private short playerId;
    private RemoteStatus remoteStatus;
    /**
     * When statusMessage21 is non-null it takes priority over statusMessage in fillStatus.
     */
    RemoteStatusMessage statusMessage;
    RemoteStatusMessage21 statusMessage21;
    boolean pending;

    /**
     * Values carried between calls: the stick values come from the last plain message and the rest
     * from the last packed one, so each kind can supply what the other lacks.
     */
    private float savedPitch;
    private float savedNick;
    private float savedRoll;
    private float savedYaw;
    private float savedAnimation;
    private float savedFlaps;
    private float savedAirbrake;
    private float savedFoldOut;
    private float savedLandingGear;
    private float savedLeftWingStall;
    private float savedRightWingStall;
    private float savedElevatorStall;
    private float savedRudderStall;

    /**
     * Scratch space for decoded digits, allocated once and reused by every fillStatus call; five
     * slots fit yaw, the longest packed field.
     */
    private float[] digits;

    public Attachment(short playerId, FlightSimulation sim) {
    	updatedAt = -1L;

    	remoteStatus = null;
        statusMessage = null;
        statusMessage21 = null;
        pending = false;

        digits = new float[5];

        this.playerId = playerId;
        simulation = sim;
    }

    public final boolean isPending() {
        return pending;
    }

    /**
     * Requires statusMessage21 or statusMessage to be non-null; the caller's status object is
     * overwritten field by field.
     */
    public final void fillStatus(RemoteStatus status) {
        if (statusMessage21 != null) {
            status.playerID = statusMessage21.playerID;
            status.rot00 = statusMessage21.rot00;
            status.rot01 = statusMessage21.rot01;
            status.rot02 = statusMessage21.rot02;
            status.rot10 = statusMessage21.rot10;
            status.rot11 = statusMessage21.rot11;
            status.rot12 = statusMessage21.rot12;
            status.rot20 = statusMessage21.rot20;
            status.rot21 = statusMessage21.rot21;
            status.rot22 = statusMessage21.rot22;
            status.posX = statusMessage21.posX;
            status.posY = statusMessage21.posY;
            status.posZ = statusMessage21.posZ;
            status.velX = statusMessage21.velX;
            status.velY = statusMessage21.velY;
            status.velZ = statusMessage21.velZ;
            status.efX = statusMessage21.efX;
            status.efY = statusMessage21.efY;
            status.efZ = statusMessage21.efZ;
            // a pitch of about 10 marks a message carrying packed animation values instead of stick positions
            if (((statusMessage21.pitch > 9.9f) && (statusMessage21.pitch < 10.1f))) {
                // In a packed message nick carries the animation value.
                status.animationValue = statusMessage21.nick;
                savedAnimation = status.animationValue;

                // decimal digits of roll, each scaled to 0..1
                int fv = (int) statusMessage21.roll;

                // fv - 10 * (fv / 10) is the last decimal digit, divided by 9 to map 0..9 onto
                // 0..1. Example: roll 537.0 gives flaps 7/9 ≈ 0.78, fold-out 3/9 ≈ 0.33 and
                // landing gear 5/9 ≈ 0.56. The cast drops any fraction and digits past the third
                // are ignored. A negative roll yields negative values because Java's remainder
                // keeps the sign.
                digits[0] = (fv - 10 * (fv / 10)) / 9.0f;
                fv /= 10;
                digits[1] = (fv - 10 * (fv / 10)) / 9.0f;
                fv /= 10;
                digits[2] = (fv - 10 * (fv / 10)) / 9.0f;

                status.flaps = digits[0];
                status.foldOutEngineValue = digits[1];
                status.landingGearValue = digits[2];
                savedFlaps = status.flaps;
                savedFoldOut = status.foldOutEngineValue;
                savedLandingGear = status.landingGearValue;

                // decimal digits of yaw, each scaled to 0..1
                fv = (int) statusMessage21.yaw;

                // Same decoding over five digits: yaw 12345.0 gives airbrake 5/9, left wing stall
                // 4/9, right wing stall 3/9, elevator 2/9 and rudder 1/9.
                digits[0] = (fv - 10 * (fv / 10)) / 9.0f;
                fv /= 10;
                digits[1] = (fv - 10 * (fv / 10)) / 9.0f;
                fv /= 10;
                digits[2] = (fv - 10 * (fv / 10)) / 9.0f;
                fv /= 10;
                digits[3] = (fv - 10 * (fv / 10)) / 9.0f;
                fv /= 10;
                digits[4] = (fv - 10 * (fv / 10)) / 9.0f;

                status.airbrake = digits[0];
                status.leftWingStall = digits[1];
                status.rightWingStall = digits[2];
                status.elevatorStall = digits[3];
                status.rudderStall = digits[4];
                savedAirbrake = status.airbrake;
                savedLeftWingStall = status.leftWingStall;
                savedRightWingStall = status.rightWingStall;
                savedElevatorStall = status.elevatorStall;
                savedRudderStall = status.rudderStall;

                // A packed message has no real stick values, so the last ones from a plain message
                // are reported; they are 0 until a plain message arrives.
                status.pitch = savedPitch;
                status.roll = savedRoll;
                status.nick = savedNick;
                status.yaw = savedYaw;
            }
            else {
                // In a plain message the stick values come from the message and are saved, while
                // the packed values repeat the last packed message, or 0 if none has arrived.
                status.pitch = statusMessage21.pitch;
                status.nick = statusMessage21.nick;
                status.roll = statusMessage21.roll;
                status.yaw = statusMessage21.yaw;
                status.animationValue = savedAnimation;
                status.flaps = savedFlaps;
                status.airbrake = savedAirbrake;
                status.landingGearValue = savedLandingGear;
                status.foldOutEngineValue = savedFoldOut;
                status.leftWingStall = savedLeftWingStall;
                status.rightWingStall = savedRightWingStall;
                status.elevatorStall = savedElevatorStall;
                status.rudderStall = savedRudderStall;

                savedPitch = status.pitch;
                savedNick = status.nick;
                savedYaw = status.yaw;
                savedRoll = status.roll;
            }
            status.relativeOmegaRotor = statusMessage21.relativeOmegaRotor;
            status.relativeOmegaRotorAxis = statusMessage21.relativeOmegaRotorAxis;
            status.stallRateForSound = statusMessage21.stallRateForSound;
            status.stallRateForDisplay = statusMessage21.stallRateForDisplay;
            status.tailSaturationForSound = statusMessage21.tailSaturationForSound;
            status.tailSaturationForDisplay = statusMessage21.tailSaturationForDisplay;
            status.isCrashingAndSmoke = statusMessage21.isCrashing;
            status.time = statusMessage21.time;
        }
        else {
            // Older message form: it has no ef values, so efX to efZ keep whatever status already
            // held, and the saved fields are neither read nor updated.
            status.playerID = statusMessage.playerID;
            status.rot00 = statusMessage.rot00;
            status.rot01 = statusMessage.rot01;
            status.rot02 = statusMessage.rot02;
            status.rot10 = statusMessage.rot10;
            status.rot11 = statusMessage.rot11;
            status.rot12 = statusMessage.rot12;
            status.rot20 = statusMessage.rot20;
            status.rot21 = statusMessage.rot21;
            status.rot22 = statusMessage.rot22;
            status.posX = statusMessage.posX;
            status.posY = statusMessage.posY;
            status.posZ = statusMessage.posZ;
            status.velX = statusMessage.velX;
            status.velY = statusMessage.velY;
            status.velZ = statusMessage.velZ;
            status.pitch = statusMessage.pitch;
            status.nick = statusMessage.nick;
            status.roll = statusMessage.roll;
            status.yaw = statusMessage.yaw;
            status.relativeOmegaRotor = statusMessage.relativeOmegaRotor;
            status.relativeOmegaRotorAxis = statusMessage.relativeOmegaRotorAxis;
            status.stallRateForSound = statusMessage.stallRate;
            // The older message has a single stall rate, which is used for sound; the display
            // stall rate and both tail saturations are set to zero.
            status.stallRateForDisplay = 0.0f;
            status.tailSaturationForSound = 0.0f;
            status.tailSaturationForDisplay = 0.0f;
            status.isCrashingAndSmoke = statusMessage.isCrashing;
            status.time = statusMessage.time;
        }

        // Cleared after each copy, so isPending is true only if a writer has set it since the last
        // fillStatus.
        pending = false;
    }
}
