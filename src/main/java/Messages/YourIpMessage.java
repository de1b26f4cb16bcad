package Messages;

import com.captiveimagination.jgn.message.Message;

/** Tells a client the address the server sees it at; port -999 tells it that it runs the server itself. */
public class YourIpMessage extends Message {

    private static final long serialVersionUID = 1L;

    /**
     * The client's address as the server sees it, as text.
     */
    public String ipName;
    public int port;
}
