/*
 * Builds the ordered list of bindable actions and indexes it three ways: by label in a map, and by
 * position in named menu groups and in-flight groups. setApp adds actions between startGroup and
 * registerGroup pairs, and each action's position in the list becomes its fixed index.
 * registerGroup files those indices into the primary list when an action is menu-allowed and into
 * the secondary list when it is flight-allowed. After the last group, reverse tables map each
 * index back to its group and slot. The lookups need setApp to have run first, because the
 * function list and the label map stay null until then.
 */
package net.ZaldeVel.actions;

import java.util.HashMap;
import java.util.Vector;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.control.HeadingFeeder;
import net.ZaldeVel.control.HeightGauge;
import net.ZaldeVel.control.OrientationEffect;
import net.ZaldeVel.control.PositionFeeder;
import net.ZaldeVel.control.RecordingController;
import net.ZaldeVel.control.RotationUpdater;
import net.ZaldeVel.control.SceneController;
import net.ZaldeVel.control.SpeedFeeder;
import net.ZaldeVel.control.TargetTracker;
import net.ZaldeVel.hud.HudVisibilityTarget;
import net.ZaldeVel.nifty.ConsoleLog;

public final class FunctionRegistry
{
    /**
     * Created on the first getInstance call, without any locking.
     */
    private static FunctionRegistry instance;

    /**
     * Static; setApp assigns it before any addFunction call, and addFunction hands it to each
     * action.
     */
    private static FlightSimulation owner;

    /**
     * Total number of entries across all primary groups, counted at the end of setApp.
     */
    private int selectableCount;

    /**
     * Every action in registration order; an action's position here is its index in all the other
     * tables.
     */
    private Vector functions;

    /**
     * Index of the last bank-selection action, taken right after RescueOnAction is added.
     */
    private int bankSelectionEnd;

    /**
     * Maps a label to its action. If two actions share a label, this map keeps the later one while
     * indexOf returns the earlier.
     */
    private HashMap functionsByName;

    /**
     * Parallel to primaryGroups: the name at position i belongs to the group at position i.
     */
    private Vector primaryGroupNames;

    /**
     * Each element is a Vector of Integer action indices, holding only the menu-allowed actions of
     * one group.
     */
    private Vector primaryGroups;

    /**
     * Parallel to secondaryGroups, in the same order as the groups.
     */
    private Vector secondaryGroupNames;

    /**
     * Each element is a Vector of Integer indices for the flight-allowed actions of one group.
     */
    private Vector secondaryGroups;

    /**
     * For each action index, the position of its primary group, or -1 if no primary group holds
     * it.
     */
    private int[] primaryGroupOf;

    /**
     * Slot of the action inside its primary group, or -1.
     */
    private int[] primaryIndexOf;

    /**
     * For each action index, the position of its secondary group, or -1.
     */
    private int[] secondaryGroupOf;

    /**
     * Slot inside that secondary group, or -1.
     */
    private int[] secondaryIndexOf;

    /**
     * Read as functions.size() just before the add, so it equals the new placeholder's index.
     */
    private int instantZoomInIndex;

    private int instantZoomOutIndex;

    private int instantZoomInCam2Index;

    private int instantZoomOutCam2Index;

    /**
     * Size of the function list when startGroup ran; registerGroup scans from here to the end.
     */
    private int groupStart;

    /**
     * Name that registerGroup stores for the group currently being filled.
     */
    private String currentGroup;

    /**
     * Only the group lists are created here, so every setApp call appends to them. The function
     * list and the indexes are built in setApp.
     */
    private FunctionRegistry()
    {
        this.primaryGroupNames = new Vector();
        this.secondaryGroupNames = new Vector();
        this.primaryGroups = new Vector();
        this.secondaryGroups = new Vector();
    }

    /**
     * Binds each action to the static owner before storing it, so the action can reach the
     * simulation when it executes.
     */
    private void addFunction(BaseAction aAction)
    {
        aAction.setController(owner);
        this.functions.add(aAction);
    }

    /**
     * Adds show, hide and toggle actions for one prefix and target, in that fixed order, taking
     * three consecutive indices.
     */
    private void addTripleFunctions(String prefix, HudVisibilityTarget target)
    {
        addFunction(new VisibilityAction(prefix, VisibilityMode.show, target));
        addFunction(new VisibilityAction(prefix, VisibilityMode.hide, target));
        addFunction(new VisibilityAction(prefix, VisibilityMode.toggle, target));
    }

    public static FunctionRegistry getInstance()
    {
        // Unsynchronized lazy creation; later calls return the same instance.
        if (instance == null)
            instance = new FunctionRegistry();
        return instance;
    }

    private void startGroup(String groupName)
    {
        this.currentGroup = groupName;
        // Records the current list size, so the group covers exactly the actions added after this
        // call.
        this.groupStart = this.functions.size();
    }

    // Collects the functions added since startGroup into the menu and flight group lists.
    private void registerGroup()
    {
        // Depending on its two permission flags, an action can land in both lists, in one, or in
        // neither.
        Vector primaryMembers = new Vector();
        Vector secondaryMembers = new Vector();
        // Stores list positions as boxed Integers rather than the actions, so callers resolve them
        // through the function list.
        for (int i = this.groupStart; i < this.functions.size(); i++)
        {
            BaseAction action = (BaseAction) this.functions.get(i);
            if (action.isAllowedInMenu())
                primaryMembers.add(Integer.valueOf(i));
            if (action.isAllowedInFlight())
                secondaryMembers.add(Integer.valueOf(i));
        }
        // An empty side is skipped. A group with no flight-allowed actions therefore appears only
        // in the primary lists, and its position there can differ from its position in the
        // secondary lists.
        if (primaryMembers.size() > 0)
        {
            this.primaryGroupNames.add(this.currentGroup);
            this.primaryGroups.add(primaryMembers);
        }
        if (secondaryMembers.size() > 0)
        {
            this.secondaryGroupNames.add(this.currentGroup);
            this.secondaryGroups.add(secondaryMembers);
        }
    }

    public final void setApp(FlightSimulation aController)
    {
        // Replaces the function list on each call, while the group lists built in the constructor
        // keep growing.
        owner = aController;
        this.functions = new Vector();

        // Each group must open with startGroup and close with registerGroup, with every add in
        // between; an add outside such a pair joins no group.
        startGroup("functionGroupBankSelection");
        // Index 0 is a placeholder that does nothing; it is allowed in flight but not in the menu.
        addFunction(new NamedFunction("functionNone", false, true));
        // Passes false for menu use, so this level is left out of the menu groups.
        addFunction(new IdleUpFunction(IdleUpLevel.none, false, true));
        addFunction(new IdleUpFunction(IdleUpLevel.one, true, true));
        addFunction(new IdleUpFunction(IdleUpLevel.two, true, true));
        addFunction(new IdleUpFunction(IdleUpLevel.three, true, true));
        addFunction(new IdleUpFunction(IdleUpLevel.auto, true, true));
        addFunction(new ResetHelicopterAction());
        addFunction(new RescueOnAction());
        // Taken after the last add, so it is the last action's index, not a count.
        this.bankSelectionEnd = this.functions.size() - 1;
        registerGroup();

        startGroup("functionGroupMenuSelection");
        addFunction(new SelectionAction(SelectionKind.airport));
        addFunction(new SelectionAction(SelectionKind.helicopter));
        addFunction(new SelectionAction(SelectionKind.utility));
        addFunction(new SelectionAction(SelectionKind.scene));
        registerGroup();

        startGroup("functionGroupPauseReset");
        addFunction(new PauseFunctionAction());
        addFunction(new ResumeFunctionAction());
        addFunction(new TogglePauseAction());
        addFunction(new ResetAction());
        registerGroup();

        startGroup("functionGroupSlowMotion");
        addFunction(new SlowMotionIncreaseAction());
        addFunction(new SlowMotionDecreaseAction());
        addFunction(new SlowMotionAction(10));
        addFunction(new SlowMotionAction(10));
        addFunction(new SlowMotionAction(20));
        addFunction(new SlowMotionAction(30));
        addFunction(new SlowMotionAction(50));
        addFunction(new SlowMotionAction(75));
        addFunction(new SlowMotionAction(100));
        addFunction(new SlowMotionAction(130));
        addFunction(new SlowMotionAction(150));
        addFunction(new ToggleSlowMotionAction(10));
        addFunction(new ToggleSlowMotionAction(20));
        addFunction(new ToggleSlowMotionAction(30));
        addFunction(new ToggleSlowMotionAction(50));
        addFunction(new ToggleSlowMotionAction(75));
        addFunction(new ToggleSlowMotionAction(100));
        addFunction(new ToggleSlowMotionAction(130));
        addFunction(new ToggleSlowMotionAction(150));
        registerGroup();

        startGroup("functionGroupView");
        addFunction(new CenterViewAction());
        addFunction(new ToggleFullscreenAction());
        addFunction(new ToggleCamera2Action());
        addFunction(new ZoomInAction(1));
        addFunction(new ZoomOutAction(1));
        addFunction(new FreezeViewFunction(1));
        addFunction(new ToggleViewAction(1));
        addFunction(new ToggleHeliScreenPositionAction(1));
        addFunction(new ToggleFpvAction(1));
        // The four instant-zoom placeholders are menu-only, and each index is captured immediately
        // before its add.
        this.instantZoomInIndex = this.functions.size();
        addFunction(new NamedFunction("instantZoomIn", true, false));
        this.instantZoomOutIndex = this.functions.size();
        addFunction(new NamedFunction("instantZoomOut", true, false));
        addFunction(new ZoomInAction(2));
        addFunction(new ZoomOutAction(2));
        addFunction(new FreezeViewFunction(2));
        addFunction(new ToggleViewAction(2));
        addFunction(new ToggleHeliScreenPositionAction(2));
        addFunction(new ToggleFpvAction(2));
        this.instantZoomInCam2Index = this.functions.size();
        addFunction(new NamedFunction("instantZoomInCam2", true, false));
        this.instantZoomOutCam2Index = this.functions.size();
        addFunction(new NamedFunction("instantZoomOutCam2", true, false));
        registerGroup();

        startGroup("functionGroupRecordPlay");
        addFunction(new PlayAction());
        addFunction(new RecordAction());
        addFunction(new PlaySpeedAction(PlaySpeedMode.decrease));
        addFunction(new PlaySpeedAction(PlaySpeedMode.increase));
        addFunction(new PlaySpeedAction(PlaySpeedMode.normal));
        registerGroup();

        startGroup("functionGroupPlanes");
        addFunction(new NextLandingFlapAction());
        addFunction(new LandingFlapAction(0));
        addFunction(new LandingFlapAction(1));
        addFunction(new LandingFlapAction(2));
        addFunction(new LaunchFunction(0, false));
        addFunction(new LaunchFunction(50, false));
        addFunction(new LaunchFunction(100, false));
        addFunction(new LaunchFunction(150, false));
        addFunction(new LaunchFunction(0, true));
        addFunction(new LaunchFunction(50, true));
        addFunction(new LaunchFunction(100, true));
        addFunction(new LaunchFunction(150, true));
        addFunction(new IncreaseHeightFunction());
        registerGroup();

        startGroup("functionGroupHUD");
        // Each call adds three actions for one HUD prefix and the target they act on.
        addTripleFunctions("Sticks", RecordingController.getInstance());
        addFunction(new ToggleSticksColorAction());
        addFunction(new ToggleControllerColorAction());
        addTripleFunctions("Hud", OrientationEffect.getInstance());
        addTripleFunctions("Altimeter", RotationUpdater.getInstance());
        addTripleFunctions("Variometer", HeightGauge.getInstance());
        addTripleFunctions("StallMeter", PositionFeeder.getInstance());
        addTripleFunctions("Slip", SpeedFeeder.getInstance());
        addTripleFunctions("Side", HeadingFeeder.getInstance());
        addTripleFunctions("WindMeter", TargetTracker.getInstance());
        addTripleFunctions("DetailDisplay", SceneController.getInstance());
        addFunction(new ToggleStatusLineAction());
        addFunction(new ToggleStatusDisplayAction());
        addFunction(new ToggleKeyboardDisplayAction());
        addFunction(new ToggleAllHudsAction());
        registerGroup();

        startGroup("functionGroupTraining");
        addFunction(new TrainingStartStopAction());
        addFunction(new PositionPointerFunction(PositionPointerVisibility.show));
        addFunction(new PositionPointerFunction(PositionPointerVisibility.hide));
        addFunction(new PositionPointerFunction(PositionPointerVisibility.toggle));
        addFunction(new FlightpathFunction(FlightpathVisibility.show));
        addFunction(new FlightpathFunction(FlightpathVisibility.hide));
        addFunction(new FlightpathFunction(FlightpathVisibility.toggle));
        addFunction(new RingFunction(RingVisibility.show));
        addFunction(new RingFunction(RingVisibility.hide));
        addFunction(new RingFunction(RingVisibility.toggle));
        addFunction(new DotFunction(DotVisibility.show));
        addFunction(new DotFunction(DotVisibility.hide));
        addFunction(new DotFunction(DotVisibility.toggle));
        addFunction(new FixedStickFunction(FixedStickVisibility.show));
        addFunction(new FixedStickFunction(FixedStickVisibility.hide));
        addFunction(new FixedStickFunction(FixedStickVisibility.toggle));
        addFunction(new FunctionRewindAction());
        addFunction(new FunctionReplayAction());
        addFunction(new FunctionReplaySaveAction());
        addFunction(new PlayMusicAction());
        addFunction(new StopMusicAction());
        addFunction(new UnloadCargoAction());
        addFunction(new TailCrashAction());
        addFunction(new ResetTimerAction());
        addFunction(new ResetTimerAllAction());
        registerGroup();

        startGroup("functionGroupGravity");
        addFunction(new GravityIncreaseFunction());
        addFunction(new GravityDecreaseFunction());
        addFunction(new GravityFunction(0));
        addFunction(new GravityFunction(25));
        addFunction(new GravityFunction(50));
        addFunction(new GravityFunction(75));
        addFunction(new GravityFunction(100));
        addFunction(new GravityFunction(150));
        addFunction(new GravityFunction(200));
        addFunction(new GravityToggleFunction(0));
        addFunction(new GravityToggleFunction(25));
        addFunction(new GravityToggleFunction(50));
        addFunction(new GravityToggleFunction(75));
        addFunction(new GravityToggleFunction(150));
        addFunction(new GravityToggleFunction(200));
        addFunction(new MagneticIncreaseAction());
        addFunction(new MagneticDecreaseAction());
        addFunction(new MagneticDirectionIncreaseAction());
        addFunction(new MagneticDirectionDecreaseAction());
        registerGroup();

        startGroup("functionGroupEnvironment");
        addFunction(new StorePositionAction());
        addFunction(new EnvironmentBrighterFunction());
        addFunction(new EnvironmentDarkerFunction());
        addFunction(new WindAction(WindMode.on));
        addFunction(new WindAction(WindMode.off));
        addFunction(new WindAction(WindMode.toggle));
        addFunction(new WindEffect(AdjustKind.increaseDirection));
        addFunction(new WindEffect(AdjustKind.decreaseDirection));
        addFunction(new WindEffect(AdjustKind.increaseStrength));
        addFunction(new WindEffect(AdjustKind.decreaseStrength));
        addFunction(new SoundAction(SoundMode.on));
        addFunction(new SoundAction(SoundMode.off));
        addFunction(new SoundAction(SoundMode.toggle));
        registerGroup();

        startGroup("functionGroupModelFeatures");
        addFunction(new SmokeOnAction());
        addFunction(new ToggleSmokeAction());
        addFunction(new LandingGearUpAction());
        addFunction(new LandingGearDownAction());
        addFunction(new ToggleLandingGearAction());
        addFunction(new AnimationUpAction());
        addFunction(new AnimationDownAction());
        addFunction(new ToggleAnimationAction());
        // Adds ten ToggleColorAction entries, numbered 0 to 9, one index each.
        for (int i = 0; i < 10; i++)
            addFunction(new ToggleColorAction(i));
        registerGroup();

        startGroup("functionGroupDeveloper");
        addFunction(new ReloadAction());
        addFunction(new ToggleMatrixAction());
        addFunction(new ToggleTopographyShapeAction());
        addFunction(new ReloadTopographyAction());
        addFunction(new SaveSunDirectionAction());
        registerGroup();

        // Built after all groups are in place; each label is computed once here and used as the
        // key.
        this.functionsByName = new HashMap();
        for (int i = 0; i < this.functions.size(); i++)
            this.functionsByName.put(((BaseAction) this.functions.get(i)).getLabel(), (BaseAction) this.functions.get(i));

        // Sized to the whole list so that any action index is valid; -1 marks an action that is in
        // no group of that kind.
        this.primaryGroupOf = new int[this.functions.size()];
        this.primaryIndexOf = new int[this.functions.size()];
        this.secondaryGroupOf = new int[this.functions.size()];
        this.secondaryIndexOf = new int[this.functions.size()];
        for (int i = 0; i < this.primaryGroupOf.length; i++)
        {
            this.primaryGroupOf[i] = -1;
            this.primaryIndexOf[i] = -1;
        }
        for (int i = 0; i < this.secondaryGroupOf.length; i++)
        {
            this.secondaryGroupOf[i] = -1;
            this.secondaryIndexOf[i] = -1;
        }
        // Counts every primary entry, so the result is the sum of the primary group sizes; e.g.
        // groups of 7 and 4 menu actions give 11.
        this.selectableCount = 0;
        for (int i = 0; i < this.primaryGroupNames.size(); i++)
            for (int j = 0; j < ((Vector) this.primaryGroups.get(i)).size(); j++)
            {
                this.selectableCount++;
                int index = ((Integer) ((Vector) this.primaryGroups.get(i)).get(j)).intValue();
                this.primaryGroupOf[index] = i;
                this.primaryIndexOf[index] = j;
            }
        for (int i = 0; i < this.secondaryGroupNames.size(); i++)
            for (int j = 0; j < ((Vector) this.secondaryGroups.get(i)).size(); j++)
            {
                int index = ((Integer) ((Vector) this.secondaryGroups.get(i)).get(j)).intValue();
                this.secondaryGroupOf[index] = i;
                this.secondaryIndexOf[index] = j;
            }
    }

    /**
     * Returns the live list itself, not a copy.
     */
    public final Vector getFunctions()
    {
        return this.functions;
    }

    public final int getInstantZoomInIndex()
    {
        return this.instantZoomInIndex;
    }

    public final int getInstantZoomOutIndex()
    {
        return this.instantZoomOutIndex;
    }

    public final int getInstantZoomInCam2Index()
    {
        return this.instantZoomInCam2Index;
    }

    public final int getInstantZoomOutCam2Index()
    {
        return this.instantZoomOutCam2Index;
    }

    /**
     * Unlike getFunction, this scans the list and logs on a miss. A duplicate label resolves to
     * its first position.
     */
    public final int indexOf(String aLabel)
    {
        int match = -1;
        for (int i = 0; i < this.functions.size(); i++)
            if (((BaseAction) this.functions.get(i)).getLabel().equals(aLabel))
            {
                match = i;
                break;
            }
        if (match == -1)
            ConsoleLog.getInstance().addLine("Unknown function");
        return match;
    }

    /**
     * Same order as the function list, so names[i] is the label of index i.
     */
    public final String[] getFunctionNames()
    {
        String[] names = new String[this.functions.size()];
        for (int i = 0; i < this.functions.size(); i++)
            names[i] = ((BaseAction) this.functions.get(i)).getLabel();
        return names;
    }

    /**
     * Same order as getFunctionNames, but with localized text for display.
     */
    public final String[] getFunctionLabels()
    {
        String[] labels = new String[this.functions.size()];
        for (int i = 0; i < this.functions.size(); i++)
            labels[i] = ((BaseAction) this.functions.get(i)).getLocalizedLabel();
        return labels;
    }

    /**
     * Returns null for an unknown label, without logging anything.
     */
    public final BaseAction getFunction(String aLabel)
    {
        BaseAction match = null;
        if (this.functionsByName.containsKey(aLabel))
            match = (BaseAction) this.functionsByName.get(aLabel);
        return match;
    }

    public final Vector getPrimaryGroupNames()
    {
        return this.primaryGroupNames;
    }

    public final Vector getPrimaryGroups()
    {
        return this.primaryGroups;
    }

    public final Vector getSecondaryGroupNames()
    {
        return this.secondaryGroupNames;
    }

    public final Vector getSecondaryGroups()
    {
        return this.secondaryGroups;
    }

    /**
     * Writes the secondary group into buffer[0] and the slot into buffer[1], so the buffer needs
     * length 2. Both are -1 for an action that is not flight-allowed.
     */
    public final void fillSecondaryIndex(int[] buffer, int actionIndex)
    {
        buffer[0] = this.secondaryGroupOf[actionIndex];
        buffer[1] = this.secondaryIndexOf[actionIndex];
    }

    public final int getSelectableCount()
    {
        return this.selectableCount;
    }
}
