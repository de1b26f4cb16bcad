package net.ZaldeVel.hud2;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.app.FlightSimulation;

public final class RecentFolderSelector extends HistoryMenuScreen {

	
/**
 * Creates an instance of RecentFolderSelector.
 * 
 * @param	application	the main application
 * @param	options		the simulation settings
 * @param	nifty		the Nifty GUI
 * @param	screen		the Nifty screen
 * @param	folders		the history list
 * @param	width		not used
 */
    RecentFolderSelector(MainApp application, FlightSimulation options, Nifty nifty, Screen screen, RecentList folders, final int width) {
    // width is not used, and the fixed value 13 is passed instead.
    super(application, options, nifty, screen, folders, 13);
}




/**
 * Specifies the action to be executed when an item of the list is clicked.
 * @param	index	the clicked item
 */
public final void itemClicked(int index) {
    // Extract the sub-folder from the file path
    int i1 = history.getPath(index).lastIndexOf("/");
    int i2 = history.getPath(index).lastIndexOf("/", i1 - 1);
    int i3 = history.getPath(index).lastIndexOf("/", i2 - 1);
    app.loadAirport(history.getPath(index), history.getPath(index).substring(i3 + 1, i2), false, false, 0, false);
}

}
