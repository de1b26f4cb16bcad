/*
 * Turns a balloon into a track checkpoint. When textures load, it binds to the balloon nearest the
 * marker's X/Z position, found through the airport's balloon manager. checkCrossed then runs a
 * small state machine over that balloon. The first check records whether the balloon is stuck,
 * later checks wait for it to come free, and the checkpoint counts as crossed once the balloon, no
 * longer stuck, reports it is attached.
 */
package net.ZaldeVel.track;

import com.jme3.asset.plugins.FileLocator;

import net.ZaldeVel.g.Paths;
import net.ZaldeVel.nifty.ConsoleLog;
import net.ZaldeVel.training.BalloonManager;
import net.ZaldeVel.physics.bead.Bead;

import org.openmali.vecmath2.Tuple3f;

public final class BalloonTrackObject extends TrackObject
{
    /**
     * Set when the balloon was stuck at the sampled moment; checkCrossed clears it once the
     * balloon is no longer stuck.
     */
    private boolean	active;
    /**
     * True before the first check and again after a crossing, so the next checkCrossed call
     * re-samples the stuck state instead of testing attachment.
     */
    private boolean	initialized;
    private Bead	balloon;

    public BalloonTrackObject (float[] modelPos, float w)
    {
        super (modelPos);
        end = new Tuple3f (modelPos[0], w, modelPos[2]);
        angle = 0.0f;
        initialized = true;
    }

    @Override
    public final void loadTextures ()
    {
        getAssetManager().registerLocator (Paths.getImagesPath (), FileLocator.class);
        greenTexture = getAssetManager().loadTexture ("/hover_green.png");
        redTexture = getAssetManager().loadTexture ("/hover_red.png");
        yellowTexture = getAssetManager().loadTexture ("/hover_green.png");
        getAssetManager().unregisterLocator (Paths.getImagesPath (), FileLocator.class);

        BalloonManager balloonManager;
        // With no balloon manager, no balloon is bound, and checkCrossed then reports the
        // checkpoint crossed on every call.
        if ((balloonManager = simulation.getAirport ().getListener ()) == null)
        {
            ConsoleLog.getInstance ().addLine ("Did not find balloons");
            balloon = null;
        }
        else
        {
            balloon = balloonManager.findNearest (start.getX (), start.getZ ());
        }
    }

    @Override
    final boolean checkCrossed ()
    {
        boolean ret;

        if (balloon == null)
        {
            ret = true;
        }
        else
        {
            ret = false;
            if (initialized)
            {
                initialized = false;
                if (balloon.isStuck ())
                {
                    active = true;
                }
                else
                {
                    active = false;
                }
            }
            else if (active)
            {
                if (!balloon.isStuck ())
                {
                    active = false;
                }
            }
            else if (balloon.isAttached ())
            {
                ret = true;
                initialized = true;
            }
        }
        return ret;
    }
}
