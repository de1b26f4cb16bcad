/*
 * Filter that decides whether a given rope segment is accepted.
 */
package net.ZaldeVel.rope;

public interface Selector {
  boolean accept(RopeSegment p);
}
