package net.ZaldeVel.rope;

import java.util.Vector;

public interface Chassis extends Primitive {

        /**
         * Raw Vector holding the chassis wheels.
         */
        public Vector getWheels();

        /** Raw Vector holding the chassis collision hulls. */
        public Vector getHulls();

        public float getThrottle2();

        public float getBrake();

        public float getSteer();


}
