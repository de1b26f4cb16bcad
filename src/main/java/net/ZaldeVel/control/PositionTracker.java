/*
 * Streams the control axes of the view 1 vehicle to the StickController from the game loop.
 * register subscribes to view 1 scene changes, seeds the current selection and adds the update
 * task, and unregister removes both. While the controller is connected, each update first reloads
 * its settings once after markDirty. It then sends pitch, yaw, nick and roll together with the
 * frame time.
 */
package net.ZaldeVel.control;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.serial.StickController;
import net.ZaldeVel.events.ControlAxes;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.app.SceneChangeListener;
import net.ZaldeVel.app.ViewSelector;

public final class PositionTracker extends UpdateTask implements SceneChangeListener
{
  private ControlAxes bounds;
  
  private static PositionTracker instance = null;
  private boolean registered = false;
  private boolean dirty = false;
  
  private PositionTracker()
  {
  }
  
  public static PositionTracker getInstance()
  {
    if (instance == null)
    {
      instance = new PositionTracker();
    }
    
    return instance;
  }
  
  @Override
  public final void update(long time, long delta)
  {
    // Nothing happens while the controller is disconnected, so a markDirty made then keeps the
    // reload pending until it connects.
    if (StickController.getInstance().isConnected())
    {
      if (this.dirty)
      {
        this.dirty = false;
        StickController.getInstance().loadSettings();
      }
      
      if (this.bounds != null)
      {
        StickController.getInstance().sendAxes(time, this.bounds.getPitch(), this.bounds.getYaw(), this.bounds.getNick(), this.bounds.getRoll());
      }
    }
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
      // Cleared first, so a missing model or body leaves no old axes to send.
      this.bounds = null;
      if (model != null)
      {
        if (model.getBody() != null)
        {
          this.bounds = model.getBody().getControls();
        }
      }
    }
  }
  
  public final void register()
  {
    // Settings are reloaded on every call, even when already registered, and a first registration
    // reloads them a second time below.
    StickController.getInstance().loadSettings();
    if (this.registered)
    {
      return;
    }
    
    this.registered = true;
    MainApp.getUtilities();
    StickController.getInstance().loadSettings();
    (ViewSelector.getInstance(1)).addListener((SceneChangeListener)this);
    // Pulls the current selection at once rather than waiting for the next scene change, so axes
    // can be sent from the first update.
    onSceneChanged((ViewSelector.getInstance(1)).getSelected(), 1);
    GameLoop.getInstance().addUpdateTask(this);
  }
  
  public final void unregister()
  {
    if (!this.registered)
    {
      return;
    }
    
    this.registered = false;
    
    (ViewSelector.getInstance(1)).removeListener(this);
    
    GameLoop.getInstance().removeUpdateTask(this);
  }
  
  public final boolean isRegistered()
  {
    return this.registered;
  }
  
  public final void markDirty()
  {
    this.dirty = true;
  }
}
