/*
 * Holds the application's settings in one shared object backed by ApplicationSettings.xml, which
 * sits under the application path. The constructor reads most values once into fields and uses a
 * default wherever a key is missing. The setters then change a field and set the matching XML
 * child. HUD element layouts are kept per element name as a pair of items, one for normal display
 * and one for VR. The HUD getters and setters pick one of the two on every call by asking MainApp
 * whether VR mode is on. Some setters only change the field, and those values reach the XML when
 * save3, storeInput or storeDefaults write them back. As a ModelProvider it hands out the
 * environment and a one-element helicopter model array, both parsed once at construction.
 */
package net.ZaldeVel.settings;

import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import net.ZaldeVel.collision.AssetRef;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.model.AbstractModel;
import net.ZaldeVel.model.ModelSpec;
import net.ZaldeVel.nifty.ConsoleLog;

public final class AppSettings2 extends XmlConfig implements ModelProvider
{

	/**
	 * Created lazily by getInstance; the constructor is private, so getInstance is the only way to
	 * obtain the settings.
	 */
	private static AppSettings2 instance = null;
	
	  
    /**
     * Parsed once in the constructor from EnvironmentToLoad and null when parsing fails.
     * setEnvironment changes only the XML text, never this field, so getModel keeps returning the
     * startup value.
     */
    private AssetRef environment;
	/**
	 * Either null or a one-element array built from HelicopterToLoad at construction;
	 * loadHelicopter resets it to null before trying.
	 */
	private ModelSpec[] helicopters;

    /**
     * Built from the WindowSettings int array, which defaults to 1024,600,0,0. setWindowLayout
     * changes it in memory, and setFullscreen writes its toString2 form back.
     */
    private ValuePair windowLayout;

    private String language;
    private String country;
    
    /**
     * Both layouts of one HUD element under one XML name: the plain name for normal mode and the
     * name with VR appended for VR mode. As an inner class it reads and writes the XML through the
     * enclosing settings object. For the Stick entry it also fills the enclosing four-stick
     * position arrays.
     */
    private class HudPair
    {
    	/**
    	 * Size, position and visibility of one element in one display mode. Positions set through
    	 * setHudElement are clamped to 0..1, while values read from the XML are kept exactly as
    	 * parsed.
    	 */
    	public class HudItem
    	{
    		private float size;
    		private float posX;
    		private float posY;
    		private boolean visible;
    		
    		private HudItem(float size, float posX, float posY, boolean visible)
    		{
    			this.size=size;
    			this.posX=posX;
    			this.posY=posY;
    			this.visible=visible;
    		}
    	}

    	public HudItem normalHud;
    	public HudItem vrHud;
    	
    	private String name;
    	
    	/**
    	 * Parameters are the defaults, first size, x, y and visibility for normal mode, then the
    	 * same for VR. The XML strings are parsed over these defaults, so any value not parsed
    	 * keeps its default.
    	 */
    	private HudPair( String name,float vSizeNormal,float vValPosXNormal,float vValPosYNormal, boolean vVisibleNormal,float vSizeVR,float vValPosXVR,float vValPosYVR, boolean vVisibleVR )
    	{
    		normalHud = new HudItem(vSizeNormal,vValPosXNormal,vValPosYNormal,vVisibleNormal);
    		vrHud     = new HudItem(vSizeVR,vValPosXVR,vValPosYVR,vVisibleVR);
    		    		
    		//set default values
    		normalHud.size=vSizeNormal;
    		normalHud.posX=vValPosXNormal;
    		normalHud.posY=vValPosYNormal;
    		normalHud.visible=vVisibleNormal;
    		
    		vrHud.size=vSizeVR;
    		vrHud.posX=vValPosXVR;
    		vrHud.posY=vValPosYVR;
    		vrHud.visible=vVisibleVR;
    		
    	   this.name = name;	
    	   
    	   //read hud settings from xml
    	    
    	   //normal Hud
    	   try
    	   {
	    	    // A normal entry is comma separated as size,x,y,visible. For example
	    	    // "0.5,0.0,0.7,false" gives size 0.5 at x 0.0 and y 0.7, hidden.
	    	    String hudStr = getString(name);
	    	    StringTokenizer stok =
	    	            new StringTokenizer(hudStr,",");
	    	    
	    	    // Ordinary elements need only two tokens to pass the check below. If fewer than
	    	    // the four read are present, nextToken throws NoSuchElementException and the catch
	    	    // block writes the values back.
	    	    int count=2;
	    	    
	    	    if (name.equals("Stick"))
	    	    {
	    	    	// For Stick the required count is the token count itself, so the check always
	    	    	// passes and a string that is too short ends in the catch block instead.
	    	    	count=stok.countTokens();
	    	    }
	    		
	    	    // Check if all settings are present. If not, gracefully
	    	    // accept excpetion and add other hud settings to app settings
	    	    if (stok.countTokens()>=count)
	    	    {
					String strSize = stok.nextToken();
					if (strSize!=null)
					{
						float val = Float.parseFloat(strSize.trim());
						normalHud.size = val;
					}

	    	    	// A Stick string carries the size, then four x,y pairs, then visibility, which
	    	    	// is ten tokens in all. Pair i fills index i of the temporary arrays.
	    	    	if (name.equals("Stick"))
	    	    	{
	    	    		
	    	    		// The pairs go into fresh arrays that are assigned to the enclosing fields
	    	    		// only after all four parse. A pair that fails to parse therefore leaves
	    	    		// the enclosing arrays as they were.
	    	    		float[] tempPosX = new float[4];
	    	    		float[] tempPosY = new float[4];
	    	    		for (int i=0;i<4;i++)
	    	    		{
							String strPosX = stok.nextToken();
							if (strPosX!=null)
							{
								float val = Float.parseFloat(strPosX.trim());
								normalHud.posX = val;
							}
							// The item's own posX and posY are overwritten on each pass, so once
							// the loop ends they hold the fourth pair.
							tempPosX[i]=normalHud.posX;
							
							String strPosY = stok.nextToken();
							if (strPosY!=null)
							{
								float val = Float.parseFloat(strPosY.trim());
								normalHud.posY = val;
							}
							tempPosY[i]=normalHud.posY;
	    	    		}
	    	    		// The enclosing constructor later reads HudStick4PosX and HudStick4PosY
	    	    		// after this entry is built, and those reads replace these arrays.
	    	    		hudStickPosX=tempPosX;
	    	    		hudStickPosY=tempPosY;
	    	    	}
	    	    	else
	    	    	{
						String strPosX = stok.nextToken();
						if (strPosX!=null)
						{
							float val = Float.parseFloat(strPosX.trim());
							normalHud.posX = val;
						}

						String strPosY = stok.nextToken();
						if (strPosY!=null)
						{
							float val = Float.parseFloat(strPosY.trim());
							normalHud.posY = val;
						}
						
	    	    	}

					// Boolean.parseBoolean gives true only for "true" in any letter case; any
					// other text reads as false.
					String strVisible = stok.nextToken();
					if (strVisible!=null)
					{
						boolean val = Boolean.parseBoolean(strVisible.trim());
						normalHud.visible = val;
					}

	    	    }
	    	    else
	    	    {
	        	    // Too few tokens means nothing was parsed, so both modes are written back with
	        	    // their defaults, which puts a complete entry in the XML for the next load.
	        	    saveHud(); // store the default hud item in the settings
	    	    }

   	  
	    	   //vr Hud

	    	    if (name.equals("Stick"))
	    	    {
	    	       // The VR Stick string is held to its own minimum token count before any of it
	    	       // is read.
	    	       count=11;
	    	    }
	    	    
	    	    // The VR layout uses the same name with VR appended; for example, HUD reads HUDVR.
	    	    hudStr = getString(name+"VR");
	    	    stok =
	    	            new StringTokenizer(hudStr,",");
	    		
	    	    // Check if all settings are present. If not, gracefully
	    	    // accept exception
	    	    if (stok.countTokens()>=count)
	    	    {
					String strSize = stok.nextToken();
					if (strSize!=null)
					{
						float val = Float.parseFloat(strSize.trim());
						vrHud.size = val;
					}

	    	    	if (name.equals("Stick"))
	    	    	{
	    	    		
	    	    		float[] tempPosX = new float[4];
	    	    		float[] tempPosY = new float[4];
	    	    		for (int i=0;i<4;i++)
	    	    		{
							String strPosX = stok.nextToken();
							if (strPosX!=null)
							{
								float val = Float.parseFloat(strPosX.trim());
								vrHud.posX = val;
							}
							tempPosX[i]=vrHud.posX;
							
							String strPosY = stok.nextToken();
							if (strPosY!=null)
							{
								float val = Float.parseFloat(strPosY.trim());
								vrHud.posY = val;
							}
							tempPosY[i]=vrHud.posY;
	    	    		}
	    	    		hudStickPosXVR=tempPosX;
	    	    		hudStickPosYVR=tempPosY;
	    	    	}
	    	    	else
	    	    	{
						String strPosX = stok.nextToken();
						if (strPosX!=null)
						{
							float val = Float.parseFloat(strPosX.trim());
							vrHud.posX = val;
						}

						String strPosY = stok.nextToken();
						if (strPosY!=null)
						{
							float val = Float.parseFloat(strPosY.trim());
							vrHud.posY = val;
						}

	    	    	}

					String strVisible = stok.nextToken();
					if (strVisible!=null)
					{
						boolean val = Boolean.parseBoolean(strVisible.trim());
						vrHud.visible = val;
					}

	    	    }
	    	    else
	    	    {
	        	    // Writes the normal values parsed above together with the default VR values.
	        	    saveHud(); // store the default hud item in the settings
	    	    }

	    	    
	    	}
	    	 catch (Exception ex)
	    	    {
	        	    // Catches any token or parse failure, including a NumberFormatException from
	        	    // Float.parseFloat. Fields parsed before the failure are written back together
	        	    // with the remaining defaults. A failure in the normal part also skips reading
	        	    // the VR string, so VR keeps its defaults.
	        	    saveHud(); // store the default hud item in the settings
	    	    }

    	}
    	
        /**
         * Writes both modes in the four-token form size,x,y,visible. For example, the Logo
         * defaults are written as "0.6,0.02,0.02,false" under Logo and under LogoVR.
         */
        private void saveHud()
        {
                setChildText(name, normalHud.size+","+normalHud.posX+","+normalHud.posY+","+normalHud.visible);
                setChildText(name+"VR", vrHud.size  +","+vrHud.posX+","+vrHud.posY+","+vrHud.visible);
        }

    }
    
    
    /**
     * Raw map from element name to HudPair, filled only in the constructor. Every getter casts the
     * value to HudPair, so nothing else may be put in it.
     */
    private HashMap hudElements=new HashMap();
    /**
     * Normal-mode layout of the four on-screen sticks: x and y are indexed 0 to 3, one index per
     * stick. The initial zeros are replaced during construction.
     */
    private float hudStickSize;
    private float[] hudStickPosX={0,0,0,0};
    private float[] hudStickPosY={0,0,0,0};
    private boolean hudSticksVisible;

    /**
     * VR counterpart of the four-stick layout above. It is chosen by the same VR-mode test in each
     * stick getter and setter.
     */
    private float   hudStickSizeVR;
    private float[] hudStickPosXVR={0,0,0,0};
    private float[] hudStickPosYVR={0,0,0,0};
    private boolean hudSticksVisibleVR;

    /**
     * Read at construction and written back only by storeInput; nothing in this class reads it
     * otherwise.
     */
    private int movingSticksSizeFactor;

    private int statusLineFormat;
    
    private String playerName;
    
    private String sessionName;
    
    private String portName;

    private String publishedPortName;

    private String communicationPortName;

    private boolean serverAllowChange;
    
    private boolean serverShowGui;

    private boolean serverInternet;

    /**
     * Zoom key codes for the first view and for the second camera. Their defaults depend on
     * MainApp.isMac.
     */
    private int zoomInKey;
    
    private int zoomOutKey;

    private int zoomInKeyCam2;
    
    private int zoomOutKeyCam2;

    private boolean askQuitConfirmation;
    
    private boolean askDisconnectConfirmation;

    private boolean showDefaultWarning;
    
    /**
     * Info window position and size. After loading, width and height are always positive, because
     * the constructor replaces non-positive values.
     */
    private int infoWindowX;    
    private int infoWindowY;    
    private int infoWindowWidth;    
    private int infoWindowHeight;    

    private int chatWindowX;    
    private int chatWindowY;    
    private int chatWindowWidth;    
    private int chatWindowHeight;    

    private int terminalWindowX;    
    private int terminalWindowY;    
    private int terminalWindowWidth;    
    private int terminalWindowHeight;    

    /**
     * Both start empty, and no method in this class assigns them again.
     */
    private String selectedEnvironment;
    private String selectedHelicopter;
    
    private boolean showAllOptions;
    private String  defaultControllerName;
    private String  defaultIpName;

    private int preferredResolutionAirport;

    private int preferredResolutionScene;
    
    private int deepViewInt;
    
    private boolean showFiveChannelsWarning;
 
    private int fontSizeIndex;
    
    /**
     * Revisions read at startup. Their setters change only the fields, and save3 is what writes
     * them.
     */
    private int ressourcesRevision;
    private int libRevision;
    private int rotorTransparencyPercentage;
    
    private boolean pauseOnLostFocus;
    private boolean fullscreen;
    private boolean showPlayerNames;
    private boolean showPlayerNamesVR;
    
    private String lastSceneName;
    
    private boolean favoritesAirportOn;
    private boolean favoritesHelicopterOn;
    private boolean favoritesUtilityOn;
    private boolean favoritesSceneOn;
    private boolean favoritesFlightOn;
    private boolean favoritesCurveOn;
    private boolean favoritesFlyFunOn;
    /**
     * setDefaultInternetDeviceIndex changes this without writing it.
     * saveDefaultInternetDeviceIndex or save3 puts it into the XML.
     */
    private int defaultInternetDeviceIndex;
    
    
    /**
     * The first call builds the settings, which reads the whole file and builds every HUD pair.
     * Every later call returns that same object.
     */
    public static AppSettings2 getInstance() {
    	
    	if (instance==null)
    	{
    		instance = new AppSettings2();
    	}
    	
    	return instance;
    	
    }
    
    /**
     * Java runs the superclass constructor first and the field initializers next, so hudElements
     * and the stick arrays already exist when the body below uses them.
     */
    private AppSettings2()
    {
        // The file name is appended to the application path directly, with no separator added
        // here.
        super(  Paths.getApplicationPath() +
                "ApplicationSettings.xml" );

        // The environment and helicopter are parsed once here. Later changes go only to the XML
        // through setEnvironment and setHelicopter.
        environment = loadEnvironment();
        
        loadHelicopter();
        
        windowLayout = new ValuePair( getIntArrayOrDefault( "WindowSettings", ",", true, new int[] {1024, 600, 0, 0} ) );
        fullscreen=getBoolean("Fullscreen",false);
        
        // Language and country default to en and US when the keys are absent.
        language=getStringOrDefault("Language",false,"en");
        country=getStringOrDefault("Country",false,"US");
        
        // Each HudPair reads its normal and VR layout from the XML while it is built. The
        // arguments are the name, then size, x, y and visibility for normal mode, then the same
        // four for VR.
        hudElements.put("HUD",new AppSettings2.HudPair( "HUD",0.7f,0f,0f,false, 0.7f,0f,0f,false ));
        
        hudElements.put("SimpleHUD",new AppSettings2.HudPair( "SimpleHUD",0.7f,0f,0f,false, 0.7f,0f,0f,false  ));
        
        hudElements.put("Stick",new AppSettings2.HudPair( "Stick",0.7381127f,0.5f,0.12f,false, 0.7381127f,0.5f,0.12f,false  ));
      
        hudElements.put("Detail",new AppSettings2.HudPair( "Detail",0.5f*0.6f,1f,0f,false, 0.5f*0.6f,1f,0f,false  ));
        
        hudElements.put("Alt",new AppSettings2.HudPair( "Alt",0.5f,0f,0.3f,false, 0.5f,0f,0.3f,false  ));

        hudElements.put("Vario",new AppSettings2.HudPair( "Vario",0.5f,0f,0.7f,false, 0.5f,0f,0.7f,false  ));

        hudElements.put("AbsolutePosition",new AppSettings2.HudPair( "AbsolutePosition",0.5f,0f,0.7f,false, 0.5f,0f,0.7f,false  ));

        hudElements.put("AbsoluteAfterglowPosition",new AppSettings2.HudPair( "AbsoluteAfterglowPosition",0.5f,0f,0.7f,false, 0.5f,0f,0.7f,false  ));
        
        hudElements.put("AbsoluteHeight",new AppSettings2.HudPair( "AbsoluteHeight",0.5f,0f,0.7f,false, 0.5f,0f,0.7f,false  ));
        
        hudElements.put("PlaneLift",new AppSettings2.HudPair( "PlaneLift",0.5f,0f,0.7f,false, 0.5f,0f,0.7f,false  ));
        
        hudElements.put("Flaps",new AppSettings2.HudPair( "Flaps",0.5f,0f,0.7f,false, 0.5f,0f,0.7f,false  ));
        
        hudElements.put("Logo",new AppSettings2.HudPair( "Logo",0.6f,0.02f,0.02f,false, 0.6f,0.02f,0.02f,false  ));

        hudElements.put("Speed",new AppSettings2.HudPair( "Speed",0.5f,0.3f,0f,false, 0.5f,0.3f,0f,false  ));

        hudElements.put("IAS",new AppSettings2.HudPair( "IAS",0.5f,0.3f,0f,false, 0.5f,0.3f,0f,false  ));
        
        hudElements.put("G",new AppSettings2.HudPair( "G",0.5f,0f,0.7f,false, 0.5f,0f,0.7f,false  ));
        
        hudElements.put("Flaps",new AppSettings2.HudPair( "Flaps",0.5f,0f,0.7f,false, 0.5f,0f,0.7f,false  ));
        
        hudElements.put("Status",new AppSettings2.HudPair( "Status",0.5f,0f,0.02f,false, 0.5f,0f,0.02f,false  ));
        
        hudElements.put("Rpm",new AppSettings2.HudPair( "Rpm",1.0f,0.67f,0.6f,false, 1.0f,0.67f,0.6f,false  ));
        
        hudElements.put("TextHeight",new AppSettings2.HudPair( "TextHeight",1.0f,0.67f,0.567f,false, 1.0f,0.67f,0.567f,false  ));
        
        hudElements.put("TextFlightMode",new AppSettings2.HudPair( "TextFlightMode",1.0f,0.67f,0.567f,false, 1.0f,0.67f,0.567f,false  ));
        
        hudElements.put("TextSpeed",new AppSettings2.HudPair( "TextSpeed",1.0f,0.67f,0.5293f,false, 1.0f,0.67f,0.5293f,false  ));
        
        hudElements.put("TextController",new AppSettings2.HudPair( "TextController",1.0f,0.67f,0.5293f,false, 1.0f,0.67f,0.5293f,false  ));
        
        hudElements.put("Pitch",new AppSettings2.HudPair( "Pitch",1.0f,0.6556818f,0.639f,false, 1.0f,0.6556818f,0.639f,false  ));
        
        // BankAngle and PitchAngle are the two entries whose normal and VR default positions
        // differ.
        hudElements.put("BankAngle",new AppSettings2.HudPair( "BankAngle",1.0f,0.55f,0.2832f,false, 1.0f,0.6556818f,0.639f,false  ));
        
        hudElements.put("PitchAngle",new AppSettings2.HudPair( "PitchAngle",1.0f,0.48f,0.2832f,false, 1.0f,0.6556818f,0.639f,false  ));
        
        hudElements.put("Slip",new AppSettings2.HudPair( "Slip",0.7f,0.5f,0f,false, 0.7f,0.5f,0.0f,false  ));
        
        hudElements.put("SideSlip",new AppSettings2.HudPair( "SideSlip",0.7f,0.5f,0.1f,false, 0.7f,0.5f,0.1f,false  ));
        
        hudElements.put("Stall",new AppSettings2.HudPair( "Stall",0.5f,1f,0.5f,false, 0.5f,1f,0.5f,false  ));
        
        hudElements.put("Wind",new AppSettings2.HudPair( "Wind",0.5f,1f,0.2f,false, 0.5f,1f,0.2f,false  ));

        // KeyboardDisplay is the only element visible by default, and only in normal mode.
        hudElements.put("KeyboardDisplay",new AppSettings2.HudPair( "KeyboardDisplay",1f,0f,0f,true, 1f,0f,0f,false  ));
        
        hudElements.put("ClockDisplay",new AppSettings2.HudPair( "ClockDisplay",1f,0f,0f,false, 1f,0f,0f,false  ));

        hudElements.put("TimerDisplay",new AppSettings2.HudPair( "TimerDisplay",1f,0f,0f,false, 1f,0f,0f,false  ));
        
        hudElements.put("Dot",new AppSettings2.HudPair( "Dot",1f,0f,0f,false, 1f,0f,0f,false  ));

         
        movingSticksSizeFactor=getInt("MovingSticksSizeFactor",false,0);
        
        
        
        // The Stick entry above is built before these reads, so the arrays read here replace any
        // it stored. The default positions are (0.25,0.75), (0.75,0.75), (0.25,0.25) and
        // (0.75,0.25) for sticks 0 to 3.
        hudStickSize=getFloat("HudStick4Size",false, 0.5f );
        hudStickPosX=getFloatArray("HudStick4PosX",",", new float[]{0.25f, 0.75f, 0.25f, 0.75f} );
        hudStickPosY=getFloatArray("HudStick4PosY",",", new float[]{0.75f, 0.75f, 0.25f, 0.25f} );
        hudSticksVisible=getBoolean("HudSticks4Visible",false);

        hudStickSizeVR=getFloat("HudStick4SizeVR",false, 0.5f );
        hudStickPosXVR=getFloatArray("HudStick4PosXVR",",", new float[]{0.25f, 0.75f, 0.25f, 0.75f} );
        hudStickPosYVR=getFloatArray("HudStick4PosYVR",",", new float[]{0.75f, 0.75f, 0.25f, 0.25f} );
        hudSticksVisibleVR=getBoolean("HudSticks4VisibleVR",false);

        statusLineFormat=getInt("StatusLineFormat",false,0);
        
        playerName=getStringOrDefault("PlayerName",false,"");
        
        sessionName=getStringOrDefault("SessionName",false,"session");

        portName=getStringOrDefault("PortName",false,"2345");
        
        publishedPortName=getStringOrDefault("PublishedPortName",false,"");

        communicationPortName=getStringOrDefault("CommunicationPortName",false,"8080");

        serverAllowChange=getBoolean("ServerAllowChange",true);
        
        serverShowGui=getBoolean("ServerShowGui",true);
        
        serverInternet=getBoolean("ServerInternet",true); 
        
        // The defaults for the four zoom keys differ between Mac and other platforms. Stored
        // values are used on either platform.
        if ( MainApp.isMac )
        {
            zoomInKeyCam2= getInt("ZoomInKeyCam2",false,7);
            zoomOutKeyCam2= getInt("ZoomOutKeyCam2",false,8);
            zoomInKey= getInt("ZoomInKey",false,9);
            zoomOutKey= getInt("ZoomOutKey",false,10);
        }
        else
        {
            zoomInKeyCam2= getInt("ZoomInKeyCam2",false,67);
            zoomOutKeyCam2= getInt("ZoomOutKeyCam2",false,68);
            zoomInKey= getInt("ZoomInKey",false,87);
            zoomOutKey= getInt("ZoomOutKey",false,88);
            
        }
        
        rotorTransparencyPercentage=getInt("RotorTransparencyPercentage",false,100);
        
        askQuitConfirmation=getBoolean("AskQuitConfirmation",true);
        
        askDisconnectConfirmation=getBoolean("AskDisconnectConfirmation",true);
        
        showDefaultWarning=getBoolean("ShowDefaultWarning",false);
        
        showAllOptions=getBoolean("ShowAllOptions",false);
        
        defaultControllerName=getStringOrDefault("DefaultControllerName",false,"");
        
        defaultIpName=getStringOrDefault("DefaultIPname",false,"");
        
        pauseOnLostFocus=getBoolean("PauseOnLostFocus",false);
        
        // InfoWindow holds x,y,width,height. A null result or any length other than four falls
        // back to 10,370,300,150.
        int [] ints =  getIntArray("InfoWindow",",");
        if ((ints!=null) && (ints.length==4))
        {
            infoWindowX=ints[0];  
            infoWindowY=ints[1];  
            infoWindowWidth=ints[2];  
            infoWindowHeight=ints[3];
        }
        else
        {
            infoWindowX=10;  
            infoWindowY=370;  
            infoWindowWidth=300;  
            infoWindowHeight=150;            
        }

        // Each non-positive dimension is replaced on its own. For example, 10,370,0,-5 becomes
        // 10,370,300,150.
        if (infoWindowHeight<=0)
        {
            infoWindowHeight=150;            
        }

        if (infoWindowWidth<=0)
        {
            infoWindowWidth=300;            
        }
        
        
        // ChatWindow accepts four ints, or two ints as a position with a 300 by 300 size. For
        // example, "40,60" gives 40,60,300,300; anything else gives 10,50,300,300. Stored sizes
        // are taken as they are.
        ints =  getIntArray("ChatWindow",",");
        if (  (ints!=null) && ((ints.length==4)) )
        {
        	chatWindowX=ints[0];
        	chatWindowY=ints[1];
        	chatWindowWidth=ints[2];
        	chatWindowHeight=ints[3];
        }
        else
        if ( (ints!=null) && (ints.length==2) )
        {
        	chatWindowX=ints[0];
        	chatWindowY=ints[1];
        	chatWindowWidth=300;
        	chatWindowHeight=300;
        }
        else
        {
            chatWindowX=10;  
            chatWindowY=50;  
            chatWindowWidth=300;  
            chatWindowHeight=300;            
        }
        
        // TerminalWindow follows the same three cases as the chat window, with the same fallback
        // values.
        ints =  getIntArray("TerminalWindow",",");
        if (  (ints!=null) && ((ints.length==4)) )
        {
        	terminalWindowX=ints[0];
        	terminalWindowY=ints[1];
        	terminalWindowWidth=ints[2];
        	terminalWindowHeight=ints[3];
        }
        else
            if ( (ints!=null) && (ints.length==2) )
        {
        	terminalWindowX=ints[0];
        	terminalWindowY=ints[1];
        	terminalWindowWidth=300;
        	terminalWindowHeight=300;
        }
        else
        {
            terminalWindowX=10;  
            terminalWindowY=50;  
            terminalWindowWidth=300;  
            terminalWindowHeight=300;            
        }

        
        selectedEnvironment="";
        selectedHelicopter="";
        
        deepViewInt=getInt("DeepViewInt",false,0);
        
        showFiveChannelsWarning=getBoolean("ShowFiveChannelsWarning",true);
        
        preferredResolutionAirport=getInt("PreferredResolutionAirport",false,1);
                        
        preferredResolutionScene=getInt("PreferredResolutionScene",false,1);
        
        // The default font size index is 3 on MainApp.isMacArm64 and 1 otherwise.
        fontSizeIndex=getInt("FontSizeIndex",false, MainApp.isMacArm64 ? 3:1 ); 
        
        ressourcesRevision=getInt("RessourcesRevision",false,2675);
        libRevision=getInt("LibRevision",false,2675);
        
        // Player-name display defaults to on in VR and off in normal mode.
        showPlayerNamesVR=getBoolean("ShowPlayerNamesVR",true);
        showPlayerNames=getBoolean("ShowPlayerNames",false);
        
        lastSceneName=getStringOrDefault("LastSceneName",false,"");
        
        favoritesAirportOn=getBoolean("FavoritesAirportOn",false);
        favoritesHelicopterOn=getBoolean("FavoritesHelicopterOn",false);
        favoritesUtilityOn=getBoolean("FavoritesUtilityOn",false);
        favoritesSceneOn=getBoolean("FavoritesSceneOn",false);
        favoritesFlightOn=getBoolean("FavoritesFlightOn",false);
        favoritesCurveOn=getBoolean("FavoritesCurveOn",false);
        favoritesFlyFunOn=getBoolean("FavoritesFlyFunOn",false);
        
        defaultInternetDeviceIndex=getInt("DefaultInternetDeviceIndex",false,0);
    }

    /**
     * Writes the field as decimal text. save3 calls this right after clearing the content.
     */
    public void saveDefaultInternetDeviceIndex()
    {
    	setChildText("DefaultInternetDeviceIndex", Integer.toString(defaultInternetDeviceIndex));
    }
    
    public int getFontSizeIndex()
    {
        return fontSizeIndex;
        
    }
    
    public String getLanguage()
    {
        return language;
        
    }
    
    public String getCountry()
    {
        return country;
        
    }

    /**
     * Chooses the VR or normal item by the current VR mode on every call. The key must be one of
     * the names put in the constructor; any other key gets null from the map and throws
     * NullPointerException here.
     */
    public float getHudScale(String key)
    {
    	if (MainApp.getUtilities().isVrMode())
    	{
    	  return ((HudPair)hudElements.get(key)).vrHud.size;
    	}
    	else
    	{
      	  return ((HudPair)hudElements.get(key)).normalHud.size;
    	}
    }
    
    /**
     * Same VR switch and key rule as getHudScale; getPosX is another name for this method.
     */
    public float getHudElementPosX(String key)
    {
    	if (MainApp.getUtilities().isVrMode())
    	{
    	  return ((HudPair)hudElements.get(key)).vrHud.posX;
    	}
    	else
    	{
      	  return ((HudPair)hudElements.get(key)).normalHud.posX;
    	}
    }

    /**
     * Same VR switch and key rule as getHudScale, returning the y position.
     */
    public float getPosY(String key)
    {
    	if (MainApp.getUtilities().isVrMode())
    	{
    	  return ((HudPair)hudElements.get(key)).vrHud.posY;
    	}
    	else
    	{
      	  return ((HudPair)hudElements.get(key)).normalHud.posY;
    	}
    }

    /**
     * Same VR switch and key rule; the VR visibility is independent of the normal one.
     */
    public boolean isHudElementVisible(String key)
    {
    	if (MainApp.getUtilities().isVrMode())
    	{
    	  return ((HudPair)hudElements.get(key)).vrHud.visible;
    	}
    	else
    	{
      	  return ((HudPair)hudElements.get(key)).normalHud.visible;
    	}
    }

    /**
     * The stick getters follow the same VR switch as the HUD getters, but read the dedicated stick
     * fields instead of the map.
     */
    public float getHudStickSize()
    {
    	if (MainApp.getUtilities().isVrMode())
    	{
    	  return hudStickSizeVR;
    	}
    	else
    	{
    	  return hudStickSize;
    	}
    }

    /**
     * Returns the stored array itself, so writing into it changes the settings in memory without
     * writing the XML.
     */
    public float[] getHudStickPosX()
    {
    	if (MainApp.getUtilities().isVrMode())
    	{
    	  return hudStickPosXVR;
    	}
    	else
    	{
    	  return hudStickPosX;
    	}
    }

    public float[] getHudStickPosY()
    {
    	if (MainApp.getUtilities().isVrMode())
    	{
    	  return hudStickPosYVR;
    	}
    	else
    	{
    	  return hudStickPosY;
    	}    	
    }

    public boolean isHudSticksVisible()
    {
    	if (MainApp.getUtilities().isVrMode())
    	{
    	  return hudSticksVisibleVR;
    	}
    	else
    	{
    	  return hudSticksVisible;
    	}
    	
    }

    public int getStatusLineFormat()
    {
        return statusLineFormat;
        
    }

    public String getPlayerName()
    {
        return playerName;
    }
    
    public String getPortName()
    {
        return portName;
    }
    
    public String getPublishedPortName()
    {
        return publishedPortName;
    }

    public String getCommunicationPortName()
    {
        return communicationPortName;
    }

    public boolean isServerAllowChange()
    {
        return serverAllowChange;
    }

    public boolean isServerShowGui()
    {
        return serverShowGui;
    }

    public boolean isServerInternet()
    {
        return serverInternet;
    }

    public String getSessionName()
    {
        return sessionName;
    }

    public int getZoomInKey()
    {
        return zoomInKey;
    }

    public int getZoomOutKey()
    {
        return zoomOutKey;
    }

    public int getZoomInKeyCam2()
    {
        return zoomInKeyCam2;
    }

    public int getZoomOutKeyCam2()
    {
        return zoomOutKeyCam2;
    }

    public boolean isAskQuitConfirmation()
    {
        return askQuitConfirmation;
    }

    public boolean isAskDisconnectConfirmation()
    {
        return askDisconnectConfirmation;
    }

    public boolean isShowDefaultWarning()
    {
        return showDefaultWarning;
    }
      
    public String getDefaultControllerName()
    {
        return defaultControllerName;
    }
 
    public int getInfoWindowX()
    {
        return infoWindowX;
    }
   
    public int getInfoWindowY()
    {
        return infoWindowY;
    }

    public int getInfoWindowWidth()
    {
        return infoWindowWidth;
    }
    
    public int getInfoWindowHeight()
    {
        return infoWindowHeight;
    }
    
    public int getChatWindowX()
    {
        return chatWindowX;
    }
    
    public int getChatWindowY()
    {
        return chatWindowY;
    }
    
    public int getChatWindowWidth()
    {
        return chatWindowWidth;
    }

    public int getChatWindowHeight()
    {
        return chatWindowHeight;
    }

    public int getTerminalWindowX()
    {
        return terminalWindowX;
    }
    
    public int getTerminalWindowY()
    {
        return terminalWindowY;
    }

    public int getTerminalWindowWidth()
    {
        return terminalWindowWidth;
    }
    
    public int getTerminalWindowHeight()
    {
        return terminalWindowHeight;
    }
       
    public int getDeepViewInt()
    {
        return deepViewInt;
    }
 
    public int getPreferredResolutionAirport()
    {
        return preferredResolutionAirport;
    }
    
    public int getPreferredResolutionScene()
    {
        return preferredResolutionScene;
    }
    
    /**
     * Updates the field and the XML child together. For example, 2 is stored as the text 2, and
     * storeDefaults writes it again.
     */
    public void setPreferredResolutionAirport( int i)
    {
        preferredResolutionAirport=i;
        setChildText("PreferredResolutionAirport", String.valueOf(i));
    }
    
    public void setPreferredResolutionScene( int i)
    {
        preferredResolutionScene=i;
        setChildText("PreferredResolutionScene", String.valueOf(i));
    }
    
    /**
     * Writes the layout and a Fullscreen flag equal to the argument. The fullscreen field is
     * updated to the same value.
     */
    public void setFullscreen( boolean fullscreen)
    {
        this.fullscreen = fullscreen;
        setChildText("WindowSettings", windowLayout.toString2());
        setChildText("Fullscreen", Boolean.toString(fullscreen));
    }
    
    /**
     * Stores the trimmed name; for example, "  Pilot " becomes "Pilot". A null argument throws
     * NullPointerException from trim.
     */
    public void setPlayerName( String playerName )
    {
        this.playerName = playerName.trim();
        setChildText("PlayerName", this.playerName);
    }
    
    /**
     * The session, port and published port setters all trim their argument and write the trimmed
     * text, so a null argument throws.
     */
    public void setSessionName( String sessionName )
    {
        this.sessionName = sessionName.trim();
        setChildText("SessionName", this.sessionName);
    }
    
    public void setPortName( String portName )
    {
        this.portName = portName.trim();
        setChildText("PortName", this.portName);
    }
    
    public void setPublishedPortName( String publishedPortName )
    {
        this.publishedPortName = publishedPortName.trim();
        setChildText("PublishedPortName", this.publishedPortName);

    }

    public void setCommunicationPortName( String communicationPortName )
    {
        this.communicationPortName = communicationPortName.trim();
        setChildText("CommunicationPortName", this.communicationPortName);

    }
    
    /**
     * The Boolean argument is unboxed on assignment, so null throws NullPointerException before
     * anything is written.
     */
    public void setServerAllowChange( Boolean serverAllowChange )
    {
        this.serverAllowChange = serverAllowChange;
        setBoolean("ServerAllowChange", this.serverAllowChange);

    }
    
    public void setServerShowGui( Boolean serverShowGui )
    {
        this.serverShowGui = serverShowGui;
        setBoolean("ServerShowGui", this.serverShowGui);

    }

    public void setServerInternet( Boolean serverInternet )
    {
        this.serverInternet = serverInternet;
        setBoolean("ServerInternet", this.serverInternet);

    }

    /**
     * Limits a position to 0..1: -0.2 gives 0, 1.3 gives 1 and 0.4 is kept. NaN fails both tests
     * and is returned as NaN.
     */
    private static float clampUnit(float v) {
        if (v < 0) v = 0;
        if (v > 1) v = 1;
        return v;
    }

    /**
     * Updates only the item for the current mode and clamps both positions but not the size. It
     * then writes both modes of that element through saveHud. An unknown key throws
     * NullPointerException before any field changes.
     */
    public void setHudElement(String key,float size, float posX, float posY, boolean visible )
    {
    	HudPair.HudItem hudItem;

    	if (MainApp.getUtilities().isVrMode())
    	{
    		hudItem=((AppSettings2.HudPair)hudElements.get(key)).vrHud;
    	}
    	else
    	{
     		hudItem=((AppSettings2.HudPair)hudElements.get(key)).normalHud;
    	}

        hudItem.size=size;
        posX = clampUnit(posX);
        hudItem.posX=posX;
        posY = clampUnit(posY);
        hudItem.posY=posY;
        hudItem.visible=visible;

        ((AppSettings2.HudPair)hudElements.get(key)).saveHud();
    }

    /**
     * Stores the given arrays themselves, not copies, for the current mode. It then writes all
     * eight stick keys for both modes, so the other mode's values are rewritten unchanged.
     */
    public void setHudSticks(float size, float[] posX, float[] posY, boolean visible )
    {
    	if (MainApp.getUtilities().isVrMode())
    	{
    		hudStickSizeVR=size;
    		hudStickPosXVR=posX;
    		hudStickPosYVR=posY;
    		hudSticksVisibleVR=visible;
    	}
    	else
    	{
    		hudStickSize=size;
    		hudStickPosX=posX;
    		hudStickPosY=posY;
    		hudSticksVisible=visible;
    	}
    	
        // Each array is indexed 0 to 3, so an array shorter than four throws
        // ArrayIndexOutOfBoundsException here, after the fields have already been assigned. For
        // example, positions are written as "0.25,0.75,0.25,0.75".
        setChildText("HudStick4Size", ""+hudStickSize);
        setChildText("HudStick4PosX",hudStickPosX[0]+","+hudStickPosX[1]+","+hudStickPosX[2]+","+hudStickPosX[3]);
        setChildText("HudStick4PosY", hudStickPosY[0]+","+hudStickPosY[1]+","+hudStickPosY[2]+","+hudStickPosY[3]);
        setChildText("HudSticks4Visible", ""+hudSticksVisible);

        setChildText("HudStick4SizeVR",""+hudStickSizeVR);
        setChildText("HudStick4PosXVR", hudStickPosXVR[0]+","+hudStickPosXVR[1]+","+hudStickPosXVR[2]+","+hudStickPosXVR[3]);
        setChildText("HudStick4PosYVR", hudStickPosYVR[0]+","+hudStickPosYVR[1]+","+hudStickPosYVR[2]+","+hudStickPosYVR[3]);
        setChildText("HudSticks4VisibleVR", ""+hudSticksVisibleVR);
    }

    /**
     * Writes the field as loaded, since nothing in this class changes showAllOptions.
     */
    public void saveShowAllOptions()
    {
        setBoolean("ShowAllOptions", showAllOptions);
    }

    public void setDeepViewInt( int deepViewInt)
    {
        this.deepViewInt = deepViewInt;
        setInt("DeepViewInt", this.deepViewInt);
    }
    
    /**
     * Takes the values as given, with no check on width or height. The constructor's fallback for
     * non-positive sizes applies only when the file is read again.
     */
    public void setInfoWindow( int x, int y, int w, int h )
    {
        infoWindowX=x;
        infoWindowY=y;
        infoWindowWidth=w;
        infoWindowHeight=h;

        saveInfoWindow();
    }

    private void saveInfoWindow()
    {
        setChildText("InfoWindow", infoWindowX+","+infoWindowY+","+infoWindowWidth+","+infoWindowHeight);
    }

    /**
     * Stores the rectangle and writes all four values as x,y,width,height, the four-int form the
     * constructor reads first.
     */
    public void setChatWindow( int x, int y, int w, int h )
    {
        chatWindowX=x;
        chatWindowY=y;
        chatWindowWidth=w;
        chatWindowHeight=h;

        saveChatWindow();
    }

    public void setTerminalWindow( int x, int y, int w, int h )
    {
        terminalWindowX=x;
        terminalWindowY=y;
        terminalWindowWidth=w;
        terminalWindowHeight=h;

        saveTerminalWindow();
    }

    private void saveChatWindow()
    {
        setChildText("ChatWindow", chatWindowX+","+chatWindowY+","+chatWindowWidth+","+chatWindowHeight);
    }

    private void saveTerminalWindow()
    {
        setChildText("TerminalWindow", terminalWindowX+","+terminalWindowY+","+terminalWindowWidth+","+terminalWindowHeight);
    }

    
    public String getSelectedEnvironment()
    {
        return selectedEnvironment;
        
    }

    public String getSelectedHelicopter()
    {
        return selectedHelicopter;
        
    }

    /**
     * Clears the content first, then writes back the internet device index, the trimmed network
     * names, the server flags, the three window rectangles, both revisions, the player-name flags
     * and the last scene name from their fields. HUD layouts, window layout, fullscreen and the
     * values covered by storeInput and storeDefaults are not written here.
     */
    public void save3()
    {
    	clearContent();
    	
    	saveDefaultInternetDeviceIndex();
    	
        setPlayerName(playerName);
        
        setSessionName(sessionName);
        
        setPortName(portName);
        
        setPublishedPortName(publishedPortName);
                
        setCommunicationPortName(communicationPortName);
                
        setServerAllowChange(serverAllowChange);
        
        setServerShowGui(serverShowGui);

        setServerInternet(serverInternet);
        
        saveInfoWindow(); 

        saveChatWindow(); 

        saveTerminalWindow(); 
       
        
        setInt("RessourcesRevision", ressourcesRevision);
        setInt("LibRevision", libRevision);

        setBoolean("ShowPlayerNamesVR", showPlayerNamesVR);
        setBoolean("ShowPlayerNames", showPlayerNames);

        saveLastSceneName();

    }

    /**
     * The has, put, putBoolean and putInt methods pass keys and values straight to the XML helpers
     * without touching any cached field.
     */
    public boolean has(String child) {
    	return hasChild(child);
    }

    /**
     * A key written here that the constructor also reads is not reflected in the matching field
     * until the next construction.
     */
    public void put(String key, String value) {
    	setChildText(key, value);
    }

    public void putBoolean(String key, boolean value) {
    	setBoolean(key, value);
    }

    public void putInt(String key, int value) {
    	setInt(key, value);
    }

    /**
     * Same VR switch and key rule as getHudElementPosX.
     */
    public float getPosX(String key) {
    	return getHudElementPosX(key);
    }

    /**
     * Read from the XML on every call rather than cached, with -1 as the default.
     */
    public int getMainAirportIndex() {
    	return getInt("MainAirportIndex", false, -1);
    }

    public void setMainAirportIndex(int index) {
    	setInt("MainAirportIndex", index);
    }

    /**
     * Read on every call like the main airport index, with the same -1 default.
     */
    public int getSecondAirportIndex() {
    	return getInt("SecondAirportIndex", false, -1);
    }

    public void setSecondAirportIndex(int index) {
    	setInt("SecondAirportIndex", index);
    }

    /** Comma separated paths of the last models, newest first. */
    public String getRecentHelis() {
    	return getStringOrDefault("RecentHelis", false, "");
    }

    /** Comma separated paths of the last airports, newest first. */
    public String getRecentAirports() {
    	return getStringOrDefault("RecentAirports", false, "");
    }

    /** The camera mode of the first view, kept over a restart. */
    public void setCameraMode(int mode) {
    	setInt("CameraMode", mode);
    }

    /**
     * Read from the XML on each call, with false as the default.
     */
    public boolean isStartPaused() {
    	return getBoolean("StartPaused", false);
    }

    /** The folder flights are loaded from and saved to. */
    public void setFlightDirectory(String directory) {
    	setChildText("FlightDirectory", directory);
    }

    /** Writes back the display values that save3 does not: deep view and moving sticks size. */
    public void storeInput() {
    	setDeepViewInt(deepViewInt);
    	setInt("MovingSticksSizeFactor", movingSticksSizeFactor);
    }

    /** Writes back the defaults that save3 does not: options shown, resolutions and IP name. */
    public void storeDefaults() {
    	saveShowAllOptions();
    	setPreferredResolutionAirport(preferredResolutionAirport);
    	setPreferredResolutionScene(preferredResolutionScene);
    	setChildText("DefaultIPname", defaultIpName);
    }

    @Override
    public boolean hasChild(String child) {
    	return super.hasChild(child);
    }

    /**
     * A null reference writes an empty key. Only the XML changes; the environment field keeps its
     * startup value.
     */
    public void setEnvironment(AssetRef ref) {
    	String key = "";
    	if (ref != null)
    		key = ref.getKey();
    	setChildText("EnvironmentToLoad", key);
    }

    @Override
    public AssetRef getModel()
    {
    	return environment;
    }
    
    private void loadHelicopter()
    {
    	// Cleared first, so any early return or exception leaves no helicopter.
    	helicopters = null;
    	
    	try
    	{
    		String key = "HelicopterToLoad";
    		String helicopter = null;

    		// When the key is absent, the default path is used.
    		helicopter = getStringOrDefault(key, false, "helicopter/Goblin_Kraken/Goblin_Kraken.obj");
    		if (helicopter == null)
    			return;

    		// Only values ending in .obj are accepted. Any other value, including an empty one,
    		// leaves helicopters null.
    		if (!helicopter.endsWith(".obj")) {
    			return;
    		}

    		// A single ModelSpec with both flags false, so getModelComponents returns a
    		// one-element array.
    		helicopters = new ModelSpec[]{new ModelSpec(helicopter, false, false)};

    		return;
    		
    	}
    	catch (Exception pEx)
    	{
    		// The failure is only logged to the console, and helicopters stays null.
    		ConsoleLog.getInstance().addLine("Problems while reading heli");
    	}
    	
    }
    
    private AssetRef loadEnvironment()
    {

		AssetRef result = null;
		
    	// The value has the form file,displayName; the default splits into the file
    	// SkyBox/MVA-Almere/MVA-Almere and the name SkyBox.
    	String envToLoad=getStringOrDefault("EnvironmentToLoad",false,"SkyBox/MVA-Almere/MVA-Almere,SkyBox");

    	try
    	{
	    	// The split is at the first comma, and both parts are trimmed. Without a comma,
	    	// indexOf gives -1, substring throws, and the catch leaves the result null.
	    	String file=envToLoad.substring(0,envToLoad.indexOf(",")).trim();
	    	String displayName=envToLoad.substring(envToLoad.indexOf(",")+1).trim();
	    	
	    	result = new AssetRef(file, displayName);
	    	
	    }
		catch (Exception pEx)
		{
			
		}
		
		return result;
		
    }
    
	@Override
	public AbstractModel[] getModelComponents() {
		return helicopters;
	}

    /**
     * Writes the model's display name, or an empty string for null. loadHelicopter accepts that
     * text at the next construction only if it ends in .obj.
     */
    public void setHelicopter(AbstractModel model)
    {
    	if (model != null)
    		setChildText("HelicopterToLoad", model.getDisplayName());
    	else
    		setChildText("HelicopterToLoad", "");
    }
   
    public boolean isShowFiveChannelsWarning()
    {
        return showFiveChannelsWarning;
    }
    
    /**
     * Changes the layout and the fullscreen field in memory only, setting the height before the
     * width. setFullscreen is what writes both to the XML.
     */
    public void setWindowLayout(int width, int height, boolean fullscreen)
    {
    	windowLayout.setHeight(height, fullscreen);
    	windowLayout.setWidth(width, fullscreen);
    	this.fullscreen = fullscreen;
    }
    
    public int getWindowWidth() { return windowLayout.getWidth(); }
    public int getWindowHeight() { return windowLayout.getHeight(); }
    public int getWindowedWidth() { return windowLayout.getWindowedWidth(); }
    public int getWindowedHeight() { return windowLayout.getWindowedHeight(); }
    public boolean isFullscreen() { return fullscreen; }

    public boolean isPauseOnLostFocus()
    {
    	return pauseOnLostFocus;
    }
    
    public int getRessourcesRevision()
    {
    	return ressourcesRevision;
    }
    
    public int getLibRevision()
    {
    	return libRevision;
    }
    
    public int getRotorTransparencyPercentage()
    {
    	return rotorTransparencyPercentage;
    }
    
    public void setRessourcesRevision(int i)
    {
    	ressourcesRevision=i;
    }

    public void setLibRevision(int i)
    {
    	libRevision=i;
    }

    /**
     * Each of these three methods returns a new empty Vector on every call, so anything added to
     * it is not kept.
     */
    @Override
    public Vector getParts()
    {
    	return new Vector();
    }
    
    @Override
    public Vector getConnections()
    {
    	return new Vector();
    }
    
    @Override
    public Vector getLabels()
    {
    	return new Vector();
    }
    
    /**
     * The mode comes from the vr argument, not from the current VR mode the HUD methods test. The
     * field and the XML child change together.
     */
    public void setShowPlayerNames(boolean show,boolean vr)
    {
    	if (vr)
    	{
        	showPlayerNamesVR=show;
        	setBoolean("ShowPlayerNamesVR", show);
    	}
    	else
    	{
            showPlayerNames=show;
            setBoolean("ShowPlayerNames", show);
    	}
    	
    }
    
    public boolean isShowPlayerNames(boolean vr)
    {
    	if (vr) return showPlayerNamesVR;
    	else    return showPlayerNames;
    }
    
    private void saveLastSceneName()
    {
    	setChildText("LastSceneName", lastSceneName);
    }

    /**
     * Updates the field and writes it at once; save3 writes the same value again.
     */
    public void setLastSceneName(String vSceneName)
    {
    	lastSceneName=vSceneName;
    	saveLastSceneName();
    }
    
    public String getLastSceneName()
    {
    	return lastSceneName;
    }
           
    /**
     * The favorites flags are read once at construction, and this class has no setters or writes
     * for them.
     */
    public boolean isFavoritesAirportOn()
    {
    	return favoritesAirportOn;
    }

    public boolean isFavoritesHelicopterOn()
    {
    	return favoritesHelicopterOn;
    }

    public boolean isFavoritesUtilityOn()
    {
    	return favoritesUtilityOn;
    }

    public boolean isFavoritesSceneOn()
    {
    	return favoritesSceneOn;
    }
       
    public boolean isFavoritesFlightOn()
    {
    	return favoritesFlightOn;
    }

    public boolean isFavoritesCurveOn()
    {
    	return favoritesCurveOn;
    }
       
    public boolean isFavoritesFlyFunOn()
    {
    	return favoritesFlyFunOn;
    }

    /**
     * Changes the field only. saveDefaultInternetDeviceIndex or save3 writes it to the XML.
     */
    public void setDefaultInternetDeviceIndex(int _defaultInternetDeviceIndex)
    {
    	defaultInternetDeviceIndex = _defaultInternetDeviceIndex;
    	
    }
    
    public int getDefaultInternetDeviceIndex()
    {
    	return defaultInternetDeviceIndex;
    }
    
}
