package Messages;

import com.captiveimagination.jgn.message.Message;

/** Asks the receiver to send its own description to player to (-1: to the server). */
public class SendYourInformationMessage extends Message {

    private static final long serialVersionUID = 1L;

    /**
     * A player id, or -1 for the server rather than any player.
     */
    public short to;
}
