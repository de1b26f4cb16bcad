package Messages;

import com.captiveimagination.jgn.message.Message;

/** Sent by the server now and then, so a quiet session is not taken for a lost one. */
public class StillAliveMessage extends Message {

    /**
     * Carries no data; its arrival alone shows the session is alive.
     */
    private static final long serialVersionUID = 1L;

}
