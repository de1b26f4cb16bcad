/*
 * Manages a stick display on the HUD from the game loop. Static request methods set flags or
 * countdowns, and update acts on them in a fixed order: settings reload, delayed creation, delayed
 * rescale, texture, style and visibility toggles, removal, and then a toggle that creates or
 * removes the display. Next it writes the primary control axes, plus the secondary axes while the
 * display is visible, each scaled by 100, and lets the display update itself. The display and
 * flags are static and shared, and setup must supply the layout before any creation or removal.
 */
package net.ZaldeVel.control;

import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud2.HudMenu;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.hud.AttitudeControl;
import net.ZaldeVel.hud.HudVisibilityTarget;
import net.ZaldeVel.hud.ResizeManager;
import net.ZaldeVel.hud.StickDisplay;
import net.ZaldeVel.events.ControlAxes;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.model.NodeBinding;
import net.ZaldeVel.app.BaseApplication;
import net.ZaldeVel.app.SceneChangeListener;

public final class RecordingController extends UpdateTask implements AttitudeControl, HudVisibilityTarget, SceneChangeListener
{
  private static StickDisplay session = null;
  
  // frames left until the display is created
  private static int startCountdown = 0;
  /**
   * Set by requestStop. It removes the display when one exists; otherwise it starts creation two
   * updates later.
   */
  private static boolean stopRequested = false;
  private static boolean endRequested = false;
  private static boolean suspendRequested = false;
  private static boolean reloadRequested = false;
  private static boolean resetRequested = false;
  private static float ratio = 0.0F;
  
  /**
   * Updates left before the display is rescaled; requestZoom arms it at 2.
   */
  private static int zoomCountdown = 0;
  
  private static boolean cleanupRequested = false;
  
  /**
   * Axes of the view 1 vehicle body, written as the main stick values.
   */
  private ControlAxes primaryRect;
  /**
   * Axes of the camera's current helicopter body, written as the transparent values.
   */
  private ControlAxes secondaryRect;
  
  private static RecordingController instance = null;
  private EffectListener listener = null;
  private HudLayout game;
  private float offsetX;
  private float offsetY;
  
  private RecordingController()
  {
  }
  
  public final void addListener(HudMenu menu)
  {
    this.listener = menu;
  }
  
  public final void setup(HudLayout layout, float roll, float pitch)
  {
    this.game = layout;
    this.offsetX = roll;
    this.offsetY = pitch;
  }
  
  public static RecordingController getInstance()
  {
    if (instance == null)
    {
      instance = new RecordingController();
    }
    
    return instance;
  }
  
  @Override
  public final void update(long time, long delta)
  {
    // Runs first, so the display reloads its settings before any other change this frame.
    if (cleanupRequested)
    {
      if (session != null)
      {
        session.reloadSettings();
      }
      
      cleanupRequested = false;
    }
    
    // The listener is told only on the update where the countdown reaches zero, and an existing
    // display is kept.
    if (startCountdown > 0)
    {
      startCountdown -= 1;
      if (startCountdown == 0)
      {
        if (session == null)
        {
          session = new StickDisplay(this.game, this);
          (this.game.getCamera2()).addSceneEntry(new NodeBinding(session.getNode(), ((BaseApplication)this.game.getCamera2()).getGuiNode()));
        }
        
        if (this.listener != null)
        {
          this.listener.effectToggled(StickDisplay.class, true);
        }
      }
    }
    
    // Armed at 2, the rescale lands on the second update after requestZoom and is skipped if no
    // display exists by then.
    if (zoomCountdown > 0)
    {
      --zoomCountdown;
      if (zoomCountdown == 0 && session != null)
      {
        session.scaleBy(1.0F);
      }
    }
    
    if (suspendRequested)
    {
      // Each toggle flag is cleared before acting, so a request made with no display open is
      // dropped.
      suspendRequested = false;
      if (session != null)
      {
        session.nextTexture();
      }
    }
    
    if (reloadRequested)
    {
      reloadRequested = false;
      if (session != null)
      {
        session.nextStyle();
      }
    }
    
    if (resetRequested)
    {
      resetRequested = false;
      if (session != null)
      {
        session.toggleVisible();
      }
    }
    
    if (endRequested)
    {
      if (session != null)
      {
        (this.game.getCamera2()).removeSceneEntry(new NodeBinding(session.getNode(), null));
        ResizeManager.getInstance().unregister(session);
        session = null;
      }
      
      endRequested = false;
      if (this.listener != null)
      {
        this.listener.effectToggled(StickDisplay.class, false);
      }
    }
    
    // Runs after removal, so a stop flagged in the same frame as an end finds no display and
    // starts creation again.
    if (stopRequested)
    {
      if (session == null)
      {
        // The countdown block already ran this frame, so the display appears on the second update
        // from now: 2 becomes 1, then 0.
        startCountdown = 2;
      }
      else
      {
        (this.game.getCamera2()).removeSceneEntry(new NodeBinding(session.getNode(), null));
        ResizeManager.getInstance().unregister(session);
        session = null;
        if (this.listener != null)
        {
          this.listener.effectToggled(StickDisplay.class, false);
        }
      }
      
      stopRequested = false;
    }
    
    if (session != null)
    {
      if (this.primaryRect != null)
      {
        // Axes are scaled by 100 and cast to int, which truncates toward zero, so 0.537 sends 53
        // and -0.537 sends -53.
        session.updateValues((int)(100.0F * this.primaryRect.getPitch()), (int)(100.0F * this.primaryRect.getYaw()), (int)(100.0F * this.primaryRect.getNick()), (int)(100.0F * this.primaryRect.getRoll()));
      }
      
      // Secondary values are written only while the display is visible.
      if (session.isVisible())
      {
        if (this.secondaryRect != null)
        {
          session.updateTransparentValues((int)(100.0F * this.secondaryRect.getPitch()), (int)(100.0F * this.secondaryRect.getYaw()), (int)(100.0F * this.secondaryRect.getNick()), (int)(100.0F * this.secondaryRect.getRoll()));
        }
      }
    }
    
    if (session != null)
    {
      session.update(time, delta);
    }
  }
  
  @Override
  public final void stop()
  {
    endRequested = true;
  }
  
  @Override
  public final void start()
  {
    // The display is created on the next update.
    startCountdown = 1;
  }
  
  public static void setInterval(int count)
  {
    // Arms creation 10 updates ahead.
    startCountdown = 10;
  }
  
  @Override
  public final void requestStop()
  {
    stopRequested = true;
  }
  
  public static void requestZoom()
  {
    zoomCountdown = 2;
  }
  
  public static void requestCleanup()
  {
    cleanupRequested = true;
  }
  
  public static void requestSuspend()
  {
    suspendRequested = true;
  }
  
  public static void requestReset()
  {
    resetRequested = true;
  }
  
  public static void requestReload()
  {
    reloadRequested = true;
  }
  
  @Override
  public final void onStop()
  {
  }
  
  @Override
  public final void onSceneChanged(HeliModel model, int viewId)
  {
    if (viewId == 1)
    {
      this.primaryRect = null;
      if (model != null)
      {
        if (model.getBody() != null)
        {
          this.primaryRect = model.getBody().getControls();
        }
      }
    }
    
    // Refreshed on every notification, whatever the viewId, and left unchanged when the camera has
    // no helicopter or body.
    if ((((HudLayout)MainApp.getUtilities()).getCamera2()).getHelicopter() != null && (((HudLayout)MainApp.getUtilities()).getCamera2()).getHelicopter().getBody() != null)
    {
      this.secondaryRect = (((HudLayout)MainApp.getUtilities()).getCamera2()).getHelicopter().getBody().getControls();
    }
  }
  
  public static boolean isSessionActive()
  {
    if (session != null)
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
}
