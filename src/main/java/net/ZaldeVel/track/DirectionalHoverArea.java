/*
 * Narrows a hover area so it only counts while the inherited offset vector lies within a tolerance
 * angle of a set direction, on top of the base radius and height tests. The angle test is skipped
 * when the base test already fails.
 */
package net.ZaldeVel.track;

import com.jme3.asset.plugins.FileLocator;

import net.ZaldeVel.g.Paths;
import net.ZaldeVel.math.VectorMath;

import org.openmali.FastMath;
import org.openmali.vecmath2.Vector3f;

public final class DirectionalHoverArea extends HoverArea
{
    private float toleranceRadians;
    private Vector3f direction;

    public DirectionalHoverArea (float[] modelPos, float w,
            float[] direction_,
            float radius_, float minHeight_, float maxHeight_, float directionDegrees, float timeSeconds)
    {
        super (modelPos, w, radius_, minHeight_, maxHeight_, timeSeconds);
        direction = new Vector3f (direction_);
        direction.normalize ();
        // Converts the tolerance from degrees to radians at π/180 per degree, so 20 degrees
        // becomes about 0.349.
        toleranceRadians = directionDegrees * 0.017453292f;
        // Heading of the required direction in the X/Z plane, measured from +X toward +Z.
        angle = FastMath.atan2 (direction.getZ (), direction.getX ());
    }
    
    @Override
    protected final boolean isInside ()
    {
        if (!super.isInside ())
        {
            return false;
        }
        else
        {
            /** Check for required direction of motion too. */

            if (VectorMath.angleBetween (direction, offset) > toleranceRadians)
            {
                return false;
            }
            else
            {
                return true;
            }
        }
    }

    @Override
    public final void loadTextures ()
    {
        getAssetManager().registerLocator (Paths.getImagesPath (), FileLocator.class);
        greenTexture = getAssetManager().loadTexture ("/hover_arrow_green.png");
        redTexture = getAssetManager().loadTexture ("/hover_arrow_red.png");
        yellowTexture = getAssetManager().loadTexture ("/hover_arrow_yellow.png");
        getAssetManager().unregisterLocator (Paths.getImagesPath (), FileLocator.class);
    }
}
