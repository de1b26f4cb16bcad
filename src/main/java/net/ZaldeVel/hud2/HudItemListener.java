package net.ZaldeVel.hud2;

import net.ZaldeVel.control.AirportTracker;
import net.ZaldeVel.control.GearGauge;
import net.ZaldeVel.control.HudOverlayController;
import net.ZaldeVel.control.PeriodicRefresher;
import net.ZaldeVel.control.PlaybackController;
import net.ZaldeVel.control.RollGauge;
import net.ZaldeVel.control.RpmController;
import net.ZaldeVel.control.TextGauge;
import net.ZaldeVel.control.TiltGauge;
import net.ZaldeVel.control.VelocityGauge;
import net.ZaldeVel.control.YawGauge;
import net.ZaldeVel.nifty.MenuListener;

/**
 * Listener for the status display submenu
 */
public final class HudItemListener implements MenuListener {

    // The HUD screen this listener works for
    private HudMenu hudScreen;

    /**
     * Create a new listener for this HUD screen
     */
    protected HudItemListener(HudMenu hud) {
        // Save the HUD screen for the listener
        hudScreen = hud;
    }

    // The item was clicked
    @Override
    public final void itemClicked(int position) {
        // Index 9 is the action item created with different options in onPrepare; a click cycles
        // the view mode instead of toggling a check mark.
        if (position == 9) {
            // Toggle the status display
            hudScreen.options.cycleViewMode();
        }
    }

    /**
     * Item toggled to enabled state
     */
    @Override
    public final void itemChecked(int position) {
        // Starting or stopping the controller triggers effectToggled in HudMenu, which updates the
        // check mark.
        setItemEnabled(position, true);
    }

    /**
     * Item toggled to disabled state
     */
    @Override
    public final void itemUnchecked(int position) {
        setItemEnabled(position, false);
    } 

    /**
     * Toggle the status of a checkbox item
     */
    public static void setItemEnabled(int item, boolean selected) {
  
        // Item numbers match the statusItems child order in HudMenu.onPrepare. An index with no
        // branch below, including 9, does nothing.
        if (item == 0) {
           
            // Start the RPM display
            if (selected) {
                RpmController.getInstance().start();
            } else {
                RpmController.getInstance().stop();
            }
            
        } else if (item == 1) {
            
           
            // Start the pitch display
            if (selected) {
                AirportTracker.getInstance().start();
            } else {
                AirportTracker.getInstance().stop();
            }
            
        } else if (item == 2) {
            
           
            // Start the bank angle display
            if (selected) {
                TiltGauge.getInstance().start();
            } else {
                TiltGauge.getInstance().stop();
            }
            
        } else if (item == 3) {
            
           
            // Start the pitch angle display
            if (selected) {
                YawGauge.getInstance().start();
            } else {
                YawGauge.getInstance().stop();
            }
            
        } else if (item == 4) {
            
           
            // Start the altimeter display
            if (selected) {
                RollGauge.getInstance().start();
            } else {
                RollGauge.getInstance().stop();
            }
            
        } else if (item == 5) {
           
            // Start the speed display
            if (selected) {
                VelocityGauge.getInstance().start();
            } else {
                VelocityGauge.getInstance().stop();
            }
            
        } else if (item == 6) {
            
           
            // Start the flight mode display
            if (selected) {
                GearGauge.getInstance().start();
            } else {
                GearGauge.getInstance().stop();
            }
            
        } else if (item == 7) {
            
           
            // Start the controller name display
            if (selected) {
                TextGauge.getInstance().start();
            } else {
                TextGauge.getInstance().stop();
            }
            
        } else if (item == 8) {
            
           
            // Start the status line display
            if (selected) {
                // The instance call only makes sure the singleton exists; showing and flashing go
                // through static requests.
                HudOverlayController.getInstance();
                HudOverlayController.requestShow();
            } else {
                HudOverlayController.getInstance();
                HudOverlayController.requestFlash();
            }
            
        } else if (item == 1) {
            
           
            // This branch repeats item == 1, which the earlier branch already takes, so it is
            // never reached.
            if (selected) {
                PeriodicRefresher.getInstance().start();
            } else {
                PeriodicRefresher.getInstance().stop();
            }
            
        } else if (item == 10) {
            
           
            // Start the clock display
            if (selected) {
                // The clock uses PeriodicRefresher, whose effectToggled report is matched as
                // ClockPanel at status index 10.
                PeriodicRefresher.getInstance().start();
            } else {
                PeriodicRefresher.getInstance().stop();
            }
            
        } else if (item == 11) {
            
           
            // Start the timer display
            if (selected) {
                // The instance call only makes sure the singleton exists; start and close go
                // through static requests.
                PlaybackController.getInstance();
                PlaybackController.requestStart();
            } else {
                PlaybackController.getInstance();
                PlaybackController.requestClose();
            }
            
        }
        
    } 


}
