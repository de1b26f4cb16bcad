package Messages;

import com.captiveimagination.jgn.message.Message;

/** The session's scene: environment and utility objects with their positions, and the start position. */
public class SceneDescriptionMessage extends Message {

    private static final long serialVersionUID = 1L;

    public String environmentFile;
    public String environmentType;
    /**
     * Parallel arrays: entry i of each belongs to the same utility object, so all must be equally
     * long.
     */
    public String[] utilityFile;
    public String[] utilityType;
    public float[] utilityPosX;
    public float[] utilityPosY;
    public float[] utilityPosZ;
    public float startPositionX;
    public float startPositionY;
    public float startPositionZ;
}
