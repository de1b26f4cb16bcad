/*
 * The five idle-up choices: none, levels one to three, and auto.
 */
package net.ZaldeVel.actions;

enum IdleUpLevel
{
    none,
    one,
    two,
    three,
    auto;

}
