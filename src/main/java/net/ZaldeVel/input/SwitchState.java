/*
 * Recorded switch positions whose value arrays the solver uses as keys.
 */
package net.ZaldeVel.input;

public enum SwitchState {
	Neutral, Bank1, Bank2, Bank3, Auto, MotorOff, RescueOn, RescueOff, GearUp, GearDown, Reset, NoReset, Flap0, Flap1, Flap2;

}
