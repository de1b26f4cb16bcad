package Messages;

/**
 * The state of a remote aircraft as its body applies it: filled from the newest status message
 * (with the packed animation values unpacked) and interpolated between received samples.
 */
public class RemoteStatus {

    public short playerID;
    /**
     * Rows of the attitude's rotation matrix, rotXY being row X, column Y.
     */
    public float rot00, rot01, rot02;
    public float rot10, rot11, rot12;
    public float rot20, rot21, rot22;
    public float posX, posY, posZ;
    public float velX, velY, velZ;
    public float efX, efY, efZ;
    public float pitch, nick, roll, yaw;
    public float relativeOmegaRotor;
    public float relativeOmegaRotorAxis;
    public float stallRateForSound;
    public float stallRateForDisplay;
    public float tailSaturationForSound;
    public float tailSaturationForDisplay;
    /** 1 while crashing; at or below 0 its negative tells the smoke level. */
    public float isCrashingAndSmoke;
    /**
     * The animation values from here to rudderStall are only filled when the message carried them
     * packed.
     */
    public float animationValue;
    public float flaps;
    public float airbrake;
    public float landingGearValue;
    public float foldOutEngineValue;
    public float leftWingStall;
    public float rightWingStall;
    public float elevatorStall;
    public float rudderStall;
    /**
     * Time stamp of the sample, used when interpolating between received samples.
     */
    public long time;
}
