/*
 * Builds a terrain height map from an image, taking each pixel's height as the mean of its red,
 * green and blue channels, and can smooth the loaded heights in place with a square box blur.
 */
package net.ZaldeVel.terrain;

import com.jme3.math.ColorRGBA;
import com.jme3.terrain.heightmap.ImageBasedHeightMap;
import com.jme3.texture.Image;

public final class BlurHeightMap extends ImageBasedHeightMap
{

	public BlurHeightMap(Image heightImage, float heightScale)
	{	// heightScale is ignored, a scale of 1 is always used
	    super(heightImage, 1);
	}

	protected final float calculateHeight(float r, float g, float b)
	{	return 0.3333333f * (r + g + b);
	}

	protected final float calculateHeight(ColorRGBA color)
	{	return (color.r + color.g + color.b) * ((float)1/3);
	}

	/**
	 * heightData must already hold w*h heights taken from colorImage, so blur only makes sense
	 * after the map has been loaded.
	 */
	public final void blur( int span )
	{	// Box blur of the interior, reading from a copy of the original heights
		int w = colorImage.getWidth();
		int h = colorImage.getHeight();
		float[] newHeightData = new float[w*h];
		for (int i = 0; i < newHeightData.length; i ++)
		{	newHeightData[i] = heightData[i];
		}
		for (int y = span; y < h-span; y ++)
		{	for (int x = span; x < w-span; x ++)
			{	heightData[y*w+x] = 0;
				for (int j =  -span; j <=  span; j ++)
				{	for (int i =  -span; i <=  span; i ++)
					{	heightData[y*w+x] += (0+newHeightData[(y+j)*w+x+i]);
					}
				}
				// Divides by the number of samples in the (2*span+1)-wide square, so span 1
				// averages 9 heights and span 2 averages 25. Cells within span of any edge keep
				// their original height.
				heightData[y*w+x] /= (2*span+1)*(2*span+1);
			}
		}
	}
}
