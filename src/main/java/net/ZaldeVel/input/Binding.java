/*
 * Holds one candidate binding: a position in the solver's combined value array and the level
 * recorded at that position.
 */
package net.ZaldeVel.input;

final class Binding {
    public int slotIndex;
    public int value;
    private InputSolver solver;

    public Binding(InputSolver solver, int slotIndex, int value) {
       this.solver = solver;
       this.slotIndex = slotIndex;
       this.value = value;
    }

    public Binding(InputSolver solver, Binding source) {
       this.solver = solver;
       this.slotIndex = source.slotIndex;
       this.value = source.value;
    }
 }
