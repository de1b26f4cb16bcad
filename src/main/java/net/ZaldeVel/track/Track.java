/*
 * Loads a race track from the XML configuration, building one checkpoint object per TrackObject
 * element and an order array that names the object due at each 1-based position. Parsing stops at
 * the first faulty element, and valid records whether the track can be used. activate sizes the
 * markers, registers a TrackUpdater with the game loop, resets all objects so only the first in
 * order is ACTIVE, and switches the flight mode to racing. deactivate removes the updater, resets
 * the race mode and takes the markers off the HUD node. objects, order, currentIndex and loopsBack
 * are package-visible and read and advanced by TrackUpdater.
 */
package net.ZaldeVel.track;

import com.jme3.scene.Node;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.mode.FlightMode;
import net.ZaldeVel.mode.FlightModeManager;
import net.ZaldeVel.model.NodeBinding;
import net.ZaldeVel.nifty.ConsoleLog;
import net.ZaldeVel.settings.XmlConfig;
import net.ZaldeVel.collision.TriangleDebugRenderer;

import org.jdom2.Element;

public final class Track extends XmlConfig
{
    private boolean valid;
    /**
     * Set when the first and last positions name the same object, so the course ends where it
     * started.
     */
    boolean loopsBack;

    private String trackName;
    /**
     * Checkpoint objects in XML order; the entries of order are indices into this list.
     */
    Vector objects;
    
    /**
     * order[i] is the index in objects of the checkpoint due at position i+1, and one object may
     * appear at several positions.
     */
    int[] order;

    /**
     * Position in order of the checkpoint currently being flown to; TrackUpdater advances it.
     */
    int currentIndex;
    
    private String trackKey;
    private FlightSimulation owner;
    /**
     * Non-null only between activate and deactivate, so activating twice still registers a single
     * updater.
     */
    private TrackUpdater updater = null;
    
    public Track (String trackKey_, String trackName_, FlightSimulation owner_)
    {
        // The track name is passed up as the configuration name; the root element read below is
        // inherited from the superclass.
        super (trackName_);

        boolean result = true;
        trackName = trackName_;
        owner = owner_;
        trackKey = trackKey_;
        
        objects = new Vector ();

        float[] direction = null;
        int[] indexList;
        float[] translation = null;
        String bs, line;
        float[] rayDirection = null;
        float horizontalHalfAxis = 0, verticalHalfAxis = 0, radius = 0, height = 0, minHeight = 0, maxHeight = 0, directionAccuracy = 0;
        float duration = 0;
        int steps = 0;
        float markerH;
        boolean clockWise = false;

        TrackObjectType type;
        // Maps each 1-based position from the IndexList elements to the index of its object in
        // objects; an object at index 0 listed as 1 4 adds 1→0 and 4→0.
        HashMap indexMap = new HashMap ();
        // Index that the next parsed object will have in objects; it only grows when an object is
        // added.
        int index = 0;
        List l = root.getChildren ("TrackObject");
        TrackObject trobj = null;
        for (Iterator it = l.iterator (); it.hasNext ();)
        {
            Element subTag = (Element) it.next ();
            // The Type text picks the object kind, ignoring case; a missing or unknown type stops
            // parsing with result false.
            if ((bs = subTag.getChildTextTrim ("Type")) == null)
            {
                result = false;
                ConsoleLog.getInstance ().addLine ("Problems reading TrackObject. Type missing.");
                break;
            }
            else
            {
                if (bs.equalsIgnoreCase ("Gate"))
                {
                    type = TrackObjectType.Gate;
                }
                else if (bs.equalsIgnoreCase ("Pylon"))
                {
                    type = TrackObjectType.Pylon;
                }
                else if (bs.equalsIgnoreCase ("Circle"))
                {
                    type = TrackObjectType.Circle;
                }
                else if (bs.equalsIgnoreCase ("DirectionalHoverArea"))
                {
                    type = TrackObjectType.DirectionalHoverArea;
                }
                else if (bs.equalsIgnoreCase ("HoverArea"))
                {
                    type = TrackObjectType.HoverArea;
                }
                else if (bs.equalsIgnoreCase ("LandingArea"))
                {
                    type = TrackObjectType.LandingArea;
                }
                else if (bs.equalsIgnoreCase ("RotatingHoverArea"))
                {
                    type = TrackObjectType.RotatingHoverArea;
                }
                else if (bs.equalsIgnoreCase ("Balloon"))
                {
                    type = TrackObjectType.Balloon;
                }
                else
                {
                    result = false;
                    ConsoleLog.getInstance ().addLine ("Problems reading TrackObject. Type "+bs+" unknown.");
                    break;
                }
            }
            
            // Each IndexList entry is a position in the course, and a position already claimed by
            // an earlier object stops parsing.
            if ((indexList = parseIntList (subTag.getChildTextTrim ("IndexList"))) == null)
            {
                result = false;
                ConsoleLog.getInstance ().addLine ("Problems reading TrackObject. IndexList missing.");
                break;
            }
            else
            {
                for (int i = 0; i < indexList.length; i++)
                {
                    if (indexMap.containsKey (indexList[i]))
                    {
                        result = false;
                        ConsoleLog.getInstance ().addLine ("Problems reading TrackObject. Index already exists: "+indexList[i]);
                        break;
                    }
                }
                // The break above only leaves the inner loop, so the outer loop is stopped here.
                if (!result)
                {
                    break;
                }

                // Translation gives the marker position, used as x, y and z at indices 0, 1 and 2.
                if ((translation = parseFloatList (subTag.getChildTextTrim ("Translation"))) == null)
                {
                    result = false;
                    ConsoleLog.getInstance ().addLine ("Problems reading TrackObject. Translation missing.");
                    break;
                }
                else
                {
                    // Example: with Relative set to true, y 20 over ground sampled at 5 becomes
                    // 25; any other value or no attribute keeps y as given.
                    if ((line = subTag.getChild("Translation").getAttributeValue ("Relative", "").trim ()).equalsIgnoreCase ("true"))
                    {
                        // add the ground height at this point
                        translation[1]+=TriangleDebugRenderer.sampleHeight (translation[0], translation[2]);
                    }
                    
                    // MarkerHeight defaults to 0 and is raised by the plane offset unless the
                    // element carries Relative="false"; when the element is missing, the offset is
                    // still added.
                    markerH = parseFloatOrDefault (subTag.getChildTextTrim ("MarkerHeight"), 0.0f);
                    if (!(line = (subTag.getChild("MarkerHeight") == null) ? "" : subTag.getChild("MarkerHeight").getAttributeValue ("Relative", "").trim ()).equalsIgnoreCase ("false"))
                    {
                        markerH+=TriangleDebugRenderer.getPlaneOffset ();
                    }
                    
                    /** Objects with a direction must have one given. */

                    if (((type == TrackObjectType.Circle) || (type == TrackObjectType.Gate) || (type == TrackObjectType.DirectionalHoverArea) || (type == TrackObjectType.RotatingHoverArea)) && ((direction = parseFloatList (subTag.getChildTextTrim ("Direction"))) == null))
                    {
                        result = false;
                        ConsoleLog.getInstance ().addLine ("Problems reading TrackObject. Direction missing.");
                        break;
                    }
                    else
                    {
                        // Pylons need a RayDirection rather than a Direction.
                        if ((type == TrackObjectType.Pylon) && ((rayDirection = parseFloatList (subTag.getChildTextTrim ("RayDirection"))) == null))
                        {
                            result = false;
                            ConsoleLog.getInstance ().addLine ("Problems reading Gate. RayDirection missing.");
                            break;
                        }
                        else
                        {
                            if (type == TrackObjectType.Gate)
                            {
                                // Both half axes must be greater than zero, so the 0 default
                                // passed here is rejected.
                                if (((horizontalHalfAxis = parseFloatOrDefault (subTag.getChildTextTrim ("HorizontalHalfAxis"), 0.0f)) <= 0.0f))
                                {
                                    result = false;
                                    ConsoleLog.getInstance ().addLine ("Problems reading HorizontalHalfAxis. Value wrong.");
                                    break;
                                }
                                else if ((verticalHalfAxis = parseFloatOrDefault (subTag.getChildTextTrim ("VerticalHalfAxis"), 0.0f)) <= 0.0f)
                                {
                                    result = false;
                                    ConsoleLog.getInstance ().addLine ("Problems reading VerticalHalfAxis. Value wrong.");
                                    break;
                                }
                            }

                            // Circles, hover areas and landing areas need a positive Radius;
                            // pylons need a positive Height instead.
                            if (((type == TrackObjectType.Circle) || (type == TrackObjectType.HoverArea) || (type == TrackObjectType.DirectionalHoverArea) || (type == TrackObjectType.RotatingHoverArea) || (type == TrackObjectType.LandingArea)) && (((radius = parseFloatOrDefault (subTag.getChildTextTrim ("Radius"), 0.0f)) <= 0.0f)))
                            {
                                result = false;
                                ConsoleLog.getInstance ().addLine ("Problems reading Radius. Value wrong.");
                                break;
                            }
                            else if ((type == TrackObjectType.Pylon) && (((height = parseFloatOrDefault (subTag.getChildTextTrim ("Height"), 0.0f)) <= 0.0f)))
                            {
                                result = false;
                                ConsoleLog.getInstance ().addLine ("Problems reading Height. Value wrong.");
                                break;
                            }
                            else
                            {
                                // Pylons and rotating hover areas require a ClockWise element; any
                                // text other than true, ignoring case, sets clockWise to false.
                                if ((type == TrackObjectType.Pylon) || (type == TrackObjectType.RotatingHoverArea))
                                {
                                    if ((line = subTag.getChildTextTrim ("ClockWise")) == null)
                                    {
                                        result = false;
                                        ConsoleLog.getInstance ().addLine ("Problems reading ClockWise. Value wrong.");
                                        break;
                                    }
                                    else if (line.trim ().equalsIgnoreCase ("true"))
                                    {
                                        clockWise = true;
                                    }
                                    else
                                    {
                                        clockWise = false;
                                    }
                                }

                                // Hover areas need MinimumHeight strictly below MaximumHeight;
                                // both default to 0, so leaving both out fails.
                                if ((type == TrackObjectType.DirectionalHoverArea) || (type == TrackObjectType.RotatingHoverArea)  || (type == TrackObjectType.HoverArea))
                                {
                                    minHeight = parseFloatOrDefault (subTag.getChildTextTrim ("MinimumHeight"), 0.0f);
                                    maxHeight = parseFloatOrDefault (subTag.getChildTextTrim ("MaximumHeight"), 0.0f);
                                    if (minHeight >= maxHeight)
                                    {
                                        result = false;
                                        ConsoleLog.getInstance ().addLine ("MinimumHeight >=  MaximumHeight. Value wrong.");
                                        break;
                                    }
                                }

                                // Plain and directional hover areas accept a Duration of 0, which
                                // HoverArea counts as crossed on entry; negative values fail.
                                if (((type == TrackObjectType.DirectionalHoverArea) || (type == TrackObjectType.HoverArea)) && ((duration = parseFloatOrDefault (subTag.getChildTextTrim ("Duration"), 0.0f)) < 0.0f))
                                {
                                    result = false;
                                    ConsoleLog.getInstance ().addLine ("Duration <0. Value wrong.");
                                    break;
                                }
                                else
                                {
                                    // Rotating hover areas need a positive Duration and at least
                                    // one step; Steps defaults to 1.
                                    if (type == TrackObjectType.RotatingHoverArea)
                                    {
                                        if ((duration = parseFloatOrDefault (subTag.getChildTextTrim ("Duration"), 0.0f)) <= 0)
                                        {
                                            result = false;
                                            ConsoleLog.getInstance ().addLine ("Duration <=0. Value wrong.");
                                            break;
                                        }
                                        else if ((steps = parseIntOrDefault (subTag.getChildTextTrim ("Steps"), 1)) <= 0)
                                        {
                                            result = false;
                                            ConsoleLog.getInstance ().addLine ("Steps < 1.");
                                            break;
                                        }
                                    }

                                    // DirectionAccuracyDegrees is parsed with a default of 20 and
                                    // must be positive.
                                    if (((type == TrackObjectType.DirectionalHoverArea) || (type == TrackObjectType.RotatingHoverArea)) && (((directionAccuracy = parseFloatOrDefault (subTag.getChildTextTrim ("DirectionAccuracyDegrees"), 20.0f)) <= 0.0f)))
                                    {
                                        result = false;
                                        ConsoleLog.getInstance ().addLine ("DirectionAccuracyDegrees <=0. Value wrong.");
                                        break;
                                    }
                                    else
                                    {
                                        // Every type receives markerH as its marker height,
                                        // together with the values checked above that apply to it.
                                        switch (type)
                                        {
                                            case Gate:
                                                trobj = new GateTrackObject (translation, markerH, direction, horizontalHalfAxis, verticalHalfAxis);
                                                break;
                                            case Pylon:
                                                trobj = new Pylon (translation, markerH, height, rayDirection, clockWise);
                                                break;
                                            case Circle:
                                                trobj = new CircleTrackObject (translation, markerH, direction, radius);
                                                break;
                                            case DirectionalHoverArea:
                                                trobj = new DirectionalHoverArea (translation, markerH, direction, radius, minHeight, maxHeight, directionAccuracy, duration);
                                                break;
                                            case HoverArea:
                                                trobj = new HoverArea (translation, markerH, radius, minHeight, maxHeight, duration);
                                                break;
                                            case LandingArea:
                                                trobj = new LandingArea (translation, markerH, radius);
                                                break;
                                            case RotatingHoverArea:
                                                trobj = new RotatingHoverArea (translation, markerH, direction, radius, minHeight, maxHeight, directionAccuracy, duration, steps, clockWise);
                                                break;
                                            case Balloon:
                                                trobj = new BalloonTrackObject (translation, markerH);
                                                break;
                                        }
                                        // Each listed position now maps to the index this object
                                        // gets when it is added below.
                                        for (int i = 0; i < indexList.length; i++)
                                        {
                                            indexMap.put (indexList[i], index);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // A null object stops parsing as a failure.
            if (trobj == null)
            {
                result = false;
                break;
            }
            objects.add (trobj);
            
            index++;
        }

        if (!result)
        {
            /** A faulty object stops the reading. */
            ConsoleLog.getInstance ().addLine ("Problems reading Track objects in file "+trackName);
        }
        else if (indexMap.size () < 2)
        {
            // Fewer than two positions cannot form a course.
            result = false;
            ConsoleLog.getInstance ().addLine ("Problems reading Track objects. Not sufficient many objects found in "+trackName);
        }
        else
        {
            // Positions must run from 1 to n without gaps. Because the n keys are distinct, any
            // gap means some key lies above n. Example: positions 1, 2 and 4 report 3 as missing.
            order = new int[indexMap.size ()];
            for (int i = 0; i < order.length; i++)
            {
                if ((index = (Integer)indexMap.getOrDefault ((i+1), -1)) < 0)
                {
                    result = false;
                    ConsoleLog.getInstance ().addLine ("Problems reading Track objects with the order. Missing: "+(i+1)+" in "+trackName);
                    // valid is set here because this early return skips the final assignment
                    // below.
                    valid = result;
                    return;
                }
                else
                {
                    order[i] = index;
                }
            }

            // Example: IndexList 1 4 on object 0, 2 on object 1 and 3 on object 2 gives order 0,
            // 1, 2, 0, which loops back.
            if (order[order.length-1] == order[0])
            {
                loopsBack = true;
            }
            else
            {
                loopsBack = false;
            }
        }
        valid = result;
    }
    
    /** Stops updating the track and removes its objects from the scene. */
    
    public final void deactivate (boolean act)
    {
        // Removing the updater first stops the crossing checks before the markers leave the scene.
        if (updater != null)
        {
            GameLoop.getInstance ().removeUpdateTask (updater);
            updater = null;
        }
        
        FlightModeManager.getInstance ().resetRaceMode ();
        // Markers are bound under the HUD node, so each is unbound from that node.
        Node trackNode = owner.getHudNode ();

        /** Remove the objects from the scene. */

        for (Iterator it = objects.iterator (); it.hasNext ();)
        {
            TrackObject object = (TrackObject) it.next ();
            owner.removeSceneEntry (new NodeBinding (object.getSpatial (), trackNode));
        }
    }

    /** Activates the Track as current. */

    public final void activate ()
    {
        // Each object refreshes its marker size; hover and landing areas rebuild theirs from their
        // diameter.
        if (objects != null)
        {
            /** Update the marker sizes. */
            for (Iterator it = objects.iterator (); it.hasNext ();)
            {
                TrackObject object = (TrackObject) it.next ();
                object.updateSize ();
            }
        }
        
        /** Activate the updater.*/
        if (updater == null)
        {
            updater = new TrackUpdater (this);
            GameLoop.getInstance ().addUpdateTask (updater);
        }
        
        /** Reset all objects. */

        reset ();

        /** Set the race mode. */
        FlightModeManager.getInstance ().setMode (FlightMode.RACE);
    }

    /** Resets all objects to not active and re-activates the first one. */

    public final void reset ()
    {
        // Every object goes NOT_ACTIVE first, so only the checkpoint at position 1 ends up ACTIVE.
        for (int i = 0; i < objects.size (); i++)
        {
            ((TrackObject)objects.get (i)).setState (TrackState.NOT_ACTIVE);
        }
        // The course restarts from position 1; TrackUpdater continues from here.
        currentIndex = 0;
        // Guards the empty case; otherwise the object named by order[0] becomes the target.
        if (objects.size () > 0)
        {
            ((TrackObject)objects.get (order[currentIndex])).setState (TrackState.ACTIVE);
        }
    }

    public final boolean isValid ()
    {
        return valid;
    }

    /**
     * Passes the flag to the current checkpoint's setLanded; LandingArea records a landing when it
     * receives false.
     */
    public final void setCurrentEnabled (boolean on)
    {
        ((TrackObject)objects.get (order[currentIndex])).setLanded (on);
    }
}
