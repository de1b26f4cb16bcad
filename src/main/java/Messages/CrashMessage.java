package Messages;

import com.captiveimagination.jgn.message.Message;

/** Tells the receiver that the sender's aircraft collided with it. */
public class CrashMessage extends Message {

    /**
     * Both peers must declare this same value or deserialization fails.
     */
    private static final long serialVersionUID = 1L;

    public short collisionPartnerSender;
    public short collisionPartnerReceiver;
}
