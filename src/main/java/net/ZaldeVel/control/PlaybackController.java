/*
 * Runs a lap timer panel from the game loop, driven mostly by static request methods that only set
 * flags or a countdown. Each update first counts down to creating the panel and attaching its node
 * to the GUI node, then handles a close. It then forwards a pending flight-mode change and the
 * start, stop, pause, resume and rewind requests to the panel, and finally feeds it a time. The
 * panel and request flags are static and shared, and the singleton registers for flight-mode
 * changes when it is first created.
 */
package net.ZaldeVel.control;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud2.HudMenu;
import net.ZaldeVel.mode.FlightMode;
import net.ZaldeVel.mode.FlightModeListener;
import net.ZaldeVel.mode.FlightModeManager;
import net.ZaldeVel.hud.AttitudeControl;
import net.ZaldeVel.hud.LapTimerPanel;
import net.ZaldeVel.hud.ResizeManager;
import net.ZaldeVel.model.NodeBinding;
import net.ZaldeVel.playback.VideoManager;
import net.ZaldeVel.app.BaseApplication;
import net.ZaldeVel.app.ModeToggle;

public final class PlaybackController extends UpdateTask
  implements AttitudeControl, FlightModeListener
{
  private static LapTimerPanel playback = null;
  
  /**
   * Updates left until the panel is created; 0 means no creation is pending.
   */
  private static int countdown = 0;
  private static boolean armed = false;
  private static boolean closeRequested = false;
  private static boolean stateChanged = false;
  private static boolean startRequested = false;
  private static boolean stopRequested = false;
  private static boolean pauseRequested = false;
  private static boolean resumeRequested = false;
  private static boolean rewindRequested = false;
  private static float zoomLevel = 0.0F;
  private static int count = 0;
  
  private static PlaybackController instance = null;
  private EffectListener listener;
  private VehicleBase source;
  private HudLayout game;
  private float offsetX;
  private float offsetY;
  private FlightMode mode;
  
  private PlaybackController()
  {
    this.listener = null;
    
    this.source = null;
    
    FlightModeManager.getInstance().addListener(this);
  }
  
  /**
   * The menu is kept as the EffectListener that is told when the panel appears or is removed.
   */
  public final void addListener(HudMenu menu)
  {
    this.listener = menu;
  }
  
  /**
   * Must run before the panel is created or closed, because update reaches the camera through this
   * layout; roll and pitch seed the values returned by getRoll and getPitch.
   */
  public final void setup(HudLayout layout, float roll, float pitch)
  {
    this.game = layout;
    this.offsetX = roll;
    this.offsetY = pitch;
  }
  
  public static PlaybackController getInstance()
  {
    if (instance == null)
    {
      instance = new PlaybackController();
    }
    
    return instance;
  }
  
  @Override
  public final void update(long time, long delta)
  {
    if (countdown > 0)
    {
      countdown -= 1;
      if (countdown == 0)
      {
        // An existing panel is reused, so repeated start requests never attach a second node.
        if (playback == null)
        {
          playback = new LapTimerPanel(this.game, this);
          (this.game.getCamera2()).addSceneEntry(new NodeBinding(playback.getNode(), ((BaseApplication)this.game.getCamera2()).getGuiNode()));
        }
      }
      
      // This runs on each counting update, including the one that creates the panel.
      if (this.listener != null)
      {
        this.listener.effectToggled(LapTimerPanel.class, true);
      }
    }
    
    // Handled before the lap requests, so a start, stop or pause flagged in the same frame finds
    // no panel and is dropped.
    if (closeRequested)
    {
      if (playback != null)
      {
        (this.game.getCamera2()).removeSceneEntry(new NodeBinding(playback.getNode(), ((BaseApplication)this.game.getCamera2()).getGuiNode()));
        ResizeManager.getInstance().unregister(playback);
        playback = null;
      }
      
      // Cleared even when no panel exists, and the listener is still told the panel is off.
      closeRequested = false;
      if (this.listener != null)
      {
        this.listener.effectToggled(LapTimerPanel.class, false);
      }
    }
    
    // onFlightModeChanged only records the mode; it reaches the panel here, on the next update.
    if (stateChanged)
    {
      if (playback != null)
      {
        playback.setMode(this.mode);
      }
      
      stateChanged = false;
    }
    
    // Each request flag is cleared whether or not a panel exists, so requests made while no panel
    // is open are discarded.
    if (startRequested)
    {
      if (playback != null)
      {
        playback.finishLap(true);
      }
      
      startRequested = false;
    }
    
    if (stopRequested)
    {
      if (playback != null)
      {
        playback.finishLap(false);
      }
      
      stopRequested = false;
    }
    
    if (pauseRequested)
    {
      if (playback != null)
      {
        playback.startIfRacing();
      }
      
      pauseRequested = false;
    }
    
    if (resumeRequested)
    {
      if (playback != null)
      {
        playback.stopTimer(false);
      }
      
      resumeRequested = false;
    }
    
    if (rewindRequested)
    {
      if (playback != null)
      {
        playback.stopTimer(true);
      }
      
      rewindRequested = false;
    }
    
    // PLAY or RECORD follow the video playback clock. Otherwise the panel times from the frame
    // clock only while ModeToggle is off and a helicopter is loaded, and its start is cleared in
    // every other case.
    if (playback != null)
    {
      if ((this.mode == FlightMode.PLAY) || (this.mode == FlightMode.RECORD))
      {
        playback.setTime(VideoManager.getInstance().getPlaybackTime());
      }
      else if ((!ModeToggle.getInstance().isEnabled()) && (this.game.getCamera2().getHelicopter() != null))
      {
        playback.updateTime(time);
      }
      else
      {
        playback.clearStart();
      }
    }
  }
  
  public static void requestClose()
  {
    closeRequested = true;
  }
  
  public static void requestStart()
  {
    // A countdown of 1 creates the panel on the next update.
    countdown = 1;
  }
  
  public static void setInterval(int frames)
  {
    // Delays creation by the given number of updates; 0 or a negative value cancels a pending
    // creation.
    countdown = frames;
  }
  
  public static void requestPause()
  {
    pauseRequested = true;
  }
  
  public static void requestResume()
  {
    resumeRequested = true;
  }
  
  public static void requestRewind()
  {
    rewindRequested = true;
  }
  
  @Override
  public final void onStop()
  {
    if (playback != null)
    {
      playback.resetStartTime();
    }
  }
  
  /**
   * Unlike the other requests, this acts at once in the caller rather than on the next update, and
   * it does nothing when no panel exists.
   */
  public static void requestStop()
  {
    if (playback != null)
    {
      playback.clearRecords();
    }
  }
  
  public static boolean isPlaybackActive()
  {
    if (playback != null)
    {
      return true;
    }
    
    return false;
  }
  
  @Override
  public final void setRoll(float roll)
  {
    this.offsetX = roll;
  }
  
  @Override
  public final void setPitch(float pitch)
  {
    this.offsetY = pitch;
  }
  
  @Override
  public final float getRoll()
  {
    return this.offsetX;
  }
  
  @Override
  public final float getPitch()
  {
    return this.offsetY;
  }
  
  @Override
  public final void onFlightModeChanged(FlightMode flightMode)
  {
    // Only a real change raises stateChanged, so repeating the same mode does not reapply it.
    if (this.mode != flightMode)
    {
      this.mode = flightMode;
      stateChanged = true;
    }
  }
  
  public static void requestPlaybackState(boolean start)
  {
    if (start)
    {
      startRequested = true;
    }
    else
    {
      stopRequested = true;
    }
  }
}
