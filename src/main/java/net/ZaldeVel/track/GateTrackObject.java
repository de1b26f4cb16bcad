/*
 * Detects a pass through a gate opening centred on the start point and facing along a direction
 * vector. The signed offsets of the previous and current positions along the normalized direction
 * must go from zero or negative to positive. The opening is then checked as two separate limits.
 * The squared X/Z residual is compared with the squared horizontal half axis first, and then the
 * squared Y residual with the squared vertical half axis. Any miss advances previous to current; a
 * success clears started instead.
 */
package net.ZaldeVel.track;

import com.jme3.asset.plugins.FileLocator;

import net.ZaldeVel.g.Paths;
import net.ZaldeVel.math.VectorMath;

import org.openmali.FastMath;
import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;

public final class GateTrackObject extends TrackObject
{
    
    private float horizontalHalfAxis;
    private float verticalHalfAxis;
    private float horizontalHalfAxisSq;
    private float verticalHalfAxisSq;
    private Vector3f direction;

    public GateTrackObject (float[] modelPos, float w, float[] direction_, float horizontalHalfAxis_, float verticalHalfAxis_)
    {
        super (modelPos);
        direction = new Vector3f (direction_);
        direction.normalize ();
        horizontalHalfAxis = horizontalHalfAxis_;
        // Squared limits let both residual checks skip square roots; a half axis of 3 gives 9.
        horizontalHalfAxisSq = horizontalHalfAxis*horizontalHalfAxis;
        verticalHalfAxis = verticalHalfAxis_;
        verticalHalfAxisSq = verticalHalfAxis*verticalHalfAxis;
        end = new Tuple3f (modelPos[0], w, modelPos[2]);

        // Heading of the direction in the X/Z plane, measured from +X toward +Z.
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

            // Accepts only a move from a non-positive to a positive offset: v1 = 0, v2 = 0.5
            // passes; v1 = 1, v2 = 2 is still on the same side; and v1 = 1, v2 = -1 goes the wrong
            // way.
            if ((v1 * v2 > 0.0f) || (v2 <= 0.0f))
            {
                /** Passed on the wrong side. */
                ret = false;
                previous.set (current);
            }
            else
            {
                /** Here we have passed the plane. Check for passing through the hole,
                 * first horizontally. */

                float rsq;
                rsq = VectorMath.residualSquaredXZ (current, start, direction, v2);
                if (rsq > horizontalHalfAxisSq)
                {
                    ret = false;
                    previous.set (current);
                }
                else
                {
                    /** Check height. */
                    rsq = VectorMath.residualSquaredY (current, start, direction, v2);
                    // Example: a vertical half axis of 2 gives a limit of 4, so a Y residual of
                    // 1.5 (2.25 squared) passes and one of 2.5 (6.25) fails, even when the
                    // horizontal test succeeded.
                    if (rsq > verticalHalfAxisSq)
                    {
                        ret = false;
                        previous.set (current);
                    }
                    else
                    {
                        /** The gate has been crossed. */
                        ret = true;
                        started = false;
                    }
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
