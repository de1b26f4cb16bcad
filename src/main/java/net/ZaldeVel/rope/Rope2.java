/*
 * Simulates a rope as a chain of point masses joined by springs that resist stretching strongly
 * and compression weakly, and advances them one explicit step per update. The first point either
 * follows a bound grip body and takes its point velocity, or stays pinned at a release point. The
 * force on that point, and its moment about the grip's center, go back to the grip through
 * applyForces. attachMesh creates a textured ribbon that prepare refreshes from the point
 * positions. handleContact cuts the segment chosen by setCutIndex, and finish restores a
 * motionless, fully connected rope that the next update lays out straight again.
 */
package net.ZaldeVel.rope;

import com.jme3.asset.AssetManager;
import com.jme3.asset.DesktopAssetManager;
import com.jme3.asset.plugins.FileLocator;
import com.jme3.material.Material;
import com.jme3.math.ColorRGBA;
import com.jme3.renderer.queue.RenderQueue;
import com.jme3.scene.Geometry;
import com.jme3.scene.Node;
import com.jme3.texture.Texture;

import net.ZaldeVel.collision.Sky;
import net.ZaldeVel.control.AircraftMotion;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.math.PathSplitter;
import net.ZaldeVel.model.NodeBinding;
import net.ZaldeVel.settings.ShadowSettings;

import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;

/**
 * A deformable rope made of point masses joined by damped springs,
 * optionally held at its first point by an attached object.
 */
public final class Rope2 implements ConvexMesh, Vehicle, CollisionListener
{

  /**
   * A null listener releases the rope and pins point 0 at newTarget; hasGrip is still set true, so
   * update zeroes point 0's velocity and integrates from index 1, leaving it in place. A non-null
   * listener becomes the grip, and a copy of newTarget is handed to the grip's toWorld and
   * getPointVelocity on each step.
   */
  @Override
  public final void bindListener(final Listener listener, final Tuple3f newTarget) {
    if (listener == null) {
      released = true;
      points[0].set(newTarget.getX(), newTarget.getY(), newTarget.getZ());
      grip = null;
      hasGrip = true;
    } else {
      released = false;
      target = new Tuple3f(newTarget);
      grip = listener;
      hasGrip = true;
    }
  }

  // --- simulation state ---
  private float stiffness;
  private float damping;
  private float totalLength;
  private float minMass;
  private float segmentWidth;
  private float segmentHeight;
  private int segments;
  private int pointCount;
  private boolean released;
  private Tuple3f target;
  private Vector3f direction;
  private Listener grip;
  private Vector3f force;
  private Point3f centerPoint;
  private Point3f[] points;
  private Vector3f[] forces;
  private Vector3f[] velocities;
  private RopeMesh lineMesh;
  private Geometry geometry;
  private Node rootNode;
  private float[] lineVertices;
  /** True once the points have been laid out along a straight line. */
  private boolean initialized;
  private float halfSpan;
  /**
   * False until the first bindListener call; while false, update integrates point 0 like any other
   * point.
   */
  private boolean hasGrip;
  
  private int iterations;
  private float timeScale;
  /**
   * Receives the aircraft velocity on each update; drag acts on each point's velocity relative to
   * it.
   */
  private Vector3f tempVec = new Vector3f();
  /**
   * Drag coefficient per unit rest length: half the sky's air density, scaled by 0.01.
   */
  private final float airDensity = 0.5f * Sky.airDensity * 0.01f;

  /** Countdown decremented on each update while positive. */
  private int cooldown;

  private final int MAX_POINTS = 2000;

  /**
   * Creates a new rope with the given geometry and simulation parameters.
   *
   * @param ropeLength value spread over the segments as the per-segment weight
   * @param zSpan rest length of the whole rope
   * @param stiffness spring stiffness between adjacent points
   * @param damping spring damping factor
   * @param segmentCount number of rope segments
   * @param ignored not used
   * @param ribbonHalfWidth half width of the rendered ribbon
   */
  public Rope2(final float ropeLength,
               final float zSpan,
               final float stiffness,
               final float damping,
               final int segmentCount,
               final int ignored,
               final float ribbonHalfWidth)
  {
    this.stiffness = stiffness;
    this.damping = damping;

    this.segments = segmentCount;
    this.iterations = 1;
    this.ribbonHalfWidth = ribbonHalfWidth;
    
    this.timeScale = 1.0f;
    
    halfSpan = zSpan/2;

    force = new Vector3f();
    direction = new Vector3f(); 
    centerPoint = new Point3f(); 
    
    
    // One more point than segments, e.g. 10 segments give 11 points, with segment k joining points
    // k and k+1.
    this.pointCount = this.segments + 1;
    this.visibleCount = this.pointCount;

    // segmentWidth acts as each point's mass (it weights gravity and divides the force in
    // integration); segmentHeight is each spring's rest length.
    this.segmentWidth = ropeLength / this.segments;
    this.segmentHeight = zSpan / this.segments;

    this.points = new Point3f[this.pointCount];
    this.forces = new Vector3f[this.pointCount];
    this.velocities = new Vector3f[this.pointCount];

    for (int idx = 0; idx < this.pointCount; idx++) {
      this.points[idx] = new Point3f(0, 0, 0);
      this.forces[idx] = new Vector3f(0, 0, 0);
      this.velocities[idx] = new Vector3f(0, 0, 0);
    }

    this.segmentActive = new boolean[this.segments];
    for (int i = 0; i < this.segments; i++) {
      this.segmentActive[i] = true;
    }
    this.initialized = false;
    // Example: ropeLength 2, zSpan 10 and 10 segments give segmentHeight 1, totalLength 2 / 0.1 =
    // 20, and massStep and minMass of 0.2.
    this.totalLength = ropeLength / (0.1f * segmentHeight);
    this.massStep = this.totalLength / 100.0f;
    this.minMass = this.massStep;
    lineMesh = null;
    rootNode = null;
    // Six floats per point, for two edge vertices of three coordinates each; the ramp 0, 0.1, 0.2
    // and so on stays until prepare writes real positions.
    lineVertices = new float[6 * (this.segments + 1)];
    for (int i = 0; i < lineVertices.length; i++) {
      lineVertices[i] = 0.1f * i;
    }

    cooldown = 0;

  }

  @Override
  public final Listener getListener() {
    return grip;
  }

  @Override
  public final void update() {

    if (cooldown > 0) {
      cooldown--;
    }

    final AircraftMotion motion = AircraftMotion.getInstance();
    motion.writeVelocity(tempVec);

    for (int iter = 0; iter < iterations; iter++) {
      int segIdx;
      float tensionX; float tensionY; float tensionZ;
      float tangentX; float tangentY; float tangentZ;
      // Point 0 is re-anchored at the grip's current world position before any forces are summed,
      // so segment 0's spring feels where the grip is now.
      if (!released && hasGrip) {
        ((Primitive) grip).toWorld(points[0], target);
      }

      // On the first step after construction or finish, the points are spaced evenly along +X from
      // point 0 at rest length. For example, 4 segments of length 1 sit at x0, x0+1 and so on up
      // to x0+4, so no spring starts stretched.
      if (!this.initialized) {
        this.points[this.segments].setX(this.points[0].getX() + (this.segmentHeight * this.segments));
        this.points[this.segments].setY(this.points[0].getY());
        this.points[this.segments].setZ(this.points[0].getZ());

        for (segIdx = 1; segIdx < this.segments; segIdx++) {
          final float t = ((float) segIdx) / this.segments;
          final float invT = 1 - t;
          this.points[segIdx].set(
              (this.points[0].getX() * invT) + (this.points[this.segments].getX() * t),
              (this.points[0].getY() * invT) + (this.points[this.segments].getY() * t),
              (this.points[0].getZ() * invT) + (this.points[this.segments].getZ() * t));
        }

        this.initialized = true;
      }

      // Point 0's velocity is either zero (released) or the grip's velocity at target, and it
      // feeds segment 0's damping.
      if (released) {
        this.velocities[0].setZero();
      } else {
        if (hasGrip) {
          ((Primitive) grip).getPointVelocity(this.velocities[0], target);
        }
      }

      // Forces are rebuilt on every step from drag against the relative air velocity plus gravity
      // on Y, weighted by segmentWidth.
      for (int idx = 0; idx < this.pointCount; idx++) {
        this.forces[idx].setX(-this.airDensity * this.segmentHeight * (this.velocities[idx].getX() - tempVec.getX()));
        this.forces[idx].setY(-this.segmentWidth * Sky.gravity - this.airDensity * this.segmentHeight * (this.velocities[idx].getY() - tempVec.getY()));
        this.forces[idx].setZ(-this.airDensity * this.segmentHeight * (this.velocities[idx].getZ() - tempVec.getZ()));
      }

       for (segIdx = 0; segIdx < segments; segIdx++) {
         final int i = segIdx, j = segIdx + 1;
       // A cut segment adds neither spring force nor damping force, so the two pieces move
       // independently.
       if (!segmentActive[i]) continue;

       float dist = this.points[i].distance(this.points[j]);
       // Strain relative to rest length. Compression is scaled by 0.001, so the rope barely
       // resists bunching: a distance of 1.2 gives 0.2, while 0.8 gives -0.0002.
       float spanError = (dist - this.segmentHeight) / this.segmentHeight;
       if (spanError < 0) spanError *= 0.001f;


       this.direction.setX(this.points[i].getX() - this.points[j].getX());
       this.direction.setY(this.points[i].getY() - this.points[j].getY());
       this.direction.setZ(this.points[i].getZ() - this.points[j].getZ());
       this.direction.div(dist);

       tensionX = this.stiffness * spanError * this.direction.getX();
       tensionY = this.stiffness * spanError * this.direction.getY();
       tensionZ = this.stiffness * spanError * this.direction.getZ();

       // Positive strain pulls i toward j and j toward i with equal and opposite forces, so each
       // pair's net force is zero.
       forces[i].subX(tensionX);
       forces[i].subY(tensionY);
       forces[i].subZ(tensionZ);

       forces[j].addX(tensionX);
       forces[j].addY(tensionY);
       forces[j].addZ(tensionZ);

       // Damping uses the full relative velocity, not just its component along the segment.
       tangentX = this.damping * (this.velocities[i].getX() - this.velocities[j].getX());
       tangentY = this.damping * (this.velocities[i].getY() - this.velocities[j].getY());
       tangentZ = this.damping * (this.velocities[i].getZ() - this.velocities[j].getZ());

       forces[i].subX(tangentX);
       forces[i].subY(tangentY);
       forces[i].subZ(tangentZ);

       forces[j].addX(tangentX);
       forces[j].addY(tangentY);
       forces[j].addZ(tangentZ);
      }

      // The moment is (points[0] - center) x forces[0]. It is taken before solver forces are
      // added.
      if (!released && hasGrip) {
        ((Primitive) grip).getCenter(centerPoint);

        this.force.setX(((this.points[0].getY() - centerPoint.getY()) * this.forces[0].getZ()) - ((this.points[0].getZ() - centerPoint.getZ()) * this.forces[0].getY()));
        this.force.setY(((this.points[0].getZ() - centerPoint.getZ()) * this.forces[0].getX()) - ((this.points[0].getX() - centerPoint.getX()) * this.forces[0].getZ()));
        this.force.setZ(((this.points[0].getX() - centerPoint.getX()) * this.forces[0].getY()) - ((this.points[0].getY() - centerPoint.getY()) * this.forces[0].getX()));
      }

      // Contact forces and velocity corrections are both added as forces, so the buffer arrays
      // need at least pointCount entries.
      final ForceBuffer state = ConstraintSolver.getInstance().getClothState(this);
      if ((state != null) && (state.dirty)) {
        for (int idx = 0; idx < this.pointCount; idx++) {
          this.forces[idx].add(state.forces[idx]);
          this.forces[idx].add(state.velocityCorrections[idx]);
        }
      }

      // Semi-implicit Euler with time step 0.001 * timeScale and mass segmentWidth; for example,
      // segmentWidth 0.2 gives invMass 0.005.
      final float invMass = 0.001f * timeScale / this.segmentWidth;
      // Once any bindListener call has happened, point 0 is never integrated here, because the
      // grip or the release point drives it.
      final int startIdx = hasGrip ? 1 : 1 - 1;

      for (int idx = startIdx; idx < this.pointCount; idx++) {
        this.velocities[idx].addX(invMass * this.forces[idx].getX());
        this.velocities[idx].addY(invMass * this.forces[idx].getY());
        this.velocities[idx].addZ(invMass * this.forces[idx].getZ());

        this.points[idx].addX(0.001f * timeScale * this.velocities[idx].getX());
        this.points[idx].addY(0.001f * timeScale * this.velocities[idx].getY());
        this.points[idx].addZ(0.001f * timeScale * this.velocities[idx].getZ());
      }
    }
  }

  @Override
  public final void applyForces(final Vector3f resultForce, final Vector3f resultMoment) {
    // The force and moment are added to the caller's totals, not written over them; forces[0] here
    // includes any solver forces from the last step.
    resultForce.add(this.forces[0]);
    resultMoment.add(this.force);
  }

  /** Segment visibility flags (true = active, false = erased). */
  private boolean segmentActive[];
  /** Number of points currently considered visible after erasing. */
  private int visibleCount;

  @Override
  public final void prepare() {

    // There is nothing to draw before attachMesh or after addHull.
    if (lineMesh == null) {
      return;
    }

    int idx = 0;
    // The node sits at point 0, so every vertex below is stored relative to point 0.
    rootNode.setLocalTranslation(this.points[0].getX(), this.points[0].getY(), this.points[0].getZ());

    for (int i = 0; i < segments + 1; i++) {
      float centerX; float centerY; float centerZ;
      float tanLen;

      // Each end point uses its one adjacent segment; each interior point averages the crosses of
      // its two neighbouring segments.
      if (i == 0) {
        computeTangent(points[0], points[1]);
      } else if (i == segments) {
        computeTangent(points[segments - 1], points[segments]);
      } else {
        Point3f before = this.points[i - 1];
        Point3f mid = this.points[i];
        Point3f after = this.points[i + 1];
        tangent.setX(0.5f * ((before.getY() * (mid.getZ() - before.getZ())) - (before.getZ() * (mid.getY() - before.getY())) + (mid.getY() * (after.getZ() - mid.getZ())) - (mid.getZ() * (after.getY() - mid.getY()))));
        tangent.setY(0.5f * ((before.getZ() * (mid.getX() - before.getX())) - (before.getX() * (mid.getZ() - before.getZ())) + (mid.getZ() * (after.getX() - mid.getX())) - (mid.getX() * (after.getZ() - mid.getZ()))));
        tangent.setZ(0.5f * ((before.getX() * (mid.getY() - before.getY())) - (before.getY() * (mid.getX() - before.getX())) + (mid.getX() * (after.getY() - mid.getY())) - (mid.getY() * (after.getX() - mid.getX()))));
        tanLen = tangent.length();
        // A zero-length result stays the zero vector, which collapses both edge vertices onto the
        // point.
        if (tanLen > 0) {
          tangent.mul(1.0F / tanLen);
        }
      }

      centerX = this.points[i].getX();
      centerY = this.points[i].getY();
      centerZ = this.points[i].getZ();

      // Point i fills floats 6i to 6i+5: first the vertex on the plus side, then the one on the
      // minus side, each ribbonHalfWidth from the point.
      lineVertices[idx++] = centerX + (ribbonHalfWidth * tangent.getX()) - this.points[0].getX();
      lineVertices[idx++] = centerY + (ribbonHalfWidth * tangent.getY()) - this.points[0].getY();
      lineVertices[idx++] = centerZ + (ribbonHalfWidth * tangent.getZ()) - this.points[0].getZ();

      lineVertices[idx++] = centerX - (ribbonHalfWidth * tangent.getX()) - this.points[0].getX();
      lineVertices[idx++] = centerY - (ribbonHalfWidth * tangent.getY()) - this.points[0].getY();
      lineVertices[idx++] = centerZ - (ribbonHalfWidth * tangent.getZ()) - this.points[0].getZ();
    }

    lineMesh.setPositions(lineVertices);
  }

  /** Reusable direction buffer for rope ribbon construction. */
  private Vector3f tangent = new Vector3f();

  /**
   * Stores the normalized cross product of segStart and (segEnd - segStart) in tangent.
   *
   * @param segStart start point of the segment
   * @param segEnd end point of the segment
   */
  private void computeTangent(final Point3f segStart, final Point3f segEnd) {
    float mag;
    // Example: segStart (0,1,0) and segEnd (1,1,0) give the difference (1,0,0) and the tangent
    // (0,0,-1).
    tangent.setX(segStart.getY() * (segEnd.getZ() - segStart.getZ()) - segStart.getZ() * (segEnd.getY() - segStart.getY()));
    tangent.setY(segStart.getZ() * (segEnd.getX() - segStart.getX()) - segStart.getX() * (segEnd.getZ() - segStart.getZ()));
    tangent.setZ(segStart.getX() * (segEnd.getY() - segStart.getY()) - segStart.getY() * (segEnd.getX() - segStart.getX()));
    mag = tangent.length();
    if (mag > 0) {
      tangent.mul(1.0F / mag);
    }
  }

  @Override
  public final void attachMesh(final FlightSimulation simContext, final Node worldNode) {
    
    // The texture is loaded by registering its directory as a file locator for the moment, then
    // unregistering it and clearing the cache; the cast needs a DesktopAssetManager.
    PathSplitter pathInfo = new PathSplitter();
    pathInfo.split(Paths.getRedWhiteImagePath());

    AssetManager amgr = simContext.getAssetManager();
    amgr.registerLocator(pathInfo.getDirectory(), FileLocator.class);
    Texture t1 = amgr.loadTexture(pathInfo.getFileName());
    amgr.unregisterLocator(pathInfo.getDirectory(), FileLocator.class);
    ((DesktopAssetManager)amgr).clearCache();
    t1.setWrap(Texture.WrapMode.Repeat);

    // The mesh is built from lineVertices and segmentHeight; prepare later pushes new positions in
    // through setPositions.
    lineMesh = new RopeMesh(lineVertices, segmentHeight);

    rootNode = new Node();
    geometry = new Geometry("line", lineMesh);
    if (ShadowSettings.getInstance().getShadowOfLine()) {
        geometry.setShadowMode(RenderQueue.ShadowMode.Cast);
    } else {
        geometry.setShadowMode(RenderQueue.ShadowMode.Off);
    }    
    Material mat = null;
    if (MainApp.isMacArm64)
       mat = new Material(amgr, "M2Lighting.j3md");
    else
       mat = new Material(amgr, "Common/MatDefs/Light/Lighting.j3md");
    mat.setTexture("DiffuseMap", t1);
    mat.setColor("Ambient", new ColorRGBA(0.5f, 0.5f, 0.5f, 1.0f));
    mat.setColor("Diffuse", new ColorRGBA(0.8f, 0.8f, 0.8f, 1.0f));
    mat.setColor("Specular", new ColorRGBA(0.9f, 0.9f, 0.9f, 1.0f));
    mat.setFloat("Shininess", 300f);
    geometry.setMaterial(mat);
    rootNode.attachChild(geometry);
    simContext.addSceneEntry(new NodeBinding(rootNode, worldNode));
  }

  @Override
  public final void addHull(final FlightSimulation simContext) {
    // Acts only while a mesh is attached, so repeated calls do nothing; afterwards prepare returns
    // early.
    if (lineMesh != null) {
      simContext.removeSceneEntry(new NodeBinding(rootNode, simContext.getHudNode()));
      lineMesh = null;
      rootNode = null;
    }
  }

  @Override
  public final void finish() {
    // Clearing initialized makes the next update lay the rope out straight from point 0 again; all
    // segments become active again, and the mesh refreshes its indices.
    for (int idx = 0; idx < this.pointCount; idx++) {
      this.velocities[idx].setZero();
    }
    this.initialized = false;
    this.cooldown = 0;

    if (lineMesh != null) lineMesh.refreshIndices();

    for (int i=0; i < segments; i++) segmentActive[i] = true;
    visibleCount = pointCount;

  }

  @Override
  public final void getCenter(final Tuple3f outPoint) {
    // The middle visible point: 11 points give index 5, and after a cut at 4, visibleCount 4 gives
    // index 2.
    final int centerIdx = visibleCount / 2;
    outPoint.set(points[centerIdx]);
  }

  @Override
  public final float getRadius() {
    // The half span scaled by the visible fraction: zSpan 10 with 11 points and visibleCount 4
    // gives 5 * 4 / 11 ≈ 1.82.
    return halfSpan * visibleCount / pointCount;
  }

  @Override
  public final float getStiffness() {
    return totalLength;
  }

  @Override
  public final float getDamping() {
    return massStep;
  }

  @Override
  public final float getFriction() {
    return minMass;
  }

  @Override
  public final Point3f[] getVertices() {
    // Returns the live array, so changes a caller makes move the rope directly.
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
    // The number of visible segments, one less than visibleCount.
    return visibleCount - 1;
  }

  /**
   * The segment that the next handleContact cuts; it is 0 until setCutIndex is called and must be
   * below segments.
   */
  private int cutIndex;
  private float massStep;
  /**
   * The constructor overwrites this default, because field initializers run before the constructor
   * body.
   */
  private float ribbonHalfWidth = 0.02f;

  @Override
  public final void handleContact(final Primitive other) {
    // Cuts segment cutIndex at most once: while it is still active, it is marked inactive and
    // degenerated in the mesh, which must be attached. A later contact at an index already cut
    // changes nothing.
    boolean cutActive = segmentActive[cutIndex];
        
    if (cutActive) {
        boolean stillActive = segmentActive[cutIndex];
        if (stillActive) {
            int inactiveCount = 0;
            for (int i = 0; i < segments; i++) {
                if (!segmentActive[i]) inactiveCount++;
            }
            int[] mappedIndices = new int[inactiveCount + 1];
            segmentActive[cutIndex] = false;
            int mapIdx = 0;
            for (int i = 0; i < segments; i++) {
                if (!segmentActive[i]) mappedIndices[mapIdx++] = i;
            }  
            lineMesh.degenerateSegment(cutIndex);
        }
        // For example, cutIndex 3 with 10 segments gives visibleCount 3, so getSides returns 2 and
        // getCenter uses index 1.
        visibleCount = cutIndex;
    } 
  }
  
  public final void setCutIndex(final int newCutIndex) {
    this.cutIndex = newCutIndex;
  }




  @Override
  public final void getPointVelocity(final Tuple3f velocity, final Tuple3f origin) {
  }
  
  @Override
  public final void toWorldDirection(final Tuple3f direction, final Tuple3f dest) {
  }

  @Override
  public final void toLocalDirection(final Tuple3f axis, final Tuple3f point) {
  }
  @Override
  public final void toWorld(final Tuple3f dest, final Tuple3f target) {  
  }

    @Override
    public final void toLocal(Tuple3f downVector, Tuple3f upVector) {  
  }    

  @Override
  public final boolean isClosed() {
    return true;
  }

  @Override
  public final float getMass() {
    // Equal to ropeLength up to float rounding, e.g. 0.2 * 10 = 2.
    return segmentWidth * segments;
  }

  @Override
  public final boolean isConvex() {
    return true;
  }

  @Override
  public final float getSurfaceBlend() {
    return 0.0f;
  }
}
