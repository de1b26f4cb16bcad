/*
 * Nifty controller for a five-point throttle curve in the popupFlightCurve popup, made up of five
 * sliders, a percent and a throttle label for each point, and a 125-pixel curve picture. init
 * reads the control id and the omega100 parameter, creates the canvas, subscribes one shared
 * listener to sliders 0 to 4, and then calls update. update writes the labels from percents,
 * derives curveValues, and calls draw, which paints the canvas and sets it on the #image element
 * as a new texture. percents is package-visible and is the only state that update reads.
 */
package net.ZaldeVel.nifty;

import com.image.paint.canvas.Canvas;
import com.image.paint.canvas.DrawMode;
import com.jme3.math.ColorRGBA;
import com.jme3.niftygui.RenderImageJme;
import com.jme3.texture.Image.Format;
import com.jme3.texture.Texture2D;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.controls.Controller;
import de.lessvoid.nifty.controls.Parameters;
import de.lessvoid.nifty.controls.Slider;
import de.lessvoid.nifty.controls.SliderChangedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.ImageRenderer;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.input.NiftyInputEvent;
import de.lessvoid.nifty.render.NiftyImage;
import de.lessvoid.nifty.screen.Screen;

/*
 * Controls a single slider group.
 */
public class ThrottleCurveController extends ChangeNotifier implements Controller {

    private Canvas curveImage;
    private Nifty nifty;
    private Screen screen;
    /**
     * Curve heights in percent, one per point from left to right; draw plots index i at x =
     * (i-2)*50, that is at -100, -50, 0, 50 and 100.
     */
    int[] percents = new int[5];
    private int curvePoints = 4;
    /**
     * A scale of 0.5 and an offset of 62 map -100..100 onto pixels 12..112, which is the border
     * box drawn in draw: -100 gives 12, 0 gives 62 and 100 gives 112.
     */
    private float scaleX = 0.5f;
    private float offsetX = 62f;
    private float scaleY = 0.5f;
    private float offsetY = 62f;
    /**
     * Fractions derived from percents in update, so 50% becomes 0.5.
     */
    private float[] curveValues = new float[]{0, 0, 0, 0, 0};
    private int imageSize = 125;
    String controlId;
    /**
     * Throttle value at 100 percent, taken from the omega100 parameter; a value of 0 or less
     * blanks the throttle labels.
     */
    private float omega = 0;
    /**
     * Background color components, taken from the theme's pale color and used to fill the canvas
     * on every redraw.
     */
    private float red = NiftyTheme.paleColor.getRed();
    private float green = NiftyTheme.paleColor.getGreen();
    private float blue = NiftyTheme.paleColor.getBlue();
    private ThrottleCurveSliderListener sliderListener;

    @Override
    public void bind(Nifty nifty, Screen screen, Element element, Parameters parameters) {
        this.nifty = nifty;
        this.screen = screen;
    }

    @Override
    public void init(Parameters parameters) {
        controlId = parameters.get("id");
        // Float.parseFloat throws if omega100 is missing or is not a number.
        omega = Float.parseFloat(parameters.get("omega100"));
        // The canvas and the listener are created only once, so a repeated init reuses them and
        // does not subscribe again.
        if (curveImage == null) {
            curveImage = new Canvas(Format.ARGB8, imageSize, imageSize);
        }
        if (sliderListener == null) {
            sliderListener = new ThrottleCurveSliderListener(this);
            // The bound comes from curveValues.length, 5, so #slider0 through #slider4 all report
            // to the same listener.
            for (int i = 0; i < curveValues.length; i++) {
                nifty.subscribe(screen, controlId + "#slider" + i, SliderChangedEvent.class, sliderListener);
            }
        }
        update();
    }

    @Override
    public boolean inputEvent(NiftyInputEvent inputEvent) {
        return false;
    }

    @Override
    public void onStartScreen() {
    }

    @Override
    public void onFocus(boolean getFocus) {
    }
    @Override
    public void onEndScreen() {
    }

    private void draw() {
        // background
        curveImage.fillRect(0, 0, imageSize, imageSize, new ColorRGBA(red, green, blue, 1f), DrawMode.SET);

        // border box
        curveImage.drawLine(12, 12, 110, 12, 1, ColorRGBA.Gray, DrawMode.SET);
        curveImage.drawLine(112, 12, 112, 112, 1, ColorRGBA.Gray, DrawMode.SET);
        curveImage.drawLine(112, 112, 12, 112, 1, ColorRGBA.Gray, DrawMode.SET);
        curveImage.drawLine(12, 112, 12, 12, 1, ColorRGBA.Gray, DrawMode.SET);

        // center cross
        curveImage.drawLine(62, 1, 62, 124, 1, ColorRGBA.Gray, DrawMode.SET);
        curveImage.drawLine(1, 62, 124, 62, 1, ColorRGBA.Gray, DrawMode.SET);

        int prevX=0;
        int prevY=0;
        // drawing the curve
        for (int i=-2; i < 3; i++) {
            int posX = myTransformX(i * 50);
            int posY = myTransformY(percents[i+2]);
            if (i > -2) {
                curveImage.drawLine(prevX, prevY, posX, posY, 1, ColorRGBA.Red, DrawMode.SET);
            }
            prevX = posX;
            prevY = posY;
        }

        // A new texture and NiftyImage are built on every redraw and set on the ImageRenderer of
        // #image, so the picture changes only when draw runs.
        Texture2D tex = new Texture2D(curveImage.toImage());
        RenderImageJme renderImage = new RenderImageJme(tex);
        Element element = nifty.findPopupByName("popupFlightCurve").findElementById(controlId + "#image");
        NiftyImage image = new NiftyImage(nifty.getRenderEngine(), renderImage);
        ImageRenderer imageRenderer = element.getRenderer(ImageRenderer.class);
        imageRenderer.setImage(image);
    }

    /**
     * Reads the live value of slider idx from the widget, not from percents.
     */
    public float getVal(int idx) {
        Slider slider = nifty.findPopupByName("popupFlightCurve").findNiftyControl(controlId + "#slider" + idx, Slider.class);
        return slider.getValue();
    }

    /**
     * The float overload writes the values unchanged, setting slider 4 first and then sliders 0 to
     * 3; values needs at least five entries.
     */
    public void setVals(float[] values) {
        Slider slider = nifty.findPopupByName("popupFlightCurve").findNiftyControl(controlId + "#slider4", Slider.class);
        slider.setValue(values[4]);
        for (int i=0; i < 4; i++) {
            slider = nifty.findPopupByName("popupFlightCurve").findNiftyControl(controlId + "#slider" + i, Slider.class);
            slider.setValue(values[i]);
        }
    }

    /**
     * The int overload negates each value before setting it, so values[2]=30 sets slider 2 to -30;
     * values needs at least five entries.
     */
    public void setVals(int[] values) {
        Slider slider = nifty.findPopupByName("popupFlightCurve").findNiftyControl(controlId + "#slider4", Slider.class);
        slider.setValue(-values[4]);
        for (int i=0; i < 4; i++) {
            slider = nifty.findPopupByName("popupFlightCurve").findNiftyControl(controlId + "#slider" + i, Slider.class);
            slider.setValue(-values[i]);
        }
    }

    public void update() {
        for (int i=0; i < 5; i++) {
            // Each #controller<i>Percent label shows percents[i] followed by a % sign, for example
            // -25%.
            Element el = nifty.findPopupByName("popupFlightCurve").findElementById(controlId + "#controller" + i + "Percent");
            TextRenderer textRenderer = el.getRenderer(TextRenderer.class);
            textRenderer.setText(percents[i] + "%");
        }
        for (int i=0; i < 5; i++) {
            Element el = nifty.findPopupByName("popupFlightCurve").findElementById(controlId + "#controller" + i + "Throttle");
            if (omega > 0) {
                TextRenderer textRenderer = el.getRenderer(TextRenderer.class);
                // Maps -100..100 percent to 0..omega as omega*0.5*(100+p)/100: with omega 2000 and
                // p=50 it shows round(2000*0.5*1.5)=1500, and p=-100 shows 0.
                textRenderer.setText(Math.round(omega * 0.5f * 0.01f * (100 + percents[i])) + "");
            } else {
                TextRenderer textRenderer = el.getRenderer(TextRenderer.class);
                textRenderer.setText("");
            }
        }
        for (int i = 0; i < 5; i++) {
            curveValues[i] = percents[i] * 0.01f;
        }
        // The curve is redrawn last, so the picture matches the labels just written.
        draw();
    }

    private int myTransformX(int point) {
        return (int)(scaleX * point + offsetX);
    }
    /**
     * The cast truncates, so -33 gives 0.5*-33+62=45.5, which becomes 45; inputs in -100..100
     * always give positive pixels.
     */
    private int myTransformY(int point) {
        return (int)(scaleY * point + offsetY);
    }
}
