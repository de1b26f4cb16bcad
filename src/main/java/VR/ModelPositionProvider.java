package VR;

import com.jme3.math.Vector3f;

/**
 * Gives the VR GUI the position of the model it follows.
 */
public interface ModelPositionProvider {

    /** Fills position with the model's position; false when there is no model. */
    boolean getPosition(Vector3f position);
}
