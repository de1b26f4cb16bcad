/*
 * Builds a menu of the current airport's waypoints in the direction chosen by the reversed flag
 * and places it in a slot of the camera tracker's start position menu. rebuild replaces the menu
 * controller and fills it with the entries stored under consecutive keys from -2 upward.
 * itemChecked turns a row index back into its key and hands that key to the helicopter together
 * with the stored index. applyPoint moves a given helicopter model to the waypoint stored under a
 * key.
 */
package net.ZaldeVel.hud2;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;

import java.util.HashMap;

import net.ZaldeVel.collision.Waypoint;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.nifty.ControllerFactory;
import net.ZaldeVel.nifty.MenuListener;
import net.ZaldeVel.nifty.NiftyScreenController;

import org.openmali.vecmath2.Point3f;

/**
 * The pilot position depends on selected airport; it can be changed here.
 *
 */
public final class PositionMenu extends BaseScreen implements MenuListener {

    private HashMap entries;
    PositionMenu parent;
    private int slotCount = 7;
    /**
     * Chooses which waypoint set is fetched and which start position slot receives the menu: slot
     * 1 when true, slot 0 when false.
     */
    private boolean reversed;
    private int index;

    public PositionMenu(
            MainApp application,
            FlightSimulation parent,
            Nifty nifty,
            Screen screen,
            int size,
            boolean pointTo, int index) {
        super(application, parent, nifty, screen);
        this.reversed = pointTo;
        this.index = index;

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
        NiftyScreenController.getInstance().unregisterMenu(content);
        content.reset();
        content = ControllerFactory.create(nifty, screen, true, this);

        // add pilot points
        if (options.getAirport() != null) {
            entries = options.getAirport().getWaypoints(reversed);
            // Keys start at -2 and are read until one is missing or 20 is reached, so row n always
            // holds key n-2; itemChecked relies on this to rebuild the key.
            short pnt = -2;
            if(entries != null) {
                while ((pnt < 20) && entries.containsKey(pnt)) {
                    Waypoint pp = (Waypoint) entries.get(pnt);
                    content.addChildWithFlags(pp.label, true, null, true, false);
                    pnt++;
                }
            }
        }

        content.setCallback(this);
        
        if ((options.cameraTracker != null) && (options.cameraTracker.getStartPositionMenu() != null)) {
            if(reversed) {
                options.cameraTracker.getStartPositionMenu().setChildAt(1, content);
                options.cameraTracker.getStartPositionMenu().closeChain();
            } else {
                options.cameraTracker.getStartPositionMenu().setChildAt(0, content);
                options.cameraTracker.getStartPositionMenu().closeChain();
            }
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
        if ((options != null) && (options.getHelicopter() != null)) {
            // Converts the row back to its key, so row 0 becomes key -2 and row 3 becomes key 1.
            options.getHelicopter().selectWaypoint(index, (short) (id - 2));
        }
        // Clears every check in the parent menu when a parent is set.
        if(parent != null) {
            parent.content.uncheckAll();
        }
    }

    /**
     * Sets the model's position and offset to separate copies of the waypoint position and uses
     * the waypoint's weight as the height; id must be a key present in the entries loaded by the
     * last rebuild.
     */
    public final void applyPoint(int id, HeliModel ships) {
        if(ships != null) {
            ships.setPosition(new Point3f(((Waypoint)entries.get((short)id)).position));
            ships.setOffset(new Point3f(((Waypoint)entries.get((short)id)).position));
            ships.setHeight(((Waypoint) entries.get((short) id)).weight);
            float distance = ((Waypoint) entries.get((short) id)).weight;
            ships.updateAll(true);
        }
    }

    @Override
    public final void itemUnchecked(int id) {
        // do nothing
    }

}
