/*
 * Holds one remote aircraft's state for sending over the network, all as public fields: a
 * nine-value attitude matrix, position, velocity, the four stick values, two rotor speeds, a stall
 * rate, a crash value and a long time stamp.
 */
package Messages;

import com.captiveimagination.jgn.message.Message;

/** Older status of a remote aircraft: attitude, position, velocity and sticks. */
public class RemoteStatusMessage extends Message {

    private static final long serialVersionUID = 1L;

    /**
     * Which player's aircraft the remaining fields describe.
     */
    public short playerID;
    public float rot00;
    public float rot01;
    public float rot02;
    public float rot10;
    public float rot11;
    public float rot12;
    public float rot20;
    public float rot21;
    public float rot22;
    public float posX;
    public float posY;
    public float posZ;
    public float velX;
    public float velY;
    public float velZ;
    public float pitch;
    public float nick;
    public float roll;
    public float yaw;
    public float relativeOmegaRotor;
    public float relativeOmegaRotorAxis;
    public float stallRate;
    public float isCrashing;
    public long time;
}
