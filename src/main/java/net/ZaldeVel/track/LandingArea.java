/*
 * Counts a landing inside a circular X/Z area around the start point. setLanded(false) raises a
 * one-shot flag. The next checkCrossed call whose refresh succeeds consumes that flag and reports
 * whether the current position lies within the radius. Height is not compared.
 */
package net.ZaldeVel.track;

import com.jme3.asset.plugins.FileLocator;

import net.ZaldeVel.g.Paths;
import net.ZaldeVel.math.VectorMath;

import org.openmali.vecmath2.Tuple3f;

public final class LandingArea extends TrackObject
{
    private float radius;
    private float radiusSq;
    private boolean landed = false;
    
    public LandingArea (float[] modelPos, float w, float radius_)
    {
        super (modelPos);
        radius = radius_;
        radiusSq = radius*radius;
        end = new Tuple3f (modelPos[0], w, modelPos[2]);
        angle = 0.0f;
    }
    
    @Override
    public final boolean checkCrossed ()
    {
        boolean ret;
        
        if (!refresh ())
        {
            ret = false;
        }
        else
        {
            /** Check if landed in the area one time. */
            
            if (!landed)
            {
                ret = false;
            }
            else
            {
                // The flag is cleared before the test, so a landing outside the area is used up
                // and another must be reported. Example: radius 5 gives a limit of 25, which
                // accepts a squared distance of 16.
                landed = false;
                ret = !(VectorMath.distanceSquaredXZ (current, start) > radiusSq);
            }
        }
        return ret;
    }
    
    @Override
    public final void setLanded (boolean on)
    {
        if (!on)
        {
            landed = true;
        }
    }

    @Override
    public final void loadTextures ()
    {
        getAssetManager().registerLocator (Paths.getImagesPath (), FileLocator.class);
        greenTexture = getAssetManager().loadTexture ("/landing_green.png");
        redTexture = getAssetManager().loadTexture ("/landing_red.png");
        getAssetManager().unregisterLocator (Paths.getImagesPath (), FileLocator.class);
    }

    @Override
    final void updateSize ()
    {
        // The marker is built from the full diameter in both dimensions.
        buildArrow (radius*2, radius*2);
    }
}
