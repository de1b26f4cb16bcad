package net.ZaldeVel.smoke;

/**
 * A class that has particles. Used to give particles to the renderer.
 */
public interface ParticleContainer {

    /**
     * Get the particles.
     */
    public java.util.List /* <Particle> */ getParticles();
}
