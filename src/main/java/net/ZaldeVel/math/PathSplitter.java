package net.ZaldeVel.math;

/**
 * Class holding logic for splitting path definitions to obtain the file name
 *
 */
public final class PathSplitter {
	
	/** Holds the directory definition of a path */
	private String directory = "/";
	
	/** Holds the file name portion of a path */
	private String fileName = "";
	
	/**
	 * Splits a path and stores the information internally
	 * @param path
	 */
	public final void split(String path) {
		// Find last occurrence of slash in path
		int index = path.lastIndexOf("/");
		
		// No slash was found
		if (index < 0) {
			// A path without a slash is treated as a file name in the root directory.
			this.directory = "/";
			this.fileName = path;
			return;
		}
		else {
			// Get the filename
			this.fileName = path.substring(index+1);
			
			// Get the directory
			this.directory = path.substring(0, index+1);
		}
	}
	
	/**
	 * Gets the object's file name
	 * @return Filename
	 */
	public final String getFileName() {
		return this.fileName;
	}
	
	/**
	 * Gets the object's directory
	 * @return Directory
	 */
	public final String getDirectory() {
		return this.directory;
	}
}
