/*
 * Configures the inherited simple helicopter model from the training settings, then times each
 * run. applyForces steps the model and an idle clock; markLanding records and shows a descent rate
 * once per run; and the vehicle is reset five seconds after that mark. Table indexes taken from
 * the settings pick the altitude offset, the heading bias and two timing values, and loadSettings
 * runs at construction and again in onStart. resetTimes must run before a run, because only its
 * markTime of -1 lets markLanding record.
 */
package net.ZaldeVel.training;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.app.ModeToggle;
import net.ZaldeVel.ab.balloon.EmergencyPopup;
import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.hud.Effect;
import net.ZaldeVel.mode.FlightMode;
import net.ZaldeVel.mode.FlightModeManager;
import net.ZaldeVel.rotor.Lengthy;
import net.ZaldeVel.rotor.Tickable;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.ui.training.TrainingCallback;

import org.openmali.vecmath2.Matrix3f;
import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Vector3f;

public final class EmergencyTraining extends SimpleHelicopterModel implements TrainingCallback, net.ZaldeVel.training.FlightMode
{
    private float idleTime = 0f, markTime = 0f, markY = 0f, hoverTime = 0f, minHeight = 0f;
    private FlightSimulation helicopter = null;
    private final float gravityLimit = 5f;
    /**
     * Created lazily by ensureTimer; it displays the recorded descent rate.
     */
    private Effect timer = null;
    private boolean active = false;
    
    /**
     * Four tables are indexed by settings in loadSettings: altitudes by height, speeds by time
     * (into hoverTime), times by speed (into minHeight) and angles by view (into headingBias).
     * Each times entry is its number divided by 3.6, so 25 gives about 6.94; an index past a
     * table's end throws ArrayIndexOutOfBoundsException.
     */
    private float[] altitudes = new float[]
    {
            200f,
            175f,
            150f,
            140f,
            130f,
            120f,
            110f,
            100f,
            90f,
            80f,
            70f,
            60f,
            50f,
            40f,
            30f
    },
                    
    speeds = new float[]
    {
            0.1f,
            0.5f,
            1f,
            1.5f,
            2f,
            3f
    },
                
    times = new float[]
    {
            0f,
            25f / ( ( 60f * 60f ) / 1000f ),
            50f / ( ( 60f * 60f ) / 1000f ),
            75f / ( ( 60f * 60f ) / 1000f ),
            100f / ( ( 60f * 60f ) / 1000f ),
            150f / ( ( 60f * 60f ) / 1000f ),
            200f / ( ( 60f * 60f ) / 1000f )
    },
    
    angles = new float[]
    {
            0f,
            (float)( Math.PI / 2f ),
            (float)( Math.PI ),
            (float)( ( 3f * Math.PI ) / 2f ),
            (float)( ( 1.75f * Math.PI ) / 1f ),
            (float)( Math.PI / 4f ),
            (float)( ( 3f * Math.PI ) / 4f ),
            (float)( ( 5f * Math.PI ) / 4f )
    };
    
    private void ensureTimer()
    {
        if( timer == null )
        {
            timer = new Effect( 0f );
        }
    }

    public EmergencyTraining(Point3f position, Vector3f velocity, Vector3f forward, Matrix3f transform, Vector3f centerOfMass)
	{
		super(position,velocity,forward,transform,centerOfMass);

        loadSettings();

        active = false;
        idleTime = 0f;

        ensureTimer();
    }

    public final void setHelicopter( FlightSimulation currentGame )
    {
        helicopter = currentGame;
    }


    /**
     * Records the landing at most once per run: it returns if a mark exists (markTime ≥ 0) or if
     * no more than 0.5 s of idle time has passed; markY is the negated vertical velocity, so a
     * descent at -2 is stored as 2.
     */
    public final void markLanding()
    {
        if( ( markTime >= 0f ) || ( idleTime <= 0.5 ) )
        {
            return;
        }

        markTime = idleTime;
        markY = -velocity.getY();

        if( timer == null )
        {
            ensureTimer();
        }

        timer.showDescentRate( markY, helicopter );
        
        // The idle tick is counted only when a mark is actually recorded.
        TrainingManager.getInstance().addIdleTick();
    }

	@Override
    public final void applyForces()
    {
        // Steps the inherited model before the idle clock grows by the same timeStep.
        updateMotion( false );

        idleTime += timeStep;

        // Five seconds after the landing was marked the helicopter is reset
        if( ( markTime >= 0f ) && ( idleTime > ( markTime + 5f ) ) )
        {
            vehicle.reset();
        }
    }
    
    @Override
    public final void showPopup( FlightSimulation currentGame )
    {
       // Locks the toggle, then opens the popup with the roll-mode flag and this object as
       // callback.
       ModeToggle.getInstance().lock();

       new EmergencyPopup( currentGame, TrainingManager.getInstance().isModeActive( TrainingManager.MODE_ROLL ), this );
    }
    
    
    /**
     * Returns 2 while idle time is below hoverTime and 0 afterwards; with hoverTime 0.5, an idle
     * time of 0.3 gives 2.
     */
    public final int getModeKind()
    {
        int state = 0;
        
        if( idleTime < hoverTime )
        {
            state = 2;
        }
            
        return state;
    }

    private void loadSettings()
    {
        // Clears the inherited flags, sets the model parameters from the tables, and then
        // recomputes altitude, heading and coefficients in that order.
        landed = false;
        hovering = false;
        climbing = false;
        descending = false;
        
        altitudeOffset = altitudes[ TrainingSettings.getInstance().getEmergencyHeight() ];

        inverted = TrainingSettings.getInstance().isEmergencyInverted();
        headingBias = angles[ TrainingSettings.getInstance().getEmergencyView() ];
    
        detailLevel = 3;
        
        hoverTime = speeds[ TrainingSettings.getInstance().getEmergencyTime() ];
        minHeight = times[ TrainingSettings.getInstance().getEmergencySpeed() ];
        
        // A vehicle that is Tickable is ticked once before the three update calls.
        if( ( vehicle != null ) && ( vehicle instanceof Tickable ) )
        {
            ( ( Tickable )( vehicle ) ).tick();
        }

        updateAltitude();
        updateHeading();
        updateCoefficients();
    }

    public final float getSpeed()
    {
        return minHeight;
    }
    
    public final float getLeadTime()
    {
        return hoverTime;
    }

    public final void resetTimes()
    {
        // A markTime of -1 is the unmarked value that lets markLanding record again.
        idleTime = 0f;
        markTime = -1f;
        markY = 0f;
        ensureTimer();
    }

    @Override
    public final boolean onEnter()
    {
        // Resets the body and enters emergency mode only when a helicopter is loaded; the method
        // returns true either way.
        if( helicopter.getHelicopter() != null )
        {
            if( helicopter.getHelicopter().getBody() != null )
            {
                try
                {
                    Lengthy lengthy = ( Lengthy )( helicopter.getHelicopter().getBody() );
                }
                catch( Exception exc )
                {
    
                }
    
                helicopter.getHelicopter().getBody().reset();
            }
            FlightModeManager.getInstance().setMode(FlightMode.EMERGENCY);
        }
        return( true );
    }


    @Override
    public final void onExit()
    {
        active = false;

        FlightModeManager.getInstance().refreshMode(FlightMode.EMERGENCY);
    }

    
    @Override
    public final void onStart()
    {
        // Rereads the settings, forces roll mode on and asks the loop to pause.
        active = false;
        loadSettings();
        TrainingManager.getInstance().forceMode( TrainingManager.MODE_ROLL );
        GameLoop.getInstance().requestPause();
        if( helicopter.getHelicopter() != null )
        {
            helicopter.getHelicopter().getBody().reset();
        }
    }
    
    @Override
    public final void onClose()
    {
        active = false;
        TrainingManager.getInstance().setMode( TrainingManager.MODE_ROLL, active );
        if( helicopter.getHelicopter() != null )
        {
            helicopter.getHelicopter().getBody().reset();
        }
    }

}
