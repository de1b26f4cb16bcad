/*
 * Implements a hover checkpoint: a vertical cylinder around the start point, bounded by a radius
 * in X/Z and a height range, that must be occupied for a set time. checkCrossed refreshes the
 * position and runs a three-state machine on the inherited state. In ACTIVE it waits for entry. In
 * HOLD it times the stay with the game loop's millisecond clock and drops back to ACTIVE if the
 * position leaves. A completed stay switches to NOT_ACTIVE and reports the crossing. Subclasses
 * narrow the region by overriding isInside.
 */
package net.ZaldeVel.track;

import com.jme3.asset.plugins.FileLocator;

import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.math.VectorMath;
import net.ZaldeVel.nifty.ConsoleLog;

import org.openmali.vecmath2.Tuple3f;

public class HoverArea extends TrackObject
{
    private float radius;
    private float radiusSq;
    private float minHeight, maxHeight;
    /**
     * Required stay and the game-loop time of entry, both in milliseconds; enteredAt only has
     * meaning while in HOLD.
     */
    long durationMillis, enteredAt;

    /** A circular area with a height range to hover in.
     @param duration_ The time in seconds to wait for in this area to mark the section as crossed. */

    public HoverArea (float[] modelPos, float w, float radius_, float minHeight_, float maxHeight_, float duration_)
    {
        super (modelPos);
        radius = radius_;
        radiusSq = radius*radius;
        minHeight = minHeight_;
        maxHeight = maxHeight_;
        // Converts seconds to milliseconds, truncating the rest: 2.5 gives 2500, while 0.0004
        // gives 0 and so crosses on entry.
        durationMillis = (long)(1000.0f * duration_);
        end = new Tuple3f (modelPos[0], w, modelPos[2]);
        angle = 0.0f;
    }
    
    protected boolean isInside ()
    {
        float d;
        // Uses squared X/Z distance only, so height plays no part here; a radius of 10 allows
        // squared distances up to 100.
        if ((d = VectorMath.distanceSquaredXZ (current, start)) > radiusSq)
        {
            return false;
        }
        // Both height bounds are inclusive, so a position exactly at minHeight or maxHeight is
        // inside.
        if ((current.getY () > maxHeight) || (current.getY () < minHeight))
        {
            return false;
        }
        return true;
    }

    @Override
    public boolean checkCrossed ()
    {
        boolean ret;
        
        if (!refreshPosition (true))
        {
            ret = false;
        }
        else
        {
            switch (state)
            {
                case ACTIVE:
                    if (isInside ())
                    {
                        /** Just entered. Start counting time. */
                        if (durationMillis <= 0)
                        {
                            /** Crossed right away. */
                            setState (TrackState.NOT_ACTIVE);
                            ret = true;
                        }
                        else
                        {
                            enteredAt = GameLoop.getInstance ().getMillis ();
                            setState (TrackState.HOLD);
                            ret = false;
                        }
                    }
                    else
                    {
                        ret = false;
                    }
                    break;
                case HOLD:
                    if (!isInside ())
                    {
                        /** Cancel hold. Back to active. */
                        setState (TrackState.ACTIVE);
                        ret = false;
                    }
                    else
                    {
                        long now = GameLoop.getInstance ().getMillis ();
                        long fulfilledDuration = now-enteredAt;
                        // Example: entered at 10000 ms with a 2500 ms duration, the check at 12499
                        // keeps holding and the one at 12500 succeeds.
                        if (fulfilledDuration >= durationMillis)
                        {
                            setState (TrackState.NOT_ACTIVE);
                            ret = true;
                        }
                        else
                        {
                            ret = false;
                        }
                    }
                    break;
                case NOT_ACTIVE:
                    // Checks are expected only while this object is the active target, so reaching
                    // NOT_ACTIVE here is logged as a problem and never counts.
                    ConsoleLog.getInstance ().addLine ("Track. Problems in: "+getClass ().getName ());
                    ret = false;
                    break;
                default:
                    ret = false;
                    break;
            }
        }
        return ret;
    }

    @Override
    public void loadTextures ()
    {
        getAssetManager().registerLocator (Paths.getImagesPath (), FileLocator.class);
        greenTexture = getAssetManager().loadTexture ("/hover_green.png");
        redTexture = getAssetManager().loadTexture ("/hover_red.png");
        yellowTexture = getAssetManager().loadTexture ("/hover_yellow_.png");
        getAssetManager().unregisterLocator (Paths.getImagesPath (), FileLocator.class);
    }

    @Override
    final void updateSize ()
    {
        // The marker is built from the full diameter in both dimensions.
        buildArrow (radius*2.0f, radius*2.0f);
    }
}
