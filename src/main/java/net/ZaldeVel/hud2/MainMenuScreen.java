/*
 * Builds the configuration menu from KEYS, one row per key with a separator for each null. On a
 * click it pauses the simulation and opens the dialog for that row. onPrepare creates the rows
 * with empty labels and onRefresh fills in the translations, so onPrepare must run first. The last
 * three rows open a window only when the current model's body fits: an Engine for stick curves and
 * trim, a Trimmable for the centre of gravity.
 */
package net.ZaldeVel.hud2;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.ab.balloon.FailurePopup;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.aero.ValueSource;
import net.ZaldeVel.aero.wing.Trimmable;
import net.ZaldeVel.app.ModeToggle;
import net.ZaldeVel.dialog.CalibrationPopup;
import net.ZaldeVel.dialog.RotorPopup;
import net.ZaldeVel.dialog.ShadowPopup;
import net.ZaldeVel.dialog.SizePopup;
import net.ZaldeVel.dialog.SlowMotionPopup;
import net.ZaldeVel.dialog.SoundOptionsPopup;
import net.ZaldeVel.dialog.StickPopup;
import net.ZaldeVel.dialog.WindSelectionScreen;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.nifty.ControllerFactory;
import net.ZaldeVel.nifty.MenuListener;
import net.ZaldeVel.nifty.ScreenController2;
import net.ZaldeVel.physics.helicopter.RotorcraftBody;
import net.ZaldeVel.rotor.Engine;
import net.ZaldeVel.rotor.WheelDynamics;
import net.ZaldeVel.settings.SlowMotion;
import net.ZaldeVel.ui.ControllerSetupPopup;
import net.ZaldeVel.ui.FlightCurveWindow;
import net.ZaldeVel.ui.NotificationPopup;
import net.ZaldeVel.ui.SettingsPopup;
import net.ZaldeVel.ui.StickMoverPopup;
import net.ZaldeVel.ui.TrimWindow;

/**
 * Configuration menu: one row per settings dialog. The row index passed to setLabel and received
 * by itemClicked is the position of the addChild call in onPrepare, separators included.
 */
public final class MainMenuScreen extends BaseScreen implements MenuListener {

   /** Label keys by row; null marks a separator. */
   private static final String[] KEYS = {"controllerConfiguration", "stickDisplayConfiguration", "stickMoverConfiguration", null,
         "globalSettings", "shadowConfiguration", "soundConfiguration", "windowSize", "rotorTransparency", null,
         "windSettings", "slowMotionSettings", "failureWindow", "notificationStick", "stickCurvesConfiguration", "titleTrim", "titleCG"};

   public MainMenuScreen(MainApp app, FlightSimulation simulation, Nifty nifty, Screen screen) {
      super(app, simulation, nifty, screen);
   }

   @Override
   public final void onRefresh() {
      // Fetched again on every refresh so a change of language reaches every label; separator rows
      // keep their dashes.
      this.controller = LocalizationManager.getInstance().getTranslator();
      for(int row = 0; row < KEYS.length; ++row) {
         if(KEYS[row] != null) {
            this.content.setLabel(row, this.controller.translate(KEYS[row]));
         }
      }
   }

   @Override
   protected final void onPrepare() {
      this.content = ControllerFactory.create(this.nifty, this.screen, false, this);
      // The loop keeps the row index equal to the key index, which the case numbers in itemClicked
      // rely on: case 4 is globalSettings because KEYS[4] is.
      for(int row = 0; row < KEYS.length; ++row) {
         if(KEYS[row] != null) {
            this.content.addChild("", true, (ScreenController2)null);
         } else {
            this.content.addChild("-----------------", false, (ScreenController2)null);
         }
      }
      this.content.setCallback(this);
   }

   @Override
   public final void itemClicked(int item) {
      // Each dialog is opened after pausing the simulation.
      if(item < 0 || item >= KEYS.length || KEYS[item] == null) {
         // Separators and out-of-range rows return before the pause, so they leave the simulation
         // running.
         return;
      }
      ModeToggle.getInstance().pause();
      // Rows 3 and 9 are separators and never get here; each case number is the KEYS index of its
      // label.
      switch(item) {
         case 0: new ControllerSetupPopup(this.options, false); break;
         case 1: new StickPopup(this.options); break;
         case 2: new StickMoverPopup(this.options); break;
         case 4: new SettingsPopup(this.options); break;
         case 5: new ShadowPopup(this.options); break;
         case 6: new SoundOptionsPopup(this.options); break;
         // The size dialog gets this screen as well as the simulation.
         case 7: new SizePopup(this.options, this); break;
         case 8: new RotorPopup(this.options); break;
         case 10: new WindSelectionScreen(this.options); break;
         // The slow motion dialog starts from the current percentage.
         case 11: new SlowMotionPopup(this.options, SlowMotion.getInstance().getPercent()); break;
         case 12: new FailurePopup(this.options); break;
         case 13: new NotificationPopup(this.options); break;
         case 14:
            // Stick curves: the body's mixer tables; full collective in degrees (getTorque) and rotor rpm
            // at 100 % (getThrottle) label the curves. The plane has no collective, the single-rotor,
            // quadrocopter and CP coax bodies fly by the pitch curve, a ValueSource body keeps a flight
            // mode per idle-up.
            if(this.options.getHelicopter() != null && this.options.getHelicopter().getBody() instanceof Engine) {
               // The body is cast once, and its controller m supplies every table below.
               Engine engine = (Engine) this.options.getHelicopter().getBody();
               WheelDynamics m = engine.getController();
               // The flags in order: the engine is the aero Helicopter; the engine is a
               // RotorcraftBody or the flight Helicopter; the engine is a ValueSource.
               FlightCurveWindow curves = new FlightCurveWindow(this.options, engine.getTorque(), engine.getThrottle(), m, engine,
                     engine instanceof net.ZaldeVel.aero.helicopter.Helicopter,
                     engine instanceof RotorcraftBody || engine instanceof net.ZaldeVel.flight.Helicopter,
                     engine instanceof ValueSource, null);
               // Channels 2, 1 and 3 each take an angle table and two ramps from the mixer;
               // channels 4 and 5 take curve sets only.
               curves.setStickCurves(2, m.getPhaseAngles(), m.getRampA(), m.getRampB());
               curves.setStickCurves(1, m.getAngleB(), m.getRampC(), m.getRampD());
               curves.setStickCurves(3, m.getAngleC(), m.getRampE(), m.getRampF());
               curves.setCurves(4, m.getCurvesC());
               curves.setCurves(5, m.getCurvesD());
               if(engine instanceof ValueSource) {
                  ValueSource modes = (ValueSource) engine;
                  // The flight mode indexes come from lookup of 0, 1 and 2 on the same body.
                  curves.setFlightModeIndexes(modes.lookup(0), modes.lookup(1), modes.lookup(2));
               }
               // show follows all the setters.
               curves.show();
            }
            break;
         case 15:
            // Trim needs a body with an engine and its transmitter mixer.
            if(this.options.getHelicopter() != null && this.options.getHelicopter().getBody() instanceof Engine) {
               Engine engine = (Engine) this.options.getHelicopter().getBody();
               WheelDynamics m = engine.getController();
               // The window gets the mixer and the engine, and the four trim ranges are set on it
               // before show.
               TrimWindow trim = new TrimWindow(this.options, m, engine);
               trim.setTrimValues(0, m.getRangeU()); // pitch
               trim.setTrimValues(1, m.getRangeX()); // roll
               trim.setTrimValues(2, m.getRangeV()); // nick
               trim.setTrimValues(3, m.getRangeW()); // yaw
               trim.show();
            }
            break;
         case 16:
            // The centre of gravity trim needs a body that can be trimmed (the plane).
            if(this.options.getHelicopter() != null && this.options.getHelicopter().getBody() instanceof Trimmable) {
               // With a body that is not Trimmable nothing opens, though the pause above has
               // already happened.
               new CalibrationPopup(this.options, (Trimmable) this.options.getHelicopter().getBody());
            }
            break;
         // Every non-separator row in KEYS has a case, so default is reached only if KEYS gains a
         // row without one; such a row would pause and open nothing.
         default: break;
      }
   }

   @Override
   public final void itemChecked(int item) {
   }

   @Override
   public final void itemUnchecked(int item) {
   }

   @Override
   public final int getSize() {
      // Width is measured from the translated labels of KEYS.
      return translatedMenuWidth(KEYS);
   }
}
