package net.ZaldeVel.collision;

/**
 * 6 helper directions along the coordinate axes
 *
 */
public enum Direction
{
	X_PLUS,
	X_MINUS,
	Y_PLUS,
	Y_MINUS,
	Z_PLUS,
	Z_MINUS
}
