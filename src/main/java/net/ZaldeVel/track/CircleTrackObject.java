/*
 * Detects a pass through a circular hoop centred on the start point and facing along a direction
 * vector. Each check takes the signed offsets of the previous and current positions along the
 * normalized direction. A crossing counts only when the current offset is positive and the
 * previous one was zero or negative, and only if the current point's squared distance from the
 * axis is within the squared radius. A miss advances previous to current; a success clears started
 * instead.
 */
package net.ZaldeVel.track;

import com.jme3.asset.plugins.FileLocator;

import net.ZaldeVel.g.Paths;
import net.ZaldeVel.math.VectorMath;

import org.openmali.FastMath;
import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;

public final class CircleTrackObject extends TrackObject
{
    
    private float radius;
    private float radiusSq;
    private Vector3f direction;

    public CircleTrackObject (float[] modelPos, float w, float[] direction_, float radius_)
    {
        super (modelPos);
        direction = new Vector3f (direction_);
        direction.normalize ();
        radius = radius_;
        // Squared once here so each check compares squared distances without a square root; a
        // radius of 4 gives 16.
        radiusSq = radius*radius;
        end = new Tuple3f (modelPos[0], w, modelPos[2]);

        // Heading of the direction in the X/Z plane, in radians, measured from +X toward +Z.
        angle = FastMath.atan2 (direction.getZ (), direction.getX ());
    }
    
    @Override
    final boolean checkCrossed ()
    {
        boolean ret;
        
        if (!refresh ())
        {
            ret = false;
        }
        else
        {
            /** Check for passing the vertical plane. */
            float v1, v2;
            v1 = VectorMath.dotOffset (previous, start, direction);
            v2 = VectorMath.dotOffset (current, start, direction);

            // Example: v1 = -2 and v2 = 3 give a negative product with v2 positive, so the plane
            // counts as crossed; v1 = 2 and v2 = -1 fail on v2 <= 0, which blocks a pass in the
            // wrong direction.
            if ((v1 * v2 > 0.0f) || (v2 <= 0.0f))
            {
                /** Passed on the wrong side or have not reached the plane. */
                ret = false;
                previous.set (current);
            }
            else
            {
                /** Here we have passed the plane. Check for passing through the hole:
                 * squared distance from the axis through the centre. */
                
                float rsq = VectorMath.residualSquared (current, start, direction, v2);

                if (rsq > radiusSq)
                {
                    ret = false;
                    previous.set (current);
                }
                else
                {
                    /** The circle has been crossed. */
                    ret = true;
                    started = false;
                }
            }
        }
        return ret;
    }
    
    @Override
    public final void loadTextures ()
    {
        getAssetManager().registerLocator (Paths.getImagesPath (), FileLocator.class);
        greenTexture = getAssetManager().loadTexture ("/track_arrow_green.png");
        redTexture = getAssetManager().loadTexture ("/track_arrow_red.png");
        getAssetManager().unregisterLocator (Paths.getImagesPath (), FileLocator.class);
    }
}
