/*
 * The three modes a DotFunction can take: show, toggle or hide.
 */
package net.ZaldeVel.actions;

enum DotVisibility
{
    show,
    toggle,
    hide;
}
