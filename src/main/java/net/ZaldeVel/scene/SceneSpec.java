package net.ZaldeVel.scene;

import net.ZaldeVel.nifty.ConsoleLog;

/**
 * Holds metadata defining a scene
 *
 */
public final class SceneSpec 
extends Location 
implements InstallConfig {

	/** Is the scene defined by sky box textures? */
	private boolean skyBox = false;
	
	/** Is the scene defined by 3D object files? */
	private boolean scene3D = false;
	
	/** System flags */
	private boolean[] flags = new boolean[4];

	/**
	 * Gets a name describing this scene and its types
	 * @return a textual name
	 */
	@Override
	public final String getVersionName() {
		// Append scene type
		String args = name + "( ";
		// Flags are appended in a fixed order, so a scene with both types reads as "name( SkyBox
		// 3D )" and one with neither as "name( )".
		if (skyBox) args += "SkyBox ";
 		if (scene3D) args += "3D ";
		args += ")";
		
		return args;
	}
	
	/**
	 * Gets the server url, which is empty for scenes
	 */
	@Override
	public final String getServerUrl() {
		return "";
	}	
	
	/**
	 * Is flagx set?
	 * @param flagx index of the flag
	 * @return true if yes
	 */
	public final boolean isFlag(int flagx) {
		// Indices 0 to 3 are valid for the default array; after setFlags the range is that of the
		// array passed in.
		return flags[flagx];
	}
	
	/**
	 * Is this a SkyBox or 3D scene?
	 * @param type
	 */
	public final void setType(String type) {
		// Each call only sets a flag and never clears one, so calling with both names marks the
		// scene as both types.
		if (type.equalsIgnoreCase("SkyBox")) skyBox = true;
		else if (type.equalsIgnoreCase("Scene3D")) scene3D = true;
		else ConsoleLog.getInstance().addLine("Unknown type: " + type);
	}
	
	/**
	 * Sets system flags
	 * @param flags
	 */
	public final void setFlags(boolean[] flags) {
		// The array is stored, not copied, so later changes by the caller show through isFlag.
		this.flags = flags;
	}
}
