package net.ZaldeVel.smoke;

import com.jme3.scene.Node;

import java.util.List;
import java.util.Vector;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.aero.helicopter.Helicopter;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.collision.TriangleDebugRenderer;
import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.math.VectorMath;
import net.ZaldeVel.math2.Curve;
import net.ZaldeVel.math2.Falloff;
import net.ZaldeVel.math2.RandomTable;
import net.ZaldeVel.model.NodeBinding;

import org.openmali.FastMath;
import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Vector3f;

/**
 * Emits smoke from a vehicle into a fixed ring of particles, reusing the oldest slot once the ring
 * is full.
 */
public final class SmokeEmitter implements ParticleContainer {
    private VehicleBase model;
    private Node node;
    private float maxi = 2.5f; // Smoke lifetime
    private float grow = 3f;
    private float speed = 0.5f;
    private float radius = 0.3f;
    private float speedVariation = 0.5f; // relative speed variation

    /** Rate of particle creation */
    private float rate = 40f;

    /** Elapsed time, negative until the first update */
    private float elapsed = -1;

    /** Time constant of the velocity damping */
    private float damping = 1.0f;

    /** Time up to which particles have been emitted */
    private float emitProgress = 0f;

    private int blend;

    private float red; // color
    private float green; // color
    private float blue; // color

    private float planeOffset;

    private Vector3f spawnPosition, initVelocity, basef1, basef2, tempv3, tempv2;

    private EmitterSource src;
    private SmokeRenderer rend;
    private FlightSimulation game;

    private Vector /* <Particle> */ particles = new Vector();
    private int partCount;
    private boolean reversed;

    /** Current particle to use - won't go over partCount */
    private int part;

    private Curve curve;

    private int axis;

    @Override
    public final List getParticles() {
        return particles;
    }

    /**
     * Construct a particle container and render effect.
     */
    public SmokeEmitter(FlightSimulation game2, VehicleBase model2, float nmax, float span,
                        int blended, float vel, float amping, float rad, float divergence,
                        float r2, float g2, float b2, float xx, float yy, float zz, float ffx, float ffy, float
                                ffz, int nt, float variation, boolean rev, float[] variants) {
        // Component of the source direction that is randomized and scaled: 0 for Helicopter, else
        // 1.
        axis = 1;

        if (model2 instanceof Helicopter) {
            axis = 0;
        }

        game = game2;

        model = model2;

        // Example: nmax 0.5 gives 40 * 0.5 = 20 particles per second.
        rate *= nmax;
        rate = Math.round(rate);
        maxi = span;
        blend = blended;
        grow = rad;

        speed = vel;
        damping = amping;

        red = r2;
        green = g2;
        blue = b2;

        planeOffset = 0f;

        radius = divergence;

        reversed = rev;

        // A single value shapes a falloff sampled at 11 points in 0..1; more values are read as
        // curve points.
        if (variants == null) {
            curve = Curve.create(new float[] { 1f });
        } else if (variants.length == 0) {
            curve = Curve.create(new float[] { 1f });
        } else if (variants.length == 1) {
            final Falloff spline = new Falloff(variants[0]);
            final float[] vect = new float[22];

            for (int i = 0; i <= 10; ++i) {
                vect[2 * i] = 0.1f * i;
                vect[2 * i + 1] = spline.apply(vect[2 * i]);
            }

            curve = Curve.create(vect);
        } else {
            curve = Curve.create(variants);
        }

        src = (EmitterSource) model;
        spawnPosition = new Vector3f(xx, yy, zz);
        initVelocity = new Vector3f(ffx, ffy, ffz);
        basef1 = new Vector3f();
        basef2 = new Vector3f();
        initVelocity.normalize(); // for convenience

        tempv3 = new Vector3f();
        tempv2 = new Vector3f();

        // Enough slots for a full lifetime at the peak rate; an emission curve above 1 overwrites
        // live particles early.
        partCount = (int) (maxi * rate); //rate is amount of particles per second

        // Create a lot of particles!
        for (int i = 0; i < partCount; i++) {
            final Particle p = new Particle();
            p.size = 0.1f;
            p.lifetime = 1;
            p.remainingLife = 0;
            particles.add(p);
        }

        rend = new SmokeRenderer(partCount, game2, this, r2, g2, b2, nt, blended);

        final Node nodekm = new Node();
        nodekm.attachChild(rend.geometry);

        node = nodekm;

        game2.addSceneEntry(new NodeBinding(nodekm, game2.getHudNode()));

        GameLoop.getInstance().addSmoke(this);

        part = 0;
    }

    public final Node getNode() {
        return node;
    }

    /**
     * Update the emitter. No creation will occur until the object is updated
     */
    public final void update(long dt) {
        float apt;
        int i = 0;

        // dt is in nanoseconds.
        apt = (float) (dt * 1e-9);

        // The first update only starts the clock, so the first dt is not applied.
        if (elapsed < 0) {
            elapsed = 0;
        } else {
            elapsed += apt;

            // Calculate velocity fields for smoke

            float f1;

            Vector3f tempv1 = src.getOrigin();

            Vector3f direction = src.getDirection();

            // Near-zero flow gets a random value on the axis so smoke still drifts.
            if (direction.length() <= 0.1F) {
                direction.setValue(axis, RandomTable.next() * 4.0f);
            }

            // These changes are made to the vector the source returned, not to a copy.
            direction.mulValue(axis, 2.0f);

            // The direction is relative to the model, so transform it with that model
            model.toWorldDirection(basef1, direction);

            // Second baseforce
            direction.mulValue(axis, 0.25f);

            model.toWorldDirection(basef2, direction);

            basef1.negate();
            basef2.negate();

            f1 = src.getRadius();

            final Vector3f vlc = model.getPosition();

            model.copyRightAxis(tempv2);

            // Update all particles
            for (i = 0; i < partCount; ++i) {
                final Particle P = (Particle) particles.get(i);

                // Recycled particle. Remove it from rendering by setting
                // position to 0
                if (P.remainingLife < 0) {
                    P.position.set(0.0f, 0.0f, 0.0f);
                    continue;
                }

                P.remainingLife -= apt;
                final Point3f pos = P.position;
                final Vector3f vel = P.velocity;

                pos.addX(apt * vel.getX());
                pos.addY(apt * vel.getY());
                pos.addZ(apt * vel.getZ());

                // Linear damping; an apt larger than damping reverses the velocity.
                vel.mul(1 - (apt / damping)); // slows things with time

                // Distance from the model over the source radius; closer means a stronger push.
                float scale = FastMath.sqrt(VectorMath.distanceSquared(pos, vlc)) / f1;

                // Clamped to at least 1 so the push is never stronger than at the source radius;
                // beyond twice the radius there is no push.
                if (scale < 1) {
                    scale = 1;
                }
                if (scale < 2) {
                    final float planeDist = tempv2.getX() * pos.getX() + tempv2.getY() * pos.getY()
                            + tempv2.getZ() * pos.getZ(); // vector dot product

                    final float rotationSpeed = tempv2.getX() * basef1.getX() + tempv2.getY() * basef1.getY()
                            + tempv2.getZ() * basef1.getZ();

                    // The side of the model's side plane picks the stronger or the weaker base
                    // force.
                    if ((planeDist - planeOffset) * rotationSpeed > 0) {
                        tempv3.setX(tempv1.getX() + basef2.getX() / scale);
                        tempv3.setY(tempv1.getY() + basef2.getY() / scale);
                        tempv3.setZ(tempv1.getZ() + basef2.getZ() / scale);
                    } else {
                        tempv3.setX(tempv1.getX() + basef1.getX() / scale);
                        tempv3.setY(tempv1.getY() + basef1.getY() / scale);
                        tempv3.setZ(tempv1.getZ() + basef1.getZ() / scale);
                    }

                    // Blend the velocity towards the target velocity
                    final float factor = apt / damping;

                    // Implicit blend; it stays stable for any time step.
                    final float fc = 1 + factor;
                    vel.setX(vel.getX() / fc + factor / fc * tempv3.getX());
                    vel.setY(vel.getY() / fc + factor / fc * tempv3.getY());
                    vel.setZ(vel.getZ() / fc + factor / fc * tempv3.getZ());
                }

                // If this particle dips under the ground, set its position to just
                // above it and spread its velocity sideways.
                final float planeHeight = TriangleDebugRenderer.sampleHeightFallback(pos.getX(), pos.getZ()) + 0.01f;

                // On ground contact the downward speed is turned into sideways spread, and life is
                // cut by 0.3 s.
                if (pos.getY() < planeHeight && vel.getY() < 0) {
                    pos.setY(planeHeight + 0.1f * RandomTable.next());
                    float theta = ((float) Math.PI * 2f) * RandomTable.next();
                    vel.setX((2 * FastMath.cos(theta)) * vel.getY());
                    vel.setZ((2 * FastMath.sin(theta)) * vel.getY());
                    vel.setY(0f);

                    P.remainingLife -= 0.3f;
                }

                // Particles grow over time
                P.size += apt * grow / (P.size);
            }

            //  Calculate how many particles to create for this update.
            final SmokeEmitter parent = this;
            final float factrim = src.getScale(reversed);

            // Apply effect curve
            float curveOutput = parent.curve.evaluate(factrim);
            float f1turn = parent.rate * curveOutput;

            // At three or fewer particles per second, emission stops and progress moves up to now,
            // so no backlog builds.
            if (f1turn <= 3) {
                parent.emitProgress = parent.elapsed;
            } else {
                float etime, vstep;
                Particle pt;

                final Vector3f pitch = model.getWorldVelocity();
                final float tvy = pitch.length();
                float sz = 0f;

                // Stretch only applies above a speed of 1; speed 8 gives stretch 2.
                if (tvy > 1f) {
                    sz = tvy / 4f;
                }

                vstep = 1.0f / f1turn;

                // Emits at fixed time steps; etime backdates each particle so it is moved forward
                // by its age.
                while ((parent.emitProgress + vstep) <= parent.elapsed) {
                    parent.emitProgress += vstep;
                    etime = parent.elapsed - parent.emitProgress;

                    pt = ((Particle) parent.particles.get(parent.part));

                    // Set position of this particle in world
                    parent.model.toWorldDirection(pt.position, parent.spawnPosition);

                    pt.position.add(parent.model.getPosition());

                    // Set velocity in world relative to emitter
                    parent.model.toWorldDirection(pt.velocity, parent.initVelocity);

                    // Add velocity variation
                    pt.velocity.addX(parent.radius * (RandomTable.next() - 0.5f));
                    pt.velocity.addY(parent.radius * (RandomTable.next() - 0.5f));
                    pt.velocity.addZ(parent.radius * (RandomTable.next() - 0.5f));

                    float varsp = parent.speed;
                    varsp *= 1 + parent.speedVariation * (RandomTable.next());
                    pt.velocity.mul(varsp);

                    // And use it to compute the correct position
                    VectorMath.addScaled(pt.position, pt.velocity, etime);

                    // Lifetime falls between half of maxi and maxi.
                    pt.lifetime = parent.maxi * (1f - 0.5f * RandomTable.next());
                    pt.remainingLife = pt.lifetime - etime;
                    pt.size = 0.100f + (0.05f * RandomTable.next());

                    pt.stretch = sz;

                    if (sz > 0) {
                        // In the direction of the velocity
                        pt.direction.set(pitch);
                        pt.direction.normalize();
                    }

                    // Next particle
                    ++(parent.part);

                    if (parent.part >= partCount) {
                        parent.part = 0;
                    }
                }
            }

        }

        // Render this effect
        rend.updateGeometry();

        rend.geometry.updateModelBound();
        node.updateModelBound();
    }

    /**
     * Makes every particle inactive and restarts timing on the next update.
     */
    public final void reset() {
        // Set last elapsed to negative, so we can set it to 0 next time
        // an update happens
        elapsed = -1;
        emitProgress = 0f;

        // Recycle all particles.
        for (int i = 0; i < partCount; i++) {
            ((Particle) particles.get(i)).remainingLife = -1.0f;
        }

        part = 0;
    }
}
