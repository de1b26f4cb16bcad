package Messages;

import com.captiveimagination.jgn.message.Message;

/** A player and the aircraft it flies; password carries the session password. */
public class PlayerAndHelicopterDescriptionMessage extends Message {

    private static final long serialVersionUID = 1L;

    public short id;
    public String playerName;
    public String helicopterPath;
    public java.net.InetAddress inetAddress;
    public int port;
    public String osName;
    public String password;
    /**
     * The sender's program version in three parts: version, subversion and revision.
     */
    public int version;
    public int subversion;
    public int revision;
}
