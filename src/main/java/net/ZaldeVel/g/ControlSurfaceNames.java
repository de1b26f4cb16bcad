/*
 * Holds two constant string tables: the names of control surfaces and wheels, and a set of channel
 * suffixes.
 */
package net.ZaldeVel.g;

public final class ControlSurfaceNames {
    /**
     * Twenty-five entries, where mirrored surfaces come as Left/Right pairs; Elevator, Rudder and
     * the three wheel names have no pair.
     */
    public static final String[] surfaceNames = {"Elevator",
                                                 "LeftElevator",
                                                 "RightElevator",
                                                 "LeftRudator",
                                                 "RightRudator",
                                                 "Rudder",
                                                 "LeftRudder",
                                                 "RightRudder",
                                                 "LeftAileron",
                                                 "RightAileron",
                                                 "LeftFlaperon",
                                                 "RightFlaperon",
                                                 "LeftElevon",
                                                 "RightElevon",
                                                 "Wheel",
                                                 "TailWheel",
                                                 "NoseWheel",
                                                 "LeftLandingFlap",
                                                 "RightLandingFlap",
                                                 "LeftAirbrake",
                                                 "RightAirbrake",
                                                 "LeftPositiveButterflyAileron",
                                                 "RightPositiveButterflyAileron",
                                                 "LeftNegativeButterflyAileron",
                                                 "RightNegativeButterflyAileron"};

    /**
     * Six suffixes: the empty string first, then the digits "1" to "5" in order.
     */
    public static final String[] channelSuffixes = {"", "1", "2", "3", "4", "5"};
}
