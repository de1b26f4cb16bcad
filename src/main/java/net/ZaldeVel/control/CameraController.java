/*
 * Drives a jME camera for player 1 or 2, which either looks freely or follows a vehicle body. Each
 * update eases a zoom move along the view heading and places the camera by mode: on the body at an
 * offset, behind it, or trailing it over the terrain. It then turns yaw and pitch toward the
 * target through a dead-zone response and, with autoFollow, eases the field of view to keep the
 * target framed. configure, onSceneChanged and the FOV calls refresh the spring values that this
 * framing reads. setCamera must come before any update that moves or aims the camera. When
 * syncRotation is set, the audio listener follows the camera.
 */
package net.ZaldeVel.control;

import com.jme3.math.Matrix3f;
import com.jme3.math.Vector3f;
import com.jme3.renderer.Camera;
import com.jme3.scene.Spatial;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.app.SceneChangeListener;
import net.ZaldeVel.app.SingleViewSelector;
import net.ZaldeVel.hud.MessageOverlay;
import net.ZaldeVel.math.VectorMath;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.settings.ViewSettings;
import net.ZaldeVel.audio.SoundDriver;
import net.ZaldeVel.collision.TriangleDebugRenderer;
import net.ZaldeVel.training.TrainingManager;

import org.openmali.FastMath;
import org.openmali.vecmath2.Point3f;

/**
 * CameraController with separate pitch/yaw speed limits.  Pitch (vertical) movement can move much faster/slower than yaw (horizontal) movement.
 */
public final class CameraController implements SceneChangeListener
{
  /**
   * One controller per player id, created on demand by getInstance; there is none for ids other
   * than 1 and 2.
   */
  private static CameraController instance1;
  private static CameraController instance2;
  private int playerId;
  private VehicleBase target;
  private Camera camera;
  /**
   * Unit look direction rebuilt from yaw and pitch by updateCamera.
   */
  private org.openmali.vecmath2.Vector3f lookDir;
  private org.openmali.vecmath2.Vector3f scratchVector;
  /**
   * Both angles are radians: yaw 0 looks along +Z and turns toward +X, and positive pitch raises
   * the view toward +Y.
   */
  private float pitch;
  private float yaw;
  private float yawMaxSpeed;
  private float pitchMaxSpeed;
  private float yawSmoothing;
  private float pitchSmoothing;
  private boolean yawControl;
  private boolean pitchControl;
  private org.openmali.vecmath2.Matrix3f scratchMatrix;
  private float yawDeadZone;
  private float pitchDeadZone;
  private boolean autoFollow;
  private float springFactor;
  /**
   * Half-height of the framed view at restLength, as derived by updateSpring; values of 999 and
   * above mean it has not been derived yet, which the starting value of 1000 relies on.
   */
  private float springForce;
  /**
   * Rest point of the spring formula in update; updateSpring sets it to restLength.
   */
  private float maxDistance;
  private boolean zoomingIn;
  private boolean zoomingOut;
  private int pitchInput;
  private int yawInput;
  private final float unitScale = 1f;
  /**
   * Set when updateSpring had to defer its work, so that update retries it on each call.
   */
  private boolean needsReposition;
  private FlightSimulation stateProvider;
  private final float heightSpeed = 10f;
  private float restLength;
  private boolean fixedDistance;
  /**
   * minFov and maxFov bound the vertical FOV in radians, though configure receives them in
   * degrees.
   */
  private float minFov;
  private float maxFov;
  private Point3f position = new Point3f(0, 1.7F, 0);
  private Point3f tmpPoint = new Point3f();
  private Matrix3f orientation = new Matrix3f();
  /**
   * Radians subtracted from the aim pitch, chosen by setZoomLevel, so the view sits a little below
   * the target.
   */
  private float pitchOffset;
  private int zoomLevel;
  /**
   * Eased toward zoomTarget * 0.01 in update; only positive values move the camera.
   */
  private float zoomVelocity = 0;
  private int zoomTarget;
  private float spareT = 0;
  private float spareU = 0;
  private final float yawSpeedLimit = 0.1f;
  private final float pitchSpeedLimit = 0.1f;
  private final float maxZoomSpeed = 3.0F;
  private final float minZoom = 1;
  private boolean followTarget;
  private int cameraMode;
  private float distance;
  private boolean clampPitch;
  private float scale = 1f;
  private float[] positionArray = new float[3];
  /**
   * Camera offset from the body in the body's own frame, used in mode 0 and below.
   */
  private float[] targetOffset = new float[3];
  /**
   * Sine and cosine of the angle from the model's getRadius; they turn the forward and up vectors
   * within the plane of the body's first two orientation axes.
   */
  private float headingCos;
  private float headingSin;
  /**
   * Cosine of 0.87266463 rad (about 50 degrees); in mode 0, a forward direction whose elevation is
   * below this angle is flattened to horizontal.
   */
  private static float maxPitchCos = FastMath.cos(0.87266463F);
  private int zoomSteps = 16;
  private static boolean sharedFlag = false;
  /**
   * Reused working vectors for building the camera location and look direction each frame.
   */
  private Vector3f forward = new Vector3f();
  private Vector3f up = new Vector3f();
  private Vector3f targetPos = new Vector3f();
  private Vector3f camPos = new Vector3f();
  /**
   * Set by setDebugMode; when true, applyRotation pushes the position and rotation to the audio
   * listener.
   */
  private boolean syncRotation;
  /**
   * Horizontal angle set by setOrigin and stepped back a quarter turn by each alignBehind.
   */
  private float orbitAngle;
  private float[] defaultPosition = new float[3];
  private boolean lookLocked;
  /**
   * Steering mode from configure; above 0, it reshapes upward aim pitch in update.
   */
  private int steerMode;


  /**
   * Returns zoom level.
   *
   * @return The zoom level.
   */
  public final int getZoomLevel() {
    return zoomLevel;
  }

  /**
   * Levels 0, 1 and 2 lower the aim by 0, 0.0667 and 0.1333 rad; any other level is stored but
   * leaves pitchOffset unchanged.
   */
  public final void setZoomLevel(int zoomLevel) {
    this.zoomLevel = zoomLevel;
    switch (zoomLevel)
    {
      case 0:
        this.pitchOffset = 0;
        break;
      case 1:
        this.pitchOffset = 0.06666667F;
        break;
      case 2:
        this.pitchOffset = 0.13333334F;
        break;
    }
  }

  /**
   * The default becomes (0, triangle thickness, 0), the camera moves there, and any pending zoom
   * target is dropped.
   */
  public final void resetPosition() {
    defaultPosition[0] = 0;
    defaultPosition[1] = TriangleDebugRenderer.getTriangleThickness();
    defaultPosition[2] = 0;
    position.set(defaultPosition[0], defaultPosition[1], defaultPosition[2]);
    zoomTarget = 0;
  }



  /**
   * Builds the look direction from yaw and pitch and aims the camera from position; for example,
   * yaw π and pitch 0 give about (0, 0, -1).
   */
  private void updateCamera()
  {
    lookDir.setZ(FastMath.cos(yaw) * FastMath.cos(pitch));
    lookDir.setX(FastMath.sin(yaw) * FastMath.cos(pitch));
    lookDir.setY(FastMath.sin(pitch));
    // The body-attached view is used only while following, with the renderer's use flag set, in
    // mode 0 or below; every other case aims along yaw and pitch with world up.
    if ((!followTarget) || !TriangleDebugRenderer.isUseFlag() || (cameraMode > 0)) {
      forward.set(lookDir.getX(), lookDir.getY(), lookDir.getZ());
      up.set(0, 1.0F, 0);
      camPos.set(position.getX(), position.getY(), position.getZ());
      camera.getLocation().set(camPos);
      camera.lookAtDirection(forward, up);
    }
    else
    {
      // Forward is c0·cos + c1·sin and up is −c0·sin + c1·cos, where c0 and c1 are the body's
      // first two orientation columns, so both are turned by the heading angle.
      forward.set(orientation.get(0, 0) * headingCos + orientation.get(0, 1) * headingSin, orientation.get(1, 0) * headingCos + orientation.get(1, 1) * headingSin, orientation.get(2, 0) * headingCos + orientation.get(2, 1) * headingSin);
      if (cameraMode == 0)
      {
        // Level the view when the forward direction is close to horizontal
        float xz = forward.getX() * forward.getX() + forward.getZ() * forward.getZ();
        // cosTheta is the cosine of forward's elevation. For example, (0, 0.5, 1) gives 1/√1.25 ≈
        // 0.894, which is above cos 50° ≈ 0.643, so Y is zeroed. Straight up gives 0/0, which is
        // NaN, so the test fails and nothing changes.
        float cosTheta = xz / FastMath.sqrt(xz) / FastMath.sqrt(xz + forward.getY() * forward.getY());
        if (cosTheta > maxPitchCos) {
          forward.setY(0.0F);
        }
      }
      up.set(-orientation.get(0, 0) * headingSin + orientation.get(0, 1) * headingCos, -orientation.get(1, 0) * headingSin + orientation.get(1, 1) * headingCos, -orientation.get(2, 0) * headingSin + orientation.get(2, 1) * headingCos);
      camPos.set(position.getX(), position.getY(), position.getZ());
      camera.getLocation().set(camPos);
      camera.lookAtDirection(forward, up);
    }
  }

  /**
   * Private, so only getInstance creates controllers; yaw starts at π, facing −Z.
   */
  private CameraController(int playerId2)
  {
    this.playerId = playerId2;
    this.target = null;

    lookDir = new org.openmali.vecmath2.Vector3f();
    scratchVector = new org.openmali.vecmath2.Vector3f();
    pitch = 0.0F;
    yaw = 3.1415927F;

    scratchMatrix = new org.openmali.vecmath2.Matrix3f();

    this.autoFollow = false;
    this.yawControl = false;
    this.yawMaxSpeed = 1.0F;
    this.yawSmoothing = 0.01F;
    this.yawDeadZone = 0.5F;
    this.pitchControl = false;
    this.pitchMaxSpeed = 1.0F;
    this.pitchSmoothing = 0.01F;
    this.pitchDeadZone = 0.5F;
    this.springFactor = 2.0F;
    this.springForce = 1000.0F;
    this.maxDistance = 5.0F;
    this.zoomingIn = false;
    this.zoomingOut = false;
    this.yawInput = 0;
    this.pitchInput = 0;
    this.needsReposition = false;
    this.restLength = 75F;
    this.fixedDistance = false;
    // Default FOV bounds in radians, about 10 and 50 degrees.
    this.minFov = 0.17453294F;
    this.maxFov = 0.87266463F;
    zoomTarget = 0;
    zoomVelocity = 0;
    zoomLevel = 0;
    pitchOffset = 0;
    defaultPosition[0] = 0;
    defaultPosition[1] = TriangleDebugRenderer.getTriangleThickness();
    defaultPosition[0] = 0;
    lookLocked = false;
  }

  /**
   * Narrow field of view, enabling zoom.
   * Call each frame for continuous zoom.
   *
   * @param amount Amount to decrease FOV
   */
  public final void narrowFov(float amount)
  {
    // Recovers the current vertical FOV in radians from the frustum, then removes 2·amount degrees
    // and stops at minFov. For example, the 0.01 that update passes takes off 0.02 degrees, about
    // 0.00035 rad.
    float fov = 2.0F * FastMath.atan(camera.getFrustumTop() / camera.getFrustumNear());
    fov -= amount * 2.0F * 3.1415927F / 180.0F;
    if (fov < minFov) {
      fov = minFov;
    }
    // jME takes the FOV in degrees, hence the 57.295776 factor; the near and far planes come from
    // ViewSettings' getVerticalDeadband and getMaxSpeed.
    camera.setFrustumPerspective(fov * 57.295776F, (float) camera.getWidth() / camera.getHeight(), ViewSettings.getInstance().getVerticalDeadband(), ViewSettings.getInstance().getMaxSpeed());

    // Re-deriving the spring makes autoFollow keep the newly chosen framing instead of steering
    // back to the old one.
    updateSpring();
  }

  /**
   * Widen field of view, enabling zoom out.
   * Call each frame for continuous zoom.
   *
   * @param amount Amount to increase FOV
   */
  public final void widenFov(float amount)
  {
    // Mirrors narrowFov, adding 2·amount degrees and stopping at maxFov.
    float fov = 2.0F * FastMath.atan(camera.getFrustumTop() / camera.getFrustumNear());
    fov += amount * 2.0F * 3.1415927F / 180.0F;
    if (fov > maxFov) {
      fov = maxFov;
    }
    camera.setFrustumPerspective(fov * 57.295776F, (float) camera.getWidth() / camera.getHeight(), ViewSettings.getInstance().getVerticalDeadband(), ViewSettings.getInstance().getMaxSpeed());
    updateSpring();
  }

  /**
   * Takes radians and does nothing until a camera has been set.
   */
  private void setFov(float fov)
  {
    if (camera != null) {
      camera.setFrustumPerspective(fov * 57.295776F, (float) camera.getWidth() / camera.getHeight(), ViewSettings.getInstance().getVerticalDeadband(), ViewSettings.getInstance().getMaxSpeed());
    }
  }

  /**
   * Replaces every follow setting at once; minFov2 and maxFov2 arrive in degrees, while currentFOV
   * goes straight to setFov and so is read as radians.
   */
  public final void configure(boolean autoFollow2, boolean yawControl2, boolean pitchControl2, float yawMaxSpeed2, float pitchMaxSpeed2, float yawSmoothing2, float pitchSmoothing2, float springFactor2, float yawDeadZone2, float pitchDeadZone2, float currentFOV, boolean clampPitch2, boolean fixedDistance2, float restLength2, float minFov2, float maxFov2, boolean followTarget2, int cameraMode2, float distance2, int useSteering)
  {
    this.yawMaxSpeed = yawMaxSpeed2;
    this.pitchMaxSpeed = pitchMaxSpeed2;
    this.yawSmoothing = yawSmoothing2;
    this.pitchSmoothing = pitchSmoothing2;
    this.springFactor = springFactor2;
    this.autoFollow = autoFollow2;
    this.yawControl = yawControl2;
    this.pitchControl = pitchControl2;
    this.yawDeadZone = yawDeadZone2;
    this.pitchDeadZone = pitchDeadZone2;
    this.fixedDistance = fixedDistance2;
    this.restLength = restLength2;
    this.minFov = (minFov2 * 3.1415927F / 180.0F);
    this.maxFov = (maxFov2 * 3.1415927F / 180.0F);
    this.followTarget = followTarget2;
    this.cameraMode = cameraMode2;
    this.clampPitch = clampPitch2;
    this.distance = distance2;
    this.steerMode = useSteering;
    // With the use flag set, following in mode 1 or below forces autoFollow off whatever was
    // passed.
    if ((TriangleDebugRenderer.isUseFlag()) && (this.followTarget) && (this.cameraMode <= 1)) {
      this.autoFollow = false;
    }
    // The passed FOV is applied when autoFollow is off or the spring has not been derived yet;
    // otherwise the FOV stays as it is for autoFollow to adjust.
    if ((!this.autoFollow) || (this.springForce >= 999.0F)) {
      setFov(currentFOV);
    }
    // Without following, the camera returns to its default position.
    if (!followTarget2) {
      position.set(defaultPosition[0], defaultPosition[1], defaultPosition[2]);
    }
    updateSpring();
  }

  // Derives the zoom spring parameters from the current distance to the target
  private void updateSpring()
  {
    if (this.target != null)
    {
      this.target.copyPositionToJme(targetPos);
      // Without a camera, or with the target within √0.1 ≈ 0.32 of the origin in XZ, the work is
      // deferred and needsReposition makes update retry it.
      if (camera != null && targetPos.getX() * targetPos.getX() + targetPos.getZ() * targetPos.getZ() > 0.1D)
      {
        Vector3f cameraPosition = camera.getLocation();
        float separationDistance = cameraPosition.distance(targetPos);
        if ((!fixedDistance) && !(separationDistance > restLength))
        {
          // Within restLength the force is the view's half-height at restLength. For example, fovY
          // 0.8 rad and restLength 75 give sin(0.4)·75 ≈ 29.2, and update's 2·asin(29.2/75)
          // returns 0.8, so the FOV is held.
          this.springForce = FastMath.sin(0.5F * getFovY()) * this.restLength;
          this.maxDistance = this.restLength;
        }
        else
        {
          float currentForce = FastMath.sin(0.5F * getFovY()) * separationDistance;
          // Chosen so update's formula gives back the present FOV at this separation d.
          // springForce equals currentForce·(restLength + springFactor·(d − restLength))/d, and
          // dividing it by that same stretched distance leaves sin(fovY/2).
          this.springForce = ((this.restLength * currentForce + this.springFactor * currentForce * (separationDistance - this.restLength)) / separationDistance);
          this.maxDistance = this.restLength;
        }
        this.needsReposition = false;
      }
      else {
        this.needsReposition = true;
      }
    }
  }

  /**
   * Lazily creates the one controller for player 1 or 2; any other id returns null.
   */
  public static CameraController getInstance(int playerId2)
  {
    if (playerId2 == 1)
    {
      if (instance1 == null) {
        instance1 = new CameraController(1);
      }
      return instance1;
    }
    if (playerId2 == 2)
    {
      if (instance2 == null) {
        instance2 = new CameraController(2);
      }
      return instance2;
    }
    return null;
  }

  public final void setStateProvider(FlightSimulation stateProvider)
  {
    this.stateProvider = stateProvider;
  }

  public final void setCamera(Camera camera)
  {
    this.camera = camera;
  }

  /**
   * Only controls whether applyRotation updates the audio listener.
   */
  public final void setDebugMode(boolean debugMode)
  {
    this.syncRotation = debugMode;
  }

  /**
   * The body is taken only when the model has a loaded model, and the offset and heading are
   * copied whenever a model is given. A null model clears the target but keeps the previous offset
   * and heading.
   */
  @Override
  public final void onSceneChanged(HeliModel model, int sceneNumber)
  {
    if (model != null)
    {
      if (model.getModel() != null) {
        this.target = model.getBody();
      } else {
        this.target = null;
      }
      float[] offs = model.getOffset();
      this.targetOffset[0] = offs[0];
      this.targetOffset[1] = offs[1];
      this.targetOffset[2] = offs[2];
      this.headingSin = FastMath.sin(model.getRadius());
      this.headingCos = FastMath.cos(model.getRadius());
    } else {
      this.target = null;
    }
    // The spring is derived here only while springForce still holds its starting value; later
    // scene changes keep the existing framing.
    boolean unconstrained = springForce >= 999.0F;
    boolean hasTarget = target != null;
    if ((hasTarget) &&(unconstrained))
    {
      updateSpring();
    }
  }

  /**
   * Wraps into (−π, π]; for example, 4 becomes 4 − 2π ≈ −2.283 and −π becomes π. NaN becomes 0,
   * and the loops handle several whole turns.
   */
  private static float normalizeAngle(float angle)
  {
    if (Float.isNaN(angle)) {
      angle = 0.0F;
    }
    while (angle > 3.1415927F) {
      angle -= 6.2831855F;
    }
    while (angle <= -3.1415927F) {
      angle += 6.2831855F;
    }
    return angle;
  }

  /**
   * Zoom-in and zoom-out exclude each other: turning one on turns the other off, and turning one
   * off leaves the other as it was.
   */
  public final void setZoomingIn(boolean zoomingIn)
  {
    this.zoomingIn = zoomingIn;
    if (zoomingIn) {
      zoomingOut = false;
    }
  }

  public final void setZoomingOut(boolean zoomingOut)
  {
    this.zoomingOut = zoomingOut;
    if (zoomingOut) {
      zoomingIn = false;
    }
  }

  public final void setYawInput(int input)
  {
    this.yawInput = input;
  }

  public final void setPitchInput(int input)
  {
    this.pitchInput = input;
  }

  /**
   * Non-zero factors add to the zoom target and zero cancels the zoom; a zero while the target is
   * already zero also re-centres the camera at X = Z = 0.
   */
  public final void zoomBy(int zoomFactor)
  {
    if ((zoomFactor == 0) && (zoomTarget == 0))
    {
      position.setX(0.0F);
      position.setZ(0.0F);
      zoomVelocity = 0.0F;
      zoomTarget = 0;
    }
    if (zoomFactor == 0)
    {
      zoomTarget = 0;
      zoomVelocity = 0.0F;
    }
    else
    {
      zoomTarget += zoomFactor;
    }
  }

  /**
   * Every rate below is a fixed amount per call, whatever deltaMilli holds.
   */
  public final void update(float deltaMilli)
  {
    // Retries the spring derivation that updateSpring deferred.
    if (needsReposition) {
      updateSpring();
    }
    if (zoomingIn) {
      narrowFov(0.010000001F);
    }
    if (zoomingOut) {
      widenFov(0.010000001F);
    }
    // First-order ease: with zoomTarget 2 the goal is 0.02, and the first call raises zoomVelocity
    // by 0.0001·0.02 = 0.000002.
    zoomVelocity += 0.000100000005F * (zoomTarget * 0.01F - zoomVelocity);
    if (zoomVelocity > 0.0F)
    {
      // The zoom stops once the horizontal distance to the last copied target position is within
      // √0.9 ≈ 0.95 of distance.
      if (VectorMath.distanceSquaredXZToPoint(position, targetPos) <= distance * distance * 0.9F)
      {
        zoomVelocity = 0.0F;
        zoomTarget = 0;
      }
      // Moves along the yaw heading on the ground plane, then sets the height to the terrain
      // sample plus triangle thickness minus the plane offset.
      position.addZ(0.001F * zoomVelocity * FastMath.cos(yaw));
      position.addX(0.001F * zoomVelocity * FastMath.sin(yaw));
      position.setY(TriangleDebugRenderer.getTriangleThickness() - TriangleDebugRenderer.getPlaneOffset() + TriangleDebugRenderer.sampleHeightWithBoxes(position.getX(), position.getZ()));
      updateCamera();
    }
    // Automatic aiming runs only without manual input; with input, the end of this method steps
    // yaw and pitch directly.
    if ((pitchInput == 0) && (yawInput == 0))
    {
      // While the single-view selector is active or there is no target, the camera stays put and
      // only the audio listener is synced.
      if (SingleViewSelector.getInstance(playerId).isActive())
      {
        applyRotation();
        return;
      }
      if (target == null)
      {
        applyRotation();
        return;
      }

      this.target.copyPositionToJme(targetPos);

      // In the climb or swim training modes, TrainingManager places the camera instead of the
      // follow modes.
      if ((TriangleDebugRenderer.isUseFlag()) && ((TrainingManager.getInstance().isModeActive(TrainingManager.MODE_CLIMB)) || (TrainingManager.getInstance().isModeActive(TrainingManager.MODE_SWIM)))) {
        TrainingManager.getInstance().applyPoint(position);
      } else if ((followTarget) && (TriangleDebugRenderer.isUseFlag())) {
        this.target.copyOrientationToJme(orientation);
        if (cameraMode <= 0) {
          // Mode 0 and below rotates the offset by the body's orientation and adds it to the
          // body's position, so the camera rides on the body.
          position.set(targetPos.getX() + targetOffset[0] * this.orientation.get(0, 0) + targetOffset[1] * this.orientation.get(0, 1) + targetOffset[2] * this.orientation.get(0, 2),
                  targetPos.getY() + targetOffset[0] * this.orientation.get(1, 0) + targetOffset[1] * this.orientation.get(1, 1) + targetOffset[2] * this.orientation.get(1, 2),
                  targetPos.getZ() + targetOffset[0] * this.orientation.get(2, 0) + targetOffset[1] * this.orientation.get(2, 1) + targetOffset[2] * this.orientation.get(2, 2));
        } else if (cameraMode == 1)
        {
          // Mode 1 puts the camera distance units behind the body along its first orientation
          // axis; for example, distance 10 and axis (0, 0, 1) put it 10 units back in −Z.
          position.set(targetPos.getX() -
                  distance * this.orientation.get(0, 0), targetPos.getY() -
                  distance * this.orientation.get(1, 0), targetPos.getZ() -
                  distance * this.orientation.get(2, 0));

          float currentXZ = VectorMath.lengthSquaredXZ(position);
          // If position's XZ length exceeds the X radius, scaling brings it back to that radius.
          if (currentXZ > TriangleDebugRenderer.getRadiusXSquared()) {
            position.scale(TriangleDebugRenderer.getRadiusX() / FastMath.sqrt(currentXZ));
          }
        }
        else
        {
          // Trail the target horizontally and ease the height towards the desired level
          this.tmpPoint.setX(targetPos.getX() - position.getX());
          this.tmpPoint.setZ(targetPos.getZ() - position.getZ());
          float mag = VectorMath.lengthXZ(this.tmpPoint);
          // Beyond distance, the camera closes 0.001 of the excess per call; for example, 20 units
          // away with distance 10 moves it 0.01 toward the target.
          if (mag > distance)
          {
            position.setX(position.getX() + 0.001F * (mag - distance) / mag * this.tmpPoint.getX());
            position.setZ(position.getZ() + 0.001F * (mag - distance) / mag * this.tmpPoint.getZ());
          }
          else if (mag < distance * 0.0F)
          {
            position.setX(position.getX() + 0.001F * (mag - distance * 0.8F) / mag * this.tmpPoint.getX());
            position.setZ(position.getZ() + 0.001F * (mag - distance * 0.8F) / mag * this.tmpPoint.getZ());
          }
          // Mode 2 aims for one unit above the target, while other trailing modes follow the
          // terrain.
          if (cameraMode == 2) {
            this.tmpPoint.setY(targetPos.getY() + 1.0F);
          } else {
            this.tmpPoint.setY(TriangleDebugRenderer.getTriangleThickness() - TriangleDebugRenderer.getPlaneOffset() + TriangleDebugRenderer.sampleHeightWithBoxes(position.getX(), position.getZ()));
          }
          // Height closes 0.001 of the gap per call (0.1 · 10 · 0.001).
          position.setY(position.getY() + (this.tmpPoint.getY() - position.getY()) * 0.1F * 10f * 0.001F);
          float radiusLimitSq;
          if (cameraMode == 2) {
            radiusLimitSq = TriangleDebugRenderer.getRadiusXSquared();
          } else {
            radiusLimitSq = TriangleDebugRenderer.getRadiusZSquared();
          }
          float currentXZ = VectorMath.lengthSquaredXZ(position);
          if (currentXZ > radiusLimitSq)
          {
            float radiusLimit;
            // The limit is scaled to the same radius it was tested against: the X (air) radius
            // in mode 2 and the Z (ground) radius otherwise.
            if (cameraMode == 2) {
              radiusLimit = TriangleDebugRenderer.getRadiusX();
            } else {
              radiusLimit = TriangleDebugRenderer.getRadiusZ();
            }
            position.scale(radiusLimit / FastMath.sqrt(currentXZ));
          }
        }
      }
      // Elevation angle from the camera to the target, positive when the target is higher.
      float desiredPitch = FastMath.atan2(targetPos
              .getY() - position.getY(),
              FastMath.sqrt((targetPos.getX() - position.getX()) * (targetPos.getX() - position.getX()) +
                      (targetPos.getZ() - position.getZ()) * (targetPos.getZ() - position.getZ())));

      desiredPitch -= pitchOffset;
      // atan2(dx, dz) matches updateCamera's x = sin(yaw), z = cos(yaw), so this yaw looks
      // straight at the target.
      float desiredYaw = normalizeAngle(FastMath.atan2(targetPos.getX() - position.getX(), targetPos.getZ() - position.getZ()));
      if ((steerMode > 0) && (desiredPitch > 0.0F)) {
        // Upward aim is flattened: steerMode 1 gives 0.95·p, and higher modes subtract more. For
        // example, steerMode 2 with p 0.5 gives 0.475 + 0.2·0.5/π·(0.5 − π/2) ≈ 0.441.
        desiredPitch = 0.95F * desiredPitch + (steerMode - 1) * 0.2F * desiredPitch * 0.31830987F * (Math.abs(desiredPitch) - 1.5707964F);
      }
      float yawAdjust = 0.0F;
      float pitchAdjustment = 0.0F;
      boolean limiter = false;
      float pitchAdjust = 0.0F;
      float yawSpeed = 0.0F;
      float speedLimit;
      if ((yawControl) || (pitchControl))
      {

        float pitchError = desiredPitch - pitch;
        float yawError = normalizeAngle(desiredYaw - yaw);
        float fovYDegrees = getFovY();
        float fovXDegrees = fovYDegrees * camera.getWidth() / camera.getHeight();
        float absYawError = Math.abs(yawError);
        // Both FOV values here are radians, as getFovY returns. Inside the limit the response is
        // quadratic and outside it is linear, meeting at 0.5·limit; for example, dead zone 0.5 and
        // fovX 1.0 give limit 0.25, so error 0.1 yields 0.02 and error 0.5 yields 0.375.
        speedLimit = 0.5F * yawDeadZone * fovXDegrees;
        if (absYawError >= speedLimit) {
          yawAdjust = 0.5F * speedLimit + (absYawError - speedLimit);
        } else {
          yawAdjust = 0.5F * absYawError * absYawError / speedLimit;
        }
        // A yaw error over 0.7 rad forces the fixed value 2 and sets limiter, which skips the
        // autoFollow FOV change for this call.
        if (Math.abs(yawError) > 0.7D)
        {
          yawAdjust = 2.0F;
          limiter = true;
        }
        yawSpeed = yawAdjust * Math.signum(yawError);
        float absPitchError = Math.abs(pitchError);
        speedLimit = 0.5F * pitchDeadZone * fovYDegrees;
        if (absPitchError >= speedLimit) {
          pitchAdjustment = 0.5F * speedLimit + (absPitchError - speedLimit);
        } else {
          pitchAdjustment = 0.5F * absPitchError * absPitchError / speedLimit;
        }
        pitchAdjust = pitchAdjustment * Math.signum(pitchError);
      }
      if (yawControl)
      {
        // The rate is the response divided by smoothing and capped at yawMaxSpeed; one call moves
        // yaw by a thousandth of it toward the error.
        float yawRate = yawAdjust / yawSmoothing;
        if (yawRate > yawMaxSpeed) {
          yawRate = yawMaxSpeed;
        }
        // Steps above 0.8 rad per call are squeezed toward 1; for example, a step of 1.0 becomes
        // 0.8 + 0.2·(1 − 0.2/1.2) ≈ 0.967.
        if (yawRate * 0.001F > 0.8D)
        {
          float yawNewSpeed = 0.8F + 0.2F * (1F - 0.2F / (yawRate * 0.001F + 0.2F));
          yawRate = yawNewSpeed / 0.001F;
        }
        yaw += yawRate * Math.signum(yawSpeed) * 0.001F;
      }
      else {
        // Without yaw control, the view snaps straight to the target.
        yaw = desiredYaw;
      }
      yaw = normalizeAngle(yaw);
      if (pitchControl)
      {
        // Same profile as yaw, capped at pitchMaxSpeed.
        float pitchSpeed = pitchAdjustment / pitchSmoothing;
        if (pitchSpeed > pitchMaxSpeed) {
          pitchSpeed = pitchMaxSpeed;
        }
        if (pitchSpeed * 0.001F > 0.8D)
        {
          speedLimit = 0.8F + 0.2F * (1F - 0.2F / (pitchSpeed * 0.001F + 0.2F));
          pitchSpeed = speedLimit / 0.001F;
        }
        pitch += pitchSpeed * Math.signum(pitchAdjust) * 0.001F;
      }
      else {
        pitch = desiredPitch;
      }
      pitch = normalizeAngle(pitch);
      updateCamera();
      // Sizes the FOV so the target keeps the framing the spring recorded; this is skipped while
      // the yaw limiter is set.
      if ((autoFollow) && (!limiter))
      {
        target.copyPositionToJme(targetPos);
        Vector3f cameraPosition = camera.getLocation();
        float currentFOV = getFovY();
        float separationDistance = cameraPosition.distance(targetPos);
        float requiredFOV;


        if ((!fixedDistance) && !(separationDistance > restLength))
        {
          requiredFOV = FastMath.asin(springForce / restLength) * 2.0F;
        }
        else
        {
          // Beyond restLength the excess counts springFactor times. For example, separation 100,
          // rest 75 and factor 2 give 125, and springForce 29.2 then yields 2·asin(29.2/125) ≈
          // 0.47 rad, narrowing the view.
          float currentDistance = maxDistance + springFactor * (separationDistance - maxDistance);
          requiredFOV = FastMath.asin(springForce / currentDistance) * 2.0F;
        }
        if (requiredFOV < minFov) {
          requiredFOV = minFov;
        }
        if (requiredFOV > maxFov) {
          requiredFOV = maxFov;
        }
        // With clampPitch, a view whose lower edge would sit above the horizon is widened to
        // 2·pitch so the edge meets it, up to π/2; for example, pitch 0.5 with required 0.6
        // becomes 1.0.
        if ((clampPitch) && (pitch - 0.5F * requiredFOV > 0.0F))
        {
          requiredFOV = 2.0F * pitch;
          if (requiredFOV > 1.5707964F) {
            requiredFOV = 1.5707964F;
          }
        }
        // The FOV moves at most 0.001 rad per call toward the required value, without overshooting
        // it.
        if (requiredFOV > currentFOV)
        {
          currentFOV += 0.001F;
          if (currentFOV > requiredFOV) {
            currentFOV = requiredFOV;
          }
          setFov(currentFOV);
        }
        else if (requiredFOV < currentFOV)
        {
          currentFOV -= 0.001F;
          if (currentFOV < requiredFOV) {
            currentFOV = requiredFOV;
          }
          setFov(currentFOV);
        }
      }
      applyRotation();
      return;
    }
    // Manual rotation input
    yaw += yawInput * 0.001F;
    // Manual steps are 0.001 rad per input unit per call and are not passed through normalizeAngle
    // here.
    pitch += pitchInput * 0.001F;
    updateCamera();
    applyRotation();
  }

  /**
   * Acts only when syncRotation is on, and stateProvider must then be set. The listener takes the
   * camera position and the rotation of the VR observer if it is a Spatial, otherwise the camera's
   * rotation.
   */
  private void applyRotation()
  {
    if (syncRotation)
    {
      position.get(positionArray);
      SoundDriver.getInstance().setListenerPosition(positionArray);
      // In VR the headset's observer node, when there is one, carries the view.
      Object observer = stateProvider.getLauncher().isVrMode() ? stateProvider.getLauncher().getVrEnvironment().getObserver() : null;
      if (observer instanceof Spatial) {
        SoundDriver.getInstance().setListenerRotation(((Spatial) observer).getWorldRotation());
      } else {
        SoundDriver.getInstance().setListenerRotation(camera.getRotation());
      }
    }
  }

  public final Point3f getPosition()
  {
    return position;
  }

  public final boolean isFollowing()
  {
    if ((followTarget) && (TriangleDebugRenderer.isUseFlag())) {
      return true;
    }
    return false;
  }

  public final float getYaw()
  {
    return yaw;
  }

  /** View mode: 0 and below on the target, 1 behind it, 2 and 3 trailing it. */
  public final int getMode()
  {
    return cameraMode;
  }

  public final void setCameraMode(int cameraMode)
  {
    this.cameraMode = cameraMode;
  }

  private float getFovY()
  {
    return 2.0F * FastMath.atan(camera.getFrustumTop() / camera.getFrustumNear());
  }

  public final void resetToDefault()
  {
    position.set(defaultPosition[0], defaultPosition[1], defaultPosition[2]);
  }

  /**
   * Copies the first three values, so the array needs at least three, and moves the camera there
   * at once.
   */
  public final void setDefaultPosition(float[] defaultPosition)
  {
    this.defaultPosition[0] = defaultPosition[0];
    this.defaultPosition[1] = defaultPosition[1];
    this.defaultPosition[2] = defaultPosition[2];
    resetToDefault();
  }

  /**
   * Stores the heading of (fromX, fromZ) as seen from the origin and queues a CameraAlignTask that
   * later calls alignBehind.
   */
  public final void setOrigin(float fromX, float fromZ)
  {
    orbitAngle = FastMath.atan2(fromX, fromZ);
    GameLoop.getInstance().addUpdateTask(new CameraAlignTask(this, 16));
  }

  /**
   * Each call subtracts a quarter turn from orbitAngle and aims horizontally along it; for
   * example, angle 0 becomes −π/2 and the view faces −X. Yaw and pitch are untouched, so the next
   * updateCamera replaces this view.
   */
  public final void alignBehind()
  {
    orbitAngle -= 1.5707964F;
    forward.set(FastMath.sin(orbitAngle), 0.0F, FastMath.cos(orbitAngle));
    up.set(0.0F, 1.0F, 0.0F);
    camPos.set(position.getX(), position.getY(), position.getZ());
    camera.getLocation().set(camPos);
    camera.lookAtDirection(forward, up);
  }

  /**
   * Static, so its value is shared by both controllers.
   */
  public static boolean isSharedFlag()
  {
    return sharedFlag;
  }

  public static void setSharedFlag(boolean flag)
  {
    sharedFlag = flag;
  }

  /**
   * Auto-unboxing makes a null argument throw NullPointerException.
   */
  public final void setLocked(Boolean lock)
  {
    this.lookLocked = lock;
  }

  public final boolean isLocked()
  {
    return this.lookLocked;
  }

  /**
   * Turns the camera horizontally toward the target and shows a message, doing nothing without a
   * target. Since yaw is not changed, the next automatic update re-aims from its own yaw and
   * pitch.
   */
  public final void centerView()
  {
    if (this.target != null)
    {
      this.target.copyPositionToJme(targetPos);
      if (this.position != null)
      {
        float desiredYaw = FastMath.atan2(targetPos.getX() - this.position.getX(), targetPos.getZ() - this.position.getZ());
        forward.set(FastMath.sin(desiredYaw), 0.0F, FastMath.cos(desiredYaw));
        up.set(0.0F, 1.0F, 0.0F);
        camPos.set(this.position.getX(), this.position.getY(), this.position.getZ());
        camera.getLocation().set(camPos);
        camera.lookAtDirection(forward, up);
        MessageOverlay.getInstance().show("Center View", true);
      }
    }
  }
}
