package net.ZaldeVel.collision;

/**
 * Helper class holding an asset path and a second name.
 *
 */
public final class AssetRef
{
	private String path;
	private String name;
	
	public AssetRef(String path, String name)
	{
		this.path = path;
		this.name = name;
	}
	
	/**
	 * Getter
	 */
	final public String getPath(){return path;}
	
	/**
	 * Getter
	 */
	final public String getName(){return name;}
	
	/**
	 * Returns path and name separated by a comma.
	 */
	final public String getKey(){return path+","+name;}
	
	
	/**
	 * Returns only the file name.
	 * 
	 */ 
	@Override
	public final String toString()
	{
		// When there is no "/", lastIndexOf gives -1 and the whole path is returned.
		return path.substring(path.lastIndexOf("/")+1);
	}
	
	/**
	 * Setter.
	 */
	final public void setPath(String s){path=s;}
}
