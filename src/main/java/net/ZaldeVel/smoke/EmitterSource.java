package net.ZaldeVel.smoke;

/**
 * The interface that sources must implement to interact with the emitter.
 */
public interface EmitterSource {

    /*  Returns the base vector that particles near the source are pulled towards.
     */
    public org.openmali.vecmath2.Vector3f getOrigin();

    /*  Returns the direction of the flow near the source.
     */
    public org.openmali.vecmath2.Vector3f getDirection();

    /** Returns the radius of the area in which particles are pushed by the flow. */
    public float getRadius();

    /*  Returns the scaling of the emission rate. The flag is passed
     *  along from the emitter.
     */
    public float getScale(boolean smoke);

    public int getCount2();
}
