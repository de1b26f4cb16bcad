/*
 * Draws a five-point pitch curve for a Nifty popup and keeps its labels in step with it. bind
 * stores the Nifty instance and screen. init needs both: it reads the control id and the maxPitch
 * parameter, creates the canvas, subscribes one listener to the five sliders and calls update.
 * update writes a percent label and a pitch-degree label for each entry of percents, derives
 * normalizedValues and then calls draw. draw repaints the canvas and hands it to the popup's image
 * element. All lookups go through the popup named popupFlightCurve, using element ids built from
 * controlId.
 */
package net.ZaldeVel.nifty;

import com.image.paint.canvas.Canvas;
import com.image.paint.canvas.DrawMode;
import com.jme3.math.ColorRGBA;
import com.jme3.niftygui.RenderImageJme;
import com.jme3.texture.Image;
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

public class PitchCurveController extends ChangeNotifier implements Controller {
	private Nifty nifty;
	private Screen screen;

	/**
	 * These are the curve points that update and draw read. Index i is drawn at stick position
	 * -100 + 50*i, so index 0 is the leftmost point and index 4 the rightmost.
	 */
	int[] percents = new int[5];		// sticks input: -100.. 0.. 100
	private int pitchSliderIndex = 4;
	
	/** stick: -100.. 0.. 100	arena: 12..62..112 */
	private float scaleX = 0.5f;
	private float offsetX = 62;

	private float scaleY = 0.5f;
	private float offsetY = 62;
	
	/** -1.0f.. 0. 1f */
	private float[] normalizedValues = new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
	
	
	private int imageSize = 125;
	private Canvas image;
	String controlId;
	
	// in float values
	private float backgroundRed = NiftyTheme.paleColor.getRed();
	private float backgroundGreen = NiftyTheme.paleColor.getGreen();
	private float backgroundBlue = NiftyTheme.paleColor.getBlue();
	
	private PitchCurveSliderListener sliderListener;
	private float maxPitch;
	
	@Override
	public void bind(Nifty nifty, Screen screen, Element element, Parameters parameter) {
		this.nifty = nifty;
		this.screen = screen;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void init(Parameters parameter) {
		controlId = parameter.get("id");

		// Float.parseFloat throws if the maxPitch parameter is missing or not numeric, so the
		// control definition must supply it.
		maxPitch = Float.parseFloat(parameter.get("maxPitch"));	

		image = new Canvas(Image.Format.ARGB8, imageSize, imageSize);
		
		// add sliders listener
		if (sliderListener == null) {
			// The null check keeps a repeated init from subscribing the same five slider ids a
			// second time.
			sliderListener = new PitchCurveSliderListener(this);
			for (int i = 0; i < 5; i++) {
				nifty.subscribe(screen, controlId + "#slider" + i, SliderChangedEvent.class, sliderListener);
			}
		}
		
		update();
	}
	
	@Override
	public boolean inputEvent(final NiftyInputEvent inputEvent) {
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
	
	/****************************************************************************************************************************************************************
	 * private functions
	 */	
	private void draw() {
		// clear
		image.fillRect(0, 0, imageSize, imageSize, new ColorRGBA(backgroundRed, backgroundGreen, backgroundBlue, 1), DrawMode.SET);
		
		// sticks arena box
		image.drawLine(12, 12, 110, 12, 1, ColorRGBA.Gray, DrawMode.SET);
		image.drawLine(112, 12, 112, 112, 1, ColorRGBA.Gray, DrawMode.SET);
		image.drawLine(112, 112, 12, 112, 1, ColorRGBA.Gray, DrawMode.SET);
		image.drawLine(12, 112, 12, 12, 1, ColorRGBA.Gray, DrawMode.SET);
		// sticks center
		image.drawLine(62, 1, 62, 124, 1, ColorRGBA.Gray, DrawMode.SET);
		image.drawLine(1, 62, 124, 62, 1, ColorRGBA.Gray, DrawMode.SET);

		
		int lastInput = 0;
		int lastOutput = 0;
		for (int input = -2; input < 3; input++) {
			// Each step places point input+2 at stick input*50, which gives x 12, 37, 62, 87 and
			// 112. Its y is 0.5*percent + 62, so percent 40 lands at y 82.
			int output = myTransformY(percents[input + 2]);
			// The first point has no predecessor, so segments start from the second point.
			// lastInput already holds the transformed x, so it is not transformed again.
			if (input > -2) {
				image.drawLine(lastInput, lastOutput, myTransformX(input * 50), output, 1, ColorRGBA.Red, DrawMode.SET);
			}
			lastInput = myTransformX(input * 50);
			lastOutput = output;
		}
		
		/** update image */
		Texture2D texture = new Texture2D(image.toImage());
		// A new texture is built from the canvas on each draw and set on the element
		// controlId#image inside popupFlightCurve, replacing the earlier one.
		RenderImageJme image =  new RenderImageJme(texture);
		Element imageElement = nifty.findPopupByName("popupFlightCurve").findElementById(controlId + "#image");
		NiftyImage niftyImage = new NiftyImage(nifty.getRenderEngine(), image);
		ImageRenderer renderer = imageElement.getRenderer(ImageRenderer.class);
		renderer.setImage(niftyImage);
	}
	
	/****************************************************************************************************************************************************************
	 * public functions
	 */	
	public float getVal(int controller) {
		// Reads slider0 to slider4 directly, so the result is whatever the slider currently shows,
		// not the percents field.
		Slider slider = nifty.findPopupByName("popupFlightCurve").findNiftyControl(controlId + "#slider" + controller, Slider.class);

		return slider.getValue();
	}
	
	public void setVals(float normalizedValue[]) {
		// Copies normalizedValue[0..4] onto the sliders of the same index without changing them,
		// so the array needs at least five entries.
		Slider throttleSlider = nifty.findPopupByName("popupFlightCurve").findNiftyControl(controlId + "#slider4", Slider.class);
		throttleSlider.setValue(normalizedValue[4]);
		for (int i = 0; i < 4; i++) {
			Slider slider = nifty.findPopupByName("popupFlightCurve").findNiftyControl(controlId + "#slider" + i, Slider.class);
			slider.setValue(normalizedValue[i]);
		}
	}
	
	/**
	 * sets the sliders to the negated percent values
	 */
	public void setVals(int percent[]) {
		// Unlike the float overload, each value is negated, so percent 30 sets its slider to -30.
		Slider throttleSlider = nifty.findPopupByName("popupFlightCurve").findNiftyControl(controlId + "#slider4", Slider.class);
		throttleSlider.setValue(-percent[4]);
		for (int i = 0; i < 4; i++) {
			Slider slider = nifty.findPopupByName("popupFlightCurve").findNiftyControl(controlId + "#slider" + i, Slider.class);
			slider.setValue(-percent[i]);
		}
	}
	
	public void update() {
		/** update infos */
		for (int i = 0; i < 5; i++) {
			// The label shows the raw percent, so 40 becomes "40%".
			TextRenderer textRenderer =  nifty.findPopupByName("popupFlightCurve").findElementById(controlId + "#controller" + i + "Percent").getRenderer(TextRenderer.class);
			textRenderer.setText(percents[i] + "%");
		}
		
		/** update infos */
		for (int i = 0; i < 5; i++) {
			TextRenderer textRenderer =  nifty.findPopupByName("popupFlightCurve").findElementById(controlId + "#controller" + i + "Pitch").getRenderer(TextRenderer.class);
			// Degrees are maxPitch scaled by the percent and then rounded, so maxPitch 12 with
			// percent 50 shows "6°".
			textRenderer.setText(Math.round(maxPitch * 0.01f * percents[i]) + "°");
		}
		
		/** create normalized values */
		for (int i = 0; i < 5; i++) {
			// Percent 40 becomes 0.4f.
			normalizedValues[i] = (float)percents[i] * 0.01f;
		}
		
		draw();
	}

	/****************************************************************************************************************************************************************
	 * private functions
	 */	
	private int myTransformX(int x) {
		// The cast truncates toward zero after scaling, so x 25 gives 12.5 + 62 = 74.5 and is
		// drawn at pixel 74.
		return (int)(scaleX * x + offsetX);
	}
	
	private int myTransformY(int y) {
		return (int)(scaleY * y + offsetY);
	}
}
