/*
 * Update task that drives animated control-surface joints from the aircraft's control outputs.
 * addSurface builds one driver per surface, picks an input channel and a deflection sign from the
 * surface name, and files the driver by link type. mixMasters attaches the rod and slave drivers
 * registered so far to each master chain, so it belongs after all addSurface calls. Each update
 * fills a 15-slot output array from the aircraft and applies it to every plain and master driver;
 * rod and slave drivers are not applied directly here.
 */
package net.ZaldeVel.control;

import com.jme3.scene.Node;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.terrain.JointChain;
import net.ZaldeVel.terrain.JointDriver;
import net.ZaldeVel.config.JointConfig;
import net.ZaldeVel.config.LinkType;
import net.ZaldeVel.g.ControlSurfaceNames;

/**
 * Propagates aircraft input state to animated control surfaces.
 *
 * @see JointDriver
 * @see VehicleBase
 */
public final class ControlSurfaceMixer extends UpdateTask {


    /**
     * Master configurations keyed by configuration name; the rod and slave maps below use the same
     * key.
     */
    private HashMap masterSettings = new HashMap();

    private HashMap slaveSettings = new HashMap();

    private HashMap rodSettings = new HashMap();

    private HashMap rodActuators = new HashMap();

    /**
     * Position of each master's JointChain in the actuators list, recorded when it is added.
     */
    private HashMap masterIndices = new HashMap();

    private HashMap slaveActuators = new HashMap();

    /**
     * Drivers applied on every update: plain and master drivers only.
     */
    private Vector actuators = new Vector();

    /**
     * Control outputs refilled by the aircraft on each update; channels 0 to 14 match the indices
     * addSurface assigns.
     */
    private float[] outputs = new float[15];

    private VehicleBase aircraft;


    public ControlSurfaceMixer (VehicleBase aircraft) {
        this.aircraft = aircraft;
    }


    /**
     * Create rotation animator from joint configuration.
     *
     * @param base basis node
     * @param tip tip node
     * @param surfaceName control surface
     * @param config joint configuration
     *
     * @see JointConfig
     */
    public final void addSurface (Node base, Node tip, String surfaceName, JointConfig config) {
        int channel = 0;
        int sign = 1;

        // A non-positive max speed is clamped to 0 in the caller's configuration object itself.
        if (config.maxSpeed[0] <= 0) {
            config.maxSpeed[0] = 0;
        }

        // Map the surface name to an input channel and a deflection sign
        for (int i = 0; i < ControlSurfaceNames.channelSuffixes.length; i++) {
            String suffix = ControlSurfaceNames.channelSuffixes[i];

            if (surfaceName.equals (suffix + "Elevator")) {
                channel = 0;
            }

            if (surfaceName.equals (suffix + "LeftElevator")) {
                channel = 0;
            }

            if (surfaceName.equals (suffix + "RightElevator")) {
                channel = 0;
            }

            if (surfaceName.equals (suffix + "Rudder")) {
                channel = 1;
                sign = -1;
            }

            if (surfaceName.equals (suffix + "LeftRudder")) {
                channel = 1;
                sign = -1;
            }

            if (surfaceName.equals (suffix + "RightRudder")) {
                channel = 1;
                sign = -1;
            }

            if (surfaceName.equals (suffix + "LeftAileron")) {
                channel = 2;
                sign = -sign;
            }

            if (surfaceName.equals (suffix + "RightAileron")) {
                channel = 3;
                sign = -sign;
            }

            if (surfaceName.equals (suffix + "LeftPositiveButterflyAileron")) {
                channel = 11;
                sign = -sign;
            }

            if (surfaceName.equals (suffix + "LeftNegativeButterflyAileron")) {
                channel = 12;
                sign = -sign;
            }

            if (surfaceName.equals (suffix + "RightPositiveButterflyAileron")) {
                channel = 12;
                sign = -sign;
            }

            if (surfaceName.equals (suffix + "RightNegativeButterflyAileron")) {
                channel = 11;
                sign = -sign;
            }

            if (surfaceName.equals (suffix + "LeftFlaperon")) {
                channel = 6;
            }

            if (surfaceName.equals (suffix + "RightFlaperon")) {
                channel = 7;
            }

            if (surfaceName.equals (suffix + "LeftElevon")) {
                channel = 8;
                sign = -1;
            }

            if (surfaceName.equals (suffix + "RightElevon")) {
                channel = 9;
                sign = -1;
            }

            if (surfaceName.equals (suffix + "LeftLandingFlap")) {
                channel = 4;
                sign = -sign;
            }

            if (surfaceName.equals (suffix + "RightLandingFlap")) {
                channel = 5;
                sign = -sign;
            }

            if (surfaceName.equals (suffix + "NoseWheel")) {
                channel = 1;
            }

            if (surfaceName.equals (suffix + "TailWheel")) {
                channel = 1;
            }

            if (surfaceName.equals (suffix + "LeftAirbrake")) {
                channel = 10;
            }

            if (surfaceName.equals (suffix + "RightAirbrake")) {
                channel = 10;
            }

            if (surfaceName.equals (suffix + "LeftRudator")) {
                channel = 13;
            }

            if (surfaceName.equals (suffix + "RightRudator")) {
                channel = 14;
            }
        }

        JointDriver actuator;

        // Masters get a JointChain so that mixMasters can cast them back and add segments.
        if (config.linkType == LinkType.MASTER) {
            actuator = new JointChain (base, tip, channel, sign, config);
        }
        else {
            actuator = new JointDriver (base, tip, channel, sign, config);
        }

        if (config.linkType == LinkType.ROD) {
            this.rodSettings.put (config.name, config);
            this.rodActuators.put (config.name, actuator);
        }
        else if (config.linkType == LinkType.SLAVE) {
            this.slaveSettings.put (config.name, config);
            this.slaveActuators.put (config.name, actuator);
        }
        else {
            if (config.linkType == LinkType.MASTER) {
                this.masterSettings.put (config.name, config);
                // The index is read before the add, so it equals the master's position in the
                // list.
                this.masterIndices.put (config.name, this.actuators.size ());
            }

            this.actuators.add (actuator);
        }
    }


    @Override
    public final void update (long clock, long elapsedTime) {
        // The skids-down state is passed to each driver as its secondary flag.
        boolean secondary = this.aircraft.isSkidsDown ();
        this.aircraft.fillControls (this.outputs);

        for (int i = 0; i < this.actuators.size (); i++) {
            ((JointDriver) this.actuators.get (i)).apply (this.outputs, secondary);
        }
    }


    @Override
    public final void onStop () {
        // Resets every applied driver by feeding all fifteen channels as zero with the secondary
        // flag set.
        for (int i = 0; i < this.actuators.size (); i++) {
            ((JointDriver) this.actuators.get (i)).apply (new float[] {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, true);
        }
    }


    /**
     * Rod and slave names are paired by position j. A pair whose rod or slave driver or
     * configuration is missing is skipped without error, and so is a missing master.
     */
    public final void mixMasters () {
        Set masterNames = this.masterIndices.keySet ();

        for (Iterator i = masterNames.iterator (); i.hasNext ();) {
            String name = (String) i.next ();
            int index = ((Integer )this.masterIndices.get (name)).intValue ();
            JointChain chain = (JointChain) this.actuators.get (index);
            JointConfig master = (JointConfig) this.masterSettings.get (name);

            if (chain == null || master == null) {
                continue;
            }

            for (int j = 0; j < master.rodNames.size (); j++) {
                JointDriver rodActuator = (JointDriver) this.rodActuators.get (master.rodNames.get (j));
                JointConfig rodConfig = (JointConfig) this.rodSettings.get (master.rodNames.get (j));

                if (rodActuator == null || rodConfig == null) {
                    continue;
                }

                JointDriver slaveActuator = (JointDriver) this.slaveActuators.get (master.slaveNames.get (j));
                JointConfig slaveConfig = (JointConfig) this.slaveSettings.get (master.slaveNames.get (j));

                if (slaveActuator == null || slaveConfig == null) {
                    continue;
                }

                // The segment index j is the pair's position in the master's name lists.
                chain.addSegment (j, master, slaveConfig, slaveActuator, rodActuator);
            }
        }
    }
}
