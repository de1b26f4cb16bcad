package net.ZaldeVel.visual.trail;

import com.jme3.material.Material;
import com.jme3.material.RenderState.BlendMode;
import com.jme3.material.RenderState.FaceCullMode;
import com.jme3.math.ColorRGBA;
import com.jme3.math.Quaternion;
import com.jme3.renderer.queue.RenderQueue.Bucket;
import com.jme3.renderer.queue.RenderQueue.ShadowMode;
import com.jme3.scene.Geometry;
import com.jme3.scene.Mesh;
import com.jme3.scene.Node;
import com.jme3.scene.shape.Sphere;
import com.jme3.shader.VarType;

import java.util.Vector;

import net.ZaldeVel.settings.ShadowSettings;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.app.ModeToggle;
import net.ZaldeVel.app.SceneChangeListener;
import net.ZaldeVel.hud2.MainApp;

import org.openmali.vecmath2.Colorf;
import org.openmali.vecmath2.Matrix3f;

/**
 * Generating objects along with body orientation 
 * at a regular interval in forming of trails
 * 
 */
public final class TrailManager implements SceneChangeListener { 
	
	/**
	 * Singleton instance.
	 */
	private static TrailManager instance = null;
	
	/**
	 * Number of elements of the pool.
	 */
	private int poolSize;
	
	/**
	 * Duration of a cycle in nanoseconds.
	 */
	private long cycleNanos;
	
	/**
	 * Next element index.
	 */
	private int nextIndex;
	
	/**
	 * Built state.
	 */
	private boolean built;
	
	/**
	 * Pool of geometries.
	 */
	private Vector geometries = null;
	
	/**
	 * Root of the geometry hierarchy.
	 */
	private Node root = null;
	
	/**
	 * Associated simulation system.
	 */
	private FlightSimulation host;
	
	/**
	 * Target vehicle.
	 */
	private VehicleBase target = null;
	
	/**
	 * Last instance time.
	 */
	private long lastTime;
	
	/**
	 * Color mapper.
	 */
	private ColorMapper colorMapper;
	
	/**
	 * Value mapper.
	 */
	private ValueMapper valueMapper;
	
	/**
	 * Working color.
	 */
	private Colorf color = new Colorf();
	
	/**
	 * Working rotation quaternion.
	 */
	private Quaternion rotation = new Quaternion();
	
	/**
	 * Mode for value mappers. 
	 */
	private int valueMode;
	
	/**
	 * Mode for color mappers. 
	 */
	private int colorMode;
	
	/**
	 * Mode for time interval. 
	 */
	private int speedMode;
	
	/**
	 * Mode for geometry count. 
	 */
	private int countMode;
	
	/**
	 * Mode for geometry size. 
	 */
	private int radiusLevel;
	
	/**
	 * Mode for geometry type. 
	 * 1: flattened sphere
	 * 2: ribbon
	 * otherwise: sphere
	 * 
	 */
	private int shapeType;
	
	/**
	 * Transparency setting read at construction.
	 */
	private int extraMode;
	
	/**
	 * Opacity value in percent
	 */
	private int opacity = 50;
	
	/**
	 * Enable state.
	 */
	private boolean enabled = false;
	
	/**
	 * Updates the color mapper based on the selected mode.
	 */
	private void updateColorMapper() {
		// Unknown modes fall back to the rainbow map. Colors are written only when an element is
		// placed, so a new mapper affects later elements only.
		switch(colorMode) {
		    case 0: 
		    	colorMapper = new RainbowColorMapper(this);
		        break;
			case 1: 
			   	colorMapper = new ThermalColorMapper(this);
			    break;
		    case 2: 
		    	colorMapper = new Bone(this);
		        break;
		    case 3: 
		    	colorMapper = new WarmColorMapper(this); 
		    	break;
		    case 4: 
		    	colorMapper = new GrayColorMapper(this); 
		    	break;
		    default:
		    	colorMapper = new RainbowColorMapper(this);
		        break;
		}
	}
	
	/**
	 * Updates the value mapper based on the selected mode.
	 */
	private void updateValueMapper() {
		// Unknown modes fall back to the constant value of 0.5.
		switch(valueMode) {
		    case 0: 
		    	valueMapper = new ConstantMapper(this);
		        break;
			case 1: 
				valueMapper = new HeightMapper(this);
			    break;
		    case 2: 
		    	valueMapper = new PlanarSpeedMapper(this);
		        break;
		    case 3: 
		    	valueMapper = new OffsetHeightMapper(this);
		        break;
		    case 4: 
		    	valueMapper = new AbsHeightMapper(this);
		        break;
		    case 5: 
		    	valueMapper = new HalfRangeMapper(this);
		        break;
		    default:
		    	valueMapper = new ConstantMapper(this);
		        break;
		}
	}
	
	/**
	 * Updates the interval based on the speed mode.
	 */
	private void updateInterval() {
		// Speed modes 0, 1 and 2 give 200, 100 and 50 ms between elements. At 100 ms with 100
		// elements, the trail covers about ten seconds.
		switch(speedMode) {
			case 0:
				cycleNanos = 200l * 1000l * 1000l;
				break;
			case 1:
				cycleNanos = 100l * 1000l * 1000l;
				break;
			case 2:
				cycleNanos = 50l * 1000l * 1000l;
				break;
			default:
				cycleNanos = 100l * 1000l * 1000l;
				break;
		}
	}
	
	/**
	 * Updates the count based on the count mode.
	 */
	private void updateCount() {
		// The pool size is fixed per build, so callers that change it must rebuild the geometries.
		switch(countMode) {
		    case 0:
		    	poolSize = 20;
		    	break;
		    case 1:
		    	poolSize = 50;
		    	break;
		    case 2:
		    	poolSize = 100;
		    	break;
		    case 3:
		    	poolSize = 200;
		    	break;
		    default:
		    	poolSize = 100;
		    	break;
		}
	}

	/**
	 * Private constructor.
	 */
	private TrailManager() {
		valueMode = TrainingSettings.getInstance().getFlightPathColoring();
		colorMode = TrainingSettings.getInstance().getFlightPathColormap();
		speedMode = TrainingSettings.getInstance().getFlightPathFrequency();
		countMode = TrainingSettings.getInstance().getFlightPathNumber();
		radiusLevel = TrainingSettings.getInstance().getFlightPathSize();
		shapeType = TrainingSettings.getInstance().getFlightPathType();
		extraMode = TrainingSettings.getInstance().getFlightPathTransparency();
		updateColorMapper();
		updateValueMapper();
		updateInterval();
		updateCount();
		// Flags the settings as changed so that the first update() call runs activation and adds
		// the trail to the scene.
		if (TrainingSettings.getInstance().isFlightPathActive()) {
			TrainingSettings.getInstance().setUpdated(true);
		}
		if (this.enabled) {
			rebuildGeometries();
		}
		// Marks the pool as not built, so the first activation in update() builds it once the host
		// is set.
		this.built = false;
		// A negative time means no reference time yet; the next enabled tick only records the
		// time.
		this.lastTime = -1;
	}
	
	/**
	 * Singleton accessor.
	 */
	public static TrailManager getInstance() {
	    // Created lazily on first call. setHost and setTarget must still be called before update()
	    // can show anything.
	    if (instance == null) {
	    	instance = new TrailManager();
	    }
	    return instance;
	}
	
	/**
	 * Rebuilds the list of geometries.
	 */
	private void rebuildGeometries() {
		// Takes the previous root out of the scene before replacing it. This needs a host to have
		// been set.
		if (root != null) {
			host.removeSceneEntry(new net.ZaldeVel.model.NodeBinding(root, host.getHudNode()));
			root = null;
			geometries = null;
			System.gc();
		}
		root = new Node();
		
		// Creates all elements up front. They stay detached until update() places them, so an
		// empty trail shows nothing.
		geometries = new Vector( poolSize );
        for (int i = 0; i < poolSize; i++) {
        	 Geometry geometry = createGeometry();
        	
        	 if (shapeType == 1) {
        		 // Flattens the sphere
        	     geometry.setLocalScale(1.0f, 0.15f, 0.4f);
        	 }
        	 if (ShadowSettings.getInstance().getShadowOfFlightPathSymbol()) {
        		 // Casts a shadow
        		 geometry.setShadowMode(ShadowMode.Cast);
        	 }
        	 geometries.add(geometry);
        }
        // Placement restarts at the first slot of the new pool.
        nextIndex = 0;
        built = true;		
	}
	
	/**
	 * Creates a trail geometry with a transparent material.
	 */
	private Geometry createGeometry() {
		// Converts opacity from percent to alpha, so 50 gives 0.5.
		float alpha = 0.01f * opacity;
		
        // Create a custom material
        Material material = null;
        
        if (MainApp.isMacArm64) {
            // Uses the M2 optimized materials
       	    material = new Material(this.host.getAssetManager(), "M2Lighting.j3md"); 
        } else {
        	material = new Material(this.host.getAssetManager(), "Common/MatDefs/Light/Lighting.j3md"); 
        }
        material.setColor("Diffuse",  new ColorRGBA(1f,1f,1f,alpha));
        material.setColor("Specular", new ColorRGBA(.5f,.5f,.5f,alpha));
        material.setParam("UseMaterialColors", VarType.Boolean,  Boolean.TRUE);
        material.setFloat("Shininess",200);
        
        material.setTransparent(true);
        
        // Required for transparency
        material.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
        // Discards fragments whose alpha is below 0.01 instead of blending them.
        material.setFloat("AlphaDiscardThreshold", 0.01f);
        
        // Creates the dot
        Mesh mesh;
        
        // Radius depends on shape and size level. The flattened sphere has no level 1 case, so
        // level 1 uses the 0.2 default.
        switch(shapeType) {
        	case 1:
        		// Sphere, flattened after creation
        		switch(radiusLevel) {
        			case 0:
        				mesh = new Sphere(16, 16, 0.1f);
        				break;
        			case 2:
        				mesh = new Sphere(16, 16, 0.3f);
        				break;
        			default:
        				mesh = new Sphere(16, 16, 0.2f);
        				break;
        		}
        		break;
        	case 2:
        		// Disables face culling so both sides are visible
        		material.getAdditionalRenderState().setFaceCullMode(FaceCullMode.Off);
        		// Ribbon
        		switch(radiusLevel) {
        			case 0:
        				mesh = new RibbonMesh(0.2f);
        				break;
        			case 1:
        				mesh = new RibbonMesh(0.3f);
        				break;
        			case 2:
        				mesh = new RibbonMesh(0.4f);
        				break;
        			default:
        				mesh = new RibbonMesh(0.3f);
        				break;
        		}
        		break;
        	default:
        		// Sphere
        		switch(radiusLevel) {
        			case 0:
        				mesh = new Sphere(16, 16, 0.07f);
        				break;
        			case 1:
        				mesh = new Sphere(16, 16, 0.15f);
        				break;
        			case 2:
        				mesh = new Sphere(16, 16, 0.2f);
        				break;
        			default:
        				mesh = new Sphere(16, 16, 0.15f);
        				break;
        		}
        		break;
        }
        Geometry geometry = new Geometry("noname", mesh);
        
        // Renders in the transparent bucket
        geometry.setQueueBucket(Bucket.Transparent);

        geometry.setMaterial(material);
        
        return geometry;
	}

	/**
	 * Host acceptor. 
	 * 
	 * @param host the host to set
	 */
	public final void setHost(FlightSimulation host) {
		this.host = host;
	}

	/**
	 * Target acceptor.
	 * 
	 * @param target the target to set
	 */
	public final void setTarget(VehicleBase target) {
		this.target = target;
	}

	/**
	 * Updates the instances.
	 * 
	 * @param currentTime the current time, in nanoseconds 
	 */
	public final void update( long currentTime ) {
		// Settings are read again only when flagged. The flag is cleared at the end of this block.
		if (TrainingSettings.getInstance().isUpdated()) {
			// Options
			boolean rebuild = false;
			int mode;
			// Opacity
			this.opacity = TrainingSettings.getInstance().getFlightPathTransparency();
			// Value
			if ((mode = TrainingSettings.getInstance().getFlightPathColoring()) != valueMode) {
				valueMode = mode;
				updateValueMapper();
			}
			// Color
			if ((mode = TrainingSettings.getInstance().getFlightPathColormap()) != colorMode) {
				colorMode = mode;
				updateColorMapper();
			}
			// Time interval
			if ((mode = TrainingSettings.getInstance().getFlightPathFrequency()) != speedMode) {
				speedMode = mode;
				updateInterval();
			}
			// Count
			if ((mode = TrainingSettings.getInstance().getFlightPathNumber()) != countMode) {
				countMode = mode;
				updateCount();
				rebuild = true;
			}
			// Size
			if ((mode = TrainingSettings.getInstance().getFlightPathSize()) != radiusLevel) {
				radiusLevel = mode;
				rebuild = true;
			}
			// Shape
			if ((mode = TrainingSettings.getInstance().getFlightPathType()) != shapeType) {
				shapeType = mode;
				rebuild = true;
			}
			// Rebuilds the objects if needed
			if (rebuild == true) {
				this.enabled = false;
				rebuildGeometries();
			}
			boolean active;
			if ( (active = TrainingSettings.getInstance().isFlightPathActive()) != this.enabled ) {
				if (active) {
					if (built == false) {
						rebuildGeometries();
					}
					this.enabled = true;
					// Resets the ring index and reference time so the trail starts fresh from the
					// next tick.
					host.addSceneEntry(new net.ZaldeVel.model.NodeBinding(root, host.getHudNode()));
					this.nextIndex = 0;
					this.lastTime = -1;
				} 
				if (active == false) {
					this.enabled = false;
					host.removeSceneEntry(new net.ZaldeVel.model.NodeBinding(root, host.getHudNode()));
					// Detaches every element so that a later activation starts with an empty
					// trail.
					for (int i = 0; i < poolSize; i++)
						setAttached((Geometry)geometries.get(i), false);
				}
				// Keeps the VR controller's flight path state in step with the setting.
				if (host.vrController != null) {
						host.vrController.setFlightPathActive(active);
				}
			}
			TrainingSettings.getInstance().setUpdated(false);
		}
		// Updates the pool at the current rate of change
		if ( enabled && target != null ) {
			// While paused, the reference time keeps moving to the current time, so resuming
			// causes no burst of placements.
			if ( lastTime >= 0 && ! ModeToggle.getInstance().isPaused()) {
				// Updates at regular time interval
				if ( currentTime - lastTime > cycleNanos ) {
					// Skips whole missed cycles but places only one element. With 100 ms cycles
					// and a 350 ms gap, lastTime advances 300 ms and one element is added.
					while ( currentTime - lastTime > cycleNanos ) {
						lastTime += cycleNanos;
					}
						
				    // Position and rotation
					Matrix3f matrix3f = target.getOrientationMatrix();
			        // Copies the vehicle's rotation matrix element by element into the reused
			        // working quaternion.
			        rotation.fromRotationMatrix(
			        		matrix3f.m00(), matrix3f.m01(), matrix3f.m02(), 
			        		matrix3f.m10(), matrix3f.m11(), matrix3f.m12(),
			        		matrix3f.m20(), matrix3f.m21(), matrix3f.m22());
					((Geometry)geometries.get(nextIndex)).setLocalRotation(rotation);
					((Geometry)geometries.get(nextIndex)).setLocalTranslation(
							target.getPosition().getX(), target.getPosition().getY(), target.getPosition().getZ());
					Geometry geometry = (Geometry)geometries.get(nextIndex);
                    // The value mapper's output feeds the color mapper. Ambient is set to 80% of
                    // diffuse, with both at the current opacity.
                    float value = valueMapper.mapValue(target);
                    colorMapper.mapColor(color, value);
			        geometry.getMaterial().setColor("Diffuse", 
		       		      new ColorRGBA(color.getRed(), color.getGreen(), color.getBlue(), 0.01f * opacity));
			        geometry.getMaterial().setColor("Ambient", 
			       		      new ColorRGBA(0.8f * color.getRed(), 0.8f * color.getGreen(), 0.8f * color.getBlue(), 0.01f * opacity));
					// Attaching is idempotent, so a reused slot simply moves the oldest element to
					// the new position.
					setAttached((Geometry)geometries.get(nextIndex), true);
					nextIndex++;
					// Wraps the index so that the pool works as a ring buffer of the newest
					// poolSize positions.
					if (nextIndex >= poolSize) nextIndex = 0;
				}
			} else {
				lastTime = currentTime;
			}
		}
	}

	// Follows the body of the aircraft reported with status 1
	@Override
	public final void onSceneChanged(HeliModel aircraft, int status) {
		// Only status 1 changes the target. A null aircraft clears it, which stops placement.
		if ( status == 1 ) {
		if (aircraft == null) {
				target = null;
			} else {
				target = aircraft.getBody();
			}
		}
	}

	/**
	 * Attaches a geometry to the node hierarchy if not yet attached.
	 * 
 	 * @param geometry the geometry to attach
 	 * @param status true to request attachment
	 */
	private void setAttached(Geometry geometry, boolean status) {
		// The ancestor checks make repeated attach or detach requests harmless.
		if (status) {
			if (! geometry.hasAncestor(root)) {
				root.attachChild(geometry);
			}
		} else {
			if (geometry.hasAncestor(root)) {
				root.detachChild(geometry);
			}
		}
	}

}
