package net.ZaldeVel.hud2;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;

import java.io.File;
import java.util.Vector;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.g.Paths;

public final class SceneSelector extends ListMenuScreen {


   
/**
 * Creates an instance of SceneSelector.
 * 
 * @param	application	the main application
 * @param	options		the simulation settings
 * @param	nifty		the Nifty GUI
 * @param	screen		the Nifty screen
 * @param   folders  the file list
 * @param	position	not used
 * @param	help		passed on to the list menu
 */
public SceneSelector(MainApp application, FlightSimulation options, Nifty nifty, Screen screen, Vector folders, int position, String help) {
    // The position argument is dropped and 15 is passed in its place.
    super(application, options, nifty, screen, folders, 15, help);
}




/**
 * Specifies the action to be executed when an item of the list is clicked.
 * @param	index	the clicked item
 */
public final void itemClicked(int index) {
    // Each item is a scene name, looked up as a folder of that name holding name.xml.
    String name = (String)items.get(index);

    // Scene types are searched here
    String[] folders = {"SkyBox", "Scene3D"};

    // Search for predefined scene file types
    String sceneFile = null;
    String folder = null;
    String file;
    File f;
    // SkyBox is checked before Scene3D, so if both exist the SkyBox scene wins.
    for (int i = 0; i < folders.length; i++) {
        file = Paths.getEnvironmentsPath() + folders[i] + "/" + name + "/" + name + ".xml";
        f = new File(file);
        if (f.exists()) {
            sceneFile = file;
            folder = folders[i];
            break;
        }
    }

    // A name with no matching file is ignored silently.
    if (sceneFile == null) return;

    // Load the selected scene
    app.loadAirport(sceneFile, folder, false, false, 0, false);
}

}
