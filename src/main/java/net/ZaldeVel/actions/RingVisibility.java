/*
 * The three modes a RingFunction can take: show, toggle or hide.
 */
package net.ZaldeVel.actions;

enum RingVisibility
{
    show,
    toggle,
    hide;
}
