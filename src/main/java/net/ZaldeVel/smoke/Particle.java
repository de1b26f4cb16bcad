package net.ZaldeVel.smoke;

/**
 * A single particle in the smoke particle system.
 * Contains position, velocity, lifetime, size, and stretch data.
 */
public final class Particle {
    public org.openmali.vecmath2.Vector3f velocity = new org.openmali.vecmath2.Vector3f();
    
    public org.openmali.vecmath2.Point3f position = new org.openmali.vecmath2.Point3f();
    
    /**
     * Divisor in the renderer's fade, so it should stay above zero while the particle is alive.
     */
    public float lifetime;
    
    /**
     * Below zero marks a recycled particle that the emitter skips; zero or less is not drawn by
     * the renderer.
     */
    public float remainingLife = 0.0f;
    
    public float size; 
    
    public float stretch; // stretch factor in the speed direction.
    
    public org.openmali.vecmath2.Vector3f direction = new org.openmali.vecmath2.Vector3f(); //used only if stretch is > 0
}
