/*
 * Singleton HUD control that drives the attitude indicator from the selected vehicle body. A mode
 * 1 scene change picks the body. Each effect update copies the body's orientation into a reused
 * matrix and derives heading, pitch and roll from it. It also measures altitude, horizontal speed
 * and horizontal distance from the start position, and passes all of these, with an idle-up value,
 * to the FlightHud.
 */
package net.ZaldeVel.control;

import com.jme3.math.Matrix3f;

import net.ZaldeVel.aero.FlightModeFlags;
import net.ZaldeVel.aero.ValueSource;
import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.audio.Emitter;
import net.ZaldeVel.hud.FlightHud;
import net.ZaldeVel.hud.Gauge;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.model.HeliModel;

import org.openmali.FastMath;

/**
 * Feeds position and attitude update events to the attitude indicator.
 *
 * @see FlightHud
 */
public final class AttitudeFeeder extends BaseEffectControl {


    private VehicleBase target = null;

    private static AttitudeFeeder instance = null;

    private Emitter targetBody = null;

    /**
     * Reused on every update as the target of the orientation copy, so no matrix is allocated per
     * frame.
     */
    private Matrix3f rotation = new Matrix3f ();


    public static AttitudeFeeder getInstance () {
        if (instance == null) {
            instance = new AttitudeFeeder ();
        }

        return instance;
    }


    @Override
    public final void onSceneChanged (HeliModel scene, int mode) {
        // A null scene is ignored, so the previously selected body stays in place.
        if (scene != null) {
            if (mode == 1) {
                this.target = scene.getBody ();
                this.targetBody = null;
                VehicleBase model;

                if ((model = scene.getBody ()) != null) {
                    if (model instanceof Emitter) {
                        this.targetBody = (Emitter) model;
                    }
                }
            }
        }
    }


    @Override
    protected final Gauge createEffect (HudLayout layout) {
        return new FlightHud (layout, this);
    }


    @Override
    protected final void updateEffect (long clock, long elapsedTime) {
        if (this.target != null) {
            this.target.copyOrientationToJme (this.rotation);
            // Heading is atan2 of the first column's Z and X entries; with an identity orientation
            // it is atan2(0, 1) = 0.
            float headingAngle = FastMath.atan2 (this.rotation.get (2, 0), this.rotation.get (0, 0));
            // The altitude shown is the raw world Y of the position.
            float groundAltitude = this.target.getPosition (). getY ();
            // Horizontal X/Z offset from the position to the start position; its length is shown
            // as the tailhook distance.
            float tailhookDistanceVert = this.target.getStartPosition ().getX () - this.target.getPosition ().getX ();
            float tailhookDistanceLat = this.target.getStartPosition ().getZ () - this.target.getPosition ().getZ ();
            float tailhookDistance = FastMath.sqrt (tailhookDistanceVert * tailhookDistanceVert + tailhookDistanceLat * tailhookDistanceLat);
            // Only horizontal speed is used, as in the speed gauge.
            float vx = this.target.getWorldVelocity ().getX ();
            float vz = this.target.getWorldVelocity ().getZ ();
            float airSpeed = FastMath.sqrt (vx * vx + vz * vz);
            int idleUp;

            // Bodies that are a ValueSource report their size. Other bodies get a negative code
            // from the active idle-up setting: 1 to 4 map to -1 to -4 and anything else maps to
            // -5, so setting 3 yields -3.
            if (this.target instanceof ValueSource) {
                idleUp = ((ValueSource) this.target).size ();
            }
            else {
                switch (FlightModeFlags.getActiveIdleUp ()) {
                case 1:
                    idleUp = -1;
                    break;

                case 2:
                    idleUp = -2;
                    break;

                case 3:
                    idleUp = -3;
                    break;

                case 4:
                    idleUp = -4;
                    break;

                default:
                    idleUp = -5;
                }
            }

            // Pitch and roll are the negated arcsine of row 1 entries, so each lies between -pi/2
            // and pi/2; an entry of 0.5 gives -pi/6.
            float pitchAngle = -FastMath.asin (rotation.get (1, 2));
            float rollAngle = -FastMath.asin (rotation.get (1, 0));

            ((FlightHud) this.effect).updateInstruments (headingAngle, groundAltitude, airSpeed, pitchAngle, rollAngle, tailhookDistance, idleUp);
        }
    }
}
