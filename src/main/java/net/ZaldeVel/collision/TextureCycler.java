/*
 * Singleton that animates registered geometries by swapping the DiffuseMap texture of each one's
 * material through a list of loaded frames. register appends one entry to each of six parallel
 * vectors, so index i in every vector belongs to the same geometry, and clear empties them
 * together. advance turns accumulated nanoseconds into 100 ms steps. On each step every
 * per-geometry timer is decremented. When a timer runs out it is refilled from the interval, and
 * that geometry moves to its next frame, wrapping to zero.
 */
package net.ZaldeVel.collision;

import com.jme3.asset.AssetManager;
import com.jme3.asset.DesktopAssetManager;
import com.jme3.asset.plugins.FileLocator;
import com.jme3.asset.plugins.UrlLocator;
import com.jme3.scene.Geometry;
import com.jme3.texture.Texture;

import java.util.Vector;

import net.ZaldeVel.nifty.ConsoleLog;
import net.ZaldeVel.g.Paths;

/** 
 * Utility class to animate geometries by cycling through textures.
 *
 */
public final class TextureCycler
{
	private int count;
	
	private Vector geometries = new Vector<Geometry>(); 
	private Vector frameTextures = new Vector<Texture[]>();	
	private Vector frameTimers = new Vector<Integer>();
	private Vector frameIntervals;
	private Vector frameCounts = new Vector<Integer>();
	private Vector frameIndices = new Vector<Integer>();
	private static TextureCycler instance = null;
	
	private long elapsed ;
	private long lastStep;
	
	public static TextureCycler getInstance()
	{
		if (null==instance) instance = new TextureCycler();
		return instance;
	}
	
	private TextureCycler()
	{
		frameIntervals = new Vector<Integer>();
		elapsed = 0;
		lastStep = 0;
		count = 0;
	}
	
	public final void clear()
	{
		geometries.clear();
		frameTextures.clear();
		frameTimers.clear();
		frameCounts.clear();
		frameIndices.clear();
		frameIntervals.clear();
		count = 0;
	}
	
	
	/**
	 * Loads each path on its own: it registers the path's directory as a locator, loads the file
	 * name, then unregisters the locator and clears the cache. A failed load is logged and leaves
	 * a null slot, so the result always has paths.length entries.
	 */
	private static Texture[] loadTextures(String[] paths)
	{
		int n = paths.length;
    	Texture[] textures = new Texture[n];
    	for (int i=0; i<n; ++i)
    	{
    		try
    		{
    			// Paths starting with either download prefix are fetched through a URL locator;
    			// every other path is treated as a local directory.
    			if (paths[i].startsWith("http://www.downloads.example") ||
    					paths[i].startsWith("https://www.downloads.example"))
    			{
		        	AssetManager amg = Paths.getAssetManager();
					String parent = paths[i].substring(0, paths[i].lastIndexOf("/")+1);
					String child = paths[i].substring(paths[i].lastIndexOf("/")+1);
					amg.registerLocator(parent,
							 UrlLocator.class);
		        	textures[i] = amg.loadTexture(child);
					amg.unregisterLocator(parent,
							 UrlLocator.class);
					((DesktopAssetManager)amg).clearCache();    				
    			}
    			else
    			{
		        	AssetManager amg = Paths.getAssetManager();
		        	String parent = paths[i].substring(0, paths[i].lastIndexOf("/")+1);
		        	String child = paths[i].substring(paths[i].lastIndexOf("/")+1);
		        	amg.registerLocator(parent,
		        			FileLocator.class);
		        	textures[i] = amg.loadTexture(child);    				
					amg.unregisterLocator(parent,
							 FileLocator.class);    				
					((DesktopAssetManager)amg).clearCache();    				
    				
    			}
    		} 
    		catch(Exception e)
    		{
    			ConsoleLog.getInstance().addLine("File "+paths[i] + " not found");
    			textures[i] = null;
    		}    				
    	}
    	
    	return textures;
	}
	
	public final void register(Geometry g, String[] paths, int interval)
	{
		// The interval counts 100 ms steps between frame changes. The timer starts full, so
		// interval 3 switches frames every 300 ms.
		frameIntervals.add(interval);
		frameTimers.add(interval);
		frameCounts.add(paths.length);
		frameIndices.add(0);
		geometries.add(g);
		frameTextures.add(loadTextures(paths));
		count = geometries.size();
	}
	
	/**
	 * Advances the animation; one step every 100 ms.
	 */
	public final void advance(long elapsedNanoSeconds)
	{
		if (0==count) return;
		
		elapsed += elapsedNanoSeconds;
		// Integer division by 100,000,000 turns nanoseconds into step numbers; for example, 250 ms
		// in total is step 2. If several steps pass within one call, frames still advance only
		// once.
		long current = elapsed/100000000;
		
		if (current>lastStep)
		{
			final int n = frameTimers.size();
			for (int i=0; i<n; ++i)
			{
				int timer = (Integer) frameTimers.get(i);
				--timer;
				
				// A timer of 1 or less falls through here. An interval of 0 or 1 therefore changes
				// the frame on every step.
				if ( timer>0 )
				{
					frameTimers.set(i, timer); 
				}
				else
				{
					frameTimers.set(i, (Integer) frameIntervals.get(i));				
					int temp = (Integer) frameIndices.get(i);
					++temp;
					// Wraps past the last texture; for example, three frames cycle 1, 2, 0.
					if (temp>=(Integer)frameCounts.get(i)) temp=0;
					frameIndices.set(i, temp);
				    
				    Geometry g = (Geometry) geometries.get(i);
					g.getMaterial().setTexture("DiffuseMap", ((Texture[])frameTextures.get(i))[temp]);
				}
			}
		}
		
		// Records the step already handled. Frames change again only when the total crosses the
		// next 100 ms boundary.
		lastStep = current;
	}		
}
