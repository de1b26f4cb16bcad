package net.ZaldeVel.nifty;

import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud2.MainApp;

/**
 * Thread that periodically updates a panel of controllers
 */
final class PanelRefreshThread extends Thread {
  // Private variables
  boolean running = true;

  private MiniOutputPanel owner;

  /** 
   * Save reference to the owning panel
   */
  public PanelRefreshThread(final MiniOutputPanel owner) {
    super();

    this.owner = owner;
  }

  /**
   * Refresh current values of all existing controllers and autochange active item
   */
  @Override
  public final void run() {
    while (running) {
      // Wait to achieve target refresh rate
      try {
        // Waits about 33 ms per pass, so it refreshes roughly 30 times a second; an interrupt ends
        // the loop after this pass.
        Thread.sleep(33L);
      } catch (final Exception e) {
        running = false;
      }

      // The pass changes Nifty elements, so it is handed to the render thread.
      ((HudLayout)MainApp.getUtilities()).getCamera2().enqueue(() -> {
      MiniOutputPanel.getInstance().update();

      // Manage axis and button focus
      int maxi = 0;
      float maxDelta = 0f;

      ControlEntry selectedEntry = null;
      if (this.owner.selectedKind.equalsIgnoreCase("Stick")) {
        selectedEntry = (ControlEntry)this.owner.stickEntries.get(this.owner.selectedIndex);
      }
      if (this.owner.selectedKind.equalsIgnoreCase("Button")) {
        selectedEntry = (ControlEntry)this.owner.buttonEntries.get(this.owner.selectedIndex);
      }
      for (int i = 0; i < MiniOutputPanel.getInstance().stickEntries.size(); i++) {
        ControlEntry entry = (ControlEntry)MiniOutputPanel.getInstance().stickEntries.get(i);
        // Only entries that already have a previous reading can win.
        if (entry.lastValue != -9999) {
          if (Math.abs(entry.lastValue - entry.currentValue) > maxDelta) {
            maxi = entry.listIndex;
            maxDelta = Math.abs(entry.lastValue - entry.currentValue);
          }
        }
      }
      // Sticks are checked first; buttons are looked at only when no stick has moved.
      if (maxDelta > 0) {
        // Focus on sticks
        if (!this.owner.selectedKind.equalsIgnoreCase("Stick") || this.owner.selectedIndex != maxi) {
          this.owner.select("Stick", maxi);
          MiniOutputPanel.getInstance().relayout();
        }
      } else {
        // Try buttons instead otherwise
        maxi = 0;
        maxDelta = 0f;
        for (int i = 0; i < MiniOutputPanel.getInstance().buttonEntries.size(); i++) {
          ControlEntry entry = (ControlEntry)MiniOutputPanel.getInstance().buttonEntries.get(i);
          if (entry.lastValue != -9999) {
            if (Math.abs(entry.lastValue - entry.currentValue) > maxDelta) {
              maxi = entry.listIndex;
              maxDelta = Math.abs(entry.lastValue - entry.currentValue);
            }
          }
        }
        if (maxDelta > 0) {
          // Focus autodetected button
          if (!this.owner.selectedKind.equalsIgnoreCase("Button") || this.owner.selectedIndex != maxi) {
            this.owner.select("Button", maxi);
            MiniOutputPanel.getInstance().relayout();
          }
        }
      }

      // Update last cached values
      for (int i = 0; i < MiniOutputPanel.getInstance().stickEntries.size(); i++) {
        ControlEntry theEntry = (ControlEntry)MiniOutputPanel.getInstance().stickEntries.get(i);
        theEntry.lastValue = theEntry.currentValue;
      }
      for (int i = 0; i < MiniOutputPanel.getInstance().buttonEntries.size(); i++) {
        ControlEntry theEntry = (ControlEntry)MiniOutputPanel.getInstance().buttonEntries.get(i);
        theEntry.lastValue = theEntry.currentValue;
      }
      });
    }
  }
}
