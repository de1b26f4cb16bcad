/*
 * Says which side, left or right, or none, owns the idle-up tab.
 */
package net.ZaldeVel.nifty;

enum IdleUpTabOwner {

    none,
    left,
    right;
}
