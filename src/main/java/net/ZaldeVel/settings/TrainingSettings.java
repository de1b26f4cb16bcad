package net.ZaldeVel.settings;

import net.ZaldeVel.g.Paths;
import net.ZaldeVel.hud.MessageOverlay;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.terrain.GroundPointer;
import net.ZaldeVel.training.TrainingManager;

/**
* Manages the setting from the current training exercises.
* 
* This class holds information about the current selected training exercise and
* the respective settings concerning this exercise. This for instance the 
* height control on the Hover exercise or where the hook is one the 
* cargo exercise.
* The settings are stored in TrainingSettings.xml and get loaded when the
* instance is created. A save writes all settings to the xml file.
*/
public final class TrainingSettings extends XmlConfig {

	/** Singleton instance of the TrainingSettings. */
	private static TrainingSettings mInstance = null;
	
	/** The type of the flight path. */
	private int flightPathType;
	
	/** The size of the flight path. */
	private int flightPathSize;
	
	/** Index of the flight path number. */
	private int flightPathNumber;
	
	/** How often the flight path recalculates. */
	private int flightPathFrequency;
	
	/** With which method the flight path is colored. */
	private int flightPathColoring;
	
	/** The color map selected for the flight path. */
	private int flightPathColormap;
	
	/** The transparency value for the flight path. */
	private int flightPathTransparency;
	
	/** True if the flight path is turned on, else false. */
	private boolean flightPathActive;
	
	/** Needed for indicating if the flight path update is necessary. */  
	private boolean updated = false;
	
	/** True if pitch joystick will control pitch during hover, else false. */
	private boolean hoverPitchControl;
	
	/** True if nick joystick will control nick during hover, else false. */
	private boolean hoverNickControl;
	
	/** True if roll joystick will control roll during hover, else false. */	
	private boolean hoverRollControl;
	
	/** True if yaw joystick will control yaw during hover, else false. */
	private boolean hoverYawControl;
	
	/** True if the joystick positions are inverted for hover, else false. */	
	private boolean hoverInverted;
	
	/** True if the joystick positions are reversed for hover, else false. */
	private boolean hoverReverse;
	
	/** True if the helicopter is going to swing for the hover, else false. */
	private boolean hoverSwing;
	
	/** Index of the view on the helicopter, camera attached to. */	
	private int hoverView;
	
	/** Index of the moving speed. */
	private int hoverSpeed;
	
	/** Index of the flying height. */
	private int hoverHeight;
	
	/** Index of the algorithm generating the forces on the helicopter. */
	private int hoverAlgorithm;
	
	/** Index of the size of the area for the hover exercise. */	
	private int hoverArea;
	
	/** True if pitch joystick will control pitch during torque,else false. */
	private boolean torquePitchControl;
	
	/** True if nick joystick will control nick during torque, else false. */	
	private boolean torqueNickControl;
	
	/** True if roll joystick will control roll during torque, else false. */	
	private boolean torqueRollControl;
	
	/** True if yaw joystick will control yaw during torque, else false. */	
	private boolean torqueYawControl;
	
	/** True if the joystick positions are inverted for torque, else false. */	
	private boolean torqueInverted;
	
	/** True if the joystick positions are reversed for torque, else false. */	
	private boolean torqueReverse;
	
	/** True if the helicopter is going to swing for the torque, else false. */	
	private boolean torqueSwing;
	
	/** Index of the view on the helicopter, camera attached to. */	
	private int torqueView;
	
	/** Index of the moving speed. */	
	private int torqueSpeed;
	
	/** Index of the flying height. */
	private int torqueHeight;
	
	/** Index of the algorithm generating the forces on the helicopter. */	
	private int torqueAlgorithm;
	
	/** Index of the size of the training area for the torque exercise. */
	private int torqueArea;
	
	/** True if pitch joystick will control pitch during promenade,else false. */
	private boolean promenadePitchControl;
	
	/** True if nick joystick will control nick during promenade, else false. */
	private boolean promenadeNickControl;
	
	/** True if roll joystick will control roll during promenade, else false. */
	private boolean promenadeRollControl;
	
	/** True if yaw joystick will control yaw during promenade, else false. */	
	private boolean promenadeYawControl;
	
	/** True if joystick positions are inverted for promenade, else false. */
	private boolean promenadeInverted;
	
	/** True if joystick positions are reversed for promenade, else false. */
	private boolean promenadeReverse;
	
	/** Index of the moving time during promenade exercise. */
	private int promenadeTime;
	
	/** Index of promenade flying height. */
	private int promenadeHeight;
	
	/** Index of the algorithm generating the forces on the helicopter. */
	private int promenadeAlgorithm;
	
	/** Index of the rotation speed during promenade exercise. */
	private int promenadeRotationSpeed;
	
	/** Index of the size of the training area for promenade exercise. */
	private int promenadeArea;
	
	/** True if pitch joystick will control pitch during a promenade exercise
	 *  plane, else false. */
	private boolean promenadePlanePitchControl;
	
	/** True if nick joystick will control nick during a promenade exercise
	 *  plane, else false. */
	private boolean promenadePlaneNickControl;
	
	/** True if roll joystick will control roll during a promenade exercise
	 *  plane, else false. */
	private boolean promenadePlaneRollControl;
	
	/** True if yaw joystick will control yaw during a promenade exercise
	 *  plane, else false. */
	private boolean promenadePlaneYawControl;
	
	/** True if joystick positions are reversed for promenade exercise plane,
	 *  else false. */
	private boolean promenadePlaneReverse;
	
	/** Index of the moving time during promenade exercise plane. */
	private int promenadePlaneTime;
	
	/** Index of the flying height during promenade exercise plane. */
	private int promenadePlaneHeight;
	
	/** Index of the algorithm generating the forces on the helicopter. */
	private int promenadePlaneAlgorithm;
	
	/** Index of the rotation speed during promenade exercise plane. */
	private int promenadePlaneRotationSpeed;
	
	/** Index of the area size during promenade exercise plane. */
	private int promenadePlaneArea;
	
	/** Index of the flying height for reaction exercise. */
	private int reactionHeight;
	
	/** Index of the orientation of the rotating target. */
	private int reactionOrientation;
	
	/** True if joystick positions are inverted for auto rotation, else false. */
	private boolean arInverted;
	
	/** Index of the flying height of the auto rotation exercise. */
	private int arHeight;
	
	/** Index of the moving speed of the auto rotation exercise. */
	private int arSpeed;
	
	/** Index of the engine shut off time for auto rotation exercise. */
	private int arTime;
	
	/** Index of the helicopter view for auto rotation exercise. */	
	private int arView;
	
	/** True if joystick positions are inverted for emergency landing,
	 *  else false. */
	private boolean emergencyInverted;
	
	/** Index of the flying height of the emergency landing exercise. */
	private int emergencyHeight;
	
	/** Index of the moving speed of the landing exercise. */
	private int emergencySpeed;
	
	/** Index of the time of the engine shut off for landing exercise. */
	private int emergencyTime;
	
	/** Index of the view on the helicopter for the landing exercise. */
	private int emergencyView;
	
	/** Index of the number of the balloons for balloon exercise. */
	private int balloonNumber;
	
	/** Index of the size of the training area for balloon exercise. */
	private int balloonArea;
	
	/** Index of the size of the balloons during balloon exercise. */
	private int balloonSize;
	
	/** Index of the length of the dragrope during balloon exercise. */
	private int balloonLength;
	
	/** Index of the position of the hook during balloon exercise. */
	private int balloonDetails;
	
	/** Index of the length of the cargo hook rope for cargo exercise. */
	private int cargoLength;
	
	/** Index of the position of the cargo hook below the helicopter. */
	private int cargoDetails;
	
	/** Index of the position of the hook on the helicopter during cargo
	 *  exercise. */
	private int cargoHookPosition;
	
	/** Index of how often the cargo hook gets released automatically. */
	private int cargoAutomatic;
	
	/** Index of the number of objects to pick up for cargo exercise. */
	private int cargoNumberObjects;
	
	/** Index of the type of the objects to pick up during cargo exercise. */
	private int cargoObjectType;
	
	/** Index of the size of the training area for the cargo exercise. */
	private int cargoArea;
	
	/** Index of the number of helipads from where to pick up objects for cargo
	 *  exercise. */
	private int cargoNumberHeliport;
	
	/** Index of the position of the helipads during cargo exercise. */
	private int cargoPosition;
	
	/** Index of the type of the helipad for cargo exercise. */
	private int cargoHeliportType;
	
	/** Index of the length of the cargo hook rope for basket exercise. */
	private int basketLength;
	
	/** Index of the position of the cargo hook below the helicopter during
	 *  basket exercise. */
	private int basketDetails;
	
	/** Index of the position of the hook on the helicopter for basket
	 *  exercise. */
	private int basketHookPosition;
	
	/** Index of how often the cargo hook gets released automatically. */
	private int basketAutomatic;
	
	/** Index of the number of objects to pick up for basket exercise. */
	private int basketNumberObjects;
	
	/** Index of the type of the objects to pick up during basket exercise. */
	private int basketObjectType;
	
	/** Index of the number of basket to drop off the objects. */
	private int basketNumberBasket;
	
	/** Index of the position of the basket for basket exercise. */
	private int basketPosition;
	
	/** Index of the type of the basket for basket exercise. */
	private int basketBasketType;
	
	/** Index of the length of the lasso rope during lasso exercise. */
	private int lassoLength;
	
	/** Index of the width/size of the target impression during lasso exercise. */
	private int lassoWidth;
	
	/** Index of the position of the target during lasso exercise. */
	private int lassoDetails;
	
	/** Index of the hook position below the helicopter during lasso exercise. */
	private int lassoHook;
	
	/** Index of the passage level on the cage during cage exercise. */
	private int cageLevel;
	
	/** Index of the transparency of the cage during cage exercise. */
	private int cageTransparency;
	
	/** Index of the size of the cage during cage exercise. */
	private int cageSize;
	
	/** True if only the height control is active on practice no collective,
	 *  else false. */
	private boolean noCollectiveOnlyHeightFixed;
	
	/** Index of the flying height for practice no collective exercises. */
	private int noCollectiveHeight;

	/** The length of the movie for the loop back recorder. */
	private int loopBackDuration;
	
	/** The duration for the movie rewind for the loop back recorder. */
	private int loopBackRewindDuration;
	
	/** True if the loop back recorder should not be accelerated, else false. */
	private boolean loopBackNoAcceleration;
	
	/** The length of the recording for the replay. */
	private int replayRecordingDuration;
	
	/** The duration for the recording rewind for the replay. */
	private int replayRewindDuration;
	
	/** True if the replay should not be accelerated, else false. */
	private boolean replayNoAcceleration;
	
	/** True if the replay is wanted when helicopter has crashed, else false. */
	private boolean replayWhenCrashed;
	
	/** The speed factor of the accelerated replay. */
	private int replaySpeedFactor;
    
	
	/** The id of the last active training program. */
	private int lastTraining;
	
	/** Index of the algorithm generating the forces on the helicopter. */
	private int rescueAlgorithm;
	
	/** Name of the MP3PlayerFile.*/
	private String mp3PlayerFileName;
	
	/** Name of the directory of the MP3-Player files.*/
	private String mp3PlayerDirectory;
	
	/** Pause time before playing the first file (in seconds). */
	private int mp3PauseBeforePlay;
	
	/** True if the music playlist is playing endless, else false. */
	private boolean mp3PlayEndless;
	
	/** True if the music playlist has the autostart activated, else false. */
	private boolean mp3IsAutostartActive;
	
	/** True if the playlist is running, else false. */
	private boolean mp3IsActive;
	
	/** The yaw display for the static key disk option. */
	private int staticDiskAzimuth;

	/** The pitch display for the static key disk option. */
	private int staticDiskPolar;

	/** The index of the color display for the static key disk option. */
	private int staticDiskColor;

	/** True if the static key disk is active, else false. */
	private boolean staticDiskIsActive;

	/** Index of the size of the static key disk. */
	private int staticDiskSize;
	
	/** Index of the transparency of the static key disk. */
	private int staticDiskTransparency;
	
	/** The index of the color display for the dyn key disk option. */
	private int dynamicDiskColor;

	/** True if the dyn key disk is active, else false. */
	private boolean dynamicDiskIsActive;
	
	/** Index of the key disk size for the dynamic key disk option. */
	private int dynamicDiskSize;
	
	/** Index of the key disk transparency for the dynamic key disk option. */
	private int dynamicDiskTransparency;
	
	/** Index of the key diskthreshold for the dynamic key disk option. */
	private int dynamicDiskThreshold;
	
	/** Index of the key disk kind. */
	private int dynamicDiskKind;

	/** Index of the key disk kind. */
	private int staticDiskKind;
	
	/** Index of the key disk time constant for fading in. */
	private int dynamicDiskFadeIn;
	
	/** Index of the key disk time constant for fading out. */
	private int dynamicDiskFadeOut;
	
	/** Index of the key disk time constant for the filter. */
	private int dynamicDiskFilter;
	
	/** True if the dynamic key disk is suppressed, else false. */
	private boolean dynamicDiskSuppressed = false;
	
	
	/** The rescue speed up setting. */
	private int rescueSpeedUpDm = 0;

	/** The joy controller notification command for nick up. */
	private int notificationNickUp;
	
	/** The joy controller notification command for nick down. */
	private int notificationNickDown;
	
	/** The joy controller notification sensitivity for nick. */
	private int notificationNickSensitivity;
	
	/** The joy controller notification command for roll up. */
	private int notificationRollUp;
	
	/** The joy controller notification command for roll down. */
	private int notificationRollDown;
	
	/** The joy controller notification sensitivity for roll. */
	private int notificationRollSensitivity;
	
	/** The joy controller notification command for yaw up. */
	private int notificationYawUp;
	
	/** The joy controller notification command for yaw down. */
	private int notificationYawDown;
	
	/** The joy controller notification sensitivity for yaw. */
	private int notificationYawSensitivity;
	
	/** The joy controller notification command for pitch up. */
	private int notificationPitchUp;
	
	/** The joy controller notification command for pitch down. */
	private int notificationPitchDown;
	
	/** The joy controller notification sensitivity for pitch. */
	private int notificationPitchSensitivity;
	
	/** True if notification is active, else false. */
	private boolean notificationActive;
	
	/** The Index of the pointer size. */
	private int pointerSize;
	
	/** The Index of the pointer color. */
	private int pointerColor;
	
	/** True if the VR pointer is active, else false. */
	private boolean pointerIsActive;
	
	/** Set when the pointer display has been refreshed. */
	private boolean updateRequested = false;
	
	/** The dot controllers. */
	private int[] dotFunction = new int[2];
	/**
	 * These arrays hold two slots, one per dot controller. Every indexed getter and setter accepts
	 * only index 0 or 1, and any other index throws ArrayIndexOutOfBoundsException.
	 */
	private int[] dotColor = new int[2];
	private int[] dotActivationDoublePercentage = new int[2];
	private boolean dotActive;
	/**
	 * This flag is not written by saveAll. It is recomputed from dotActive each time the instance
	 * is built.
	 */
	private boolean dotUpdatePending = false;
	
	/** The fixed stick controller. */
	private int fixedStickFunction;
	/**
	 * The fixed stick values are loaded and saved like the other settings.
	 */
	private int fixedStickPercentage;
	private boolean fixedStickActive;
	
	/** Returns the Singleton instance of the TrainingSettings. */
	public static TrainingSettings getInstance() {
		// The instance is created lazily on the first call, which also loads the whole file. The
		// check and the assignment are not synchronized, so two threads making the first call at
		// the same time could each build an instance.
		if (mInstance == null) {
			mInstance = new TrainingSettings();
		}
		return mInstance;
	}

	/** Creates the TrainingSettings instance. */
	private TrainingSettings() {
		// The file name is appended directly to the path returned by Paths.getApplicationPath,
		// with no separator added here. Every value below is then read from that file, and each
		// call supplies the default to use when its key is missing.
		super(Paths.getApplicationPath() + "TrainingSettings.xml");
		
		// Each value is read from its own named element. saveAll writes the same names back, so a
		// renamed key loses its stored value and falls back to the default given here.
		flightPathType = getInt("FlightPathTypeIndex", false, 0);
		flightPathSize = getInt("FlightPathSizeIndex", false, 1);
		flightPathNumber = getInt("FlightPathNumberIndex", false, 1);
		flightPathFrequency = getInt("FlightPathFrequencyIndex", false, 1);
		flightPathColoring = getInt("FlightPathColoringIndex", false, 0);
		flightPathColormap = getInt("FlightPathColormapIndex", false, 0);
		// The default of 1000 belongs to this key alone. Other transparency values, such as the
		// cage and disk transparencies, default to 100.
		flightPathTransparency = getInt("FlightPathTransparency", false, 1000);
		flightPathActive = getBoolean("FlightPathActive", false);
		
		// Training Hover
		hoverPitchControl = getBoolean("HoverPitchControlHeliX", true);
		hoverNickControl = getBoolean("HoverNickControlHeliX", false);
		hoverRollControl = getBoolean("HoverRollControlHeliX", false);
		hoverYawControl = getBoolean("HoverYawControlHeliX", true);
		hoverInverted = getBoolean("HoverInverted", false);
		hoverReverse = getBoolean("HoverReverse", false);
		hoverSwing = getBoolean("HoverSwing", false);
		hoverView = getInt("HoverViewIndex", false, 0);
		hoverSpeed = getInt("HoverSpeedIndex", false, 0);
		hoverHeight = getInt("HoverHeightIndex", false, 2);
		// The algorithm indices default to 3 for hover, torque, promenade and promenade plane. The
		// getters may later replace these values with the camera's value.
		hoverAlgorithm = getInt("HoverAlgorithmIndex", false, 3);
		hoverArea = getInt("HoverAreaIndex", false, 1);
		
		// Training Torque
		torquePitchControl = getBoolean("TorquePitchControlHeliX", true);
		torqueNickControl = getBoolean("TorqueNickControlHeliX", false);
		torqueRollControl = getBoolean("TorqueRollControlHeliX", false);
		torqueYawControl = getBoolean("TorqueYawControlHeliX", true);
		torqueInverted = getBoolean("TorqueInverted", false);
		torqueReverse = getBoolean("TorqueReverse", false);
		torqueSwing = getBoolean("TorqueSwing", false);
		torqueView = getInt("TorqueViewIndex", false, 0);
		torqueSpeed = getInt("TorqueSpeedIndex", false, 0);
		torqueHeight = getInt("TorqueHeightIndex", false, 2);
		torqueAlgorithm = getInt("TorqueAlgorithmIndex", false, 3);
		torqueArea = getInt("TorqueAreaIndex", false, 1);
		
		// Training Promenade
		promenadeArea = getInt("PromenadeAreaIndex", false, 1);
		promenadePitchControl = getBoolean("PromenadePitchControlHeliX", true);
		promenadeNickControl = getBoolean("PromenadeNickControlHeliX", false);
		promenadeRollControl = getBoolean("PromenadeRollControlHeliX", false);
		promenadeYawControl = getBoolean("PromenadeYawControlHeliX", true);
		promenadeInverted = getBoolean("PromenadeInverted", false);
		promenadeReverse = getBoolean("PromenadeReverse", false);
		promenadeTime = getInt("PromenadeTimeIndex", false, 0);
		promenadeHeight = getInt("PromenadeHeightIndex", false, 2);
		promenadeAlgorithm = getInt("PromenadeAlgorithmIndex", false, 3);
		promenadeRotationSpeed = getInt("PromenadeRotationSpeedIndex", false, 3);

		// Training Promenade Plane
		promenadePlaneArea = getInt("PromenadePlaneAreaIndex", false, 1);
		promenadePlanePitchControl = getBoolean("PromenadePlanePitchControlHeliX", true);
		promenadePlaneNickControl = getBoolean("PromenadePlaneNickControlHeliX", false);
		promenadePlaneRollControl = getBoolean("PromenadePlaneRollControlHeliX", false);
		promenadePlaneYawControl = getBoolean("PromenadePlaneYawControlHeliX", true);
		promenadePlaneReverse = getBoolean("PromenadePlaneReverse", false);
		promenadePlaneTime = getInt("PromenadePlaneTimeIndex", false, 0);
		promenadePlaneHeight = getInt("PromenadePlaneHeightIndex", false, 2);
		promenadePlaneAlgorithm = getInt("PromenadePlaneAlgorithmIndex", false, 3);
		// promenadePlaneArea and promenadePlaneAlgorithm are read above in this block;
		// promenadePlaneArea is written in saveAll.
		promenadePlaneRotationSpeed = getInt("PromenadePlaneRotationSpeedIndex", false, 3);


		reactionHeight = getInt("ReactionHeightIndex", false, 1);
		reactionOrientation = getInt("ReactionOrientationIndex", false, 1);
		arInverted = getBoolean("ArInverted", false);
		arHeight = getInt("ArHeightIndex", false, 5);
		arSpeed = getInt("ArSpeedIndex", false, 2);
		arTime = getInt("ArTimeIndex", false, 2);
		arView = getInt("ArViewIndex", false, 1);
		emergencyInverted = getBoolean("EmergencyInverted", false);
		emergencyHeight = getInt("EmergencyHeightIndex", false, 5);
		emergencySpeed = getInt("EmergencySpeedIndex", false, 2);
		emergencyTime = getInt("EmergencyTimeIndex", false, 2);
		emergencyView = getInt("EmergencyViewIndex", false, 1);
		balloonNumber = getInt("BalloonNumberIndex", false, 4);
		balloonArea = getInt("BalloonAreaIndex", false, 1);
		balloonSize = getInt("BalloonSizeIndex", false, 2);
		balloonLength = getInt("BalloonLengthIndex", false, 2);
		balloonDetails = getInt("BalloonDetailsIndex", false, 1);
		cargoLength = getInt("CargoLengthIndex", false, 1);
		cargoDetails = getInt("CargoDetailsIndex", false, 1);
		cargoHookPosition = getInt("CargoHookPositionIndex", false, 0);
		cargoAutomatic = getInt("CargoAutomaticIndex", false, 2);
		cargoNumberObjects = getInt("CargoNumberObjectsIndex", false, 3);
		cargoObjectType = getInt("CargoObjectTypeIndex", false, 0);
		cargoArea = getInt("CargoAreaIndex", false, 1);
		cargoNumberHeliport = getInt("CargoNumberHeliportIndex", false, 2);
		cargoPosition = getInt("CargoPositionIndex", false, 1);
		cargoHeliportType = getInt("CargoHeliportTypeIndex", false, 0);
		basketLength = getInt("BasketLengthIndex", false, 1);
		basketDetails = getInt("BasketDetailsIndex", false, 1);
		basketHookPosition = getInt("BasketHookPositionIndex", false, 0);
		basketAutomatic = getInt("BasketAutomaticIndex", false, 2);
		basketNumberObjects = getInt("BasketNumberObjectsIndex", false, 3);
		basketObjectType = getInt("BasketObjectTypeIndex", false, 0);
		basketNumberBasket = getInt("BasketNumberBasketIndex", false, 1);
		basketPosition = getInt("BasketPositionIndex", false, 1);
		basketBasketType = getInt("BasketBasketTypeIndex", false, 1);
		lassoLength = getInt("LassoLengthIndex", false, 2);
		lassoWidth = getInt("LassoWidthIndex", false, 2);
		lassoDetails = getInt("LassoDetailsIndex", false, 1);
		lassoHook = getInt("LassoHookIndex", false, 0);
		cageLevel = getInt("CageLevelIndex", false, 0);
		cageSize = getInt("CageSizeIndex", false, 0);
		cageTransparency = getInt("CageTransparency", false, 100);
		noCollectiveOnlyHeightFixed = getBoolean("NoCollectiveOnlyHeightFixed", false);
		noCollectiveHeight = getInt("NoCollectiveHeightIndex", false, 2);
		// The loop back and replay durations are read from keys ending in Seconds. With the
		// defaults, the loop back keeps 10 with a rewind of 2, and the replay keeps 20 with a
		// rewind of 2.
		loopBackDuration = getInt("LoopBackDurationSeconds", false, 10);
		loopBackRewindDuration = getInt("LoopBackRewindDurationSeconds", false, 2);
		loopBackNoAcceleration = getBoolean("LoopBackNoAcceleration", false);
		replayRecordingDuration = getInt("ReplayRecordingDurationSeconds", false, 20);
		replayRewindDuration = getInt("ReplayRewindDurationSeconds", false, 2);
		// The speed factor defaults to 100.
		replaySpeedFactor = getInt("ReplaySpeedFactor", false, 100);
		
		replayNoAcceleration = getBoolean("ReplayNoAcceleration", false);
		replayWhenCrashed = getBoolean("ReplayWhenCrashed", false);
		
		// When no training was stored, the last training is TrainingManager.MODE_NONE.
		lastTraining = getInt("LastTraining", false, TrainingManager.MODE_NONE);

		// The rescue algorithm defaults to 11, unlike the other algorithm indices, which default
		// to 3.
		rescueAlgorithm = getInt("RescueAlgorithmIndex", false, 11);
		
		// The MP3 file name and directory default to empty strings when their keys are missing.
		mp3PlayerFileName = getStringOrDefault("MP3PlayerFileName", false, "");
		mp3PlayerDirectory = getStringOrDefault("MP3PlayerDirectory", false, "");
		mp3PauseBeforePlay = getInt("MP3PauseBeforePlay", false, 0);
		mp3PlayEndless = getBoolean("MP3PlayEndless", false);
		mp3IsAutostartActive = getBoolean("MP3IsAutostartActive", false);
		// This flag is read from the file, but saveAll always writes it as false.
		mp3IsActive = getBoolean("MP3IsActive", false);
		
		staticDiskAzimuth = getInt("StaticDiskAzimuth", false, 0);
		staticDiskPolar = getInt("StaticDiskPolar", false, 0);
		staticDiskColor = getInt("StaticDiskColorIndex", false, 2);
		staticDiskIsActive = getBoolean("StaticDiskIsActive", false);
		// The static and dynamic disks both default to a size of 145 and a transparency of 100.
		staticDiskSize = getInt("StaticDiskSize", false, 145);
		staticDiskTransparency = getInt("StaticDiskTransparency", false, 100);
		dynamicDiskColor = getInt("DynamicDiskColorIndex", false, 0);
		// The dynamic disk defaults to active, while the static disk defaults to inactive.
		dynamicDiskIsActive = getBoolean("DynamicDiskIsActive", true);
		dynamicDiskSize = getInt("DynamicDiskSize", false, 145);
		dynamicDiskTransparency = getInt("DynamicDiskTransparency", false, 100);
		dynamicDiskThreshold = getInt("DynamicDiskThreshold", false, 4);
		
		dynamicDiskKind = getInt("DynamicDiskKind", false, 1);
		staticDiskKind = getInt("StaticDiskKind", false, 1);

		dynamicDiskFadeIn = getInt("DynamicDiskTimeConstantFadeIn", false, 1);
		// The fade out defaults to 50, the fade in to 1 and the filter to 10.
		dynamicDiskFadeOut = getInt("DynamicDiskTimeConstantFadeOut", false, 50);
		dynamicDiskFilter = getInt("DynamicDiskTimeConstantFilter", false, 10);
		// rescueSpeedUpDm is initialised to 0 at its declaration and is then overwritten by the
		// stored value, or by the same default of 0.
		rescueSpeedUpDm = getInt("RescueSpeedUpDm", false, 0);
		
		// The notification up and down commands default to 0, and each sensitivity defaults to 1.
		notificationNickUp = getInt("NotificationNickUp", false, 0);
		notificationNickDown = getInt("NotificationNickDown", false, 0);
		notificationNickSensitivity = getInt("NotificationNickSensitivity", false, 1);
		notificationRollUp = getInt("NotificationRollUp", false, 0);
		notificationRollDown = getInt("NotificationRollDown", false, 0);
		notificationRollSensitivity = getInt("NotificationRollSensitivity", false, 1);
		notificationYawUp = getInt("NotificationYawUp", false, 0);
		notificationYawDown = getInt("NotificationYawDown", false, 0);
		notificationYawSensitivity = getInt("NotificationYawSensitivity", false, 1);
		notificationPitchUp = getInt("NotificationPitchUp", false, 0);
		notificationPitchDown = getInt("NotificationPitchDown", false, 0);
		notificationPitchSensitivity = getInt("NotificationPitchSensitivity", false, 1);
		notificationActive = getBoolean("NotificationActive", false);

		pointerColor = getInt("PointerColorIndex", false, 0);
		pointerSize = getInt("PointerSizeIndex", false, 1);
		pointerIsActive = getBoolean("PointerIsActive", false);
		
		// Slot 0 and slot 1 of each dot array are filled from separate keys ending in 0 and 1. The
		// defaults differ per slot: function 2 and 3, color 0 and 2, activation 3 and 7.
		dotFunction[0] = getInt("DotFunction0", false, 2);
		dotFunction[1] = getInt("DotFunction1", false, 3);
		dotColor[0] = getInt("DotColor0", false, 0);
		dotColor[1] = getInt("DotColor1", false, 2);
		dotActivationDoublePercentage[0] = getInt("DotActivationDoublePercentage0", false, 3);
		dotActivationDoublePercentage[1] = getInt("DotActivationDoublePercentage1", false, 7);
		dotActive = getBoolean("DotActive", false);
		// When loaded, dotUpdatePending starts equal to dotActive. Afterwards the two change
		// independently: setDotUpdatePending does not touch dotActive, and only dotActive is written to
		// the file.
		dotUpdatePending = dotActive;
		
		// The fixed stick function defaults to 3 and its percentage to 0.
		fixedStickFunction = getInt("FixedStickFunction", false, 3);
		fixedStickPercentage = getInt("FixedStickPercentage", false, 0);
		fixedStickActive = getBoolean("FixedStickActive", false);
		
	}
	
	/** All values will be updated. and saved. */
	public final void saveAll() {
		// Every child element is cleared first, so the file ends up holding exactly the keys
		// written below and nothing else. A key that the constructor reads but that is not written
		// here is dropped from the file on the next save, and the constructor then falls back to
		// its default on the following start. When adding a setting, add its key both here and in
		// the constructor, spelled the same way.
		root.removeContent();
		
		// Numbers and booleans are turned into text by concatenating them with an empty string, so
		// a boolean is written as "true" or "false" and an int as its decimal form. These are the
		// forms the constructor's getInt and getBoolean calls read back.
		setChildText("FlightPathTypeIndex", flightPathType + "");
		setChildText("FlightPathSizeIndex", flightPathSize + "");
		setChildText("FlightPathNumberIndex", flightPathNumber + "");
		setChildText("FlightPathFrequencyIndex", flightPathFrequency + "");
		setChildText("FlightPathColoringIndex", flightPathColoring + "");
		setChildText("FlightPathColormapIndex", flightPathColormap + "");
		setChildText("FlightPathTransparency", flightPathTransparency + "");
		setChildText("FlightPathActive", flightPathActive + "");

		// Training Hover
		setChildText("HoverPitchControlHeliX", hoverPitchControl + "");
		setChildText("HoverNickControlHeliX", hoverNickControl + "");
		setChildText("HoverRollControlHeliX", hoverRollControl + "");
		setChildText("HoverYawControlHeliX", hoverYawControl + "");
		setChildText("HoverInverted", hoverInverted + "");
		setChildText("HoverReverse", hoverReverse + "");
		setChildText("HoverSwing", hoverSwing + "");
		setChildText("HoverViewIndex", hoverView + "");
		setChildText("HoverSpeedIndex", hoverSpeed + "");
		setChildText("HoverHeightIndex", hoverHeight + "");
		setChildText("HoverAlgorithmIndex", hoverAlgorithm + "");
		setChildText("HoverAreaIndex", hoverArea + "");

		// Training Torque
		setChildText("TorquePitchControlHeliX", torquePitchControl + "");
		setChildText("TorqueNickControlHeliX", torqueNickControl + "");
		setChildText("TorqueRollControlHeliX", torqueRollControl + "");
		setChildText("TorqueYawControlHeliX", torqueYawControl + "");
		setChildText("TorqueInverted", torqueInverted + "");
		setChildText("TorqueReverse", torqueReverse + "");
		setChildText("TorqueSwing", torqueSwing + "");
		setChildText("TorqueViewIndex", torqueView + "");
		setChildText("TorqueSpeedIndex", torqueSpeed + "");
		setChildText("TorqueHeightIndex", torqueHeight + "");
		setChildText("TorqueAlgorithmIndex", torqueAlgorithm + "");
		setChildText("TorqueAreaIndex", torqueArea + "");
		
		// Training Promenade
		setChildText("PromenadePitchControlHeliX", promenadePitchControl + "");
		setChildText("PromenadeNickControlHeliX", promenadeNickControl + "");
		setChildText("PromenadeRollControlHeliX", promenadeRollControl + "");
		setChildText("PromenadeYawControlHeliX", promenadeYawControl + "");
		setChildText("PromenadeInverted", promenadeInverted + "");
		setChildText("PromenadeReverse", promenadeReverse + "");
		setChildText("PromenadeTimeIndex", promenadeTime + "");
		setChildText("PromenadeHeightIndex", promenadeHeight + "");
		setChildText("PromenadeAlgorithmIndex", promenadeAlgorithm + "");
		setChildText("PromenadeRotationSpeedIndex", promenadeRotationSpeed + "");
		setChildText("PromenadeAreaIndex", promenadeArea + "");
		

		// Training Promenade Plane
		setChildText("PromenadePlanePitchControlHeliX", promenadePlanePitchControl + "");
		setChildText("PromenadePlaneNickControlHeliX", promenadePlaneNickControl + "");
		setChildText("PromenadePlaneRollControlHeliX", promenadePlaneRollControl + "");
		setChildText("PromenadePlaneYawControlHeliX", promenadePlaneYawControl + "");
		setChildText("PromenadePlaneReverse", promenadePlaneReverse + "");
		setChildText("PromenadePlaneTimeIndex", promenadePlaneTime + "");
		setChildText("PromenadePlaneHeightIndex", promenadePlaneHeight + "");
		setChildText("PromenadePlaneAlgorithmIndex", promenadePlaneAlgorithm + "");
		setChildText("PromenadePlaneRotationSpeedIndex", promenadePlaneRotationSpeed + "");
		setChildText("PromenadePlaneAreaIndex", promenadePlaneArea + "");
		
		
		
		setChildText("ReactionHeightIndex", reactionHeight + "");
		setChildText("ReactionOrientationIndex", reactionOrientation + "");
		setChildText("ArInverted", arInverted + "");
		setChildText("ArHeightIndex", arHeight + "");
		setChildText("ArSpeedIndex", arSpeed + "");
		setChildText("ArTimeIndex", arTime + "");
		setChildText("ArViewIndex", arView + "");
		setChildText("EmergencyInverted", emergencyInverted + "");
		setChildText("EmergencyHeightIndex", emergencyHeight + "");
		setChildText("EmergencySpeedIndex", emergencySpeed + "");
		setChildText("EmergencyTimeIndex", emergencyTime + "");
		setChildText("EmergencyViewIndex", emergencyView + "");
		setChildText("BalloonNumberIndex", balloonNumber + "");
		setChildText("BalloonAreaIndex", balloonArea + "");
		setChildText("BalloonSizeIndex", balloonSize + "");
		setChildText("BalloonLengthIndex", balloonLength + "");
		setChildText("BalloonDetailsIndex", balloonDetails + "");
		setChildText("CargoLengthIndex", cargoLength + "");
		setChildText("CargoDetailsIndex", cargoDetails + "");
		setChildText("CargoHookPositionIndex", cargoHookPosition + "");
		setChildText("CargoAutomaticIndex", cargoAutomatic + "");
		setChildText("CargoNumberObjectsIndex", cargoNumberObjects + "");
		setChildText("CargoObjectTypeIndex", cargoObjectType + "");
		setChildText("CargoAreaIndex", cargoArea + "");
		setChildText("CargoNumberHeliportIndex", cargoNumberHeliport + "");
		setChildText("CargoPositionIndex", cargoPosition + "");
		setChildText("CargoHeliportTypeIndex", cargoHeliportType + "");
		setChildText("BasketLengthIndex", basketLength + "");
		setChildText("BasketDetailsIndex", basketDetails + "");
		setChildText("BasketHookPositionIndex", basketHookPosition + "");
		setChildText("BasketAutomaticIndex", basketAutomatic + "");
		setChildText("BasketNumberObjectsIndex", basketNumberObjects + "");
		setChildText("BasketObjectTypeIndex", basketObjectType + "");
		setChildText("BasketNumberBasketIndex", basketNumberBasket + "");
		setChildText("BasketPositionIndex", basketPosition + "");
		setChildText("BasketBasketTypeIndex", basketBasketType + "");
		setChildText("LassoLengthIndex", lassoLength + "");
		setChildText("LassoWidthIndex", lassoWidth + "");
		setChildText("LassoDetailsIndex", lassoDetails + "");
		setChildText("LassoHookIndex", lassoHook + "");
		setChildText("CageLevelIndex", cageLevel + "");
		setChildText("CageSizeIndex", cageSize + "");
		setChildText("CageTransparency", cageTransparency + "");
		setChildText("NoCollectiveOnlyHeightFixed", noCollectiveOnlyHeightFixed + "");
		setChildText("NoCollectiveHeightIndex", noCollectiveHeight + "");
		setChildText("LoopBackDurationSeconds", loopBackDuration + "");
		setChildText("LoopBackRewindDurationSeconds", loopBackRewindDuration + "");
		setChildText("LoopBackNoAcceleration", loopBackNoAcceleration + "");

		setChildText("ReplayRecordingDurationSeconds", replayRecordingDuration + "");
		setChildText("ReplayRewindDurationSeconds", replayRewindDuration + "");
		setChildText("ReplaySpeedFactor", replaySpeedFactor + "");
		setChildText("ReplayNoAcceleration", replayNoAcceleration + "");
		setChildText("ReplayWhenCrashed", replayWhenCrashed + "");
		
		setChildText("RescueAlgorithmIndex", rescueAlgorithm + "");
		
		// String concatenation turns a null file name into the text "null", which would then be
		// read back as that text.
		setChildText("MP3PlayerFileName", mp3PlayerFileName + "");
		// A null directory is likewise written as the text "null".
		setChildText("MP3PlayerDirectory", mp3PlayerDirectory + "");
		setChildText("MP3PauseBeforePlay", mp3PauseBeforePlay + "");
		setChildText("MP3PlayEndless", mp3PlayEndless + "");
		setChildText("MP3IsAutostartActive", mp3IsAutostartActive + "");
		// The running state of the playlist is always stored as false, whatever mp3IsActive holds.
		// So after any save, the next start reads false and the music does not appear to be
		// running. The autostart flag above is what is kept across runs.
		setChildText("MP3IsActive", "false");
		
		// static waypoint disk
		setChildText("StaticDiskAzimuth", staticDiskAzimuth + "");
		setChildText("StaticDiskPolar", staticDiskPolar + "");
		setChildText("StaticDiskColorIndex", staticDiskColor + "");
		setChildText("StaticDiskIsActive", staticDiskIsActive + "");
		setChildText("StaticDiskSize", staticDiskSize + "");
		setChildText("StaticDiskTransparency", staticDiskTransparency + "");
		// dynamic waypoint disk
		setChildText("DynamicDiskColorIndex", dynamicDiskColor + "");
		setChildText("DynamicDiskIsActive", dynamicDiskIsActive + "");
		setChildText("DynamicDiskSize", dynamicDiskSize + "");
		setChildText("DynamicDiskTransparency", dynamicDiskTransparency + "");
		setChildText("DynamicDiskThreshold", dynamicDiskThreshold + "");
		
		setChildText("DynamicDiskKind", dynamicDiskKind + "");
		setChildText("StaticDiskKind", staticDiskKind + "");
		setChildText("DynamicDiskTimeConstantFadeIn", dynamicDiskFadeIn + "");
		setChildText("DynamicDiskTimeConstantFadeOut", dynamicDiskFadeOut + "");
		setChildText("DynamicDiskTimeConstantFilter", dynamicDiskFilter + "");
		// The last training id is stored next to the disk values; its position in the file does
		// not matter because values are looked up by key.
		setChildText("LastTraining", lastTraining + "");
		setChildText("RescueSpeedUpDm", rescueSpeedUpDm + "");
		
		setChildText("NotificationNickUp", notificationNickUp + "");
		setChildText("NotificationNickDown", notificationNickDown + "");
		setChildText("NotificationNickSensitivity", notificationNickSensitivity + "");
		setChildText("NotificationRollUp", notificationRollUp + "");
		setChildText("NotificationRollDown", notificationRollDown + "");
		setChildText("NotificationRollSensitivity", notificationRollSensitivity + "");
		setChildText("NotificationYawUp", notificationYawUp + "");
		setChildText("NotificationYawDown", notificationYawDown + "");
		setChildText("NotificationYawSensitivity", notificationYawSensitivity + "");
		setChildText("NotificationPitchUp", notificationPitchUp + "");
		setChildText("NotificationPitchDown", notificationPitchDown + "");
		setChildText("NotificationPitchSensitivity", notificationPitchSensitivity + "");
		setChildText("NotificationActive", notificationActive + "");
		
		setChildText("PointerColorIndex", pointerColor + "");
		setChildText("PointerSizeIndex", pointerSize + "");
		setChildText("PointerIsActive", pointerIsActive + "");
		
		// Both slots of each dot array are written under keys ending in 0 and 1, matching the
		// constructor.
		setChildText("DotFunction0", dotFunction[0] + "");
		setChildText("DotFunction1", dotFunction[1] + "");
		setChildText("DotColor0", dotColor[0] + "");
		setChildText("DotColor1", dotColor[1] + "");
		setChildText("DotActivationDoublePercentage0", dotActivationDoublePercentage[0] + "");
		setChildText("DotActivationDoublePercentage1", dotActivationDoublePercentage[1] + "");
		// Only dotActive is stored here; dotUpdatePending is derived from it on the next load.
		setChildText("DotActive", dotActive + "");
		
		setChildText("FixedStickFunction", fixedStickFunction + "");
		setChildText("FixedStickPercentage", fixedStickPercentage + "");
		setChildText("FixedStickActive", fixedStickActive + "");
		// The file is written only after the whole tree has been rebuilt. Nothing reaches the file
		// before this call, so the setters alone change only the in-memory values until saveAll
		// runs.
		save();
	}

	/** Returns the index of the pointer color. */
	public final int getPointerColor() {
		return pointerColor;
	}
	
	/** Returns the index of the pointer size. */
	public final int getPointerSize() {
		return pointerSize;
	}
	
	/** True if the VR pointer is active, else false. */
	public final boolean isPointerIsActive() {
		return pointerIsActive;
	}
	
	/** Sets the index of the pointer color. */
	public final void setPointerColor(final int pPointerColor) {
		pointerColor = pPointerColor;
	}
	
	/** Sets the index of the pointer size. */
	public final void setPointerSize(final int pPointerSize) {
		pointerSize = pPointerSize;
	}
	
	/** Set to true if the VR pointer is active, else set to false. */
	public final void setPointerIsActive(final boolean pPointerIsActive) {
		pointerIsActive = pPointerIsActive;
	}

	/** Returns the index of the flight path type. */
	public final int getFlightPathType() {
		return flightPathType;
	}

	/** Returns the index of the flight path size. */
	public final int getFlightPathSize() {
		return flightPathSize;
	}

	/** Returns the index of the flight path number. */
	public final int getFlightPathNumber() {
		return flightPathNumber;
	}

	/** Returns the index of the flight path frequency. */
	public final int getFlightPathFrequency() {
		return flightPathFrequency;
	}

	/** Returns the index of the flight path coloring method. */
	public final int getFlightPathColoring() {
		return flightPathColoring;
	}

	/** Returns the index of the flight path color map. */
	public final int getFlightPathColormap() {
		return flightPathColormap;
	}

	/** Returns the index of the flight path transparency. */
	public final int getFlightPathTransparency() {
		return flightPathTransparency;
	}

	/** Sets the index of the flight path type. */
	public final void setFlightPathType(final int pFlightPathType) {
		flightPathType = pFlightPathType;
	}

	/** Sets the index of the flight path size. */
	public final void setFlightPathSize(final int pFlightPathSize) {
		flightPathSize = pFlightPathSize;
	}

	/** Sets the index of the flight path number. */
	public final void setFlightPathNumber(final int pFlightPathNumber) {
		flightPathNumber = pFlightPathNumber;
	}

	/** Sets the index of the flight path frequency. */
	public final void setFlightPathFrequency(final int pFlightPathFrequency) {
		flightPathFrequency = pFlightPathFrequency;
	}

	/** Sets the index of the flight path coloring method. */
	public final void setFlightPathColoring(final int pFlightPathColoring) {
		flightPathColoring = pFlightPathColoring;
	}

	/** Sets the index of the flight path color map. */
	public final void setFlightPathColormap(final int pFlightPathColormap) {
		flightPathColormap = pFlightPathColormap;
	}

	/** Sets the index of the flight path transparency. */
	public final void setFlightPathTransparency(final int pFlightPathTransparency) {
		flightPathTransparency = pFlightPathTransparency;
	}

	/** Returns true if the flight path is turned on. */
	public final boolean isFlightPathActive() {
		return flightPathActive;
	}	

	/**
	 *  Sets the flight path display setting.
	 *  
	 *  @param pFlightPathActive The active button.
	 */
	public final void setFlightPathActive(final boolean pFlightPathActive) {
		flightPathActive = pFlightPathActive;
	}

	/** The updated flag will be set. */
	public final synchronized void setUpdated(final boolean pUpdated) {
		// The updated flag is not persisted, and it starts as false on every run.
		updated = pUpdated;
	}
	
	/** Shows or hides the VR pointer depending on its active flag. */
	public final synchronized void refreshPointerDisplay(final boolean refresh) {
		
		// The flag is raised before the pointer is shown or hidden, and it is never reset in this
		// class. Both branches act on the same camera, so the pointer state follows
		// pointerIsActive each time this runs. The method is synchronized on the instance, like
		// setUpdated and setDotUpdatePending.
		updateRequested = true;
		if (pointerIsActive) {
			// The cast assumes that the MainApp instance is a HudLayout. Any other type throws
			// ClassCastException here, and the same holds for every algorithm getter and setter
			// that reaches the camera.
			GroundPointer.getInstance().show(((HudLayout) MainApp.getInstance()).getCamera2());
		} else {
			GroundPointer.getInstance().hide(((HudLayout) MainApp.getInstance()).getCamera2());
		}
	}
	
	/** The last active training has been stored. */ 
	public final void setLastTraining(final int lastId) {
		// The id is kept only in memory until saveAll writes it under LastTraining.
		lastTraining = lastId;
	}
	
	// Hover
	
	/** Returns the updated flag to indicate if the flight path should update. */	
	public final boolean isUpdated() {
		// This is read without synchronization, while setUpdated is synchronized.
		return updated;
	}

	/** Returns true if pitch joystick will control pitch during hover. */
	public final boolean isHoverPitchControl() {
		return hoverPitchControl;
	}

	/** Returns true if nick joystick will control nick during hover. */
	public final boolean isHoverNickControl() {
		return hoverNickControl;
	}

	/** Returns true if roll joystick will control roll during hover. */
	public final boolean isHoverRollControl() {
		return hoverRollControl;
	}

	/** Returns true if yaw joystick will control yaw during hover. */
	public final boolean isHoverYawControl() {
		return hoverYawControl;
	}

	/**
	 *  Sets whether pitch joystick will control pitch during hover.
	 *  
	 *  @param pHoverPitchControl The active button.
	 */
	public final void setHoverPitchControl(final boolean pHoverPitchControl) {
		hoverPitchControl = pHoverPitchControl;
	}

	/**
	 *  Sets whether nick joystick will control nick during hover.
	 *  
	 *  @param pHoverNickControl The active button.
	 */
	public final void setHoverNickControl(final boolean pHoverNickControl) {
		hoverNickControl = pHoverNickControl;
	}

	/**
	 *  Sets whether roll joystick will control roll during hover.
	 *  
	 *  @param pHoverRollControl The active button.
	 */
	public final void setHoverRollControl(final boolean pHoverRollControl) {
		hoverRollControl = pHoverRollControl;
	}

	/**
	 *  Sets whether yaw joystick will control yaw during hover.
	 *  
	 *  @param pHoverYawControl The active button.
	 */
	public final void setHoverYawControl(final boolean pHoverYawControl) {
		hoverYawControl = pHoverYawControl;
	}

	/** Returns true if the joystick positions are inverted for hover. */	
	public final boolean isHoverInverted() {
		return hoverInverted;
	}

	/** Returns true if the joystick positions are reversed for hover. */	
	public final boolean isHoverReverse() {
		return hoverReverse;
	}

	/** Returns true if the helicopter is going to swing for the hover. */	
	public final boolean isHoverSwing() {
		return hoverSwing;
	}

	/** Returns the index of the flying height. */
	public final int getHoverHeight() {
		return hoverHeight;
	}

	/** Returns the index of the moving speed. */
	public final int getHoverSpeed() {
		return hoverSpeed;
	}

	/** Returns the index of the view on the helicopter, camera attached to. */	
	public final int getHoverView() {
		return hoverView;
	}

	/** Returns the index of the area for the hover exercise. */	
	public final int getHoverArea() {
		return hoverArea;
	}

	// Torque
	
	/**
	 *  Sets whether pitch joystick will control pitch during torque.
	 *  
	 *  @param pTorquePitchControl The active button.
	 */
	public final void setTorquePitchControl(final boolean pTorquePitchControl) {
		torquePitchControl = pTorquePitchControl;
	}

	/**
	 *  Sets whether nick joystick will control nick during torque.
	 *  
	 *  @param pTorqueNickControl The active button.
	 */
	public final void setTorqueNickControl(final boolean pTorqueNickControl) {
		torqueNickControl = pTorqueNickControl;
	}

	/**
	 *  Sets whether roll joystick will control roll during torque.
	 *  
	 *  @param pTorqueRollControl The active button.
	 */
	public final void setTorqueRollControl(final boolean pTorqueRollControl) {
		torqueRollControl = pTorqueRollControl;
	}

	/**
	 *  Sets whether yaw joystick will control yaw during torque.
	 *  
	 *  @param pTorqueYawControl The active button.
	 */
	public final void setTorqueYawControl(final boolean pTorqueYawControl) {
		torqueYawControl = pTorqueYawControl;
	}

	/** Returns true if pitch joystick will control pitch during torque. */	
	public final boolean isTorquePitchControl() {
		return torquePitchControl;
	}

	/** Returns true if nick joystick will control nick during torque. */	
	public final boolean isTorqueNickControl() {
		return torqueNickControl;
	}

	/** Returns true if roll joystick will control roll during torque. */	
	public final boolean isTorqueRollControl() {
		return torqueRollControl;
	}

	/** Returns true if yaw joystick will control yaw during torque. */	
	public final boolean isTorqueYawControl() {
		return torqueYawControl;
	}

	/**
	 *  Sets the parameter of the helicopter for hover.
	 *  
	 *  @param pHoverInverted The active button.
	 */
	public final void setHoverInverted(final boolean pHoverInverted) {
		hoverInverted = pHoverInverted;
	}

	/**
	 * Sets the parameter of the helicopter for hover.
	 * 
	 * @param pHoverReverse The active button.
	 */
	public final void setHoverReverse(final boolean pHoverReverse) {
		hoverReverse = pHoverReverse;
	}

	/**
	 *  Sets the parameter of the helicopter for hover.
	 *  
	 *  @param pHoverSwing The active button.
	 */
	public final void setHoverSwing(final boolean pHoverSwing) {
		hoverSwing = pHoverSwing;
	}

	/**
	 *  Sets the flying height for hover.
	 *  
	 *  @param pHoverHeight The active button.
	 */
	public final void setHoverHeight(final int pHoverHeight) {
		hoverHeight = pHoverHeight;
	}

	/**
	 *  Sets the moving speed for hover.
	 *  
	 *  @param pHoverSpeed The active button.
	 */
	public final void setHoverSpeed(final int pHoverSpeed) {
		hoverSpeed = pHoverSpeed;
	}

	/**
	 *  Sets the helicopter view for hover.
	 *  
	 *  @param pHoverView The active button.
	 */
	public final void setHoverView(final int pHoverView) {
		hoverView = pHoverView;
	}

	/** Returns the torque reverse flag. */
	public final boolean isTorqueInverted() {
		return torqueReverse;
	}

	/** Returns the torque swing flag. */
	public final boolean isTorqueReverse() {
		return torqueSwing;
	}

	/** Returns index of the flying height of the torque exercise. */
	public final int getTorqueHeight() {
		return torqueHeight;
	}

	/** Returns index of the moving speed of the torque exercise. */
	public final int getTorqueSpeed() {
		return torqueSpeed;
	}

	/** Returns index of the view on the helicopter for the torque exercise. */
	public final int getTorqueView() {
		return torqueView;
	}

	/** Returns index of the area size of the torque exercise. */
	public final int getTorqueArea() {
		return torqueArea;
	}

	/** Returns the index of the size of the training area for the promenade
	 *  exercise. */ 
	public final int getPromenadeArea() {
		return promenadeArea;
	}

	/** Returns the index of the size of the training area for the promenade
	 * plane exercise. */ 
	public final int getPromenadePlaneArea() {
		return promenadePlaneArea;
	}

	/** Returns the index of the algorithm for hover exercises. */
	public final int getHoverAlgorithm() {
		// A non-negative value from the camera overrides the stored index.
		final int algo = ((HudLayout) MainApp.getInstance()).getCamera2().getHoverAlgorithm();
		if (algo >= 0) {
			// Reading the algorithm has a side effect. A non-negative value from the camera is
			// copied into hoverAlgorithm, so the next saveAll stores the camera's value rather
			// than the one last passed to setHoverAlgorithm. A negative value leaves the stored
			// index untouched. For example, if the camera returns -1, a default of 3 stays 3; if
			// it returns 5, the field becomes 5 and 5 is saved.
			hoverAlgorithm = algo;
		}
		return hoverAlgorithm;
	}

	/**
	 *  Sets the algorithm index for hover exercises.
	 *  
	 *  @param pHoverAlgorithm The active button.
	 */
	public final void setHoverAlgorithm(final int pHoverAlgorithm) {
		// The field and the camera are both updated, so a later getHoverAlgorithm reads the same
		// value back from the camera instead of replacing it with an older one.
		hoverAlgorithm = pHoverAlgorithm;
		((HudLayout) MainApp.getInstance()).getCamera2().setHoverAlgorithm(pHoverAlgorithm);
	}

	/**
	 *  Sets the size of the training area on the area exercise.
	 *  
	 *  @param pHoverArea The size for the exercise.
	 */
	public final void setHoverArea(final int pHoverArea) {
		hoverArea = pHoverArea;
	}

	/**
	 *  Sets the torque reverse flag.
	 *  
	 *  @param pTorqueInverted The active button.
	 */
	public final void setTorqueInverted(final boolean pTorqueInverted) {
		torqueReverse = pTorqueInverted;
	}

	/**
	 *  Sets the flying height for the torque exercises.
	 *  
	 *  @param pTorqueHeight The active button.
	 */
	public final void setTorqueHeight(final int pTorqueHeight) {
		torqueHeight = pTorqueHeight;
	}

	/**
	 *  Sets the moving speed for the torque exercises.
	 *  
	 *  @param pTorqueSpeed The active button.
	 */
	public final void setTorqueSpeed(final int pTorqueSpeed) {
		torqueSpeed = pTorqueSpeed;
	}

	/**
	 *  Sets the helicopter view for the torque exercises.
	 *  
	 *  @param pTorqueView The active button.
	 */
	public final void setTorqueView(final int pTorqueView) {
		torqueView = pTorqueView;
	}

	/**
	 *  Sets the size of the training area on the area exercise.
	 *  
	 *  @param pTorqueArea The size for the exercise.
	 */
	public final void setTorqueArea(final int pTorqueArea) {
		torqueArea = pTorqueArea;
	}

	/** Returns the index of the algorithm used for torque. */
	public final int getTorqueAlgorithm() {
		// A non-negative value from the camera overrides the stored index.
		final int algo = ((HudLayout) MainApp.getInstance()).getCamera2().getHoverAlgorithm();
		if (algo >= 0) {
			// The same override applies here: a non-negative value from the camera replaces
			// torqueAlgorithm, and that replacement is what saveAll writes out.
			torqueAlgorithm = algo;
		}
		return torqueAlgorithm;
	}

	/**
	 *  Sets the area size for promenade plane.
	 *  
	 *  @param pPromenadePlaneArea The active button.
	 */
	public final void setPromenadePlaneArea(final int pPromenadePlaneArea) {
		promenadePlaneArea = pPromenadePlaneArea;
	}

	
	// promenade 
	
	/**
	 *  Sets whether pitch joystick will control pitch during promenade.
	 *  
	 *  @param pPromenadePitchControl The active button.
	 */
	public final void setPromenadePitchControl(final boolean pPromenadePitchControl) {
		promenadePitchControl = pPromenadePitchControl;
	}

	/**
	 *  Sets whether nick joystick will control nick during promenade.
	 *  
	 *  @param pPromenadeNickControl The active button.
	 */
	public final void setPromenadeNickControl(final boolean pPromenadeNickControl) {
		promenadeNickControl = pPromenadeNickControl;
	}

	/**
	 *  Sets whether roll joystick will control roll during promenade.
	 *  
	 *  @param pPromenadeRollControl The active button.
	 */
	public final void setPromenadeRollControl(final boolean pPromenadeRollControl) {
		promenadeRollControl = pPromenadeRollControl;
	}

	/**
	 *  Sets whether yaw joystick will control yaw during promenade.
	 *  
	 *  @param pPromenadeYawControl The active button.
	 */	
	public final void setPromenadeYawControl(final boolean pPromenadeYawControl) {
		promenadeYawControl = pPromenadeYawControl;
	}

	/**
	 *  Sets whether the joystick positions are inverted for promenade.
	 *  
	 *  @param pPromenadeInverted The active button.
	 */	
	public final void setPromenadeInverted(final boolean pPromenadeInverted) {
		promenadeInverted = pPromenadeInverted;
	}

	/**
	 *  Sets whether the joystick positions are reversed for promenade.
	 *  
	 *  @param pPromenadeReverse The active button.
	 */	
	public final void setPromenadeReverse(final boolean pPromenadeReverse) {
		promenadeReverse = pPromenadeReverse;
	}

	/**
	 *  Sets the flying height during promenade exercise.
	 *  
	 *  @param pPromenadeHeight The active button.
	 */	
	public final void setPromenadeHeight(final int pPromenadeHeight) {
		promenadeHeight = pPromenadeHeight;
	}

	/**
	 *  Sets the algorithm for promenade exercise.
	 *  
	 *  @param value The active button.
	 */	
	public final void setPromenadeAlgorithm(final int value) {
		// The camera is updated together with the field, because getPromenadeAlgorithm prefers the
		// camera's non-negative value over the field.
		promenadeAlgorithm = value;
		((HudLayout) MainApp.getInstance()).getCamera2().setPromenadeAlgorithm(value);
	}

	/**
	 *  Sets the rotation speed for promenade exercise.
	 *  
	 *  @param pPromenadeRotationSpeed The active button.
	 */	
	public final void setPromenadeRotationSpeed(final int pPromenadeRotationSpeed) {
		promenadeRotationSpeed = pPromenadeRotationSpeed;
	}

	/**
	 *  Sets the area size for promenade exercise.
	 *  
	 *  @param pPromenadeArea The active button.
	 */	
	public final void setPromenadeArea(final int pPromenadeArea) {
		promenadeArea = pPromenadeArea;
	}
	
	
	
	// promenade plane
	
	/**
	 *  Sets whether pitch joystick will control pitch during promenade plane.
	 *  
	 *  @param pPromenadePlanePitchControl The active button.
	 */
	public final void setPromenadePlanePitchControl(final boolean pPromenadePlanePitchControl) {
		promenadePlanePitchControl = pPromenadePlanePitchControl;
	}

	/**
	 *  Sets whether nick joystick will control nick during promenade plane.
	 *  
	 *  @param pPromenadePlaneNickControl The active button.
	 */
	public final void setPromenadePlaneNickControl(final boolean pPromenadePlaneNickControl) {
		promenadePlaneNickControl = pPromenadePlaneNickControl;
	}

	/**
	 *  Sets whether roll joystick will control roll during promenade plane.
	 *  
	 *  @param pPromenadePlaneRollControl The active button.
	 */
	public final void setPromenadePlaneRollControl(final boolean pPromenadePlaneRollControl) {
		promenadePlaneRollControl = pPromenadePlaneRollControl;
	}

	/**
	 *  Sets whether yaw joystick will control yaw during promenade plane.
	 *  
	 *  @param pPromenadePlaneYawControl The active button.
	 */	
	public final void setPromenadePlaneYawControl(final boolean pPromenadePlaneYawControl) {
		promenadePlaneYawControl = pPromenadePlaneYawControl;
	}

	/**
	 *  Sets whether the joystick positions are reversed for promenade plane.
	 *  
	 *  @param pPromenadePlaneReverse The active button.
	 */	
	public final void setPromenadePlaneReverse(final boolean pPromenadePlaneReverse) {
		promenadePlaneReverse = pPromenadePlaneReverse;
	}

	/**
	 * Sets the flying height for promenade plane exercise.
	 * 
	 * @param pPPromenadePlaneHeight
	 *            The active button.
	 */
	public final void setPromenadePlaneHeight(final int pPPromenadePlaneHeight) {
		promenadePlaneHeight = pPPromenadePlaneHeight;
	}

	/**
	 *  Sets the rotation speed for promenade plane exercise.
	 *  
	 *  @param pPromenadePlaneRotationSpeed The active button.
	 */	
	public final void setPromenadePlaneRotationSpeed(final int pPromenadePlaneRotationSpeed) {
		promenadePlaneRotationSpeed = pPromenadePlaneRotationSpeed;
	}

	/** Sets the flying height for reaction exercise. */ 
	public final void setReactionHeight(final int pReactionHeight) {
		reactionHeight = pReactionHeight;
	}

	/** Sets the orientation of the rotating target. */ 
	public final void setReactionOrientation(final int pReactionOrientation) {
		reactionOrientation = pReactionOrientation;
	}

	/** Sets the helicopter parameter for auto rotation. */ 
	public final void setArInverted(final boolean pArInverted) {
		arInverted = pArInverted;
	}

	/** Sets the moving speed of the auto rotation exercise. */ 
	public final void setArSpeed(final int pArSpeed) {
		arSpeed = pArSpeed;
	}

	/** Sets the flying height of the auto rotation exercise. */ 
	public final void setArHeight(final int pArHeight) {
		arHeight = pArHeight;
	}

	/** Sets the engine shut of time of the auto rotation exercise. */ 
	public final void setArTime(final int pArTime) {
		arTime = pArTime;
	}

	/** Sets the helicopter view for auto rotation exercise. */	
	public final void setArView(final int pArView) {
		arView = pArView;
	}

	/** Sets the helicopter parameter for emergency landing. */ 
	public final void setEmergencyInverted(final boolean pEmergencyInverted) {
		emergencyInverted = pEmergencyInverted;
	}

	/** Sets the moving speed of the landing exercise. */ 
	public final void setEmergencySpeed(final int pEmergencySpeed) {
		emergencySpeed = pEmergencySpeed;
	}

	/** Sets the flying height of the emergency landing exercise. */ 
	public final void setEmergencyHeight(final int pEmergencyHeight) {
		emergencyHeight = pEmergencyHeight;
	}

	/** Sets the time of the engine shut off for landing exercise. */ 
	public final void setEmergencyTime(final int pEmergencyTime) {
		emergencyTime = pEmergencyTime;
	}

	/** Sets the view on the helicopter for the landing exercise. */
	public final void setEmergencyView(final int pEmergencyView) {
		emergencyView = pEmergencyView;
	}

	/** Sets the number of the balloons during balloon exercise. */ 
	public final void setBalloonNumber(final int pBalloonNumber) {
		balloonNumber = pBalloonNumber;
	}

	/** Sets the size of the training area for the balloon exercise. */ 
	public final void setBalloonArea(final int pBalloonArea) {
		balloonArea = pBalloonArea;
	}

	/** Sets the size of the balloon for balloon exercise. */ 
	public final void setBalloonSize(final int pBalloonSize) {
		balloonSize = pBalloonSize;
	}

	/** Sets the length of the drag rope for balloon exercise. */ 
	public final void setBalloonLength(final int pBalloonLength) {
		balloonLength = pBalloonLength;
	}

	/** Sets the details index for the balloon exercise. */ 
	public final void setBalloonDetails(final int pBalloonDetails) {
		balloonDetails = pBalloonDetails;
	}

	/** Sets the length of the cargo hook rope. */ 
	public final void setCargoLength(final int pCargoHeight) {
		cargoLength = pCargoHeight;
	}

	/** Sets the position of the cargo hook below the helicopter. */ 
	public final void setCargoDetails(final int pCargoDetails) {
		cargoDetails = pCargoDetails;
	}

	/** Sets the position of the cargo hook on the helicopter. */ 
	public final void setCargoHookPosition(final int pCargoHookPosition) {
		cargoHookPosition = pCargoHookPosition;
	}

	/** Sets how often the cargo hook gets released automatically. */ 
	public final void setCargoAutomatic(final int pCargoAutomatic) {
		cargoAutomatic = pCargoAutomatic;
	}

	/** Sets the number of objects to pick up for cargo exercise. */ 
	public final void setCargoNumberObjects(final int pCargoNumberObjects) {
		cargoNumberObjects = pCargoNumberObjects;
	}

	/** Sets the type of the objects to pick up. */	
	public final void setCargoObjectType(final int pCargoObjectType) {
		cargoObjectType = pCargoObjectType;
	}

	/** Sets the size of the training area for the cargo exercise. */
	public final void setCargoArea(final int pCargoArea) {
		cargoArea = pCargoArea;
	}

	/** Sets the number of helipads for cargo exercise. */
	public final void setCargoNumberHeliport(final int pCargoNumberHeliport) {
		cargoNumberHeliport = pCargoNumberHeliport;
	}

	/** Sets the position of the helipads during cargo exercise. */	
	public final void setCargoPosition(final int pCargoPosition) {
		cargoPosition = pCargoPosition;
	}

	/** Sets the type of the helipad for cargo exercise. */
	public final void setCargoHeliportType(final int pCargoHeliportType) {
		cargoHeliportType = pCargoHeliportType;
	}

	/** Sets the length of the cargo hook rope. */ 
	public final void setBasketLength(final int pBasketLength) {
		basketLength = pBasketLength;
	}

	/** Sets the position of the cargo hook below the helicopter. */ 
	public final void setBasketDetails(final int pBasketDetails) {
		basketDetails = pBasketDetails;
	}

	/** Sets the position of the hook on the helicopter for basket exercise. */ 
	public final void setBasketHookPosition(final int pBasketHookPosition) {
		basketHookPosition = pBasketHookPosition;
	}

	/** Sets how often the cargo hook gets released automatically. */ 
	public final void setBasketAutomatic(final int pBasketAutomatic) {
		basketAutomatic = pBasketAutomatic;
	}

	/** Sets the number of objects to pick up for basket exercise. */ 
	public final void setBasketNumberObjects(final int pBasketNumberObjects) {
		basketNumberObjects = pBasketNumberObjects;
	}

	/** Sets the type of the objects to pick up during basket exercise. */	
	public final void setBasketObjectType(final int pBasketObjectType) {
		basketObjectType = pBasketObjectType;
	}

	/** Sets the number of baskets for basket exercise. */	
	public final void setBasketNumberBasket(final int pBasketNumberBasket) {
		basketNumberBasket = pBasketNumberBasket;
	}

	/** Sets the position of the baskets during basket exercise. */	
	public final void setBasketPosition(final int pBasketPosition) {
		basketPosition = pBasketPosition;
	}

	/** Sets the type of the baskets during basket exercise. */	
	public final void setBasketBasketType(final int pBasketBasketType) {
		basketBasketType = pBasketBasketType;
	}

	/** Sets the length of the rope for lasso exercise. */ 
	public final void setLassoLength(final int pLassoLength) {
		lassoLength = pLassoLength;
	}

	/** Sets the width of the target impression during lasso exercise. */	
	public final void setLassoWidth(final int pLassoWidth) {
		lassoWidth = pLassoWidth;
	}

	/** Sets the position of the target during lasso exercise. */	
	public final void setLassoDetails(final int pLassoDetails) {
		lassoDetails = pLassoDetails;
	}

	/** Sets the position of the hook below the helicopter. */ 
	public final void setLassoHook(final int pLassoHook) {
		lassoHook = pLassoHook;
	}

	/** Sets the passage level on the cage for cage exercise. */	
	public final void setCageLevel(final int pCageLevel) {
		cageLevel = pCageLevel;
	}

	/** Sets the size of the cage. */ 
	public final void setCageSize(final int pCageSize) {
		cageSize = pCageSize;
	}

	/** Sets the transparency of the cage. */ 
	public final void setCageTransparency(final int pCageTransparency) {
		cageTransparency = pCageTransparency;
	}

	/** Sets whether only the height is fixed for practice no collective
	 * exercises. */ 
	public final void setNoCollectiveOnlyHeightFixed(final boolean pNoCollectiveOnlyHeightFixed) {
		noCollectiveOnlyHeightFixed = pNoCollectiveOnlyHeightFixed;
	}

	/** Sets the flying height for practice no collective exercises. */	
	public final void setNoCollectiveHeight(final int pNoCollectiveHeight) {
		noCollectiveHeight = pNoCollectiveHeight;
	}

	/** Returns index of the rotation speed during promenade plane exercise. */
	public final int getPromenadePlaneRotationSpeed() {
		return promenadePlaneRotationSpeed;
	}

	/** Returns index of the flying height for reaction exercise. */
	public final int getReactionHeight() {
		return reactionHeight;
	}

	/** Returns index of the orientation of the rotating target. */
	public final int getReactionOrientation() {
		return reactionOrientation;
	}

	/** Returns true if joystick positions are inverted for auto rotation. */
	public final boolean isArInverted() {
		return arInverted;
	}

	/** Returns index of the flying height of the auto rotation exercise. */
	public final int getArHeight() {
		return arHeight;
	}

	/** Returns index of the moving speed of the auto rotation exercise. */
	public final int getArSpeed() {
		return arSpeed;
	}

	/** Returns index of the engine shut off time for auto rotation exercise. */
	public final int getArTime() {
		return arTime;
	}

	/** Returns index of the helicopter view for auto rotation exercise. */
	public final int getArView() {
		return arView;
	}

	/** Returns if joystick positions are inverted for emergency landing. */
	public final boolean isEmergencyInverted() {
		return emergencyInverted;
	}

	/** Returns index of the flying height of the emergency landing exercise. */
	public final int getEmergencyHeight() {
		return emergencyHeight;
	}

	/** Returns index of the moving speed of the landing exercise. */
	public final int getEmergencySpeed() {
		return emergencySpeed;
	}

	/** Returns the index of the time of the engine shut off for landing. */
	public final int getEmergencyTime() {
		return emergencyTime;
	}

	/** Returns index of the view on the helicopter for the landing exercise. */
	public final int getEmergencyView() {
		return emergencyView;
	}

	/** Returns the number of the balloons for balloon exercise. */
	public final int getBalloonNumber() {
		return balloonNumber;
	}

	/** Returns the size of the training area for balloon exercise. */
	public final int getBalloonArea() {
		return balloonArea;
	}

	/** Returns the size of the balloons during balloon exercise. */
	public final int getBalloonSize() {
		return balloonSize;
	}

	/** Returns the length of the drag rope during balloon exercise. */
	public final int getBalloonLength() {
		return balloonLength;
	}

	/** Returns the details index for the balloon exercise. */
	public final int getBalloonDetails() {
		return balloonDetails;
	}

	/** Returns the length of the cargo hook rope for cargo exercise. */
	public final int getCargoLength() {
		return cargoLength;
	}

	/** Returns the position of the cargo hook below the helicopter. */
	public final int getCargoDetails() {
		return cargoDetails;
	}

	/** Returns the position of the cargo hook on the helicopter. */
	public final int getCargoHookPosition() {
		return cargoHookPosition;
	}

	/**
	 * Returns an index for determining how often the cargo hook gets released
	 * automatically.
	 */
	public final int getCargoAutomatic() {
		return cargoAutomatic;
	}

	/** Returns the number of objects to pick up for cargo exercise. */
	public final int getCargoNumberObjects() {
		return cargoNumberObjects;
	}

	/** Returns the type of the objects to pick up during cargo exercise. */
	public final int getCargoObjectType() {
		return cargoObjectType;
	}

	/** Returns the size of the training area for the cargo exercise. */
	public final int getCargoArea() {
		return cargoArea;
	}

	/** Returns the number of the helipads. */
	public final int getCargoNumberHeliport() {
		return cargoNumberHeliport;
	}

	/** Returns the position of the helipads during cargo exercise. */
	public final int getCargoPosition() {
		return cargoPosition;
	}

	/** Returns the type of the helipad for cargo exercise. */
	public final int getCargoHeliportType() {
		return cargoHeliportType;
	}

	/** Returns the length of the cargo hook rope for basket exercise. */
	public final int getBasketLength() {
		return basketLength;
	}

	/** Returns the position of the cargo hook below the helicopter. */
	public final int getBasketDetails() {
		return basketDetails;
	}

	/** Returns the position of the hook on the helicopter for basket exercise. */
	public final int getBasketHookPosition() {
		return basketHookPosition;
	}

	/**
	 * Returns an index for determining how often the cargo hook gets released automatically.
	 */
	public final int getBasketAutomatic() {
		return basketAutomatic;
	}

	/** Returns the number of objects to pick up for basket exercise. */
	public final int getBasketNumberObjects() {
		return basketNumberObjects;
	}

	/** Returns the type of the objects to pick up during basket exercise. */
	public final int getBasketObjectType() {
		return basketObjectType;
	}

	/** Returns the number of basket. */
	public final int getBasketNumberBasket() {
		return basketNumberBasket;
	}

	/** Returns the position of the baskets. */
	public final int getBasketPosition() {
		return basketPosition;
	}

	/** Returns the type of the baskets. */
	public final int getBasketBasketType() {
		return basketBasketType;
	}

	/** Returns the length of the lasso rope during lasso exercise. */
	public final int getLassoLength() {
		return lassoLength;
	}

	/** Returns the width of the target impression during lasso exercise. */
	public final int getLassoWidth() {
		return lassoWidth;
	}

	/** Returns the position of the target during lasso exercise. */
	public final int getLassoDetails() {
		return lassoDetails;
	}

	/** Returns the position of the hook below the helicopter. */
	public final int getLassoHook() {
		return lassoHook;
	}

	/** Returns the passage level on the cage for cage exercise. */
	public final int getCageLevel() {
		return cageLevel;
	}

	/** Returns the transparency of the cage. */
	public final int getCageTransparency() {
		return cageTransparency;
	}

	/** Returns the size of the cage. */
	public final int getCageSize() {
		return cageSize;
	}

	/** Returns true if only the height control is active on practice no collective. */ 
	public final boolean isNoCollectiveOnlyHeightFixed() {
		return noCollectiveOnlyHeightFixed;
	}

	/** Returns the flying height for practice no collective exercises. */	
	public final int getNoCollectiveHeight() {
		return noCollectiveHeight;
	}


	/** True if pitch joystick will control pitch during promenade, else false. */	
	public final boolean isPromenadePitchControl() {
		return promenadePitchControl;
	}

	/** True if nick joystick will control nick during promenade, else false. */	
	public final boolean isPromenadeNickControl() {
		return promenadeNickControl;
	}

	/** True if roll joystick will control roll during promenade, else false. */	
	public final boolean isPromenadeRollControl() {
		return promenadeRollControl;
	}

	/** True if yaw joystick will control yaw during promenade, else false. */	
	public final boolean isPromenadeYawControl() {
		return promenadeYawControl;
	}

	/** True if joystick positions are inverted for promenade, else false. */ 
	public final boolean isPromenadeInverted() {
		return promenadeInverted;
	}

	/** True if joystick positions are reversed for promenade, else false. */	
	public final boolean isPromenadeReverse() {
		return promenadeReverse;
	}

	/** Index of promenade flying height. */	
	public final int getPromenadeHeight() {
		return promenadeHeight;
	}

	/** Returns the algorithm to control a promenade exercise. */
	public final int getPromenadeAlgorithm() {
		// A non-negative value from the camera overrides the stored index.
		final int algo = ((HudLayout) MainApp.getInstance()).getCamera2().getPromenadeAlgorithm();
		if (algo >= 0) {
			// A non-negative value from the camera replaces promenadeAlgorithm, and saveAll
			// persists that replacement. A negative value keeps the index loaded from the file or
			// set through setPromenadeAlgorithm.
			promenadeAlgorithm = algo;
		}
		return promenadeAlgorithm;
	}

	/** Index of the rotation speed during promenade exercise. */	
	public final int getPromenadeRotationSpeed() {
		return promenadeRotationSpeed;
	}

	/** True if pitch joystick will control pitch during promenade exercise plane,
	 *  else false. */
	public final boolean isPromenadePlanePitchControl() {
		return promenadePlanePitchControl;
	}

	/** True if nick joystick will control nick during promenade exercise plane,
	 *  else false. */
	public final boolean isPromenadePlaneNickControl() {
		return promenadePlaneNickControl;
	}

	/** True if roll joystick will control roll during promenade exercise plane,
	 *  else false. */
	public final boolean isPromenadePlaneRollControl() {
		return promenadePlaneRollControl;
	}

	/** True if yaw joystick will control yaw during promenade exercise plane,
	 *  else false. */
	public final boolean isPromenadePlaneYawControl() {
		return promenadePlaneYawControl;
	}

	/** True if joystick positions are reversed for promenade exercise plane,
	 *  else false. */
	public final boolean isPromenadePlaneReverse() {
		return promenadePlaneReverse;
	}

	/** Returns the flying height during promenade exercise plane. */
	public final int getPromenadePlaneHeight() {
		return promenadePlaneHeight;
	}

	/** Returns the promenade plane algorithm. */
	public final int getPromenadePlaneAlgorithm() {
		// A non-negative value from the camera overrides the stored index.
		final int algo = ((HudLayout) MainApp.getInstance()).getCamera2().getPromenadeAlgorithm();
		if (algo >= 0) {
			// A non-negative value from the camera replaces promenadePlaneAlgorithm. There is no
			// setter in this class that pushes a value to the camera for this field.
			promenadePlaneAlgorithm = algo;
		}
		return promenadePlaneAlgorithm;
	}


	

	/** Returns the length of the movie for the loop back recorder. */
	public final int getLoopBackDuration() {
		return loopBackDuration;
	}

	/** Returns the duration for the movie rewind for the loop back recorder. */
	public final int getLoopBackRewindDuration() {
		return loopBackRewindDuration;
	}

	/** Returns true if the loop back recorder should not be accelerated. */
	public final boolean isLoopBackNoAcceleration() {
		return loopBackNoAcceleration;
	}

	/** Sets the length of the movie for the loop back recorder. */
	public final void setLoopBackDuration(final int pLoopBackDuration) {
		loopBackDuration = pLoopBackDuration;
	}

	/**
	 *  Sets the duration for the movie rewind for the loop back recorder.
	 *  
	 *  @param pLoopBackRewindDuration The rewind duration.
	 */
	public final void setLoopBackRewindDuration(final int pLoopBackRewindDuration) {
		loopBackRewindDuration = pLoopBackRewindDuration;
	}

	/** Sets whether the loop back recorder should not be accelerated. */
	public final void setLoopBackNoAcceleration(final boolean pLoopBackNoAcceleration) {
		loopBackNoAcceleration = pLoopBackNoAcceleration;
	}

	/** Sets the used algorithm for rescue exercises. */	
	public final void setRescueAlgorithm(final int value) {
		// The camera is updated together with the field, because getRescueAlgorithm prefers the
		// camera's non-negative value.
		rescueAlgorithm = value;
		((HudLayout) MainApp.getInstance()).getCamera2().setRescueAlgorithm(value);
	}

	/** Returns the index of the rescue algorithm. */
	public final int getRescueAlgorithm() {
		// A non-negative value from the camera overrides the stored index.
		final int algo = ((HudLayout) MainApp.getInstance()).getCamera2().getRescueAlgorithm();
		if (algo >= 0) {
			// A non-negative value from the camera overwrites rescueAlgorithm, and saveAll writes
			// the overwritten value. With a negative value the loaded default of 11 or the last
			// set value is kept.
			rescueAlgorithm = algo;
		}
		return rescueAlgorithm;
	}

	/** Returns the length of the recording for the replay. */
	public final int getReplayRecordingDuration() {
		return replayRecordingDuration;
	}

	/** Returns the duration for the recording rewind for the replay. */
	public final int getReplayRewindDuration() {
		return replayRewindDuration;
	}

	/** Returns true if the replay should not be accelerated. */
	public final boolean isReplayNoAcceleration() {
		return replayNoAcceleration;
	}

	/** Returns true if the replay is wanted when helicopter has crashed, else false. */
	public final boolean isReplayWhenCrashed() {
		return replayWhenCrashed;
	}	

	/** Returns the speed factor of the accelerated replay. */	
	public final int getReplaySpeedFactor() {
		return replaySpeedFactor;
	}	
	
	/** Sets the length of the recording for the replay. */
	public final void setReplayRecordingDuration(final int pReplayRecordingDuration) {
		replayRecordingDuration = pReplayRecordingDuration;
	}
	
	/** Sets the duration for the movie rewind for the replay. */
	public final void setReplayRewindDuration(final int pReplayRewindDuration) {
		replayRewindDuration = pReplayRewindDuration;
	}
	
	/** Sets the no acceleration replay feature. */
	public final void setReplayNoAcceleration(final boolean pReplayNoAcceleration) {
		replayNoAcceleration = pReplayNoAcceleration;
	}
		
	/** Sets whether the replay is wanted only when helicopter has crashed or not. */
	public final void setReplayWhenCrashed(final boolean pReplayWhenCrashed) {
		replayWhenCrashed = pReplayWhenCrashed;
	}	
	
	/** Set the speed factor of the accelerated replay. */
	public final void setReplaySpeedFactor(final int pReplaySpeedFactor) {
		replaySpeedFactor = pReplaySpeedFactor;
	}
	
	/** Returns the name of the MP3PlayerFile. */
	public final String getMp3PlayerFileName() {
		return mp3PlayerFileName;
	}
	
	/** Returns the name of the Directory of the MP3-Player files. */
	public final String getMp3PlayerDirectory() {
		return mp3PlayerDirectory;
	}
	
	/** Returns the pause time before playing the first file. */
	public final int getMp3PauseBeforePlay() {
		return mp3PauseBeforePlay;
	}
	
	/** Returns true if the music playlist is playing endless, else false. */
	public final boolean isMp3PlayEndless() {
		return mp3PlayEndless;
	}

	/** True if the music playlist has the autostart activated, else false. */
	public final boolean isMp3IsAutostartActive() {
		return mp3IsAutostartActive;
	}

	/** Returns true if the playlist is running, else false. */
	public final boolean isMp3IsActive() {
		return mp3IsActive;
	}	
	
	/** Sets the name of the MP3PlayerFile. */
	public final void setMp3PlayerFileName(final String pMp3playerFileName) {
		this.mp3PlayerFileName = pMp3playerFileName;
	}
	
	/** Sets the name of the Directory of the MP3-Player files. */
	public final void setMp3PlayerDirectory(final String pMp3PlayerDirectory) {
		this.mp3PlayerDirectory = pMp3PlayerDirectory;
	}
	
	/** Sets the pause time before playing the first file. */
	public final void setMp3PauseBeforePlay(final int pMp3PauseBeforePlay) {
		this.mp3PauseBeforePlay = pMp3PauseBeforePlay;
	}
	
	/** Set to true if the music playlist is playing endless, else false. */
	public final void setMp3PlayEndless(final boolean pMp3PlayEndless) {
		this.mp3PlayEndless = pMp3PlayEndless;
	}
	
	/** Set to true if the playlist is running, else false. */
	public final void setMp3IsActive(final boolean pMp3IsActive) {
		this.mp3IsActive = pMp3IsActive;
		// A message is shown on every call, including when the value does not change. Passing true
		// shows "Start Music" and false shows "Stop Music".
		MessageOverlay.getInstance().show(pMp3IsActive?"Start Music":"Stop Music", true);
	}

	/** True if the music playlist has the autostart activated, else false. */
	public final void setMp3IsAutostartActive(final boolean pMp3IsAutostartActive) {
		this.mp3IsAutostartActive = pMp3IsAutostartActive;
	}

	/** Returns the id of the last active training program.  */
	public final int getLastTraining() {
		return lastTraining;
	}

	/** The yaw display for the static key disk option. */
	public final void setStaticDiskAzimuth(final int pStaticDiskAzimuth) {
		this.staticDiskAzimuth = pStaticDiskAzimuth;
	}
	
	/** The pitch display for the static key disk option. */
	public final void setStaticDiskPolar(final int pStaticDiskPolar) {
		this.staticDiskPolar = pStaticDiskPolar;
	}
	
	/** The color of the key disk. */
	public final void setStaticDiskColor(final int pStaticDiskColor) {
		this.staticDiskColor = pStaticDiskColor;
	}
	
	/** The visibility of the key disk. */
	public final void setStaticDiskIsActive(final boolean pStaticDiskIsActive) {
		this.staticDiskIsActive = pStaticDiskIsActive;
	}

	/** Index of the key disk size for the key disk option. */
	public final void setStaticDiskSize(final int pStaticDiskSize) {
		this.staticDiskSize = pStaticDiskSize;
	}	

	/** Index of the transparency for the key disk option. */
	public final void setStaticDiskTransparency(final int pStaticDiskTransparency) {
		this.staticDiskTransparency = pStaticDiskTransparency;
	}	
	
	/** The color display for the key disk option. */
	public final void setDynamicDiskColor(final int pDynamicDiskColor) {
		this.dynamicDiskColor = pDynamicDiskColor;
	}
	
	/** The visibility of the key disk. */
	public final void setDynamicDiskIsActive(final boolean pDynamicDiskIsActive) {
		this.dynamicDiskIsActive = pDynamicDiskIsActive;
	}
	
	/** Index of the key disk size for the key disk option. */
	public final void setDynamicDiskSize(final int pDynamicDiskSize) {
		this.dynamicDiskSize = pDynamicDiskSize;
	}	

	/** Index of the transparency for the key disk option. */
	public final void setDynamicDiskTransparency(final int pDynamicDiskTransparency) {
		this.dynamicDiskTransparency = pDynamicDiskTransparency;
	}		

	/** Index of the threshold value for the key disk option. */
	public final void setDynamicDiskThreshold(final int pDynamicDiskThreshold) {
		this.dynamicDiskThreshold = pDynamicDiskThreshold;
	}	
	
	/** Index of the kind of the key disk. */
	public final void setDynamicDiskKind(final int pDynamicDiskKind) {
		this.dynamicDiskKind = pDynamicDiskKind;
	}	

	/** Index of the kind of the key disk. */
	public final void setStaticDiskKind(final int pStaticDiskKind) {
		this.staticDiskKind = pStaticDiskKind;
	}
	
	/** Turn the dynamic key disk off. */
	public final void setDynamicDiskSuppressed(final boolean pDynamicDiskSuppressed) {
		// The suppressed flag is not saved, so it is false again after a restart.
		this.dynamicDiskSuppressed = pDynamicDiskSuppressed;
	}	
	
	/** The yaw display for the static key disk option. */
	public final int getStaticDiskAzimuth() {
		return staticDiskAzimuth;
	}

	/** The pitch display for the static key disk option. */
	public final int getStaticDiskPolar() {
		return staticDiskPolar;
	}

	/** The color index of the static key disk. */
	public final int getStaticDiskColor() {
		return staticDiskColor;
	}
	
	/** True if the static key disk is active, else false. */
	public final boolean isStaticDiskIsActive() {
		return staticDiskIsActive;
	}	

	/** Index of the key disk size for the key disk option. */
	public final int getStaticDiskSize() {
		return staticDiskSize;
	}	

	/** Index of the key disk transparency for the key disk option. */
	public final int getStaticDiskTransparency() {
		return staticDiskTransparency;
	}		

	/** Index of the color display for the key disk option. */
	public final int getDynamicDiskColor() {
		return dynamicDiskColor;
	}
	
	/** True if the dyn key disk is active, else false. */
	public final boolean isDynamicDiskIsActive() {
		return dynamicDiskIsActive;
	}
	
	/** Index of the key disk size for the key disk option. */
	public final int getDynamicDiskSize() {
		return dynamicDiskSize;
	}	

	/** Index of the key disk transparency for the key disk option. */
	public final int getDynamicDiskTransparency() {
		return dynamicDiskTransparency;
	}		
	
	/** Index of the key disk threshold for the key disk option. */
	public final int getDynamicDiskThreshold() {
		return dynamicDiskThreshold;
	}		

	/** True if the key disk is suppressed, else false. */
	public final boolean isDynamicDiskSuppressed() {
		return dynamicDiskSuppressed;
	}		
	
	/** Index of the kind of the key disk option. */
	public final int getDynamicDiskKind() {
		return dynamicDiskKind;
	}	
	
	/** Index of the kind of the key disk option. */
	public final int getStaticDiskKind() {
		return staticDiskKind;
	}		
	
	/** Index of the time constant for fading in the key disk option. */
	public final int getDynamicDiskFadeIn() {
		return dynamicDiskFadeIn;
	}		
	
	/** Index of the time constant for fading out the key disk option. */
	public final int getDynamicDiskFadeOut() {
		return dynamicDiskFadeOut;
	}		
	
	/** Index of the time constant for the filter for the key disk option. */
	public final int getDynamicDiskFilter() {
		return dynamicDiskFilter;
	}		
	
	/** Sets the index of the time constant for fading in the key disk option. */
	public final void setDynamicDiskFadeIn(final int pDynamicDiskFadeIn) {
		this.dynamicDiskFadeIn = pDynamicDiskFadeIn;
	}		
	
	/** Sets the index of the time constant for fading out the key disk option. */
	public final void setDynamicDiskFadeOut(final int pDynamicDiskFadeOut) {
		this.dynamicDiskFadeOut = pDynamicDiskFadeOut;
	}		
	
	/** Sets the index of the time constant for the filter for the key disk option. */
	public final void setDynamicDiskFilter(final int pDynamicDiskFilter) {
		this.dynamicDiskFilter = pDynamicDiskFilter;
	}		
	
	/** Returns the rescue speed up setting. */
	public final int getRescueSpeedUpDm() {
		return rescueSpeedUpDm;
	}

	/** Sets the rescue speed up setting. */
	public final void setRescueSpeedUpDm(final int pRescueSpeedUpDm) {
		this.rescueSpeedUpDm = pRescueSpeedUpDm;
	}

	/** Returns the joy controller notification command for nick up. */
	public final int getNotificationNickUp() {
		return notificationNickUp;
	}

	/** Returns the joy controller notification command for nick down. */
	public final int getNotificationNickDown() {
		return notificationNickDown;
	}

	/** Returns the joy controller notification sensitivity index for nick. */
	public final int getNotificationNickSensitivity() {
		return notificationNickSensitivity;
	}

	/** Returns the joy controller notification command for roll up. */
	public final int getNotificationRollUp() {
		return notificationRollUp;
	}

	/** Returns the joy controller notification command for roll down. */
	public final int getNotificationRollDown() {
		return notificationRollDown;
	}

	/** Returns the joy controller notification sensitivity index for roll. */
	public final int getNotificationRollSensitivity() {
		return notificationRollSensitivity;
	}

	/** Returns the joy controller notification command for yaw up. */
	public final int getNotificationYawUp() {
		return notificationYawUp;
	}

	/** Returns the joy controller notification command for yaw down. */
	public final int getNotificationYawDown() {
		return notificationYawDown;
	}

	/** Returns the joy controller notification sensitivity index for yaw. */
	public final int getNotificationYawSensitivity() {
		return notificationYawSensitivity;
	}

	/** Returns the joy controller notification command for pitch up. */
	public final int getNotificationPitchUp() {
		return notificationPitchUp;
	}

	/** Returns the joy controller notification command for pitch down. */
	public final int getNotificationPitchDown() {
		return notificationPitchDown;
	}

	/** Returns the joy controller notification sensitivity index for pitch. */
	public final int getNotificationPitchSensitivity() {
		return notificationPitchSensitivity;
	}

	/** Returns true is the notification is active, else false. */
	public final boolean isNotificationActive() {
		return notificationActive;
	}

	/** Sets the joy controller notification command for nick up. */
	public final void setNotificationNickUp(final int pNotificationNickUp) {
		this.notificationNickUp = pNotificationNickUp;
	}

	/** Sets the joy controller notification command for nick down. */
	public final void setNotificationNickDown(final int pNotificationNickDown) {
		this.notificationNickDown = pNotificationNickDown;
	}

	/** Sets the joy controller notification sensitivity index for nick. */
	public final void setNotificationNickSensitivity(final int pNotificationNickSensitivity) {
		this.notificationNickSensitivity = pNotificationNickSensitivity;
	}

	/** Sets the joy controller notification command for roll up. */
	public final void setNotificationRollUp(final int pNotificationRollUp) {
		this.notificationRollUp = pNotificationRollUp;
	}

	/** Sets the joy controller notification command for roll down. */
	public final void setNotificationRollDown(final int pNotificationRollDown) {
		this.notificationRollDown = pNotificationRollDown;
	}

	/** Sets the joy controller notification sensitivity index for roll. */
	public final void setNotificationRollSensitivity(final int pNotificationRollSensitivity) {
		this.notificationRollSensitivity = pNotificationRollSensitivity;
	}

	/** Sets the joy controller notification command for yaw up. */
	public final void setNotificationYawUp(final int pNotificationYawUp) {
		this.notificationYawUp = pNotificationYawUp;
	}

	/** Sets the joy controller notification command for yaw down. */
	public final void setNotificationYawDown(final int pNotificationYawDown) {
		this.notificationYawDown = pNotificationYawDown;
	}

	/** Sets the joy controller notification sensitivity index for yaw. */
	public final void setNotificationYawSensitivity(final int pNotificationYawSensitivity) {
		this.notificationYawSensitivity = pNotificationYawSensitivity;
	}

	/** Sets the joy controller notification command for pitch up. */
	public final void setNotificationPitchUp(final int pNotificationPitchUp) {
		this.notificationPitchUp = pNotificationPitchUp;
	}

	/** Sets the joy controller notification command for pitch down. */
	public final void setNotificationPitchDown(final int pNotificationPitchDown) {
		this.notificationPitchDown = pNotificationPitchDown;
	}

	/** Sets the joy controller notification sensitivity index for pitch. */
	public final void setNotificationPitchSensitivity(final int pNotificationPitchSensitivity) {
		this.notificationPitchSensitivity = pNotificationPitchSensitivity;
	}
	
	/** Sets the notification active. */
	public final void setNotificationActive(final boolean pNotificationActive) {
		this.notificationActive = pNotificationActive;
	}

	
	
	/** Set the dot functions. */
	public final void setDotFunction(final int index, final int pDotFunction) {
		// index must be 0 or 1.
		this.dotFunction[index] = pDotFunction;
	}
	
	/**
	 * This sets the color index of dot controller index, where index is 0 or 1.
	 */
	public final void setDotColor(final int index, final int pDotColor) {
		// The value is stored in memory and written under DotColor0 or DotColor1 by saveAll.
		this.dotColor[index] = pDotColor;
	}
	
	/**
	 * This sets the activation percentage value of dot controller index, where index is 0 or 1.
	 */
	public final void setDotActivationDoublePercentage(final int index, final int pDotActivationDoublePercentage) {
		// The value is written under DotActivationDoublePercentage0 or
		// DotActivationDoublePercentage1 by saveAll.
		this.dotActivationDoublePercentage[index] = pDotActivationDoublePercentage;
	}

	/** Returns the dot function. */
	public final int getDotFunction(final int index) {
		// index must be 0 or 1.
		return this.dotFunction[index];
	}
	
	/**
	 * This returns the color index of dot controller index, where index is 0 or 1.
	 */
	public final int getDotColor(final int index) {
		return this.dotColor[index];
	}
	
	/**
	 * This returns the activation percentage value of dot controller index, where index is 0 or 1.
	 */
	public final int getDotActivationDoublePercentage(final int index) {
		return this.dotActivationDoublePercentage[index];
	}
	
	/** Returns the dot state. */
	public final boolean isDotActive() {
		return dotActive;
	}
	
	/** Sets the dot state. */
	public final void setDotActive(final boolean dotActive) {
		// This changes only dotActive; dotUpdatePending keeps its current value until setDotUpdatePending is
		// called or the settings are reloaded.
		this.dotActive = dotActive;
	}
	
	/** Requests (or, when false, clears a request) that the dot settings be applied once. */
	public final synchronized void setDotUpdatePending(final boolean dotUpdatePending) {
		// This is synchronized on the instance, while isDotUpdatePending reads the field without
		// synchronization.
		this.dotUpdatePending = dotUpdatePending;
	}
	
	/** Returns whether applying the dot settings is requested. */
	public final boolean isDotUpdatePending() {
		return dotUpdatePending;
	}
		
	/** Set the fixed stick functions. */
	public final void setFixedStickFunction(final int pFixedStickFunction) {
		this.fixedStickFunction = pFixedStickFunction;
	}
	
	/**
	 * This sets the percentage of the fixed stick controller, which is stored under
	 * FixedStickPercentage.
	 */
	public final void setFixedStickPercentage(final int pFixedStickPercentage) {
		this.fixedStickPercentage = pFixedStickPercentage;
	}
	
	/**
	 * This sets whether the fixed stick controller is active, which is stored under
	 * FixedStickActive.
	 */
	public final void setFixedStickActive(final boolean fixedStickActive) {
		this.fixedStickActive = fixedStickActive;
	}

	/** Returns the fixed stick function. */
	public final int getFixedStickFunction() {
		return this.fixedStickFunction;
	}
	
	/**
	 * This returns the percentage of the fixed stick controller, which defaults to 0 when not
	 * stored.
	 */
	public final int getFixedStickPercentage() {
		return this.fixedStickPercentage;
	}
	
	/** Returns the fixed stick state. */
	public final boolean isFixedStickActive() {
		return fixedStickActive;
	}
}
