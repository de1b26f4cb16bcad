/*
 * Declares a single no-argument refresh operation that each implementer defines.
 */
package net.ZaldeVel.ui;

public interface Refreshable {
    void refresh();
}
