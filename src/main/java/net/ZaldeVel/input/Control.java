/*
 * Controls that the solver binds; their order must match InputSolver.actionNames.
 */
package net.ZaldeVel.input;

public enum Control {
	EngineOff, Bank1, Bank2, Bank3, Autorotation, Rescue, GearUp, GearDown, Reset, Flap0, Flap1, Flap2;

}
