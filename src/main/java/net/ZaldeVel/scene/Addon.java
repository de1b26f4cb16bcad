package net.ZaldeVel.scene;

/**
 * One entry of an add-on catalog: its path on the server, name, release date and, for airports,
 * the texture resolutions it comes in.
 */
public final class Addon {

	public String path;
	public String name;
	/**
	 * The release date is kept as three separate ints.
	 */
	public int year;
	public int month;
	public int day;
	/**
	 * One flag per texture size the airport comes in; all are false unless set.
	 */
	public boolean resolution1024;
	public boolean resolution2048;
	public boolean resolution4096;
	public boolean resolution8192;
}
