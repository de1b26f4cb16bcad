/*
 * Spins wheel geometry to match wheel speed and, when dirty options wrapped any geometry, hides it
 * once every wheel has been idle for a while. addWheel matches a wheel's tag against scene
 * options, moves the chosen geometries under a chain of pivot nodes, and records the rotating node
 * and its axis. update then turns each node by an angle that builds up from the wheel's normalized
 * speed while the wheel is active and from a fading rate after it stops. finalize arms the idle
 * countdown, update fires it after 2 seconds, and onStop undoes it.
 */
package net.ZaldeVel.control;

import com.jme3.math.Quaternion;
import com.jme3.math.Vector3f;
import com.jme3.scene.Geometry;
import com.jme3.scene.Node;

import java.util.Vector;

import net.ZaldeVel.model.SwitchNode;
import net.ZaldeVel.rope.Wheel;
import net.ZaldeVel.rope.WheelBase;
import net.ZaldeVel.settings.SceneOptions;

/**
 * This class spins the geometry of attached wheel parts according to their speed,
 * and switches the wrapped geometry off once all parts have been idle for a while
 */
public final class BreakableParts extends UpdateTask {
    /**
     * Registered wheels. Index i here matches index i in nodes, axes, angles and speeds, because a
     * wheel is added only after its node and axis are.
     */
    private Vector parts = new Vector();
    private Vector nodes = new Vector();
    /**
     * SwitchNodes made for dirty options. Child 0 of each is the moved geometry, which the idle
     * countdown hides and onStop shows again.
     */
    private Vector wrappers = new Vector();
    private Vector axes = new Vector();
    /**
     * Current spin rate per part: the wheel's normalized speed while it is active, fading toward
     * zero after it stops.
     */
    private float[] angles = new float[10];
    /**
     * Rotation built up per part as rate times seconds. The node is turned by the negative of this
     * value.
     */
    private float[] speeds = new float[10];
    /**
     * Scratch quaternion reused every frame. Its value is copied into the node's rotation, so it
     * is never shared with a node.
     */
    private Quaternion rotation = new Quaternion();
    /**
     * True when finalize last ran with at least one wrapper. update runs the idle countdown only
     * when this is true.
     */
    private boolean detached;
    private boolean done;
    /**
     * Seconds in a row with no active wheel. It is reset whenever any wheel becomes active.
     */
    private float timer;

    @Override
    public final void onStop() {
        // Reverses the countdown's effect: shows the wrapped geometry, ungrounds every wheel and
        // re-arms the countdown.
        if (this.detached) {
            for (int index = 0; index < this.wrappers.size(); ++index) {
                SwitchNode wrapper = (SwitchNode) this.wrappers.get(index);
                wrapper.setChildVisible(0, true);
            }

            for (int index = 0; index < this.parts.size(); ++index) {
                WheelBase item = (WheelBase) this.parts.get(index);
                item.setGrounded(false);
            }

            this.done = false;
            this.timer = 0.0F;
        }

    }

    @Override
    public final void finalize() {
        // Counts wrappers at the time of this call. A wrapper added later only arms the countdown
        // after finalize runs again.
        this.detached = this.wrappers.size() != 0;
        this.done = false;
        this.timer = 0.0F;
    }

    public final void addWheel(Wheel part, Vector options) {
        // A wheel that is already registered is ignored, so it never gets a second node chain.
        if (!this.parts.contains(part)) {
            boolean found = false;
            String tag = part.getTag();
            // A wheel without a tag, or whose tag matches no option, is never registered.
            if (tag != null) {
                int matchIndex = -1;

                int index;
                // The first option whose name equals the tag, ignoring case, is used.
                for (index = 0; index < options.size(); ++index) {
                    if (tag.equalsIgnoreCase(((SceneOptions) options.get(index)).name)) {
                        matchIndex = index;
                        break;
                    }
                }

                if (matchIndex >= 0) {
                    part.setGroundedLocked(((SceneOptions) options.get(matchIndex)).dirty);
                    float size = part.getScale();
                    // The pivot defaults to the wheel position divided by its scale, so position
                    // (2, 4, 0) at scale 2 gives (1, 2, 0). When collidable is false, the option's
                    // position array is used unchanged.
                    float xPos = part.getPosition().getX() / size;
                    float yPos = part.getPosition().getY() / size;
                    float zPos = part.getPosition().getZ() / size;
                    if (!((SceneOptions) options.get(matchIndex)).collidable) {
                        xPos = ((SceneOptions) options.get(matchIndex)).position[0];
                        yPos = ((SceneOptions) options.get(matchIndex)).position[1];
                        zPos = ((SceneOptions) options.get(matchIndex)).position[2];
                    }

                    float xAxis = 0.0F;
                    float yAxis = 0.0F;
                    float zAxis = 1.0F;
                    // The spin axis defaults to +Z when checked is true. Otherwise the option's
                    // rotation array is used, and fromAngleNormalAxis expects it to be unit
                    // length.
                    if (!((SceneOptions) options.get(matchIndex)).checked) {
                        xAxis = ((SceneOptions) options.get(matchIndex)).rotation[0];
                        yAxis = ((SceneOptions) options.get(matchIndex)).rotation[1];
                        zAxis = ((SceneOptions) options.get(matchIndex)).rotation[2];
                    }

                    // The chain is attachNode → gizmoNode (moved to +pivot) → animNode (rotated) →
                    // fixedNode (moved to −pivot) → geometry. This makes animNode's rotation turn
                    // the geometry about the pivot, not about the local origin.
                    Node fixedNode = new Node();
                    Node gizmoNode = new Node();
                    fixedNode.getLocalTransform().setTranslation(-xPos, -yPos, -zPos);
                    gizmoNode.getLocalTransform().setTranslation(xPos, yPos, zPos);
                    Node animNode = new Node();
                    Vector3f axis = new Vector3f(xAxis, yAxis, zAxis);
                    animNode.getLocalTransform().getRotation().fromAngleNormalAxis(0.0F, axis);
                    Node attachNode = null;
                    Vector geomNames = ((SceneOptions) options.get(matchIndex)).entries;
                    // With visible set, only the geometry named by the tag is moved; otherwise
                    // each name in the option's entries list is.
                    if (((SceneOptions) options.get(matchIndex)).visible) {
                        geomNames = new Vector();
                        geomNames.add(tag);
                    }

                    for (int geomIndex = 0; geomIndex < geomNames.size(); ++geomIndex) {
                        Geometry geomNode = part.getBody().getModel().getModel().findGeometry((String) geomNames.get(geomIndex));
                        if (geomNode != null) {
                            // The first geometry found decides where the chain is attached. Later
                            // geometries are moved under the same chain even if they had other
                            // parents.
                            if (attachNode == null) {
                                attachNode = geomNode.getParent();
                            }

                            geomNode.getParent().detachChild(geomNode);
                            // Dirty geometry is wrapped in a SwitchNode as child 0, so the idle
                            // countdown can hide it without detaching it.
                            if (((SceneOptions) options.get(matchIndex)).dirty) {
                                SwitchNode switchNode = new SwitchNode();
                                switchNode.addVisibleChild(geomNode, true);
                                fixedNode.attachChild(switchNode);
                                this.wrappers.add(switchNode);
                            } else {
                                fixedNode.attachChild(geomNode);
                            }
                        }
                    }

                    // When none of the names is found, nothing is attached or recorded and found
                    // stays false, so the index lists stay aligned.
                    if (attachNode != null) {
                        gizmoNode.attachChild(animNode);
                        animNode.attachChild(fixedNode);
                        attachNode.attachChild(gizmoNode);
                        this.nodes.add(animNode);
                        this.axes.add(axis);
                        found = true;
                    }
                }
            }

            if (found) {
                this.parts.add(part);
                // Each array grows by 10 whenever the wheel count goes past its length. For
                // example, the 11th wheel makes it 20 long.
                if (this.parts.size() > this.angles.length) {
                    this.angles = new float[this.angles.length + 10];
                }

                if (this.parts.size() > this.speeds.length) {
                    this.speeds = new float[this.speeds.length + 10];
                }
            }
        }

    }

    @Override
    public final void update(long aTimeNanos, long aDeltaTimeNanos) {
        // Converts nanoseconds to seconds.
        float timeDelta = (float) aDeltaTimeNanos * 1.0E-9F;
        int activeCount = 0;

        for (int index = 0; index < this.parts.size(); ++index) {
            WheelBase part = (WheelBase) this.parts.get(index);
            if (part.isActive()) {
                this.angles[index] = part.getNormalizedSpeed();
                ++activeCount;
            } else if (this.angles[index] > 0.0F) {
                float angle = this.angles[index];
                // The rate falls by 3·dt per frame. At dt = 0.1 s a rate of 1.0 becomes 0.7, then
                // 0.49. Frames longer than a third of a second make it negative, and the snap
                // below then stops the wheel.
                angle *= 1.0F - 3.0F * timeDelta;
                // Rates under 0.01 drop straight to zero, so the decay ends in a finite number of
                // frames.
                if (angle < 0.01) {
                    angle = 0.0F;
                }

                this.angles[index] = angle;
            }

            // Stopped wheels keep their last rotation. For a moving wheel, rate 2 at dt 0.016 adds
            // 0.032 to the rotation.
            if (this.angles[index] > 0.0F) {
                this.speeds[index] += this.angles[index] * timeDelta;
                Node animNode = (Node) this.nodes.get(index);
                // The rotation is negative, so positive speed turns the wheel clockwise about its
                // axis as seen looking along it.
                animNode.getLocalTransform().getRotation().set(this.rotation.fromAngleNormalAxis(-this.speeds[index], (Vector3f) this.axes.get(index)));
            }
        }

        if (this.detached) {
            boolean isRunning = activeCount > 0;
            float delta = timeDelta;
            // Once done is set, the countdown stays idle until onStop clears done.
            if (!this.done) {
                if (isRunning) {
                    this.timer = 0.0F;
                } else {
                    this.timer += delta;
                    // The countdown fires after more than 2 idle seconds in a row: it hides every
                    // wrapper's geometry and grounds every wheel.
                    if (this.timer > 2.0F) {
                        for (int index = 0; index < this.wrappers.size(); ++index) {
                            SwitchNode wrapper = (SwitchNode) this.wrappers.get(index);
                            wrapper.setChildVisible(0, false);
                        }

                        for (int index = 0; index < this.parts.size(); ++index) {
                            WheelBase part = (WheelBase) this.parts.get(index);
                            part.setGrounded(true);
                        }

                        this.done = true;
                    }
                }
            }
        }

    }

    /**
     * Equals the number of registered wheels, since each one adds exactly one node.
     */
    public final int getPartCount() {
        return this.nodes.size();
    }

}
