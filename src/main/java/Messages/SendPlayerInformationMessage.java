package Messages;

import com.captiveimagination.jgn.message.Message;

/** Asks for the description of player fromWhichPlayer (-1: every player, -2: the player list anew) for player to. */
public class SendPlayerInformationMessage extends Message {

    /**
     * Both ends must declare this same serial version.
     */
    private static final long serialVersionUID = 1L;

    public short to;
    public short fromWhichPlayer;
}
