/*
 * Builds and drives the floating playback control window. It creates the window once, subscribes
 * slider, button and close listeners by control id, and passes user actions to the VideoManager
 * singleton. leftValue, rightValue and positionValue hold the trim range and play position as
 * percentages. The drag handlers keep leftValue <= positionValue <= rightValue by pushing the
 * other values along when one slider crosses them. The set methods update a slider and its label
 * from code and tell the replayer unless fromTouch is true.
 */
package net.ZaldeVel.playback;

import com.jme3.asset.plugins.FileLocator;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.Slider;
import de.lessvoid.nifty.controls.SliderChangedEvent;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.dialog.ResizablePopupBase;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;

public final class PlaybackPopup extends ResizablePopupBase {

    private Screen screen;
    private Nifty nifty;

    /**
     * Trim start and end as percentages of the recording; they start at 0 and 100.
     */
    int leftValue;
    int rightValue;
    int rotationValue;
    int positionValue;
    FlightSimulation mainApp;
    /**
     * True only while code is setting a slider value, changed through the synchronized
     * setUpdating.
     */
    boolean isUpdating = false;
    boolean rotationVisible = false;
    boolean speedVisible = false;
    Localizer strings;

    private SliderChangedListener sliderListener;
    private ButtonClickedListener buttonListener;
    private WindowClosedListener windowListener;

    /**
     * The window is 410 by 230 pixels, or 410 by 260 with the rotation row, each scaled by the
     * resolution factor; at scale 2 with rotation, that is 820 by 520.
     */
    public PlaybackPopup(final FlightSimulation mainApp, final boolean rotationVisible, final boolean speedVisible) {
        super(  (int)(410.0f * MainApp.resolutionScale),
                (int)((rotationVisible ? 260 : 230) * MainApp.resolutionScale),
                (int)(410.0f * MainApp.resolutionScale),
                (int)(410.0f * MainApp.resolutionScale),
                (int)((rotationVisible ? 260 : 230) * MainApp.resolutionScale),
                (int)((rotationVisible ? 260 : 230) * MainApp.resolutionScale),
                mainApp.getRootElement().getId());

        this.mainApp = mainApp;
        this.rotationVisible = rotationVisible;
        this.speedVisible = true;

        screen = mainApp.getScreen();
        nifty = mainApp.getNifty();
        strings = LocalizationManager.getInstance().getLocalizer();

        // The images folder is registered with the asset manager only while the window is built
        // and is unregistered right after.
        mainApp.getAssetManager().registerLocator( Paths.getImagesPath(), FileLocator.class);
        // The window is built only when the base class holds no element yet.
        if (element == null) {
            element = createPopupWindowBuilder().build(mainApp.getRootElement());
        }
        mainApp.getAssetManager().unregisterLocator( Paths.getImagesPath(), FileLocator.class);

        sliderListener = new SliderChangedListener(this);
        buttonListener = new ButtonClickedListener(this);
        windowListener = new WindowClosedListener(this);

        // One listener instance serves all sliders and one serves all buttons, each subscribed by
        // control id on this screen.
        nifty.subscribe( screen, "sliderSpeed", SliderChangedEvent.class, sliderListener);
        nifty.subscribe( screen, "sliderPosition", SliderChangedEvent.class, sliderListener);
        nifty.subscribe( screen, "sliderLeft", SliderChangedEvent.class, sliderListener);
        nifty.subscribe( screen, "sliderRight", SliderChangedEvent.class, sliderListener);
        nifty.subscribe( screen, "buttonStop", ButtonClickedEvent.class, buttonListener);
        nifty.subscribe( screen, "buttonPause", ButtonClickedEvent.class, buttonListener);
        nifty.subscribe( screen, "buttonPlay", ButtonClickedEvent.class, buttonListener);

        if (this.speedVisible) {
            nifty.subscribe( screen, "buttonSave", ButtonClickedEvent.class, buttonListener);
        }

        nifty.subscribe( screen, "windowPlay", WindowClosedEvent.class, windowListener);

        // The rotation slider exists only in the taller layout, so it is subscribed only then.
        if (this.rotationVisible) {
            nifty.subscribe( screen, "sliderRotation", SliderChangedEvent.class, sliderListener);
        }

        // The trim range starts as the whole recording, 0 to 100 percent.
        leftValue = 0;
        rightValue = 100;
    }

    @Override
    public final void refresh() {
    }

    private PlayWindowBuilder createPopupWindowBuilder() {
        return new PlayWindowBuilder(this, "windowPlay", strings.getString("recorderPlayControl"));
    }

    private synchronized void setUpdating(final boolean b) {
        isUpdating = b;
    }

    /**
     * Does nothing when nothing is playing.
     */
    public static void stop() {
        VideoManager replayer = VideoManager.getInstance();
        if (replayer.playing) {
            replayer.setPlayState(false, false);
        }
    }

    /**
     * Playback pause is represented by the paused flag; this method switches it.
     */
    public static void togglePause() {
        // Flips the flag even when nothing is playing.
        VideoManager replayer = VideoManager.getInstance();
        if (replayer.paused) {
            replayer.paused = false;
        } else {
            replayer.paused = true;
        }
    }

    /**
     * Handles three cases. Paused playback resumes, and running playback restarts by requesting a
     * seek to 0 percent. Otherwise setPlayState(false, false) is called, the same call stop uses.
     */
    public static void play() {
        VideoManager replayer = VideoManager.getInstance();
        if (replayer.playing && replayer.paused) {
            replayer.paused = false;
        } else if (replayer.playing && !replayer.paused) {
            replayer.seekPercent = 0;
            replayer.seekPending = true;
        } else {
            replayer.setPlayState(false, false);
        }
    }

    /**
     * Moves the position slider and label from code. Positions outside leftValue..rightValue, and
     * the current value, are ignored. When fromTouch is false, the replayer also seeks to the new
     * percentage.
     */
    public final void setPosition(final int position, final boolean fromTouch) {
        if ((position > rightValue) || (position < leftValue)) {
            return;
        }
        if (this.positionValue != position) {
            this.positionValue = position;
            Slider slider = mainApp.getRootElement().findNiftyControl("sliderPosition", Slider.class);
            if (!fromTouch) {
                VideoManager replayer = VideoManager.getInstance();
                replayer.seekTo(position);
            }
            // isUpdating is true only while the slider value changes, which marks that change as
            // coming from code.
            setUpdating(true);
            if (slider != null) {
                slider.setValue(position);
            }
            setUpdating(false);
            Element niftyElement = mainApp.getRootElement().findElementById("positionZahl");
            if (niftyElement != null) {
                TextRenderer text = niftyElement.getRenderer(TextRenderer.class);
                text.setText(position + "%");
            }
        }
    }

    /**
     * Unlike setPosition, accepts any value without checking it against the other sliders or the
     * current value.
     */
    public final void setLeft(final int position, final boolean fromTouch) {

        leftValue = position;
        Slider slider = mainApp.getRootElement().findNiftyControl("sliderLeft", Slider.class);
        if (!fromTouch) {
            VideoManager replayer = VideoManager.getInstance();
            replayer.setRangeStart(position);
        }
        setUpdating(true);
        if (slider != null) {
            slider.setValue(position);
        }
        setUpdating(false);
        Element niftyElement = mainApp.getRootElement().findElementById("leftZahl");
        if (niftyElement != null) {
            TextRenderer text = niftyElement.getRenderer(TextRenderer.class);
            text.setText(position + "%");
        }
    }

    /**
     * Works like setLeft for the end of the range, except that the slider is set before the
     * replayer is told.
     */
    public final void setRight(final int position, final boolean fromTouch) {
        rightValue = position;
        Slider slider = mainApp.getRootElement().findNiftyControl("sliderRight", Slider.class);
        setUpdating(true);
        if (slider != null) {
            slider.setValue(position);
        }
        setUpdating(false);
        if (!fromTouch) {
            VideoManager replayer = VideoManager.getInstance();
            replayer.setRangeEnd(position);
        }

        Element niftyElement = mainApp.getRootElement().findElementById("rightZahl");
        if (niftyElement != null) {
            TextRenderer text = niftyElement.getRenderer(TextRenderer.class);
            text.setText(position + "%");
        }
    }

    /**
     * Resets the rotation value, slider and label to 0 whatever position and fromTouch are, and
     * leaves VideoManager.rotation unchanged.
     */
    public final void setRotation(final int position, final boolean fromTouch) {
        rotationValue = 0;
        Slider slider = mainApp.getRootElement().findNiftyControl("sliderRotation", Slider.class);
        setUpdating(true);
        if (slider != null) {
            slider.setValue(0);
        }
        setUpdating(false);
        Element niftyElement = mainApp.getRootElement().findElementById("rotationZahl");
        if (niftyElement != null) {
            TextRenderer text = niftyElement.getRenderer(TextRenderer.class);
            text.setText(0 + "°");
        }
    }

    @Override
    public final float getWidth4() {
        return 200;
    }

    @Override
    public final float getHeight4() {
        return 200;
    }

    @Override
    public final void show() {
        super.show();
    }

    // Handlers called by the slider listener when the user drags a slider.
    void onSpeedChanged(final int value) {
        // The label shows the speed the replayer returns, truncated to a whole percent, so 87.9
        // shows as 87%; this handler and the ones below expect their label element to exist.
        float speed = VideoManager.getInstance().setSpeed(value);
        Element niftyElement = mainApp.getRootElement().findElementById("speedZahl");
        TextRenderer text = niftyElement.getRenderer(TextRenderer.class);
        text.setText((int) speed + "%");
    }

    void onPositionChanged(final int position) {
        positionValue = position;
        VideoManager.getInstance().seekTo(position);
        Element niftyElement = mainApp.getRootElement().findElementById("positionZahl");
        TextRenderer text = niftyElement.getRenderer(TextRenderer.class);
        text.setText(position + "%");
        // Dragging the position past a trim bound moves that bound along: with range 20..60, a
        // position of 75 moves the end to 75 and tells the replayer.
        if (rightValue < position) {
            setRight(position, false);
        }
        if (leftValue > position) {
            setLeft(position, false);
        }
    }

    void onLeftChanged(final int position) {
        VideoManager.getInstance().setRangeStart(position);
        leftValue = position;
        Element niftyElement = mainApp.getRootElement().findElementById("leftZahl");
        TextRenderer text = niftyElement.getRenderer(TextRenderer.class);
        text.setText(position + "%");
        // leftValue is already updated, so the later setPosition call passes its range check. For
        // example, dragging the start to 80 with the end at 60 and the position at 50 moves the
        // end to 80 and then the position to 80, inside 80..80.
        if (rightValue < position) {
            setRight(position, false);
        }
        if (positionValue < position) {
            setPosition(position, false);
        }
    }

    void onRightChanged(final int position) {
        VideoManager.getInstance().setRangeEnd(position);
        rightValue = position;
        Element niftyElement = mainApp.getRootElement().findElementById("rightZahl");
        TextRenderer text = niftyElement.getRenderer(TextRenderer.class);
        text.setText(position + "%");
        // Mirrors onLeftChanged: dragging the end to 10 with the start at 20 and the position at
        // 30 moves the start to 10 and then the position to 10.
        if (position < leftValue) {
            setLeft(position, false);
        }
        if (positionValue > position) {
            setPosition(position, false);
        }
    }

    /**
     * Writes the replayer's rotation field directly, without a setter, and shows the value in
     * degrees.
     */
    void onRotationChanged(final int rotation) {
        rotationValue = rotation;
        VideoManager.getInstance().rotation = rotation;
        Element niftyElement = mainApp.getRootElement().findElementById("rotationZahl");
        TextRenderer text = niftyElement.getRenderer(TextRenderer.class);
        text.setText(rotation + "°");
    }
}
