/*
 * Runs a hovering drill in which a cube is placed on the ground under the helicopter. Once the
 * helicopter climbs to the cube's centre height, the cube moves along a pattern chosen by the
 * level setting, and the time the helicopter stays inside it is totalled. onEnter sizes and places
 * the cube from the helicopter body, builds the cube indicator and the numeric panel, and
 * registers the cube with the scene and the game loop; onExit undoes that. updatePhase picks each
 * new leg's velocity and timer and hands them to the cube, while update(delta) grades the
 * helicopter's offset from the cube centre on each axis and adds up the time spent inside.
 * setHelicopter has to be called before any call that uses the helicopter.
 */
package net.ZaldeVel.training;

import net.ZaldeVel.app.BaseApplication;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.app.ModeToggle;
import net.ZaldeVel.ab.balloon.CagePopup;
import net.ZaldeVel.chat.MultiplayerManager;
import net.ZaldeVel.collision.TriangleDebugRenderer;
import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.dialog.PopupManager;
import net.ZaldeVel.hud.DecimalPanel;
import net.ZaldeVel.mode.AppMode;
import net.ZaldeVel.mode.FlightMode;
import net.ZaldeVel.mode.FlightModeManager;
import net.ZaldeVel.mode.ModeManager;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.model.NodeBinding;
import net.ZaldeVel.rotor.Lengthy;
import net.ZaldeVel.settings.StatisticsSettings;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.terrain.CubeIndicator;
import net.ZaldeVel.ui.training.TrainingCallback;

import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Vector3f;

/**
 * Keeps one cube run's state in fields shared by onEnter, updatePhase and update; the object is
 * reused across runs, and onEnter and resetState zero the counters.
 */
public final class CageTraining implements TrainingCallback, net.ZaldeVel.training.FlightMode
{
    private boolean trainingActive = false;
    private FlightSimulation helicopter = null;
    private HeliModel helicopterState = null; 
    private CubeIndicator cage = null;
    private DecimalPanel hook = null;
    
    /**
     * Filled in place by getTransform: index 1 is compared with the cube centre height while
     * waiting, and all three are compared with the cube location in update.
     */
    private float[] helicopterPos = new float[3];
    
    /**
     * Loaded from the transparency setting and passed unchanged to the CubeIndicator constructor.
     */
    private int maxSteps = 100;
    
    /**
     * Selects the size factor in onEnter: 0, 1 and 2 scale the body radius by 2, 2.7 and 3.2.
     */
    private int speedLevel = 1;
    
    /**
     * Edge length of the cube; its half and quarter are the grading bands in update, and it also
     * sets the length of every opening climb.
     */
    private float cageSize = 0f;
    /**
     * elapsed is the total time passed to update since onEnter; lastMark is when the helicopter
     * last came back inside, which starts a 0.5 s delay before time counts again.
     */
    private float elapsed = 0f, lastMark = 0f;
    
    /**
     * Pattern number, from the level setting plus one; only 1 to 8 match a case in updatePhase.
     */
    private int phase = 1;
    /**
     * Leg index inside the current pattern; 0 means the cube is still waiting for the helicopter
     * to reach its centre height.
     */
    private int phaseStep = 0;
    /**
     * Duration handed to the cube's setVelocity together with each leg's velocity.
     */
    private float phaseTimer = 0f;
    
    /**
     * Reused for every leg; each case overwrites it before it is passed on.
     */
    private Vector3f velocity = new Vector3f( 0f, 0f, 0f );
    private Vector3f position = new Vector3f();
    /**
     * sideAxis and forwardAxis are fixed in onEnter from the cube centre, and upAxis is world y;
     * the patterns combine the three.
     */
    private Vector3f sideAxis = new Vector3f();
    private Vector3f forwardAxis = new Vector3f();
    private Vector3f upAxis = new Vector3f( 0f, 1f, 0f );
    
    /**
     * Per-axis grade sent to the cube: -2 to 2 by distance band, or -99 on every axis before the
     * pattern starts.
     */
    private int[] motion = new int[ 3 ];
    /**
     * Largest absolute grade from the previous update, used to spot the first update back inside.
     */
    private int stepCount = 0;
    
    /**
     * Seconds counted while inside the cube and shown on the panel; onEnter reports the old total
     * to the statistics before zeroing it.
     */
    float distanceFlown = 0f;

    /**
     * Rereads the three training settings; it runs from the constructor and again from onStart, so
     * settings changed since construction apply to the next run.
     */
    private void loadSettings()
    {
        // Level 0 gives pattern 1.
        phase = TrainingSettings.getInstance().getCageLevel() + 1;
        speedLevel = TrainingSettings.getInstance().getCageSize();
        maxSteps = TrainingSettings.getInstance().getCageTransparency();
    }

    public CageTraining()
    {
        trainingActive = false;
        distanceFlown = 0f;
        loadSettings();
    }

    public final void setHelicopter( FlightSimulation currentGame )
    {
        helicopter = currentGame;
    }

    @Override
    public final void showPopup( FlightSimulation currentGame )
    {
        // Without a helicopter no popup opens and the mode toggle stays unlocked.
        if( currentGame.getHelicopter() == null )
        {
            PopupManager.getInstance().showError( "No helicopter selected" );
            return;
        }
        // The toggle is locked before the popup is built; the popup receives whether jump mode is
        // active and this object as its callback.
        ModeToggle.getInstance().lock();
        new CagePopup( currentGame, ( TrainingManager.getInstance().isModeActive( TrainingManager.MODE_JUMP ) ), this );
    }

    @Override
    public final void onExit()
    {
        trainingActive = false;
        ModeManager.getInstance().clearMode( AppMode.TRAINING_WITH_OBJECTS );
        
        if( cage != null )
        {
            // The cage is removed from the HUD node and from the game loop. onEnter does the
            // opposite, adding it to the node and to the loop.
            helicopter.removeSceneEntry( new NodeBinding( cage, helicopter.getHudNode() ) );
            GameLoop.getInstance().removeTickable( cage );
            cage = null;
        }

        if( hook != null )
        {
            // The panel is removed from the GUI node, the same node onEnter added it to.
            helicopter.removeSceneEntry( new NodeBinding( hook.getNode(), ( ( BaseApplication )( helicopter ) ).getGuiNode() ) );
            hook = null;
        }
        
        FlightModeManager.getInstance().refreshMode(FlightMode.CAGE);
    }

    @Override
    public final boolean onEnter()
    {
        // In multiplayer the drill does not start; onExit still runs, and its null checks skip the
        // cube and panel when none were built.
        if( MultiplayerManager.getInstance().isActive() )
        {
            onExit();
            return( false );
        }
        
        trainingActive = true;
        phaseStep = 0;

        // Clearing the velocity means a phase with no matching case hands the cube a zero
        // velocity.
        velocity.set( 0f, 0f, 0f );

        helicopter.deleteFlightModels();
        
        ModeManager.getInstance().setMode( AppMode.TRAINING_WITH_OBJECTS );


        // Reports the previous run's inside time, truncated to whole seconds (12.9 becomes 12),
        // before it is zeroed further down.
        StatisticsSettings.getInstance().addCageSeconds( ( long )( distanceFlown ) );

        helicopterState = helicopter.getHelicopter();
        
        // The body is cast to Lengthy, so a body of another type throws ClassCastException here;
        // its radius is the base for the cube size.
        cageSize = ((Lengthy)helicopterState.getBody()).getRadius();

        // For example, a radius of 1.5 at level 1 gives 1.5 × 2.7 = 4.05; a level outside 0 to 2
        // keeps the bare radius.
        switch( speedLevel )
        {
            case 0:
                cageSize *= 2f;
                break;

            case 1:
                cageSize *= 2.7f;
                break;

            case 2:
                cageSize *= 3.2f;
                break;
        }
        
        Vector3f heliPosition = helicopterState.getBody().getPosition();
        
        position.setX( heliPosition.getX() );
        // The centre is raised half an edge above the terrain height at the helicopter's x and z,
        // so the cube rests on the ground; with an edge of 4 and ground at 10 the centre is at 12.
        position.setY( TriangleDebugRenderer.sampleHeightWithBoxes( heliPosition.getX(), heliPosition.getZ() ) + cageSize / 2f );
        position.setZ( heliPosition.getZ() );
        
        // The side axis is the horizontal perpendicular to the centre's direction from the origin.
        // For example, a centre at (3, y, 4) gives (-4, 0, 3), normalized to (-0.8, 0, 0.6). A
        // centre directly above the origin uses the x axis instead.
        sideAxis.setX( -position.getZ() );
        sideAxis.setY( 0f );
        sideAxis.setZ( position.getX() );
        if( ( position.getX() == 0f ) && ( position.getZ() == 0f ) )
        {
            sideAxis.setX( 1f );
        }
        sideAxis.normalize();
        
        // Forward is the centre's direction from the origin including its height, so it tilts
        // upward whenever the centre is above y = 0.
        forwardAxis.set( position );
        forwardAxis.normalize();

        // The cube gets its edge length, the maxSteps setting and this object as callback.
        cage = new CubeIndicator( helicopter, cageSize, maxSteps, this );
        
        hook = new DecimalPanel( helicopter );
        
        // The panel goes to the GUI node and, below, the cube goes to the HUD node.
        helicopter.addSceneEntry( new NodeBinding( hook.getNode(), ( ( BaseApplication )( helicopter ) ).getGuiNode() ) );
        
        // resetState dereferences cage, so it must follow the constructor above; it clears the
        // grades and places the cube at the centre's x and z.
        resetState();
        
        helicopter.addSceneEntry( new NodeBinding( cage, helicopter.getHudNode() ) );

        // The game loop ticks the cube from here until onExit removes it.
        GameLoop.getInstance().addTickable( cage );
        
        // The counters are zeroed only after the statistics call has read the old total.
        distanceFlown = elapsed = lastMark = 0f;
        
        FlightModeManager.getInstance().setMode(FlightMode.CAGE);


        return( true );
    }

    @Override
    public final void resetState()
    {
        // Back to the waiting leg, so the pattern restarts only when the helicopter climbs to
        // centre height.
        phaseStep = 0;

        motion[ 0 ] = motion[ 1 ] = motion[ 2 ] = 0;
        stepCount = 0;

        // The cube gets all-zero grades, then its x and z from the stored centre, then its own
        // reset.
        cage.setState( motion );
        cage.setPosition( position.getX(), position.getZ() );
        cage.reset();
    }

    @Override
    public final void applyForces()
    {
    }

    // Picks the cage's next movement for the selected level; starts once the helicopter is above the cage centre
    public final void updatePhase()
    {
        // While waiting, each call reads the helicopter height and returns without touching the
        // cube until it reaches the centre height.
        if( phaseStep == 0 )
        {
            helicopterState.getTransform( helicopterPos );

            if( helicopterPos[ 1 ] < position.getY() )
            {
                return;
            }
        }

        // Each call sets one leg's velocity and timer and moves phaseStep on; after the opening
        // climb, patterns 2 to 8 cycle through their legs, while pattern 1 keeps repeating a still
        // leg.
        switch( phase )
        {
            // 1 up, stay

            case 1:
                switch( phaseStep )
                {
                    case 0:
                        // Every pattern opens by climbing at 0.2 for 2.5 times the edge, with 10
                        // or 5 added in patterns 2, 6 and 8.
                        velocity.set( 0f, 0.2f, 0f );
                        phaseTimer = 2.5f * cageSize;
                        ++phaseStep;
                        break;

                    case 1:
                        velocity.set( 0f, 0f, 0f );
                        // The long timer keeps the cube still; phaseStep stays 1, so any later
                        // call repeats this leg.
                        phaseTimer = 10000f;
                        break;
                }

                break;

            // 2 up, down


            case 2:
                switch( phaseStep )
                {
                    case 0:
                        velocity.set( 0f, 0.2f, 0f );
                        phaseTimer = 2.5f * cageSize + 10f;
                        ++phaseStep;
                        break;

                    // After the climb, legs 1 and 2 swap with equal timers of 10, so the cube bobs
                    // down and back up.
                    case 1:
                        velocity.set( 0f, -0.2f, 0f );
                        phaseTimer = 10f;
                        ++phaseStep;
                        break;

                    case 2:
                        velocity.set( 0f, 0.2f, 0f );
                        phaseTimer = 10f;
                        --phaseStep;
                        break;
                }

                break;

            // 3 up, left, right

            case 3:
                switch( phaseStep )
                {
                    case 0:
                        velocity.set( 0f, 0.2f, 0f );
                        phaseTimer = 2.5f * cageSize;
                        ++phaseStep;
                        break;
    
                    case 1:
                        // The first sideways leg lasts 10 and the next two 20, so legs 2 and 3
                        // swing equally either side of where the climb ended.
                        velocity.set( sideAxis ).mul( 0.2f );
                        phaseTimer = 10f;
                        ++phaseStep;
                        break;
    
                    case 2:
                        velocity.set( sideAxis ).mul( -0.2f );
                        phaseTimer = 20f;
                        ++phaseStep;
                        break;
    
                    case 3:
                        velocity.set( sideAxis ).mul( 0.2f );
                        phaseTimer = 20f;
                        --phaseStep;
                        break;
                }

                break;

            // 4 up, front, back

            case 4:
                switch( phaseStep )
                {
                    case 0:
                        velocity.set( 0f, 0.2f, 0f );
                        phaseTimer = 2.5f * cageSize;
                        ++phaseStep;
                        break;
    
                    case 1:
                        // Both forward legs last 15, so the cube shuttles between the climb's end
                        // point and a point ahead of it.
                        velocity.set( forwardAxis ).mul( 0.2f );
                        phaseTimer = 15f;
                        ++phaseStep;
                        break;
    
                    case 2:
                        velocity.set( forwardAxis ).mul( -0.2f );
                        phaseTimer = 15f;
                        --phaseStep;
                        break;
                }
                
                break;

            // 5 up

            case 5:
                switch( phaseStep )
                {
                    case 0:
                        velocity.set( 0f, 0.2f, 0f );
                        phaseTimer = 2.5f * cageSize;
                        ++phaseStep;
                        break;

                    case 1:

                        // The four legs are side+up, up−side and their negations, so they sum to
                        // zero and each loop ends where it began; with a side axis of (1, 0, 0)
                        // the first leg's velocity is (0.2, 0.2, 0).
                        velocity.set( sideAxis ).add( upAxis ).mul( 0.2f );
                        phaseTimer = 5f;
                        ++phaseStep;
                        break;                       

                    case 2:
                        velocity.set( upAxis ).sub( sideAxis ).mul( 0.2f );
                        phaseTimer = 5f;
                        ++phaseStep;
                        break;

                    case 3:
                        velocity.set( sideAxis ).add( upAxis ).mul( -0.2f );
                        phaseTimer = 5f;
                        ++phaseStep;
                        break;
                        
                    case 4:
                        velocity.set( upAxis ).sub( sideAxis ).mul( -0.2f );
                        phaseTimer = 5f;
                        // Returning to 1 rather than 0 skips the climb and the height check on
                        // later loops.
                        phaseStep = 1;
                        break;
                }
                
                break;
    
            // 6 up

            case 6:
                switch( phaseStep )
                {
                    case 0:
                        velocity.set( 0f, 0.2f, 0f );
                        phaseTimer = 2.5f * cageSize + 5f;
                        ++phaseStep;
                        break;

                    case 1:

                        // Same closed loop in the forward and up plane: (f+u) + (f−u) − (f+u) +
                        // (u−f) is zero.
                        velocity.set( forwardAxis ).add( upAxis ).mul( 0.2f );
                        phaseTimer = 5f;
                        ++phaseStep;
                        break;                       

                    case 2:
                        velocity.set( forwardAxis ).sub( upAxis ).mul( 0.2f );
                        phaseTimer = 5f;
                        ++phaseStep;
                        break;

                    case 3:
                        velocity.set( forwardAxis ).add( upAxis ).mul( -0.2f );
                        phaseTimer = 5f;
                        ++phaseStep;
                        break;
                        
                    case 4:
                        velocity.set( upAxis ).sub( forwardAxis ).mul( 0.2f );
                        phaseTimer = 5f;
                        phaseStep = 1;
                        break;
                }
                
                break;

            // 7 up

            case 7:
                switch( phaseStep )
                {
                    case 0:
                        velocity.set( 0f, 0.2f, 0f );
                        phaseTimer = 2.5f * cageSize;
                        ++phaseStep;
                        break;

                    case 1:
                        // Diagonal legs in the side and forward plane; the four velocities cancel,
                        // so each loop returns to its start.
                        velocity.set( forwardAxis ).add( sideAxis ).mul( 0.2f );
                        phaseTimer = 10f;
                        ++phaseStep;
                        break;                       

                    case 2:
                        velocity.set( forwardAxis ).sub( sideAxis ).mul( 0.2f );
                        phaseTimer = 10f;
                        ++phaseStep;
                        break;

                    case 3:
                        velocity.set( forwardAxis ).add( sideAxis ).mul( -0.2f );
                        phaseTimer = 10f;
                        ++phaseStep;
                        break;
            
                    case 4:
                        velocity.set( sideAxis ).sub( forwardAxis ).mul( 0.2f );
                        phaseTimer = 10f;
                        phaseStep = 1;
                        break;
                }
                
                break;

            // 8 up

            case 8:
                switch( phaseStep )
                {
                    case 0:
                        velocity.set( 0f, 0.2f, 0f );
                        phaseTimer = 2.5f * cageSize + 10f;
                        ++phaseStep;
                        break;

                    case 1:
                        // Moves along all three axes at once; legs 3 and 4 negate legs 1 and 2.
                        velocity.set( forwardAxis ).add( sideAxis ).add( upAxis ).mul( 0.2f );
                        phaseTimer = 10f;
                        ++phaseStep;
                        break;                       

                    case 2:
                        velocity.set( forwardAxis ).sub( sideAxis ).sub( upAxis ).mul( 0.2f );
                        phaseTimer = 10f;
                        ++phaseStep;
                        break;

                    case 3:
                        velocity.set( forwardAxis ).add( sideAxis ).add( upAxis ).mul( -0.2f );
                        phaseTimer = 10f;
                        ++phaseStep;
                        break;
                        
                    case 4:
                        velocity.set( forwardAxis ).sub( sideAxis ).sub( upAxis ).mul( -0.2f );
                        phaseTimer = 10f;
                        phaseStep = 1;
                        break;
                }
                
                break;
        }

        // For a phase outside 1 to 8, the zero velocity set in onEnter is passed with whatever
        // timer is stored.
        cage.setVelocity( velocity, phaseTimer );
    }

    /**
     * Grades the helicopter's position against the moving cube and totals the time it spends
     * inside; the grades go to the cube at the end of every call.
     */
    public final void update( float delta )
    {
        elapsed += delta;
        
        if( phaseStep == 0 )
        {
            // -99 marks that the cage has not started moving yet
            motion[ 0 ] = motion[ 1 ] = motion[ 2 ] = -99;
        }
        else
        {
            motion[ 0 ] = motion[ 1 ] = motion[ 2 ] = 0;

            helicopterState.getTransform( helicopterPos );

            Point3f cageCenter = cage.getLocation();
    
            // Offsets are measured from the cube's current location, not from the fixed start
            // centre.
            float dx = helicopterPos[ 0 ] - cageCenter.getX();
            float dy = helicopterPos[ 1 ] - cageCenter.getY();
            float dz = helicopterPos[ 2 ] - cageCenter.getZ();
            
            // Each axis is banded: beyond half the edge gives ±2, beyond a quarter gives ±1,
            // otherwise 0; with an edge of 4, dx = 1.5 gives 1 and dx = -2.5 gives -2.
            if( dx > cageSize / 2f )
            {
                motion[ 0 ] = 2;
            }
            else if( dx > cageSize / 4f )
            {
                motion[ 0 ] = 1;
            }
            else if( dx < -cageSize / 2f )
            {
                motion[ 0 ] = -2;
            }
            else if( dx < -cageSize / 4f )
            {
                motion[ 0 ] = -1;
            }
    
            if( dy > cageSize / 2f )
            {
                motion[ 1 ] = 2;
            }
            else if( dy > cageSize / 4f )
            {
                motion[ 1 ] = 1;
            }
            else if( dy < -cageSize / 2f )
            {
                motion[ 1 ] = -2;
            }
            else if( dy < -cageSize / 4f )
            {
                motion[ 1 ] = -1;
            }
    
            if( dz > cageSize / 2f )
            {
                motion[ 2 ] = 2;
            }
            else if( dz > cageSize / 4f )
            {
                motion[ 2 ] = 1;
            }
            else if( dz < -cageSize / 2f )
            {
                motion[ 2 ] = -2;
            }
            else if( dz < -cageSize / 4f )
            {
                motion[ 2 ] = -1;
            }
            
            // current is the largest absolute grade, so one axis outside is enough to count as
            // outside.
            int current = Math.abs( motion[ 0 ] );
            
            if( Math.abs( motion[ 1 ] ) > current )
            {
                current = Math.abs( motion[ 1 ] );
            }
            
            if( Math.abs( motion[ 2 ] ) > current )
            {
                current = Math.abs( motion[ 2 ] );
            }
    
            // Inside on every axis: after coming back from outside the time is marked and nothing
            // is counted for 0.5 s; after that, each update adds its delta to the total and to the
            // panel.
            if( current < 2 )
            {
                // A previous grade of 2 means this is the first update back inside.
                if( stepCount == 2 )
                {
                    lastMark = elapsed;
    
                    stepCount = current;
                }
                else if( elapsed >= ( lastMark + 0.5f ) )
                {
                    // For example, re-entry at elapsed 3.0 resumes counting from the first update
                    // at 3.5 or later.
                    distanceFlown += delta;
    
                    if( hook != null )
                    {
                        hook.setValue( distanceFlown );
                    }
                }
    
                stepCount = current;
            }
            else
            {
                // Outside: nothing is counted, and the 2 stored here triggers the mark on
                // re-entry.
                stepCount = current;
            }
        }
        
        cage.setState( motion );
    }

    @Override
    public final void onStart()
    {
        // Rereads the settings, forces jump mode on and asks the loop to pause; the body is reset
        // only if a helicopter is loaded.
        trainingActive = false;
        loadSettings();
        TrainingManager.getInstance().forceMode( TrainingManager.MODE_JUMP );
        GameLoop.getInstance().requestPause();

        if( helicopter.getHelicopter() != null )
        {
            helicopter.getHelicopter().getBody().reset();
        }
    }

    @Override
    public final void onClose()
    {
        trainingActive = false;
        // Turns jump mode off by passing the flag that was just cleared.
        TrainingManager.getInstance().setMode( TrainingManager.MODE_JUMP, trainingActive );
        if( helicopter.getHelicopter() != null )
        {
            helicopter.getHelicopter().getBody().reset();
        }
    }

}
