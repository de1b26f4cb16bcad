package Messages;

import com.captiveimagination.jgn.message.Message;

/** A chat line; text starting with "!_!" only goes to the receivers' console. */
public class ChatMessage extends Message {

    /**
     * Kept at 1L; Java serialization rejects a peer whose class declares another value.
     */
    private static final long serialVersionUID = 1L;

    public short playerID;
    public String text;
}
