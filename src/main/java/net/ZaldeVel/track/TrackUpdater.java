/*
 * Advances a track on every game-loop update. It asks the checkpoint at the current position
 * whether it was crossed and, if so, deactivates it, moves on, and activates the next one. It
 * works directly on Track's package-visible fields and asks the playback controller to pause,
 * rewind or resume at the course's start and end.
 */
package net.ZaldeVel.track;

import net.ZaldeVel.control.UpdateTask;
import net.ZaldeVel.control.PlaybackController;

public final class TrackUpdater extends UpdateTask
{
    private Track track;
    
    public TrackUpdater (Track track_)
    {
        track = track_;
    }
    
    @Override
    public final void update (long gameTimeMillis_, long updateTimeMillis_)
    {
        if (track != null)
        {
            if (((TrackObject) track.objects.get (track.order[track.currentIndex])).checkCrossed ())
            {
                ((TrackObject) track.objects.get (track.order[track.currentIndex])).setState (TrackState.NOT_ACTIVE);
                // Crossing position 0 starts the run and calls requestPause.
                if (track.currentIndex == 0)
                {
                    PlaybackController.getInstance ();
                    PlaybackController.requestPause ();
                }
                track.currentIndex++;
                if (track.currentIndex >= track.order.length)
                {
                    track.currentIndex = 0;
                    if (track.loopsBack)
                    {    
                        PlaybackController.getInstance ();
                        PlaybackController.requestRewind ();
                        // On a looping course, position 0 is the object just crossed at the end,
                        // so it is skipped and position 1 becomes the target.
                        track.currentIndex++;
                    }
                    else
                    {
                        PlaybackController.getInstance ();
                        PlaybackController.requestResume ();
                    }
                }
                ((TrackObject) track.objects.get (track.order[track.currentIndex])).setState (TrackState.ACTIVE);
            }
        }
    }
}
