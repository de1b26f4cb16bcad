package net.ZaldeVel.nifty;

import de.lessvoid.nifty.input.mapping.DefaultInputMapping;

/**
 * Key mapping of the clickable tree rows: Nifty's plain mapping (return and space activate, tab
 * moves the focus).
 */
public class InputMapping extends DefaultInputMapping {
}
