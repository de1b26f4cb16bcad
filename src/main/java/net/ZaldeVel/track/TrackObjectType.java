package net.ZaldeVel.track;

/**
 * Enumerates eight track object kinds; declaration order fixes each constant's ordinal.
 */
public enum TrackObjectType {
	
	Gate, 
	Pylon, 
	Circle, 
	DirectionalHoverArea, 
	HoverArea,
	LandingArea,
	RotatingHoverArea,
	Balloon
	
}
