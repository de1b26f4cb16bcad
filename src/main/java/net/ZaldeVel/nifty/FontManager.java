/*
 * Loads bitmap fonts through the simulation's asset manager on first use, caching one per size
 * index, and keeps the global UI scale in step with the active size. setContext must be called
 * before anything can load; until then the font slots stay null. The text helpers measure and trim
 * strings with the active font.
 */
package net.ZaldeVel.nifty;

import com.jme3.font.BitmapFont;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.hud2.MainApp;

public final class FontManager
{
	/**
	 * Six slots that line up with fontNames and fontScales, all indexed by size, so a size outside
	 * 0..5 makes the array access throw.
	 */
	private BitmapFont[] fonts = new BitmapFont[6];
	private String[] fontNames = { "HeliX16.fnt", "HeliX18.fnt", "HeliX24.fnt", "HeliX28.fnt", "HeliX32.fnt", "HeliX36.fnt" };
	private float[] fontScales = { 1f, 1f , 1.333333f, 1.5f, 1.75f, 2f };
	
	private BitmapFont arial32 = null;
	private BitmapFont arial64 = null;
	

	   private static FontManager instance;
   
       public static FontManager getInstance()
       {    		
    	 if (instance == null)
    		 instance = new FontManager();
        
        return instance;
       }
	
    
	private int size = 1;
	/**
	 * Can differ from size after setRequestedSize, and getFontSizeIndex reports this value rather
	 * than the active one.
	 */
	private int requestedSize = 1;
	
	
	private FlightSimulation context = null;
	
    public final void setContext(final FlightSimulation context)
    {
      this.context = context;
    }
    
	private FontManager()
	{
	}
	
	
	private void loadCurrentFont()
	{
	   // Without a context or an asset manager the slot stays null; getTextWidth then falls back
	   // to 50.
	   if (context == null)
	      return;
		
	   if (context.getAssetManager() == null)
	      return;
	   
	   fonts[size] = context.getAssetManager().loadFont(fontNames[size]);
		
	   // the selected font size also sets the UI scale
	   MainApp.resolutionScale = fontScales[size];
	}
	
	
	public final BitmapFont getFont()
	{
		if (fonts[size] == null)
		{
			loadCurrentFont();
		}
		
		return fonts[size];
	}
	
	
	public final BitmapFont getArialFont()
	{
		// Scales above 1 (indices 2 to 5) pick the 64-point Arial, scale 1 picks the 32-point one;
		// context is dereferenced directly here, so it must already be set.
		if (MainApp.resolutionScale > 1f)
		{
			if (arial64 == null)
			   arial64 = context.getAssetManager().loadFont("Arial64.fnt");
			
	       return arial64;
		}
		else
		{
			if (arial32 == null)
				arial32 = context.getAssetManager().loadFont("Arial32.fnt");
				
	       return arial32;
		}
	}
	
	
	public final String wrapText(final String text, final float width)
	{
		// Keeps a 5-unit margin: with width 100, text must measure below 95 to be kept whole.
		float desiredWidth = width - 5;
		
		if (fonts[size] == null)
		{
			loadCurrentFont();
		}
		
		if (fonts[size].getLineWidth(text) < desiredWidth)
		{
			return text;
		}
		
		// Drops one character at a time from the end and returns the longest prefix narrower than
		// the limit; if even two characters are too wide, the full text comes back unchanged.
		for (int n = text.length(); n >= 2; n--)
		{
			if (fonts[size].getLineWidth(text.substring(0, n)) < desiredWidth)
				return text.substring(0, n);
		}
		
		return text;
	}
	
	
	public final float getTextWidth(final String text)
	{
		
		if (text == null)
		   return 50;
		
		if (fonts[size] == null)
		{
			loadCurrentFont();
		}
		
		if (fonts[size] != null)
		{
		   return fonts[size].getLineWidth(text);
		}
		else
		{
		   return 50;
		}
	}
	
	
	public final int getLineHeight()
	{
        // Rounds the font's preferred size plus 2 of padding, e.g. 16 gives 18.
        return Math.round(fonts[size].getPreferredSize() + 2);
	}
	
	
	public final String getFontName()
	{
		return fontNames[size];
	}
	
	
	public final void setFontSize(final int _size)
	{
		size = _size;
		requestedSize = _size;
		
		if (fonts[size] == null)
		{
			loadCurrentFont();
		}
		
		// Sets the scale even when the load above was skipped for lack of a context.
		MainApp.resolutionScale = fontScales[size];
	}
	
	
	/**
	 * Only records the value; the active font stays the same until setFontSize is called.
	 */
	public final void setRequestedSize(final int _size)
	{
		requestedSize = _size;
	}
	
	
	public final int getFontSizeIndex()
	{
		return requestedSize;
	}

	
}
