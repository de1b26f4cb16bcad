package Messages;

import com.captiveimagination.jgn.message.Message;

/** Sent by the server to a client it turns away (for example a wrong session password). */
public class HelloMessage extends Message {

    /**
     * No fields: receiving the message alone is the whole notice.
     */
    private static final long serialVersionUID = 1L;

}
