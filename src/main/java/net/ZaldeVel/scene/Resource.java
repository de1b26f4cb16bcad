package net.ZaldeVel.scene;

/**
 * A resource file of the game
 *
 */
public final class Resource 
extends Location 
implements InstallConfig {

	/** Directory of the resource */
    public String directory;
	
	/**
	 * Gets a name with its directory to identify this resource
	 * @return a textual name
	 */
	@Override
	public final String getVersionName() {
		// With a directory of "models" and a name of "tree", this gives "models/tree".
		return directory + "/" + name;
	}
	
	/**
	 * Gets the server directory of this resource
	 */
	@Override
	public final String getServerUrl() {
		return directory;
	}
}
