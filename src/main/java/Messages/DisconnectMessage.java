package Messages;

import com.captiveimagination.jgn.message.Message;

/** Tells that a player left (or is to leave) the session. */
public class DisconnectMessage extends Message {

    private static final long serialVersionUID = 1L;

    /**
     * Player id of the one leaving, as used in the other messages.
     */
    public short whoToDisconnect;
}
