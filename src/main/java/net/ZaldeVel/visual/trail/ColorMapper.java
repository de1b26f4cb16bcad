package net.ZaldeVel.visual.trail;

import org.openmali.vecmath2.Colorf;

/**
 * Color mapper interface.
 * 
 */
interface ColorMapper {

	/**
	 * Maps a value to a color.
	 * 
	 * @param color the resulting color
	 * @param value the input value
	 */
	void mapColor(Colorf color, float value);
	
}
