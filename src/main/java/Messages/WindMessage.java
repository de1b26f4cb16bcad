/*
 * Carries the session's wind as a steady speed and direction, a turbulence amplitude and two time
 * constants, plus a lightness value.
 */
package Messages;

import com.captiveimagination.jgn.message.Message;

/** The session's wind and light. */
public class WindMessage extends Message {

    private static final long serialVersionUID = 1L;

    public float continuousVelocity;
    public float continuousDirection;
    public float turbulentVelocityAmplitude;
    public float timeConstantAmplitude;
    public float timeConstantAngular;
    public float lightness;
}
