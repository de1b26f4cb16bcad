/*
 * Simulates a rope as a chain of point masses joined by springs that resist stretching far more
 * than compression, with gravity, air drag against the current wind, and damping of relative
 * velocity. Each update moves the bound ends onto their attached bodies, accumulates forces, adds
 * any solver forces from ConstraintSolver, then integrates the free points with semi-implicit
 * Euler. The end forces and their torques reach the attached bodies through applyForces and
 * applyForces2. prepare turns the chain into a flat ribbon in a RopeMesh, which attachMesh must
 * create first; contacts release an end according to releaseMode, and observers hear of
 * attachments and collisions.
 */
package net.ZaldeVel.rope;

import com.jme3.asset.AssetManager;
import com.jme3.asset.DesktopAssetManager;
import com.jme3.asset.plugins.FileLocator;
import com.jme3.material.Material;
import com.jme3.material.RenderState;
import com.jme3.math.ColorRGBA;
import com.jme3.renderer.queue.RenderQueue;
import com.jme3.scene.Geometry;
import com.jme3.scene.Node;
import com.jme3.texture.Texture;

import java.util.Vector;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.collision.Sky;
import net.ZaldeVel.control.AircraftMotion;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.math.PathSplitter;
import net.ZaldeVel.model.NodeBinding;
import net.ZaldeVel.settings.ShadowSettings;
import net.ZaldeVel.training.TrainingManager;

import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;

public final class Rope implements RopeSegment, ConvexMesh, CollisionListener {
  @Override
  public final Listener getListener() {
    return startAttachment;
  }

	/**
	 * A null target pins the first point at bindingPoint in world space, so update never
	 * integrates it; otherwise bindingPoint is copied and mapped to world space through the
	 * listener's toWorld on every update. Both cases mark the start as bound.
	 */
	@Override
	public final void bindListener(Listener endTarget, Tuple3f bindingPoint) {
	  if (endTarget == null) {
      startPinned = true;
      points[0].set(bindingPoint.getX(), bindingPoint.getY(), bindingPoint.getZ());
      startAttachment = null;
      startBound = true;
    } else {
      startPinned = false;
      startTarget = new Tuple3f(bindingPoint);
      startAttachment = endTarget;
      startBound = true;
    }
	}

  /**
   * Restarts the release countdown in both cases, so isAttachedAtStart and isAttachedAtEnd report
   * false for the next 2000 updates. A null target frees the end point, which update then
   * integrates.
   */
  @Override
  public final void attachEnd(Listener endTarget, Tuple3f bindingPoint) {
    releaseTimer = releaseDelay;
    if (endTarget == null) {
      endAttachment = endTarget;
      endBound = false;
    } else {
      this.endTarget = new Tuple3f(bindingPoint);
      endAttachment = endTarget;
      endBound = true;
    }
  }

  @Override
  public final Listener getEndAttachment() {
    return endAttachment;
  }

  public final void setEndTarget(float x, float y, float z) {
    endTarget.setX(0.0F);
    endTarget.setY(y);
    endTarget.setZ(0.0F);
  }

  /**
   * Runs iterations passes (the constructor sets one), each using a fixed step of 0.001 times
   * timeScale and the wind velocity fetched once per call.
   */
  @Override
  public final void update() {
    // Counts down once per call; the attachment queries report true only once it reaches zero.
    if (releaseTimer > 0) releaseTimer--;
    AircraftMotion.getInstance().writeVelocity(wind);
    for (int i = 0; i < iterations; ++i) {
      // A bound end follows its body: the local binding point is written in world space straight
      // into the end point before forces are computed.
      if (endBound) ((Primitive) endAttachment).toWorld(points[segments], endTarget);
      if (!startPinned && startBound) ((Primitive) startAttachment).toWorld(points[0], startTarget);
      // The first pass after construction or finish lays the rope out straight, placing a free end
      // segmentLength times segments along +X from the start. Interior points are spaced evenly:
      // with 4 segments, point 1 has u = 0.25 and weight 0.75 on the start.
      if (!initialized) {
        if (!endBound) {
          points[segments].setX(points[0].getX() + segmentLength*segments);
          points[segments].setY(points[0].getY());
          points[segments].setZ(points[0].getZ());
        }
        for (int j = 1; j < segments; ++j) {
          float u = (float)j/segments;
          float w = 1.0F - u;
          points[j].set(
            points[0].getX()*w+points[segments].getX()*u,
            points[0].getY()*w+points[segments].getY()*u,
            points[0].getZ()*w+points[segments].getZ()*u);
        }
        initialized = true;
      }
      // End velocities come from the attached bodies so damping and drag see their motion.
      if (endBound) ((Primitive) endAttachment).getPointVelocity(velocities[segments], endTarget);
      if (startPinned) velocities[0].setZero();
      else if (startBound) ((Primitive) startAttachment).getPointVelocity(velocities[0], startTarget);
      // gravity and air drag on the first point
      forces[0].setX(0.0F);
      // segmentWidth acts as the mass of one point, so gravity is segmentWidth times Sky.gravity
      // downward.
      forces[0].setY(-segmentWidth*Sky.gravity);
      forces[0].setZ(0.0F);
      // Drag is linear in the velocity relative to the wind, scaled by dragFactor and
      // segmentLength.
      forces[0].addX(-dragFactor*segmentLength*(velocities[0].getX()-wind.getX()));
      forces[0].addY(-dragFactor*segmentLength*(velocities[0].getY()-wind.getY()));
      forces[0].addZ(-dragFactor*segmentLength*(velocities[0].getZ()-wind.getZ()));
      // Each point k1 has its force assigned, not accumulated, when it is first reached as the far
      // end of segment j, and gets its second spring as k in the next pass, so the array needs no
      // separate clearing. Point 0 must already be set above.
      for (int j = 0; j < segments; ++j) {
        int k = j;
        int k1 = j+1;
        float h1 = points[k].distance(points[k1]);
        // Strain is relative to rest length: with rest length 0.1, a distance of 0.12 gives 0.2,
        // while 0.08 gives -0.2, which is then reduced to -0.0002.
        float strain = (h1-segmentLength)/segmentLength;
        // compression is almost free
        if (strain < 0.0F) strain *= 0.001F;
        // tmpDir is the unit vector from k1 toward k; a positive strain pulls the two points
        // toward each other with equal and opposite force.
        tmpDir.setX(points[k].getX()-points[k1].getX());
        tmpDir.setY(points[k].getY()-points[k1].getY());
        tmpDir.setZ(points[k].getZ()-points[k1].getZ());
        tmpDir.div(h1);
        forces[k].subX(stiffness*strain*tmpDir.getX());
        forces[k].subY(stiffness*strain*tmpDir.getY());
        forces[k].subZ(stiffness*strain*tmpDir.getZ());
        forces[k1].setX(stiffness*strain*tmpDir.getX());
        forces[k1].setY(-segmentWidth*Sky.gravity+stiffness*strain*tmpDir.getY());
        forces[k1].setZ(stiffness*strain*tmpDir.getZ());
        // Damping opposes the pair's relative velocity as an equal and opposite pair, removing
        // internal oscillation without slowing the rope as a whole.
        float dumpx = damping*(velocities[k].getX()-velocities[k1].getX());
        float dumpy = damping*(velocities[k].getY()-velocities[k1].getY());
        float dumpz = damping*(velocities[k].getZ()-velocities[k1].getZ());
        forces[k].subX(dumpx);
        forces[k].subY(dumpy);
        forces[k].subZ(dumpz);
        forces[k1].addX(dumpx);
        forces[k1].addY(dumpy);
        forces[k1].addZ(dumpz);
        // Drag is added here for k1 only; point 0 got its drag before the loop.
        forces[k1].addX(-dragFactor*segmentLength*(velocities[k1].getX()-wind.getX()));
        forces[k1].addY(-dragFactor*segmentLength*(velocities[k1].getY()-wind.getY()));
        forces[k1].addZ(-dragFactor*segmentLength*(velocities[k1].getZ()-wind.getZ()));
      }
      // The lever arm for the end torque starts at the attached body's center; with a free end it
      // is zero, so endReaction becomes zero.
      if (endBound) ((Primitive) endAttachment).getCenter(endPoint);
      else {
        endPoint.setX(points[segments].getX());
        endPoint.setY(points[segments].getY());
        endPoint.setZ(points[segments].getZ());
      }
      // endReaction is the cross product of that lever arm with the end point's force, the torque
      // the rope applies to the end body.
      endReaction.setX((points[segments].getY()-endPoint.getY())*forces[segments].getZ()-
                (points[segments].getZ()-endPoint.getZ())*forces[segments].getY());
      endReaction.setY((points[segments].getZ()-endPoint.getZ())*forces[segments].getX()-
                (points[segments].getX()-endPoint.getX())*forces[segments].getZ());
      endReaction.setZ((points[segments].getX()-endPoint.getX())*forces[segments].getY()-
                (points[segments].getY()-endPoint.getY())*forces[segments].getX());
      // startReaction is computed the same way only for a bound, unpinned start; otherwise it
      // keeps its previous value, zero from the constructor.
      if (!startPinned && startBound) {
        ((Primitive) startAttachment).getCenter(startPoint);
        startReaction.setX((points[0].getY()-startPoint.getY())*forces[0].getZ()-
                     (points[0].getZ()-startPoint.getZ())*forces[0].getY());
        startReaction.setY((points[0].getZ()-startPoint.getZ())*forces[0].getX()-
                     (points[0].getX()-startPoint.getX())*forces[0].getZ());
        startReaction.setZ((points[0].getX()-startPoint.getX())*forces[0].getY()-
                     (points[0].getY()-startPoint.getY())*forces[0].getX());
      }
      // Solver forces and velocity corrections are both added as forces, and only while the buffer
      // is dirty; the buffer must hold at least pointCount entries.
      ForceBuffer fb = ConstraintSolver.getInstance().getClothState(this);
      if (fb != null && fb.dirty) {
        for (int j = 0; j < pointCount; ++j) {
          forces[j].add(fb.forces[j]);
          forces[j].add(fb.velocityCorrections[j]);
        }
      }
      // h is the time step divided by the point mass, so velocity changes by force times h; points
      // then move by the new velocity times the step.
      float h = 0.001F*timeScale/segmentWidth;
      int g = 1;
      // Bound ends are skipped because their positions come from the bodies. With 4 segments and
      // both ends bound, points 1 to 3 move; with neither bound, points 0 to 4 move. A pinned
      // start counts as bound.
      int row = pointCount-1;
      if (!endBound) ++row;
      if (!startBound) --g;
      for (int j = g; j < row; ++j) {
        velocities[j].addX(h*forces[j].getX());
        velocities[j].addY(h*forces[j].getY());
        velocities[j].addZ(h*forces[j].getZ());
        points[j].addX(0.001F*timeScale*velocities[j].getX());
        points[j].addY(0.001F*timeScale*velocities[j].getY());
        points[j].addZ(0.001F*timeScale*velocities[j].getZ());
      }
    }
  }

  /**
   * Adds the last point's force and torque to the end body's accumulators, only while an end body
   * is attached.
   */
  @Override
  public final void applyForces2(Vector3f linear, Vector3f rotational) {
    if (endBound) {
      linear.add(forces[segments]);
      rotational.add(endReaction);
    }
  }

  /**
   * Adds the first point's force and startReaction with no check of the start binding.
   */
  @Override
  public final void applyForces(Vector3f linear, Vector3f rotational) {
    linear.add(forces[0]);
    rotational.add(startReaction);
  }

  /**
   * Does nothing until attachMesh has created the mesh. The node sits at the first point, so
   * vertices are stored relative to points[0]; each point yields two vertices offset by
   * normalOffset on either side of its normal, 6 floats per point.
   */
  @Override
  public final void prepare() {
    if (mesh == null) return;
    node.setLocalTranslation(points[0].getX(), points[0].getY(), points[0].getZ());
    int n = 0;
    for (int i = 0; i < segments+1; ++i) {
      // End points use their single segment; interior points average the two neighbouring cross
      // products, and a zero-length normal stays unnormalized.
      if (i == 0) computeNormal(points[0], points[1]);
      else if (i == segments) computeNormal(points[segments-1], points[segments]);
      else {
        Point3f p = points[i-1];
        Point3f p1 = points[i];
        Point3f p2 = points[i+1];
        normal.setX(0.5F*(p.getY()*(p1.getZ()-p.getZ())-p.getZ()*(p1.getY()-p.getY())
          +p1.getY()*(p2.getZ()-p1.getZ())-p1.getZ()*(p2.getY()-p1.getY())));
        normal.setY(0.5F*(p.getZ()*(p1.getX()-p.getX())-p.getX()*(p1.getZ()-p.getZ())
          +p1.getZ()*(p2.getX()-p1.getX())-p1.getX()*(p2.getZ()-p1.getZ())));
        normal.setZ(0.5F*(p.getX()*(p1.getY()-p.getY())-p.getY()*(p1.getX()-p.getX())
          +p1.getX()*(p2.getY()-p1.getY())-p1.getY()*(p2.getX()-p1.getX())));
        float mg = normal.length();
        if (mg > 0.0F) normal.mul(1.0F/mg);
      }
      positions[n++] = points[i].getX()+normalOffset*normal.getX()-points[0].getX();
      positions[n++] = points[i].getY()+normalOffset*normal.getY()-points[0].getY();
      positions[n++] = points[i].getZ()+normalOffset*normal.getZ()-points[0].getZ();
      positions[n++] = points[i].getX()-normalOffset*normal.getX()-points[0].getX();
      positions[n++] = points[i].getY()-normalOffset*normal.getY()-points[0].getY();
      positions[n++] = points[i].getZ()-normalOffset*normal.getZ()-points[0].getZ();
    }
    mesh.setPositions(positions);
  }

  /**
   * Sets normal to the cross product of p1's position with the direction from p1 to p2, normalized
   * when nonzero; a segment lying on a line through the origin gives zero.
   */
  private void computeNormal(Point3f p1, Point3f p2) {
    normal.setX(p1.getY()*(p2.getZ()-p1.getZ())-p1.getZ()*(p2.getY()-p1.getY()));
    normal.setY(p1.getZ()*(p2.getX()-p1.getX())-p1.getX()*(p2.getZ()-p1.getZ()));
    normal.setZ(p1.getX()*(p2.getY()-p1.getY())-p1.getY()*(p2.getX()-p1.getX()));
    float mg = normal.length();
    if (mg > 0.0F) normal.mul(1.0F/mg);
  }

  /**
   * Loads the texture by briefly registering its directory as a file locator, then unregisters it
   * and clears the asset cache. The mesh shares the positions array and is drawn unshaded with
   * face culling off so the flat ribbon shows from both sides; it casts shadows only when the
   * shadow settings enable it.
   */
  @Override
  public final void attachMesh(FlightSimulation app, Node parent) {
    PathSplitter ft = new PathSplitter();
    String path = Paths.getRedWhiteImagePath();
    ft.split(path);
    AssetManager am = app.getAssetManager();
    am.registerLocator(ft.getDirectory(), FileLocator.class);
    Texture texture = am.loadTexture(ft.getFileName());
    am.unregisterLocator(ft.getDirectory(), FileLocator.class);
    ((DesktopAssetManager) am).clearCache();
    mesh = new RopeMesh(positions, segmentLength);
    node = new Node();
    geometry = new Geometry("line", mesh);
    if (ShadowSettings.getInstance().getShadowOfLine()) {
      geometry.setShadowMode(RenderQueue.ShadowMode.Cast);
    } else {
      geometry.setShadowMode(RenderQueue.ShadowMode.Off);
    }
    Material material = new Material(app.getAssetManager(), "Common/MatDefs/Misc/Unshaded.j3md");
    material.setTexture("ColorMap", texture);
    material.setColor("Color", new ColorRGBA(1.0F, 1.0F, 1.0F, 0.0F));
    material.getAdditionalRenderState().setFaceCullMode(RenderState.FaceCullMode.Off);
    geometry.setMaterial(material);
    node.attachChild(geometry);
    NodeBinding binding = new NodeBinding(node, parent);
    app.addSceneEntry(binding);
  }

  /**
   * Removes the node's scene entry using its current parent and drops the node, so attachMesh must
   * have run first.
   */
  @Override
  public final void addHull(FlightSimulation app) {
    NodeBinding binding = new NodeBinding(node, node.getParent());
    app.removeSceneEntry(binding);
    node = null;
  }

  /**
   * Clearing initialized makes the next update re-lay the rope straight from its start;
   * refreshIndices restores any segment collapsed by degenerateSegment.
   */
  @Override
  public final void finish() {
    for (int i = 0; i < pointCount; ++i) {
      velocities[i].setZero();
    }
    initialized = false;
    releaseTimer = 0;
    if (mesh != null) {
      mesh.refreshIndices();
    }
  }

  /**
   * releaseMode picks what a contact releases: 0 nothing, 1 the start, 2 the end. A pinned start
   * releases by ending the flight in TrainingManager; a bound start tells its listener first.
   * Releasing the end also restarts the release countdown.
   */
  @Override
  public final void handleContact(Primitive cp) {
    if (releaseMode > 0) {
      if (releaseMode == 1 && startPinned) {
        TrainingManager.getInstance().endFlight();
        startPinned = false;
        startBound = false;
      } else if (releaseMode == 1) {
        if (startAttachment != null) {
          startAttachment.detachVehicle(this);
        }
        startAttachment = null;
        startBound = false;
      } else if (releaseMode == 2) {
        if (endAttachment != null) {
          endAttachment.detachVehicle(this);
          endAttachment = null;
          endBound = false;
          releaseTimer = releaseDelay;
        }
      }
    }
  }

  @Override
  public final boolean isClosed() {
    return true;
  }

  @Override
  public final void getPointVelocity(Tuple3f p1, Tuple3f p2) {

  }

  @Override
  public final void toWorldDirection(Tuple3f p1, Tuple3f l1) {

  }

  @Override
  public final void toLocalDirection(Tuple3f p1, Tuple3f l1) {

  }

  @Override
  public final void toWorld(Tuple3f p1, Tuple3f l1) {

  }

  @Override
  public final void toLocal(Tuple3f p1, Tuple3f l1) {

  }

  /**
   * Uses the middle point: with 5 points, index 2.
   */
  @Override
  public final void getCenter(Tuple3f p) {
    int n = pointCount/2;
    p.set(points[n]);
  }

  @Override
  public final float getSurfaceBlend() {
    return 0.0F;
  }

  /**
   * Each point has mass segmentWidth, so this is the constructed length.
   */
  @Override
  public final float getMass() {
    return segmentWidth*segments;
  }

  @Override
  public final float getRadius() {
    return halfHeight;
  }

  @Override
  public final boolean isConvex() {
    return collidable;
  }

  @Override
  public final float getStiffness() {
    return totalLength;
  }

  @Override
  public final float getDamping() {
    return stepSize;
  }

  @Override
  public final float getFriction() {
    return minStep;
  }

  @Override
  public final Point3f[] getVertices() {
    return points;
  }

  @Override
  public final Vector3f[] getNormals() {
    return velocities;
  }

  @Override
  public final int getFaceCount() {
    return pointCount;
  }

  @Override
  public final int getSides() {
    return pointCount-1;
  }

  /**
   * Duplicates, as judged by equals, are ignored, so each observer hears each event once.
   */
  public final void addObserver(ContactHandler v) {
    if (!observers.contains(v)) observers.add(v);
  }

  /**
   * Both attachment queries need the release countdown at zero and then differ only in whether an
   * end body is attached.
   */
  @Override
  public final boolean isAttachedAtStart() {
    return (releaseTimer == 0 && !endBound)?true:false;
  }

  @Override
  public final boolean isAttachedAtEnd() {
    return (releaseTimer == 0 && endBound)?true:false;
  }

  /**
   * Passes this rope and the new listener to every observer in insertion order; each observer must
   * be a ContactHandler.
   */
  @Override
  public final void notifyAttached(Listener v) {
    for (int i = 0; i < observers.size(); ++i) {
      ((ContactHandler) observers.get(i)).handleContact(this, v);
    }
  }

  /**
   * Reports a collision with the current end attachment, which is null after an end release.
   */
  @Override
  public final void notifyObservers() {
    for (int i = 0; i < observers.size(); ++i) {
      ((ContactHandler) observers.get(i)).handleCollision(this, endAttachment);
    }
  }

  /**
   * Reports the origin until the first update has laid the rope out.
   */
  @Override
  public final void getEndPosition(Tuple3f t) {
    if (!initialized) t.set(0.0F, 0.0F, 0.0F);
    else t.set(points[segments]);
  }

  /**
   * Spaces all points evenly between the two ends and zeroes velocities and forces; while
   * initialized is false, the next update still replaces the interior points and a free end.
   */
  public final void setEndpoints(float x1, float y1, float z1, float x2, float y2, float z2) {
    for (int i = 0; i < pointCount; ++i) {
      float u = (float)i/(pointCount-1);
      points[i].setX(x1*(1.0F-u)+x2*u);
      points[i].setY(y1*(1.0F-u)+y2*u);
      points[i].setZ(z1*(1.0F-u)+z2*u);
      velocities[i].setZero();
      forces[i].setZero();
    }
  }

  /**
   * segmentWidth, length over segments, is each point's mass, and segmentLength, thickness over
   * segments, the spring rest length; length 10, thickness 0.5 and 20 segments give mass 0.5 and
   * rest length 0.025.
   */
  public Rope(float length, float thickness, float stiffness, float damping, int segments,
    int iterations, int r, float dragCorrection, boolean collidable) {
    this.stiffness = stiffness;
    this.damping = damping;
    this.segments = segments;
    this.iterations = 1;
    releaseMode = r;
    normalOffset = 0.005F;
    this.collidable = collidable;
    timeScale = 1.0F;
    halfHeight = thickness/2.0F;
    startReaction = new Vector3f();
    endReaction = new Vector3f();
    tmpDir = new Vector3f();
    startPoint = new Point3f();
    endPoint = new Point3f();
    pointCount = segments+1;
    segmentWidth = length/segments;
    segmentLength = thickness/segments;
    points = new Point3f[pointCount];
    forces = new Vector3f[pointCount];
    velocities = new Vector3f[pointCount];
    for (int i = 0; i < pointCount; ++i) {
      points[i] = new Point3f(0.0F, 0.0F, 0.0F);
      forces[i] = new Vector3f(0.0F, 0.0F, 0.0F);
      velocities[i] = new Vector3f(0.0F, 0.0F, 0.0F);
    }
    initialized = false;
    // With those numbers totalLength is 10 / 0.0025 = 4000 and stepSize 40; getStiffness,
    // getDamping and getFriction return these values.
    totalLength = length/(segmentLength*0.1F);
    stepSize = totalLength/100.0F;
    minStep = stepSize;
    endBound = false;
    mesh = null;
    node = null;
    // Two vertices of three floats per point; prepare overwrites the initial increasing values.
    positions = new float[6*(segments+1)];
    for (int i = 0; i < positions.length; ++i) positions[i] = i*0.1F;
    releaseTimer = 0;
  }

  private Listener startAttachment;
  /**
   * Binding point in the start listener's frame, copied in bindListener.
   */
  private Tuple3f startTarget;
  private boolean startBound;
  /**
   * Set only by bindListener with a null target; the first point then stays fixed with zero
   * velocity.
   */
  private boolean startPinned;
  private boolean endBound;
  private Tuple3f endTarget;
  private Listener endAttachment;
  private Vector observers = new Vector<>();
  private Vector3f[] forces;
  /**
   * Filled from AircraftMotion at the start of each update.
   */
  private Vector3f wind = new Vector3f();
  private Point3f[] points;
  private Vector3f[] velocities;
  private Vector3f startReaction;
  private Vector3f endReaction;
  private Point3f startPoint;
  private Point3f endPoint;
  private float segmentLength;
  private float segmentWidth;
  private float stepSize;
  private float minStep;
  private float totalLength;
  /**
   * Half the air density times 0.1, a linear drag coefficient applied per unit segmentLength.
   */
  private final float dragFactor = 0.5F*Sky.airDensity*0.1F;
  private float stiffness;
  private float damping;
  private int pointCount;
  private int segments;
  private Vector3f normal = new Vector3f();
  private Vector3f tmpDir;

  private boolean collidable;
  private final boolean enabled = true;
  private int iterations;
  private float timeScale;
  private float halfHeight;
  /**
   * Updates left before the attachment queries can report true; attachEnd and an end release set
   * it to releaseDelay.
   */
  private int releaseTimer;
  private final int releaseDelay = 2000;
  /**
   * Half the ribbon width in world units; the constructor sets it to 0.005.
   */
  private float normalOffset = 0.01F;

  /**
   * The mesh shares positions: prepare rewrites the array in place and sets it as the position
   * buffer again.
   */
  private RopeMesh mesh;
  private float[] positions;
  private Geometry geometry;
  private Node node;
  private boolean initialized;
  private int releaseMode; // 0 - none, 1 - start, 2 - end
}
