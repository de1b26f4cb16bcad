package net.ZaldeVel.hud2;

/**
 * Supplies the pixel length of a drop-down list element to the list view.
 */
public interface SizeProvider {



/**
 * Returns the length of an element in a drop down list for use by the list view to set the panel size.
 * @return	the length in pixels
 */
int getSize();




}
