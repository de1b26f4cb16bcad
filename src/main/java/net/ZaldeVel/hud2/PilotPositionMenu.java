/*
 * Builds a menu of the current airport's pilot points and sets camera 1's default position to the
 * point that a user checks. rebuild replaces the menu controller, fills it from the airport's
 * point map, records each row's map key in pilotKeys, and mounts the menu into the camera tracker.
 * After that, a countdown selects the first row, and itemChecked maps a row back through pilotKeys
 * to its point.
 */
package net.ZaldeVel.hud2;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;

import java.util.HashMap;
import java.util.Vector;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.collision.NamedVector;
import net.ZaldeVel.control.CameraController;
import net.ZaldeVel.nifty.ControllerFactory;
import net.ZaldeVel.nifty.MenuListener;
import net.ZaldeVel.nifty.NiftyScreenController;
import net.ZaldeVel.nifty.ScreenController2;

/**
 * Menu of the pilot positions offered by the selected airport.
 *
 */
public final class PilotPositionMenu extends BaseScreen implements MenuListener {

    private HashMap pilotMap;
    private Vector pilotKeys;      // maps from user selection to airport value
    private int slotCount = 8;

    public PilotPositionMenu(MainApp application, FlightSimulation parent, Nifty nifty, Screen screen, int size) {
        super(application, parent, nifty, screen);

        rebuild();
    }

    @Override
    public final int getSize() {
        return (int) (240 * app.resolutionScale);
    }

    @Override
    public final void onRefresh() {
        // do nothing
    }

    private void rebuild() {
        pilotKeys = new Vector();
        // Unregisters and resets the old controller before replacing it, so each rebuild starts
        // from a fresh menu.
        NiftyScreenController.getInstance().unregisterMenu(content);
        content.reset();
        content = ControllerFactory.create(nifty, screen, true, this);
        content.setMenuId("pilotPosition");

        if (options.getAirport() != null) {

            // add pilot points
            pilotMap = options.getAirport().getPilotPoints();
            // Keys are read from -1 upward until one is missing or 20 is reached, so keys -1, 0, 1
            // and 3 give three rows, and key 3 is never listed.
            short pnt = -1;
            if(pilotMap != null) {
                while ((pnt < 20) && pilotMap.containsKey(pnt)) {
                    content.addChildWithFlags(((NamedVector) pilotMap.get(pnt)).label, true, null, true, false);
                    pilotKeys.add(pnt);
                    pnt++;
                }
            }
        }

        content.setCallback(this);
        
        // Tracker slot 8 gets the menu and is enabled when the menu has rows; otherwise the slot
        // is cleared and disabled.
        if (options.cameraTracker != null) {
            if(content.getItemCount() > 0) {
                options.cameraTracker.getContent().setChildAt(slotCount, content);
                options.cameraTracker.getContent().setEnabledAt(slotCount, true);
            } else {
                options.cameraTracker.getContent().setChildAt(slotCount, (ScreenController2)null);
                options.cameraTracker.getContent().setEnabledAt(slotCount, false);
            }
            options.cameraTracker.getContent().closeChain();
        }

        if(content.getItemCount() > 0) {
            new CloseCountdown(this, content);
        }
    }

    public final void refresh() {
        rebuild();
    }

    @Override
    protected final void onPrepare() {
        content = ControllerFactory.create(nifty, screen, true, this);
        content.setCallback(this);
    }

    @Override
    public final void itemClicked(int id) {
        // do nothing
    }

    @Override
    public final void itemChecked(int id) {
        // Row ids index pilotKeys, so row 0 yields key -1, and the vector of that point is used.
        if (options != null) {
            CameraController.getInstance(1).setDefaultPosition(((NamedVector) pilotMap.get(pilotKeys.get(id))).vector);
        }
    }

    @Override
    public final void itemUnchecked(int id) {
        // do nothing
    }

}
