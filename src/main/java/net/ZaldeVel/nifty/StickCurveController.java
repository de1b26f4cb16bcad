/*
 * Draws a stick response curve shaped by dead band, expo and dual rate, and shows those three
 * settings as text in the popupFlightCurve popup. init subscribes one listener to the three
 * sliders and calls update. update formats the labels from the expo, dualRate and deadBand fields,
 * derives the float factors that applyCurve uses, and redraws. draw samples applyCurve across the
 * stick range and publishes the canvas as the image of element controlId#image. The setters and
 * getters work on the sliders themselves, not on these fields.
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

public class StickCurveController extends ChangeNotifier implements Controller {
	private Nifty nifty;
	private Screen screen;

	/**
	 * expo and dualRate are percents; update reads these three fields every time it runs.
	 */
	int expo = 0;
	int dualRate = 100;
	int deadBand = 0;	// in tenths of a percent
	
	/** input step of the drawn curve */
	private int deadBandStep = 4;

	/** stick: -100.. 0.. 100	arena: 12..62..112 */
	private float scaleX = 0.5f;
	private float offsetX = 62;
	private float scaleY = 0.5f;
	private float offsetY = 62;
	
	/**
	 * Set to dualRate / 100, so a dualRate of 50 halves every output.
	 */
	private float dualRateScale = 1.0f;
	
	private float expoValue = 0.0f;
	/**
	 * Set to tan(pi*expo/400). Expo 0 gives 0, which switches the expo step off, and expo 100
	 * gives 1.
	 */
	private float expoFactor = 0.0f;	
	/**
	 * Set to deadBand / 1000, a fraction of full stick travel, so 25 gives 0.025.
	 */
	private float deadBandValue = 0.0f;
	
	
	private int imageSize = 125;
	private Canvas image;
	String controlId;
	
	// in float values
	private float backgroundRed = NiftyTheme.paleColor.getRed();
	private float backgroundGreen = NiftyTheme.paleColor.getGreen();
	private float backgroundBlue = NiftyTheme.paleColor.getBlue();
	
	private StickCurveSliderListener sliderListener;
	
	@Override
	public void bind(Nifty nifty, Screen screen, Element element, Parameters parameter) {
		this.nifty = nifty;
		this.screen = screen;
		
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void init(Parameters parameter) {
		controlId = parameter.get("id");
		
		// The canvas is created only once and reused on later init calls.
		if (image == null) {
			image = new Canvas(Image.Format.ARGB8, imageSize, imageSize);
		}
		
		// add listener
		if (sliderListener == null) {
			// The null check stops a repeated init from subscribing the three slider ids twice.
			sliderListener = new StickCurveSliderListener(this);
			nifty.subscribe(screen, controlId + "#sliderDeadBand", SliderChangedEvent.class, sliderListener);
			nifty.subscribe(screen, controlId + "#sliderExpo", SliderChangedEvent.class, sliderListener);
			nifty.subscribe(screen, controlId + "#sliderDR", SliderChangedEvent.class, sliderListener);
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
		/** clear image */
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
		// With a step of 4 the loop visits -100, -96, ..., 100, which is 51 points, and joins each
		// point to the one before it.
		for (int input = -100; input <= 100; input += deadBandStep) {
			int output = applyCurve(input);
			if (input > -100) {
				// Both coordinates use myTransformX, which maps -100..100 to pixels 12..112, so an
				// output of 50 lands at pixel 87.
				image.drawLine(myTransformX(lastInput), myTransformX(lastOutput), myTransformX(input), myTransformX(output), 1, ColorRGBA.Red, DrawMode.SET);
			}
			lastInput = input;
			lastOutput = output;
		}
		
		/** update texture */
		Texture2D texture = new Texture2D(image.toImage());
		RenderImageJme image =  new RenderImageJme(texture);
		Element imageElement = nifty.findPopupByName("popupFlightCurve").findElementById(controlId + "#image");
		NiftyImage niftyImage = new NiftyImage(nifty.getRenderEngine(), image);
		ImageRenderer renderer = imageElement.getRenderer(ImageRenderer.class);
		renderer.setImage(niftyImage);
	}

	/**
	 * apply expo, dr and db to a given stick position
	 * @param input -100.. 100
	 * @return output scaled by 100
	 */
	private int applyCurve(int input) {
		/** dead band */
		float normalizedInputPosition = ((float)input / 100);
		float temp;
		
		// Positions inside the dead band collapse to 0, and the rest is stretched so that full
		// stick still reaches 1. With deadBandValue 0.1, input 50 gives (0.5 - 0.1) / 0.9 = 0.444.
		if (normalizedInputPosition > 0.0f) {
			if (normalizedInputPosition < deadBandValue) {
				temp = 0.0f;
			}
			else {
				temp = (normalizedInputPosition - deadBandValue) / (1.0f - deadBandValue);
			}
		}
		else {
			if (normalizedInputPosition > -deadBandValue) {
				temp = 0.0f;
			}
			else {
				temp = (normalizedInputPosition + deadBandValue) / (1.0f - deadBandValue);
			}
		}
		
		/** expo */
		if (Math.abs(expoFactor) > 0.0f) {
			// The formula works on the magnitude and restores the sign afterward, so the curve
			// stays symmetric. With expoFactor 1, magnitude 0 stays 0, magnitude 1 stays 1, and
			// 0.5 becomes 0.5 + 1 - sqrt(2) = 0.086, which rounds to an output of 9.
			float sign = Math.abs(temp);
			boolean negative = temp < 0.0f;
			temp = 1.0f - sign + 1.0f / expoFactor * (1.0f - (float)Math.sqrt(1.0f - 2.0f * expoFactor * (sign * 2.0f - 1.0f - expoFactor / 2.0f)));
			if (negative) {
				temp = -temp;
			}
		}
		
		/** dual rate */
		temp *= dualRateScale;
		
		/** recalc output scaled by 100 */
		return Math.round(temp * 100.0f);
	}
	
	public void update() {
		/** update infos */
		TextRenderer textRenderer =  nifty.findPopupByName("popupFlightCurve").findElementById(controlId + "#dr").getRenderer(TextRenderer.class);
		textRenderer.setText("D/R: " + dualRate + "%");

		/** update infos */
		textRenderer =  nifty.findPopupByName("popupFlightCurve").findElementById(controlId + "#expo").getRenderer(TextRenderer.class);
		textRenderer.setText("Expo: " + expo + "%");
		
		/** update infos */
		textRenderer =  nifty.findPopupByName("popupFlightCurve").findElementById(controlId + "#db").getRenderer(TextRenderer.class);
		
		// deadBand is held in tenths of a percent, so 25 splits into higher 2 and lower 5 and
		// shows as "Dead Band: 2.5%".
		int lower = deadBand % 10;
		int higher = deadBand / 10;
		
		textRenderer.setText("Dead Band: " + higher + "." + lower + "%");
		
		expoValue = ((float)expo / 100);
		dualRateScale = (float)dualRate / 100;
		expoFactor = (float)Math.tan((float)Math.PI * expoValue * 0.25f);
		deadBandValue = ((float)deadBand / 1000);
		
		// The derived values are set before draw because applyCurve reads them.
		draw();
	}
	
	/****************************************************************************************************************************************************************
	 * public functions
	 */
	public void setExpoDRDeadBeand(float expo, float dr, int deadBand) {
		// All three values go to their sliders unchanged; deadBand is passed as the same integer
		// slider value that getDeadBand10 reads back.
		Slider sliderExpo = nifty.findPopupByName("popupFlightCurve").findNiftyControl(controlId + "#sliderExpo", Slider.class);
		sliderExpo.setValue(expo);
		Slider sliderDR = nifty.findPopupByName("popupFlightCurve").findNiftyControl(controlId + "#sliderDR", Slider.class);
		sliderDR.setValue(dr);
		Slider sliderDB = nifty.findPopupByName("popupFlightCurve").findNiftyControl(controlId + "#sliderDeadBand", Slider.class);
		sliderDB.setValue(deadBand);
	}
	
	public float getExpo() {
		Slider slider = nifty.findPopupByName("popupFlightCurve").findNiftyControl(controlId + "#sliderExpo", Slider.class);

		return slider.getValue();
	}
	
	public int getDeadBand10() {
		Slider slider = nifty.findPopupByName("popupFlightCurve").findNiftyControl(controlId + "#sliderDeadBand", Slider.class);
		
		// The float slider value is truncated toward zero, so 24.9 gives 24.
		return (int)slider.getValue();
	}
	
	public float getDR() {
		Slider slider = nifty.findPopupByName("popupFlightCurve").findNiftyControl(controlId + "#sliderDR", Slider.class);
		
		return slider.getValue();
	}
	
	/****************************************************************************************************************************************************************
	 * private functions
	 */	
	private int myTransformX(int x) {
		// The cast truncates toward zero, so input -96 gives -48 + 62 = 14.
		return (int)(scaleX * x + offsetX);
	}
	
	private int myTransformY(int y) {
		return (int)(scaleY * y + offsetY);
	}
}
