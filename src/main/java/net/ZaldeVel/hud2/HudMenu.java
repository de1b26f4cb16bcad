/*
 * Builds the HUD menu screen and keeps it in step with the singleton display controllers. The
 * screen has a top-level checkbox list, a status submenu and a position submenu, and each list
 * routes its callbacks to a different listener. A check or uncheck travels through itemChecked or
 * itemUnchecked to a static setItemEnabled, which starts or stops the matching controller. State
 * comes back the other way through effectToggled, which uses a class token to pick the checkbox to
 * tick. Labels and widths are read from the inherited controller translations, and onPrepare must
 * run before onRefresh, applyDefaults or effectToggled, because it creates every list those
 * methods use.
 */
package net.ZaldeVel.hud2;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.control.AirportTracker;
import net.ZaldeVel.control.AirspeedFeeder;
import net.ZaldeVel.control.AttitudeFeeder;
import net.ZaldeVel.control.EffectListener;
import net.ZaldeVel.control.FlightEffectController;
import net.ZaldeVel.control.GearGauge;
import net.ZaldeVel.control.HeadingFeeder;
import net.ZaldeVel.control.HeightGauge;
import net.ZaldeVel.control.HudOverlayController;
import net.ZaldeVel.control.ModelTracker;
import net.ZaldeVel.control.NoOpStabilizer;
import net.ZaldeVel.control.OrientationEffect;
import net.ZaldeVel.control.OrientationUpdater;
import net.ZaldeVel.control.PeriodicRefresher;
import net.ZaldeVel.control.PlaybackController;
import net.ZaldeVel.control.PositionFeeder;
import net.ZaldeVel.control.RecordingController;
import net.ZaldeVel.control.RollGauge;
import net.ZaldeVel.control.RotationUpdater;
import net.ZaldeVel.control.RotorEffect;
import net.ZaldeVel.control.RpmController;
import net.ZaldeVel.control.SceneController;
import net.ZaldeVel.control.SpeedEffect;
import net.ZaldeVel.control.SpeedFeeder;
import net.ZaldeVel.control.SpeedGauge;
import net.ZaldeVel.control.TargetTracker;
import net.ZaldeVel.control.TextGauge;
import net.ZaldeVel.control.TiltGauge;
import net.ZaldeVel.control.VelocityGauge;
import net.ZaldeVel.control.ViewSync;
import net.ZaldeVel.control.YawGauge;
import net.ZaldeVel.control.YawStabilizer;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.mode.ModeListener;
import net.ZaldeVel.mode.ModeManager;
import net.ZaldeVel.nifty.ControllerFactory;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.MenuListener;
import net.ZaldeVel.nifty.ScreenController2;
import net.ZaldeVel.settings.SpeedSettings;

/**
 * HUD menu
 */
public final class HudMenu extends BaseScreen implements EffectListener, MenuListener, ModeListener {

    /**
     * Both submenus are null until onPrepare creates them, and onRefresh and effectToggled
     * dereference them without a check.
     */
    private ScreenController2 statusItems, positionItems;
    /**
     * applyDefaults calls the static setItemEnabled through these references, so their values do
     * not affect which method runs; the same instances are also installed as the submenu
     * callbacks.
     */
    private HudItemListener statusListener;
    private HudPositionListener positionListener;

    /**
     * Creates a new instance of HudMenu
     */
    public HudMenu(MainApp hud, net.ZaldeVel.app.FlightSimulation helix, Nifty nifty, Screen screen) {
        super(hud, helix, nifty, screen);

        // Register this menu as a listener
        ModeManager.getInstance().addListener(this);

        // Every addListener call below passes this menu as the listener, and effectToggled is the
        // EffectListener method that handles their reports; this one drives content item 2.
        OrientationEffect.getInstance().addListener(this);

        // AttitudeFeeder and RecordingController are the controllers behind content items 3 and 4.
        AttitudeFeeder.getInstance().addListener(this);
        RecordingController.getInstance().addListener(this);

        // These three are switched by content item 16, content item 20 and status item 8, in that
        // order.
        FlightEffectController.getInstance().addListener(this);
        SceneController.getInstance().addListener(this);
        HudOverlayController.getInstance().addListener(this);

        // These controllers belong to content items 13, 10, 11, 12, 21 and 5, in the order listed.
        TargetTracker.getInstance().addListener(this);
        PositionFeeder.getInstance().addListener(this);
        SpeedFeeder.getInstance().addListener(this);
        HeadingFeeder.getInstance().addListener(this);
        NoOpStabilizer.getInstance().addListener(this);
        RotationUpdater.getInstance().addListener(this);

        // These controllers belong to content items 7, 6, 9 and 8, in the order listed.
        AirspeedFeeder.getInstance().addListener(this);
        YawStabilizer.getInstance().addListener(this);
        SpeedEffect.getInstance().addListener(this);
        net.ZaldeVel.control.HeightGauge.getInstance().addListener(this);

        // PeriodicRefresher and PlaybackController serve status items 10 and 11, ModelTracker and
        // RotorEffect serve content items 14 and 15, and RpmController serves status item 0.
        PeriodicRefresher.getInstance().addListener(this);
        PlaybackController.getInstance().addListener(this);
        ModelTracker.getInstance().addListener(this);
        RotorEffect.getInstance().addListener(this);
        RpmController.getInstance().addListener(this);

        // These controllers belong to status items 1, 4, 2, 3, 5 and 7, in the order listed.
        AirportTracker.getInstance().addListener(this);
        RollGauge.getInstance().addListener(this);
        TiltGauge.getInstance().addListener(this);
        YawGauge.getInstance().addListener(this);
        VelocityGauge.getInstance().addListener(this);
        TextGauge.getInstance().addListener(this);

        // The first three serve position items 0 to 2, and GearGauge serves status item 6.
        OrientationUpdater.getInstance().addListener(this);
        ViewSync.getInstance().addListener(this);
        SpeedGauge.getInstance().addListener(this);
        GearGauge.getInstance().addListener(this);

    }

    /**
     * Update the menu labels
     */
    @Override
    public final void onRefresh() {

        // Update the translations
        controller = LocalizationManager.getInstance().getTranslations();

        // Labels are set by position, so these indexes must match the order in which onPrepare
        // adds children: 0 is the status submenu, 1 the position submenu, 2 to 17 the checkboxes,
        // 18 the action item, 19 the separator, 20 and 21 the last two checkboxes.
        content.setLabel(0, controller.getString("menuTextHuds"));

        // Submenu with status displays
        statusItems.setLabel(0, controller.getString("showRpm"));
        // Status indexes here must match the item numbers in HudItemListener.setItemEnabled and
        // the statusItems indexes in effectToggled, or a label will name a different display than
        // the one it toggles.
        statusItems.setLabel(1, controller.getString("showPitch"));
        statusItems.setLabel(2, controller.getString("showBankAngle"));
        statusItems.setLabel(3, controller.getString("showPitchAngle"));
        statusItems.setLabel(4, controller.getString("showAltimeter"));
        statusItems.setLabel(5, controller.getString("showSpeedmeter"));
        statusItems.setLabel(6, controller.getString("showFlightMode"));
        statusItems.setLabel(7, controller.getString("controllerName"));
        statusItems.setLabel(8, controller.getString("showStatusLine"));
        // Index 9 is the one child in this submenu built with addChildWithOptions, not as a
        // checkbox, and HudItemListener.itemClicked responds to position 9 by cycling the view
        // mode.
        statusItems.setLabel(9, controller.getString("toggleStatusDisplay"));
        statusItems.setLabel(10, controller.getString("showClock"));
        statusItems.setLabel(11, controller.getString("showTimer"));

        // Index 1 is the position submenu, the second child that onPrepare adds to content.
        content.setLabel(1, controller.getString("menuPositionHuds"));

        // Submenu for position display items
        positionItems.setLabel(0, controller.getString("menuHUDPosition"));
        // Position indexes 0 to 2 match HudPositionListener.setItemEnabled and the positionItems
        // calls in effectToggled.
        positionItems.setLabel(1, controller.getString("menuHUDPositionAfterglow"));
        positionItems.setLabel(2, controller.getString("menuHUDHeight"));

        content.setLabel(2, controller.getString("showHUD"));
        content.setLabel(3, controller.getString("showSimpleHUD"));
        content.setLabel(4, controller.getString("showSticks"));
        content.setLabel(5, controller.getString("showAltimeter"));
        content.setLabel(6, controller.getString("showIASmeter"));
        content.setLabel(7, controller.getString("showSpeedmeter"));
        content.setLabel(8, controller.getString("showVariometer"));
        content.setLabel(9, controller.getString("showGmeter"));
        content.setLabel(10, controller.getString("showStallMeter"));
        content.setLabel(11, controller.getString("showSlipMeter"));
        content.setLabel(12, controller.getString("showSideMeter"));
        content.setLabel(13, controller.getString("showWindMeter"));
        content.setLabel(14, controller.getString("showPlaneStall"));
        content.setLabel(15, controller.getString("showFlaps"));

        // Labels 16 and 17 reuse the translated sticks text and add a fixed suffix, so only the
        // part before the suffix changes with the language.
        content.setLabel(16, (controller.getString("showSticks")) + " (4 in 1)");
        content.setLabel(17, (controller.getString("showSticks")) + " (moving)");
        // Index 18 is the action item, and itemClicked answers it by stepping SpeedSettings to its
        // next speed.
        content.setLabel(18, controller.getString("toggleSizeMovingSticks"));

        // Index 19 is skipped because it is the separator, whose fixed dashes are set once in
        // onPrepare.
        content.setLabel(20, controller.getString("showDetailDisplay"));
        content.setLabel(21, controller.getString("showKeyboardDefinitions"));

        // Check if we're in fast mode
        if (SpeedSettings.getInstance().isFastModeEnabled()) {
            // A refresh can only tick box 17 and never clears it, so when fast mode is off the box
            // keeps whatever state effectToggled last gave it.
            content.setCheckedAt(17, true);
        }
    }

    /**
     * Initialize the HUD menu
     */
    @Override
    protected final void onPrepare() {

        // The top-level list takes this menu in the same argument slot where the submenus take a
        // sizer, so getSize below sets its width.
        content = ControllerFactory.create(nifty, screen, false, this);

        // Add a submenu with status displays
        statusItems = ControllerFactory.create(nifty, screen, false, new net.ZaldeVel.hud2.HudStatusSizer(this));
        // The twelve children added here become indexes 0 to 11, and inserting one would shift
        // every later index in onRefresh, HudItemListener and effectToggled.
        statusItems.addChildWithFlags("", true, null, true, false);
        statusItems.addChildWithFlags("", true, null, true, false);
        statusItems.addChildWithFlags("", true, null, true, false);
        statusItems.addChildWithFlags("", true, null, true, false);
        statusItems.addChildWithFlags("", true, null, true, false);
        statusItems.addChildWithFlags("", true, null, true, false);
        statusItems.addChildWithFlags("", true, null, true, false);
        statusItems.addChildWithFlags("", true, null, true, false);
        statusItems.addChildWithFlags("", true, null, true, false);
        // This tenth child, index 9, is the non-checkbox action item.
        statusItems.addChildWithOptions("", true, null, false, false, true);
        statusItems.addChildWithFlags("", true, null, true, false);
        statusItems.addChildWithFlags("", true, null, true, false);
        // Connect the listener
        statusListener = new HudItemListener(this);
        // Status submenu events go to HudItemListener and not to this menu, because its numbering
        // starts again at 0 and would clash with the content indexes.
        statusItems.setCallback(statusListener);
        // The status submenu is added first, which makes it content index 0.
        content.addChild("", true, statusItems);

        // The position submenu gets its own sizer and three checkbox children, indexes 0 to 2.
        positionItems = ControllerFactory.create(nifty, screen, false, new net.ZaldeVel.hud2.HudPositionSizer(this));
        positionItems.addChildWithFlags("", true, null, true, false);
        positionItems.addChildWithFlags("", true, null, true, false);
        positionItems.addChildWithFlags("", true, null, true, false);
        // Connect the listener
        positionListener = new HudPositionListener(this);
        // Position submenu events go to HudPositionListener, which numbers them from 0.
        positionItems.setCallback(positionListener);
        // The position submenu is added second, which makes it content index 1.
        content.addChild("", true, positionItems);

        // Sixteen checkbox children here fill content indexes 2 to 17, matching the labels and
        // setItemEnabled item numbers 2 to 17.
        content.addChildWithFlags("", true, null, true, false);
        content.addChildWithFlags("", true, null, true, false);
        content.addChildWithFlags("", true, null, true, false);
        content.addChildWithFlags("", true, null, true, false);
        content.addChildWithFlags("", true, null, true, false);
        content.addChildWithFlags("", true, null, true, false);
        content.addChildWithFlags("", true, null, true, false);
        content.addChildWithFlags("", true, null, true, false);
        content.addChildWithFlags("", true, null, true, false);
        content.addChildWithFlags("", true, null, true, false);
        content.addChildWithFlags("", true, null, true, false);
        content.addChildWithFlags("", true, null, true, false);
        content.addChildWithFlags("", true, null, true, false);
        content.addChildWithFlags("", true, null, true, false);
        content.addChildWithFlags("", true, null, true, false);
        content.addChildWithFlags("", true, null, true, false);
        // The action item lands at index 18, right after the sixteen checkboxes.
        content.addChildWithOptions("", true, null, false, false, true);
        // The separator takes index 19 and is created with false, unlike every selectable child.
        content.addChild("-----------------", false, null);
        // The last two checkboxes land at indexes 20 and 21, which is why setItemEnabled and
        // effectToggled skip 19.
        content.addChildWithFlags("", true, null, true, false);
        content.addChildWithFlags("", true, null, true, false);

        // The callback is set only after all children exist, so each reported position equals a
        // content index that setItemEnabled understands.
        content.setCallback(this);

    }

    /**
     * Clicked on a menu item
     */
    @Override
    public final void itemClicked(int position) {
        // Only the action item at 18 reacts to a click, since checkboxes report through
        // itemChecked and itemUnchecked.
        if (position == 18) {
            // Toggle the size of the moving sticks
            SpeedSettings.getInstance().nextSpeed();
        }
    }

    /**
     * Apply the default selection of HUD displays
     */
    public final void applyDefaults() {

        // Disable the HUD and the simple HUD
        this.setItemEnabled(2, false);
        this.setItemEnabled(3, false);

        // Enable the sticks display
        this.setItemEnabled(4, true);

        // Disable any other (default) displays
        for (int item = 5; item <= 20; item++) {
            // The loop covers 5 to 20. Numbers 18 and 19 match no branch in setItemEnabled and do
            // nothing, and item 21 lies outside the loop, so its display keeps its current state.
            this.setItemEnabled(item, false);
        }

        // Disable the RPM display
        statusListener.setItemEnabled(0, false);

        // Enable the pitch and angle displays by default
        for (int item = 1; item <= 3; item++) {
            // These calls run HudItemListener's static method, which starts the controllers for
            // status items 1 to 3.
            statusListener.setItemEnabled(item, true);
        }

        // Disable any other (default) displays
        for (int item = 4; item <= 11; item++) {
            // Item 9 has no branch in HudItemListener.setItemEnabled, so this loop never triggers
            // the view-mode cycle.
            statusListener.setItemEnabled(item, false);
        }

        // Disable all position huds by default
        for (int i = 0; i <= 2; i++) {
            // Position items 0 to 2 are the only numbers HudPositionListener acts on.
            positionListener.setItemEnabled(i, false);
        }

    }

    /**
     * Set the status of an item
     */
    private static void setItemEnabled(int item, boolean selected) {

        // Numbers follow content indexes. Anything outside 2 to 17, 20 and 21 falls through with
        // no effect, and this method only starts or stops controllers; the checkboxes themselves
        // are set in effectToggled.
        if (item == 2) {

            // Show or hide the HUD
            if (selected) {
                // For example, itemChecked(2) arrives here with selected true and starts
                // OrientationEffect.
                OrientationEffect.getInstance().start();
            } else {
                OrientationEffect.getInstance().stop();
            }

        } else if (item == 3) {

            // Show or hide the simple HUD
            if (selected) {
                AttitudeFeeder.getInstance().start();
            } else {
                AttitudeFeeder.getInstance().stop();
            }

        } else if (item == 4) {

            // Show or hide the sticks display
            if (selected) {
                RecordingController.getInstance().start();
            } else {
                RecordingController.getInstance().stop();
            }

        } else if (item == 5) {

            // Start the altimeter display
            if (selected) {
                RotationUpdater.getInstance().start();
            } else {
                RotationUpdater.getInstance().stop();
            }

        } else if (item == 6) {

            // Start the IAS meter display
            if (selected) {
                YawStabilizer.getInstance().start();
            } else {
                YawStabilizer.getInstance().stop();
            }

        } else if (item == 7) {

            // Start the speed meter display
            if (selected) {
                AirspeedFeeder.getInstance().start();
            } else {
                AirspeedFeeder.getInstance().stop();
            }

        } else if (item == 8) {

            // Start vario/climb indicator
            if (selected) {
                HeightGauge.getInstance().start();
            } else {
                HeightGauge.getInstance().stop();
            }

        } else if (item == 9) {

            // Start the G meter
            if (selected) {
                SpeedEffect.getInstance().start();
            } else {
                SpeedEffect.getInstance().stop();
            }

        } else if (item == 10) {

            // Toggle the stall meter
            if (selected) {
                PositionFeeder.getInstance().start();
            } else {
                PositionFeeder.getInstance().stop();
            }

        } else if (item == 11) {

            // Toggle the slip meter
            if (selected) {
                SpeedFeeder.getInstance().start();
            } else {
                SpeedFeeder.getInstance().stop();

            }

        } else if (item == 12) {

            // Enable or disable the side meter
            if (selected) {
                HeadingFeeder.getInstance().start();
            } else {
                HeadingFeeder.getInstance().stop();
            }

        } else if (item == 13) {

            // Enable or disable the wind meter
            if (selected) {
                TargetTracker.getInstance().start();
            } else {
                TargetTracker.getInstance().stop();
            }

        } else if (item == 14) {

            // Start the plane stall display
            if (selected) {
                ModelTracker.getInstance().start();
            } else {
                ModelTracker.getInstance().stop();
            }

        } else if (item == 15) {

            // Start flaps indicator
            if (selected) {
                RotorEffect.getInstance().start();
            } else {
                RotorEffect.getInstance().stop();
            }

        } else if (item == 16) {

            // Toggle the 4in1 view
            if (selected) {
                // The value from getInstance is discarded, and the toggle itself is done by the
                // static request call that follows.
                FlightEffectController.getInstance();
                FlightEffectController.requestBurst();
            } else {
                FlightEffectController.getInstance();
                FlightEffectController.requestFlash();
            }

        } else if (item == 17) {

            // Toggle the moving sticks
            if (selected) {
                // This writes the same fast-mode flag that onRefresh reads to tick box 17.
                SpeedSettings.getInstance().setFastMode(true);
            } else {
                SpeedSettings.getInstance().setFastMode(false);
            }

        } else if (item == 20) {

            // Enable or disable the detail display
            if (selected) {
                // The branches jump from 17 to 20 because 18 is the action item and 19 is the
                // separator.
                SceneController.getInstance().start();
            } else {
                SceneController.getInstance().stop();
            }

        } else if (item == 21) {

            // Enable or disable the keyboard definitions display
            if (selected) {
                NoOpStabilizer.getInstance().start();
            } else {
                NoOpStabilizer.getInstance().stop();
            }

        }

    }

    /**
     * Item toggled to enabled state
     */
    @Override
    public final void itemChecked(int position) {
        // The content callback reports content indexes, so the position is passed on unchanged.
        setItemEnabled(position, true);
    }

    /**
     * Item toggled to disabled state
     */
    @Override
    public final void itemUnchecked(int position) {
        // Unchecking follows the same path with false, which stops the controller for that index.
        setItemEnabled(position, false);
    }

    /**
     * Called when the mode is changed
     */
    @Override
    public final void onModeChanged(net.ZaldeVel.mode.AppMode newMode) {
    }

    /**
     * Function to return the submenus dimensions.
     */
    @Override
    public final int getSize() {

        // Update the translations
        controller = LocalizationManager.getInstance().getTranslations();

        // Every string is trimmed before measuring, and the widest one sets the width of the whole
        // top-level list.
        String[] items = {
            controller.getString("showHUD").trim(),
            controller.getString("showSimpleHUD").trim(),
            controller.getString("showSticks").trim(),
            controller.getString("showAltimeter").trim(),
            controller.getString("showIASmeter").trim(),
            controller.getString("showSpeedmeter").trim(),
            controller.getString("showGmeter").trim(),
            controller.getString("showVariometer").trim(),
            controller.getString("showStallMeter").trim(),
            controller.getString("showSlipMeter").trim(),
            controller.getString("showSideMeter").trim(),
            controller.getString("showWindMeter").trim(),
            controller.getString("showDetailDisplay").trim(),
            controller.getString("showPlaneStall").trim(),
            controller.getString("showPlaneStall").trim(),
            controller.getString("showFlaps").trim(),
            (controller.getString("showSticks").trim() + " (moving)"),
            controller.getString("toggleSizeMovingSticks").trim(),
            controller.getString("showKeyboardDefinitions").trim()
        };

        // Minimum width
        float maxWidth = 100f;

        // Check if there's a bigger width
        for (int i = 0; i < items.length; i++) {
            // Check the width
            float width = FontManager.getInstance().getTextWidth(items[i]);
            // The running maximum starts at 100, so the result is at least (int)(100 × 1.2) = 120.
            // If the widest text measures 143.2, ceil gives 144, times 1.2 gives 172.8, and the
            // cast returns 172.
            if (width > maxWidth) {
                maxWidth = width;
            }
        }

        // Calculate the size, with some padding
        return (int) (Math.ceil(maxWidth) * 1.2f);

    }

    /**
     * Do something when the state of an effect is toggled (enabled/disabled)
     */
    @Override
    public final void effectToggled(Class trigger, boolean isEnabled) {

        // Reflect the effect state in the menu
        if (trigger == net.ZaldeVel.hud.RpmDisplay.class) {
            // Class tokens are compared by identity, and an unknown trigger matches no branch and
            // is ignored. Status, content and position indexes here are the reverse of the
            // setItemEnabled mappings.
            statusItems.setCheckedAt(0, isEnabled);
        } else if (trigger == net.ZaldeVel.hud.HeadingDisplay.class) {
            statusItems.setCheckedAt(1, isEnabled);
        } else if (trigger == net.ZaldeVel.hud.NumberPanel.class) {
            statusItems.setCheckedAt(2, isEnabled);
        } else if (trigger == net.ZaldeVel.hud.CompassPanel.class) {
            statusItems.setCheckedAt(3, isEnabled);
        } else if (trigger == net.ZaldeVel.hud.DistancePanel.class) {
            statusItems.setCheckedAt(4, isEnabled);
        } else if (trigger == net.ZaldeVel.hud.SpeedPanel.class) {
            statusItems.setCheckedAt(5, isEnabled);
        } else if (trigger == net.ZaldeVel.hud.ModePanel.class) {
            statusItems.setCheckedAt(6, isEnabled);
        } else if (trigger == net.ZaldeVel.hud.TextPanel.class) {
            statusItems.setCheckedAt(7, isEnabled);
        } else if (trigger == net.ZaldeVel.hud.TextBar.class) {
            statusItems.setCheckedAt(8, isEnabled);
        } else if (trigger == net.ZaldeVel.hud.ClockDisplay.class) {
            // Status index 9 never appears because the action item has no checked state.
            statusItems.setCheckedAt(10, isEnabled);
        } else if (trigger == net.ZaldeVel.hud.LapTimerPanel.class) {
            statusItems.setCheckedAt(11, isEnabled);
        } else if (trigger == net.ZaldeVel.hud.StickDisplay.class) {
            // From here on, most triggers tick boxes in the top-level list at their content
            // indexes.
            content.setCheckedAt(4, isEnabled);
        } else if (trigger == net.ZaldeVel.hud.AltimeterDisplay.class) {
            content.setCheckedAt(5, isEnabled);
        } else if (trigger == net.ZaldeVel.hud.SpeedGauge3.class) {
            content.setCheckedAt(6, isEnabled);
        } else if (trigger == net.ZaldeVel.hud.SpeedGauge.class) {
            content.setCheckedAt(7, isEnabled);
        } else if (trigger == net.ZaldeVel.hud.HeightGaugeView.class) {
            content.setCheckedAt(8, isEnabled);
        } else if (trigger == net.ZaldeVel.hud.SpeedGauge2.class) {
            content.setCheckedAt(9, isEnabled);
        } else if (trigger == net.ZaldeVel.hud.StallIndicator.class) {
            content.setCheckedAt(10, isEnabled);
        } else if (trigger == net.ZaldeVel.hud.SlipIndicator.class) {
            content.setCheckedAt(11, isEnabled);
        } else if (trigger == net.ZaldeVel.hud.StallDisplay.class) {
            content.setCheckedAt(12, isEnabled);
        } else if (trigger == net.ZaldeVel.hud.StallDisplay2.class) {
            content.setCheckedAt(13, isEnabled);
        } else if (trigger == net.ZaldeVel.hud.ControlSurfaceDisplay.class) {
            content.setCheckedAt(14, isEnabled);
        } else if (trigger == net.ZaldeVel.hud.GearFlapGauge.class) {
            content.setCheckedAt(15, isEnabled);
        } else if (trigger == net.ZaldeVel.hud.StickPanelSet.class) {
            content.setCheckedAt(16, isEnabled);
        } else if (trigger == net.ZaldeVel.hud.ScenePreview.class) {
            // Targets 20 and 21 skip the separator at 19, matching the branches in setItemEnabled.
            content.setCheckedAt(20, isEnabled);
        } else if (trigger == net.ZaldeVel.hud.StatsPanel2.class) {
            content.setCheckedAt(21, isEnabled);
        } else if (trigger == net.ZaldeVel.hud.SimplePositionDisplay.class) {
            // Position display
            positionItems.setCheckedAt(0, isEnabled);
        } else if (trigger == net.ZaldeVel.hud.FlightInstrument.class) {
            // Position indexes 1 and 2 mirror HudPositionListener items 1 and 2.
            positionItems.setCheckedAt(1, isEnabled);
        } else if (trigger == net.ZaldeVel.hud.PositionGraph.class) {
            positionItems.setCheckedAt(2, isEnabled);
        } else if (trigger == net.ZaldeVel.hud.CockpitHud.class) {
            // Each trigger matches at most one branch, so placing these two late in the chain
            // changes nothing.
            content.setCheckedAt(2, isEnabled);
        } else if (trigger == net.ZaldeVel.hud.FlightHud.class) {
            content.setCheckedAt(3, isEnabled);
        } else if (trigger == SpeedSettings.class) {
            // SpeedSettings reports fast mode here, and that state drives box 17, the same box
            // that onRefresh may tick.
            content.setCheckedAt(17, isEnabled);
        }

    } // End of effectToggled


}
