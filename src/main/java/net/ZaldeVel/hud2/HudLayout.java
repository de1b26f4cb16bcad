/*
 * Holds the scale of each HUD element, hands out FloatProperty bindings that read and write those
 * scales, and saves or restores them through the AppSettings2 singleton. The constructor builds
 * one binding object per exposed value, each given this layout, so a setter called on a shown
 * binding changes the field that updateMouseCapture later writes. updateMouseCapture pairs each
 * scale with a center position and a visibility flag taken from a control singleton.
 * getCurrentPlane reloads only the scales, the moving sticks options and the favorites flags.
 * Subclasses must supply getCamera2.
 */
package net.ZaldeVel.hud2;

import net.ZaldeVel.hud.FloatProperty;
import net.ZaldeVel.control.AirportTracker;
import net.ZaldeVel.control.AirspeedFeeder;
import net.ZaldeVel.control.AttitudeFeeder;
import net.ZaldeVel.control.FlightEffectController;
import net.ZaldeVel.control.GearGauge;
import net.ZaldeVel.control.HeadingFeeder;
import net.ZaldeVel.control.HeightGauge;
import net.ZaldeVel.control.HudOverlayController;
import net.ZaldeVel.control.LoadScheduler;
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
import net.ZaldeVel.control.TrailEffect;
import net.ZaldeVel.control.VelocityGauge;
import net.ZaldeVel.control.ViewSync;
import net.ZaldeVel.control.YawGauge;
import net.ZaldeVel.control.YawStabilizer;
import net.ZaldeVel.settings.AppSettings2;
import net.ZaldeVel.settings.SpeedSettings;
import net.ZaldeVel.app.FlightSimulation;

public abstract class HudLayout {

    public static int primaryRef;
    public static int secondaryRef;
    public static int tertiaryRef;
    public static int quaternaryRef;
    /**
     * Package-private so the binding classes in this package can assign these through their owner
     * reference; each holds one element's scale, saved under the matching settings key.
     */
    float hudValue;
    float stickValue;
    float sticksValue;
    float detailValue;
    float altValue;
    /**
     * varioValue gets no binding in the constructor, so within this class only getCurrentPlane
     * assigns it.
     */
    float varioValue;
    float simpleHudValue;
    /**
     * Written to settings and loaded back by getCurrentPlane.
     */
    private float absolutePosition;
    /**
     * Saved as a scale under the AbsoluteAfterglowPosition key with the ViewSync center, and
     * reloaded by getCurrentPlane; like absoluteHeight it is private with no binding.
     */
    private float absoluteAfterglowPosition;
    private float absoluteHeight;
    float planeLiftValue;
    float flapsValue;
    float logoValue;
    float speedValue;
    /**
     * Like the absolute fields, saved as the IAS scale and reloaded from the settings here.
     */
    private float iasValue;
    float gValue;
    float stallValue;
    float slipValue;
    float sideSlipValue;
    float windValue;
    float rpmValue;
    float textHeightValue;
    float textFlightModeValue;
    float textSpeedValue;
    float textControllerValue;
    float pitchValue;
    /**
     * These three are private with no binding, so only getCurrentPlane sets them; Dot is always
     * saved with its visibility flag false.
     */
    private float bankAngleValue;
    private float pitchAngleValue;
    private float dotValue;

    /**
     * Copied to the settings as "true" or "false" text by updateMouseCapture and reloaded through
     * the AppSettings2 favorites getters in getCurrentPlane.
     */
    protected boolean favoritesAirportOn;
    protected boolean favoritesHelicopterOn;
    protected boolean favoritesUtilityOn;
    /**
     * Unlike the other favorites flags this one is private, so subclasses cannot read or change it
     * directly.
     */
    private boolean favoritesSceneOn;
    protected boolean favoritesFlightOn;
    protected boolean favoritesCurveOn;
    protected boolean favoritesFlyFunOn;

    /**
     * Each binding is created once in the constructor, and its accessor returns that same instance
     * on every call.
     */
    private HudValue hudBinding;
    private StickValue stickBinding;
    private SticksValue sticksBinding;
    private DetailValue detailBinding;
    private AltValue altBinding;
    private ScaleBinding absoluteBinding;
    private SimpleHudValue simpleHudBinding;
    private LogoValue logoBinding;
    private SpeedValue speedBinding;
    private GValue gBinding;
    private StallValue stallBinding;
    private SlipValue slipBinding;
    private SideSlipValue sideSlipBinding;
    private ZoomBinding afterglowBinding;
    /**
     * constantBinding holds a UnitValueB and unitBinding a UnitValue; both ignore setValue and
     * always report 1.0.
     */
    private UnitValueB constantBinding;
    private UnitValue unitBinding;
    /**
     * Here the field names differ from the values bound: flapsBinding acts on planeLiftValue,
     * rpmBinding on flapsValue, pitchBinding on rpmValue, and so on through textHeightBinding on
     * pitchValue down to stickValueBinding, which acts on textControllerValue.
     */
    private ConstantBinding planeLiftBinding;
    private PlaneLiftValue flapsBinding;
    private FlapsValue rpmBinding;
    private RpmValue pitchBinding;
    private PitchValue textHeightBinding;
    private TextHeightValue textFlightModeBinding;
    private TextFlightModeValue textSpeedBinding;
    private TextSpeedValue textControllerBinding;
    private TextControllerValue stickValueBinding;

    /**
     * The only abstract member, so a concrete layout has only to supply this FlightSimulation.
     */
    public abstract FlightSimulation getCamera2();

    /**
     * Passes this to every binding; the bindings shown in this package only store the reference.
     * Because they keep the layout rather than a copy of its value, later changes show through:
     * after getCurrentPlane loads 1.5 into stickValue, stickBinding.getValue() returns 1.5.
     */
    public HudLayout() {
        hudBinding = new HudValue( this, (byte)0);
        stickBinding = new StickValue( this, (byte)0);
        sticksBinding = new SticksValue( this, (byte)0);
        detailBinding = new DetailValue( this, (byte)0);
        altBinding = new AltValue( this, (byte)0);
        absoluteBinding = new ScaleBinding( this);
        simpleHudBinding = new SimpleHudValue( this, (byte)0);
        logoBinding = new LogoValue( this, (byte)0);
        speedBinding = new SpeedValue( this, (byte)0);
        gBinding = new GValue( this, (byte)0);
        stallBinding = new StallValue( this, (byte)0);
        slipBinding = new SlipValue( this, (byte)0);
        sideSlipBinding = new SideSlipValue( this, (byte)0);
        afterglowBinding = new ZoomBinding( this);
        constantBinding = new UnitValueB( this, (byte)0);
        unitBinding = new UnitValue( this, (byte)0);
        planeLiftBinding = new ConstantBinding( this);
        flapsBinding = new PlaneLiftValue( this, (byte)0);
        rpmBinding = new FlapsValue( this, (byte)0);
        pitchBinding = new RpmValue( this, (byte)0);
        textHeightBinding = new PitchValue( this, (byte)0);
        textFlightModeBinding = new TextHeightValue( this, (byte)0);
        textSpeedBinding = new TextFlightModeValue( this, (byte)0);
        textControllerBinding = new TextSpeedValue( this, (byte)0);
        stickValueBinding = new TextControllerValue( this, (byte)0);
    }

    /**
     * Returns hudBinding, so getValue and setValue act on hudValue.
     */
    public final FloatProperty refreshRenderEffects() {
        return hudBinding;
    }

    public final FloatProperty updateInputState() {
        return stickBinding;
    }

    public final FloatProperty restoreDisplayMode() {
        return sticksBinding;
    }

    /**
     * Returns the DetailValue, which acts on detailValue.
     */
    public final FloatProperty toggleSecondCamera() {
        return detailBinding;
    }

    public final FloatProperty updateViewports() {
        return altBinding;
    }

    /**
     * Returns the ScaleBinding that was built with this layout.
     */
    public final FloatProperty getScreenWidth() {
        return absoluteBinding;
    }

    /**
     * Acts on logoValue through logoBinding.
     */
    public final FloatProperty getScreenHeight() {
        return logoBinding;
    }

    public final FloatProperty isFullscreen() {
        return speedBinding;
    }

    public final FloatProperty isRestartPending() {
        return gBinding;
    }

    /**
     * From here the accessors return concrete binding types instead of FloatProperty, so callers
     * can use type-specific members without a cast.
     */
    public final StallValue pauseHelicopter() {
        return stallBinding;
    }

    public final SlipValue resetHelicopter() {
        return slipBinding;
    }

    public final SideSlipValue toggleSmoke() {
        return sideSlipBinding;
    }

    public final ZoomBinding isUiBusy() {
        return afterglowBinding;
    }

    /**
     * This and getNifty return bindings fixed at 1.0 whose setters do nothing.
     */
    public final UnitValueB getScreen() {
        return constantBinding;
    }

    public final UnitValue getNifty() {
        return unitBinding;
    }

    public final ConstantBinding getNiftyDisplay() {
        return planeLiftBinding;
    }

    /**
     * rpmBinding is a FlapsValue, so this reads and writes flapsValue.
     */
    public final FlapsValue getRootElement() {
        return rpmBinding;
    }

    /**
     * textHeightBinding is a PitchValue, so this acts on pitchValue.
     */
    public final PitchValue getUiController() {
        return textHeightBinding;
    }

    // Writes every HUD element's scale, position and visibility plus the favorites flags to the settings.
    public final void updateMouseCapture() {
        // Each element is one setHudElement call: key, this layout's scale field, a control
        // singleton's center X and Y, and that singleton's displayed flag. Each key pairs with a
        // getHudScale key in getCurrentPlane, so renaming one side breaks the round trip.
        AppSettings2.getInstance().setHudElement("HUD", hudValue, OrientationEffect.getInstance().getCenterX(), OrientationEffect.getInstance().getCenterY(), OrientationEffect.getInstance().isDisplayed());
        AppSettings2.getInstance().setHudElement("SimpleHUD", simpleHudValue, AttitudeFeeder.getInstance().getCenterX(), AttitudeFeeder.getInstance().getCenterY(), AttitudeFeeder.getInstance().isDisplayed());
        // For Stick the scale and center are read into locals first, and visibility comes from the
        // static RecordingController.isSessionActive; the result of the bare getInstance call is
        // discarded.
        AppSettings2 settings1 = AppSettings2.getInstance();
        float stick = this.stickValue;
        float stickCenterX = RecordingController.getInstance().getCenterX();
        float stickCenterY = RecordingController.getInstance().getCenterY();
        RecordingController.getInstance();
        settings1.setHudElement("Stick", stick, stickCenterX, stickCenterY, RecordingController.isSessionActive());
        // Detail follows the same pattern, with visibility taken from the static
        // SceneController.isActive.
        AppSettings2 settings2 = AppSettings2.getInstance();
        float detail = this.detailValue;
        float detailCenterX = SceneController.getInstance().getCenterX();
        float detailCenterY = SceneController.getInstance().getCenterY();
        SceneController.getInstance();
        settings2.setHudElement("Detail", detail, detailCenterX, detailCenterY, SceneController.isActive());
        AppSettings2.getInstance().setHudElement("Alt", altValue, RotationUpdater.getInstance().getCenterX(), RotationUpdater.getInstance().getCenterY(), RotationUpdater.getInstance().isDisplayed());
        AppSettings2.getInstance().setHudElement("Vario", varioValue, HeightGauge.getInstance().getCenterX(), HeightGauge.getInstance().getCenterY(), HeightGauge.getInstance().isDisplayed());
        // The three Absolute entries save private fields that have no binding; getCurrentPlane
        // still restores all three.
        AppSettings2.getInstance().setHudElement("AbsoluteAfterglowPosition", absoluteAfterglowPosition, ViewSync.getInstance().getCenterX(), ViewSync.getInstance().getCenterY(), ViewSync.getInstance().isDisplayed());
        AppSettings2.getInstance().setHudElement("AbsolutePosition", absolutePosition, OrientationUpdater.getInstance().getCenterX(), OrientationUpdater.getInstance().getCenterY(), OrientationUpdater.getInstance().isDisplayed());
        AppSettings2.getInstance().setHudElement("AbsoluteHeight", absoluteHeight, SpeedGauge.getInstance().getCenterX(), SpeedGauge.getInstance().getCenterY(), SpeedGauge.getInstance().isDisplayed());
        AppSettings2.getInstance().setHudElement("PlaneLift", planeLiftValue, ModelTracker.getInstance().getCenterX(), ModelTracker.getInstance().getCenterY(), ModelTracker.getInstance().isDisplayed());
        AppSettings2.getInstance().setHudElement("Flaps", flapsValue, RotorEffect.getInstance().getCenterX(), RotorEffect.getInstance().getCenterY(), RotorEffect.getInstance().isDisplayed());
        // Logo visibility is the static LoadScheduler.isLoaded result rather than an instance
        // displayed flag.
        AppSettings2 settings3 = AppSettings2.getInstance();
        float logo = this.logoValue;
        float logoCenterX = LoadScheduler.getInstance().getCenterX();
        float logoCenterY = LoadScheduler.getInstance().getCenterY();
        LoadScheduler.getInstance();
        settings3.setHudElement("Logo", logo, logoCenterX, logoCenterY, LoadScheduler.isLoaded());
        AppSettings2.getInstance().setHudElement("Speed", speedValue, AirspeedFeeder.getInstance().getCenterX(), AirspeedFeeder.getInstance().getCenterY(), AirspeedFeeder.getInstance().isDisplayed());
        // IAS is saved from the private iasValue with the YawStabilizer center.
        AppSettings2.getInstance().setHudElement("IAS", iasValue, YawStabilizer.getInstance().getCenterX(), YawStabilizer.getInstance().getCenterY(), YawStabilizer.getInstance().isDisplayed());
        AppSettings2.getInstance().setHudElement("G", gValue, SpeedEffect.getInstance().getCenterX(), SpeedEffect.getInstance().getCenterY(), SpeedEffect.getInstance().isDisplayed());
        AppSettings2 settings4 = AppSettings2.getInstance();
        float statusCenterX = HudOverlayController.getInstance().getCenterX();
        float statusCenterY = HudOverlayController.getInstance().getCenterY();
        HudOverlayController.getInstance();
        // Status has no scale field here, so it is always stored with scale 1.0; only its position
        // and HudOverlayController visibility vary.
        settings4.setHudElement("Status", 1.0F, statusCenterX, statusCenterY, HudOverlayController.isVisible());
        AppSettings2.getInstance().setHudElement("Rpm", rpmValue, RpmController.getInstance().getCenterX(), RpmController.getInstance().getCenterY(), RpmController.getInstance().isDisplayed());
        AppSettings2.getInstance().setHudElement("TextHeight", textHeightValue, RollGauge.getInstance().getCenterX(), RollGauge.getInstance().getCenterY(), RollGauge.getInstance().isDisplayed());
        AppSettings2.getInstance().setHudElement("TextFlightMode", textFlightModeValue, GearGauge.getInstance().getCenterX(), GearGauge.getInstance().getCenterY(), GearGauge.getInstance().isDisplayed());
        AppSettings2.getInstance().setHudElement("TextSpeed", textSpeedValue, VelocityGauge.getInstance().getCenterX(), VelocityGauge.getInstance().getCenterY(), VelocityGauge.getInstance().isDisplayed());
        AppSettings2.getInstance().setHudElement("TextController", textControllerValue, TextGauge.getInstance().getCenterX(), TextGauge.getInstance().getCenterY(), TextGauge.getInstance().isDisplayed());
        AppSettings2.getInstance().setHudElement("Pitch", pitchValue, AirportTracker.getInstance().getCenterX(), AirportTracker.getInstance().getCenterY(), AirportTracker.getInstance().isDisplayed());
        AppSettings2.getInstance().setHudElement("BankAngle", bankAngleValue, TiltGauge.getInstance().getCenterX(), TiltGauge.getInstance().getCenterY(), TiltGauge.getInstance().isDisplayed());
        AppSettings2.getInstance().setHudElement("PitchAngle", pitchAngleValue, YawGauge.getInstance().getCenterX(), YawGauge.getInstance().getCenterY(), YawGauge.getInstance().isDisplayed());
        AppSettings2.getInstance().setHudElement("Slip", slipValue, SpeedFeeder.getInstance().getCenterX(), SpeedFeeder.getInstance().getCenterY(), SpeedFeeder.getInstance().isDisplayed());
        AppSettings2.getInstance().setHudElement("SideSlip", sideSlipValue, HeadingFeeder.getInstance().getCenterX(), HeadingFeeder.getInstance().getCenterY(), HeadingFeeder.getInstance().isDisplayed());
        AppSettings2.getInstance().setHudElement("Stall", stallValue, PositionFeeder.getInstance().getCenterX(), PositionFeeder.getInstance().getCenterY(), PositionFeeder.getInstance().isDisplayed());
        AppSettings2.getInstance().setHudElement("Wind", windValue, TargetTracker.getInstance().getCenterX(), TargetTracker.getInstance().getCenterY(), TargetTracker.getInstance().isDisplayed());
        // KeyboardDisplay, ClockDisplay and TimerDisplay likewise save a fixed 1.0 scale, and
        // getCurrentPlane reads none of them back.
        AppSettings2.getInstance().setHudElement("KeyboardDisplay", 1.0F, NoOpStabilizer.getInstance().getCenterX(), NoOpStabilizer.getInstance().getCenterY(), NoOpStabilizer.getInstance().isDisplayed());
        AppSettings2.getInstance().setHudElement("ClockDisplay", 1.0F, PeriodicRefresher.getInstance().getCenterX(), PeriodicRefresher.getInstance().getCenterY(), PeriodicRefresher.getInstance().isDisplayed());
        AppSettings2 settings5 = AppSettings2.getInstance();
        float timerCenterX = PlaybackController.getInstance().getCenterX();
        float timerCenterY = PlaybackController.getInstance().getCenterY();
        PlaybackController.getInstance();
        settings5.setHudElement("TimerDisplay", 1.0F, timerCenterX, timerCenterY, PlaybackController.isPlaybackActive());
        // Dot's scale comes from dotValue, but its visibility is always written as false, whatever
        // TrailEffect reports.
        AppSettings2.getInstance().setHudElement("Dot", dotValue, TrailEffect.getInstance().getCenterX(), TrailEffect.getInstance().getCenterY(), false);
        AppSettings2 settings6 = AppSettings2.getInstance();
        float sticks = this.sticksValue;
        float[] leftValues = FlightEffectController.getInstance().getLeftValues();
        float[] rightValues = FlightEffectController.getInstance().getRightValues();
        FlightEffectController.getInstance();
        // The moving sticks go through setHudSticks instead of setHudElement: one size plus the
        // left and right value arrays from FlightEffectController.
        settings6.setHudSticks(sticks, leftValues, rightValues, FlightEffectController.isActive());
        // String concatenation turns the int index into decimal text, so index 2 is stored as "2",
        // and the boolean becomes "true" or "false"; getCurrentPlane reads these keys back with
        // getInt and getBoolean.
        AppSettings2.getInstance().setChildText("MovingSticksSizeIndex", "" + SpeedSettings.getInstance().getSpeedIndex());
        AppSettings2.getInstance().setChildText("MovingSticksVisible", "" + SpeedSettings.getInstance().isFastModeEnabled());
        // The seven favorites flags are stored the same way, as "true" or "false" text.
        AppSettings2.getInstance().setChildText("FavoritesAirportOn", "" + this.favoritesAirportOn);
        AppSettings2.getInstance().setChildText("FavoritesHelicopterOn", "" + this.favoritesHelicopterOn);
        AppSettings2.getInstance().setChildText("FavoritesUtilityOn", "" + this.favoritesUtilityOn);
        AppSettings2.getInstance().setChildText("FavoritesSceneOn", "" + this.favoritesSceneOn);
        AppSettings2.getInstance().setChildText("FavoritesFlightOn", "" + this.favoritesFlightOn);
        AppSettings2.getInstance().setChildText("FavoritesCurveOn", "" + this.favoritesCurveOn);
        AppSettings2.getInstance().setChildText("FavoritesFlyFunOn", "" + this.favoritesFlyFunOn);
    }

    // Reads the HUD element scales, moving sticks options and favorites flags back from the settings.
    public final void getCurrentPlane() {
        // Only scales are restored here. Positions and visibility are saved but not applied by
        // this method.
        stickValue = AppSettings2.getInstance().getHudScale("Stick");
        // The private Absolute and IAS fields are reloaded here too, each under the same key
        // updateMouseCapture wrote.
        absoluteAfterglowPosition = AppSettings2.getInstance().getHudScale("AbsoluteAfterglowPosition");
        absolutePosition = AppSettings2.getInstance().getHudScale("AbsolutePosition");
        absoluteHeight = AppSettings2.getInstance().getHudScale("AbsoluteHeight");
        iasValue = AppSettings2.getInstance().getHudScale("IAS");
        hudValue = AppSettings2.getInstance().getHudScale("HUD");
        simpleHudValue = AppSettings2.getInstance().getHudScale("SimpleHUD");
        detailValue = AppSettings2.getInstance().getHudScale("Detail");
        altValue = AppSettings2.getInstance().getHudScale("Alt");
        varioValue = AppSettings2.getInstance().getHudScale("Vario");
        planeLiftValue = AppSettings2.getInstance().getHudScale("PlaneLift");
        flapsValue = AppSettings2.getInstance().getHudScale("Flaps");
        logoValue = AppSettings2.getInstance().getHudScale("Logo");
        speedValue = AppSettings2.getInstance().getHudScale("Speed");
        gValue = AppSettings2.getInstance().getHudScale("G");
        slipValue = AppSettings2.getInstance().getHudScale("Slip");
        rpmValue = AppSettings2.getInstance().getHudScale("Rpm");
        pitchValue = AppSettings2.getInstance().getHudScale("Pitch");
        bankAngleValue = AppSettings2.getInstance().getHudScale("BankAngle");
        pitchAngleValue = AppSettings2.getInstance().getHudScale("PitchAngle");
        textHeightValue = AppSettings2.getInstance().getHudScale("TextHeight");
        textFlightModeValue = AppSettings2.getInstance().getHudScale("TextFlightMode");
        textSpeedValue = AppSettings2.getInstance().getHudScale("TextSpeed");
        textControllerValue = AppSettings2.getInstance().getHudScale("TextController");
        sideSlipValue = AppSettings2.getInstance().getHudScale("SideSlip");
        stallValue = AppSettings2.getInstance().getHudScale("Stall");
        windValue = AppSettings2.getInstance().getHudScale("Wind");
        // The sticks size is read with getHudStickSize, matching the setHudSticks write; the left
        // and right arrays are not reloaded.
        sticksValue = AppSettings2.getInstance().getHudStickSize();
        // The size index is read as an int and pushed straight into SpeedSettings rather than into
        // a field of this layout.
        SpeedSettings.getInstance().setSpeedIndex(AppSettings2.getInstance().getInt("MovingSticksSizeIndex", false, 0));
        // The flag saved from isFastModeEnabled is read back under MovingSticksVisible and applied
        // with setFastMode.
        boolean sticksVisible = AppSettings2.getInstance().getBoolean("MovingSticksVisible", false);
        SpeedSettings.getInstance().setFastMode(sticksVisible);
        // Dot's scale is restored here, but its saved position and visibility are not read.
        dotValue = AppSettings2.getInstance().getHudScale("Dot");
        // Favorites come from dedicated AppSettings2 getters rather than from getBoolean on the
        // keys updateMouseCapture wrote.
        favoritesAirportOn = AppSettings2.getInstance().isFavoritesAirportOn();
        favoritesHelicopterOn = AppSettings2.getInstance().isFavoritesHelicopterOn();
        favoritesUtilityOn = AppSettings2.getInstance().isFavoritesUtilityOn();
        favoritesSceneOn = AppSettings2.getInstance().isFavoritesSceneOn();
        favoritesFlightOn = AppSettings2.getInstance().isFavoritesFlightOn();
        favoritesCurveOn = AppSettings2.getInstance().isFavoritesCurveOn();
        favoritesFlyFunOn = AppSettings2.getInstance().isFavoritesFlyFunOn();
    }
}
