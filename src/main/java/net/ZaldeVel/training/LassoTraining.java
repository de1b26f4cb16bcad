package net.ZaldeVel.training;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.app.ModeToggle;
import net.ZaldeVel.ab.balloon.LassoPopup;
import net.ZaldeVel.chat.MultiplayerManager;
import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.dialog.PopupManager;
import net.ZaldeVel.mode.AppMode;
import net.ZaldeVel.mode.FlightMode;
import net.ZaldeVel.mode.FlightModeManager;
import net.ZaldeVel.mode.ModeManager;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.rope.ConstraintSolver;
import net.ZaldeVel.rope.Listener;
import net.ZaldeVel.rope.PointSource;
import net.ZaldeVel.rope.Primitive;
import net.ZaldeVel.rope.Rope2;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.ui.training.TrainingCallback;

import org.openmali.vecmath2.Point3f;

/**
 * Training mode that hangs one or two ropes from a chosen attachment point on the helicopter body.
 */
public final class LassoTraining implements TrainingCallback, net.ZaldeVel.training.FlightMode
{
    private boolean active = false;
    private FlightSimulation helicopter = null;
    private float ropeMass = 1f, maxHeight = 8000f;
    private float wingLoad = 0f;
    private int ropeSegments = 0, segmentCount = 0;
    private VehicleBase rope = null;
    private Rope2[] ropes = new Rope2[ 2 ];
    private float ropeScale = 1f;
    private String[] speedNames = { "1", "2", "3", "4", "5", "7", "10", "20", "30", "40", "50" };
    private String[] sizeNames = { "S", "M", "L", "XL" };

    private float[] multipliers = { 0.25f, 0.5f, 1f, 1.5f };

    public LassoTraining()
    {
        active = false;
        loadSettings();
    }

    public final void setHelicopter( FlightSimulation currentGame )
    {
        helicopter = currentGame;
    }

    @Override
    public final void showPopup( FlightSimulation currentGame )
    {
        if( currentGame.getHelicopter() == null )
        {
            PopupManager.getInstance().showError( "No helicopter selected" );
            return;
        }
        ModeToggle.getInstance().lock();

        new LassoPopup( currentGame, TrainingManager.getInstance().isModeActive( TrainingManager.MODE_TURN ), this, ( PointSource )( currentGame.getHelicopter().getBody() ), speedNames, sizeNames );
    }

    private void loadSettings()
    {
        // The chosen entry of speedNames is parsed into the load weight. Every label must stay a
        // plain number, or parseFloat throws.
        wingLoad = Float.parseFloat( speedNames[ TrainingSettings.getInstance().getLassoLength() ] );
        ropeScale = multipliers[ TrainingSettings.getInstance().getLassoWidth() ];
        ropeSegments = TrainingSettings.getInstance().getLassoHook();
        switch( TrainingSettings.getInstance().getLassoDetails() )
        {
            case 0:
            {
                segmentCount = 1;
                break;
            }

            case 1:
            {
                // Detail level 1 gives one segment per 0.2 of load. For example, a load of 3 gives
                // 1 + 15 = 16 segments. Detail level 2 doubles that density. Any other value keeps
                // the previous count.
                segmentCount = 1 + ( int )( wingLoad / 0.2 );
                break;
            }

            case 2:
            {
                segmentCount = 1 + ( int )( wingLoad / 0.1 );
                break;
            }


        }
    }

    @Override
    public final void onExit()
    {
        active = false;

        // Each rope gets the reverse of attachRope: it is handed back to the game loop and solver
        // and detached from the body, then the slot is cleared for the next run.
        for( int i = 0; i < ropes.length; ++i )
        {
            if( ropes[ i ] != null )
            {
                GameLoop.getInstance().addVehicle( ropes[ i ] );
                ropes[ i ].addHull( helicopter );
                ConstraintSolver.getInstance().addObject( ropes[ i ] );
                if( rope != null )
                {
                    ( ( Listener )( rope ) ).detachVehicle( ropes[ i ] );
                }
                ropes[ i ] = null;
            }
        }

        rope = null;

        ModeManager.getInstance().clearMode( AppMode.TRAINING_WITH_OBJECTS );
        
        FlightModeManager.getInstance().refreshMode(FlightMode.LASSO);
    }

    @Override
    public final boolean onEnter()
    {
        if( MultiplayerManager.getInstance().isActive() )
        {
            onExit();
            return( false );
        }
        
        active = true;

        helicopter.deleteFlightModels();

       ModeManager.getInstance().setMode( AppMode.TRAINING_WITH_OBJECTS );

       HeliModel heli = helicopter.getHelicopter();

        boolean result = true;

        if( heli == null )
        {
            result = false;
        }
        else
        {
           rope = heli.getBody();

           Primitive proxy = ( Primitive )( rope );

           // A point whose name starts with "Wing" gets a second rope on the mirrored side.
           boolean wing = ( ( PointSource )( proxy ) ).getName2( ropeSegments ).startsWith( "Wing" );

           attachRope( proxy, 0 );

           if( wing )
           {
               attachRope( proxy, 1 );
           }

           // The body is refreshed only after the ropes are attached.
           rope.reset();
        }



        // With no helicopter the manager mode is turned off and everything is torn down, and false
        // is reported.
        if( !result )
        {
            TrainingManager.getInstance().setMode( TrainingManager.MODE_TURN, false );
            onExit();
            return( false );
        }
        
        FlightModeManager.getInstance().setMode(FlightMode.LASSO);
        

        return( true );
    }

    @Override
    public final void resetState()
    {
        for( int i = 0; i < ropes.length; ++i )
        {
            if( ropes[ i ] != null )
            {
                ropes[ i ].finish();
            }
        }
    }

    @Override
    public final void applyForces()
    {
    }

    private void attachRope( Primitive proxy, int index )
    {
        // Every rope size term grows with ropeScale. The mass term also grows with the load.
        ropes[ index ] = new Rope2( 0.001f * wingLoad * ropeScale, wingLoad, 0.1f * maxHeight * 0.003f * ropeScale, 0.001f * ropeMass * 0.003f * ropeScale, segmentCount, 1, 0.03f * ropeScale );

        ConstraintSolver.getInstance().addRigidBody( ropes[ index ] );

        // The point is cloned so the mirroring below does not change the body's own point.
        Point3f position = new Point3f( ( ( PointSource )( proxy ) ).getPoint2( ropeSegments ) );

        // The second rope hangs from the mirrored attachment point
        if( index > 0 )
        {
            position.mulZ( -1f );
        }

        ropes[ index ].bindListener( ( Listener )( proxy ), position );

        ( ( Listener )( proxy ) ).attachVehicle( ropes[ index ], true );

        // The rope is taken out of the general update loop while it is attached, and onExit puts
        // it back.
        GameLoop.getInstance().removeVehicle( ropes[ index ] );

        ropes[ index ].attachMesh(helicopter, helicopter.getHudNode() );
    }

    @Override
    public final void onStart()
    {
        active = false;
        loadSettings();
        TrainingManager.getInstance().forceMode( TrainingManager.MODE_TURN );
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
        TrainingManager.getInstance().setMode( TrainingManager.MODE_TURN, active );
       if( helicopter.getHelicopter() != null )
       {
           helicopter.getHelicopter().getBody().reset();
       }
   }
}
