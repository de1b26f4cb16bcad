/*
 * Per-group outcome of InputSolver.solve, from not requested to no binding found.
 */
package net.ZaldeVel.input;

public enum SolutionStatus {
	NotRequested, SolutionUnique, SolutionNotUnique, SolutionPartial, SolutionNotFound;

}
