package net.ZaldeVel.hud;

import com.jme3.asset.AssetManager;
import com.jme3.material.Material;
import com.jme3.scene.Geometry;
import com.jme3.scene.Node;
import com.jme3.scene.VertexBuffer;
import com.jme3.scene.shape.Quad;
import com.jme3.util.BufferUtils;

import java.nio.FloatBuffer;

/**
 * Numeric display whose digits are cells of one texture strip with 13 cells
 * (index 11 is used as minus sign, index 12 as blank).
 */
public final class DigitDisplay {
    private Material[] digitMaterials;
    private final AssetManager assets;
    private final Node node;
    private int[] shownDigits;
    private int[] digits;
    private int lastValue = -999999;
    private int digitCount;
    private int width;
    private boolean leadingZeros;
    private boolean tall;

    /**
     * @param width unused, the width is always 100 pixels
     * @param digitCount number of digits with fixed position
     * @param assets asset manager used to load material and texture
     */
    public DigitDisplay(final int width, final int digitCount, final AssetManager assets) {
	this(100, digitCount, false, false, assets);
    }

    /**
     * @param width in screen pixels
     * @param digitCount number of digits with fixed position
     * @param leadingZeros whether leading zeros are shown
     * @param tall double-height version
     * @param assets asset manager used to load material and texture
     */
    public DigitDisplay(final int width, final int digitCount, final boolean leadingZeros, final boolean tall, final AssetManager assets) {
	this.width = width;
	this.digitCount = digitCount;
	this.leadingZeros = leadingZeros;
	this.assets = assets;
	this.tall = tall;
	// Tall mode doubles both digit width (30 pixels) and quad height (50 pixels).
	scale = tall ? 2 : 1;
	node = new Node();

	// Leftover width is split between side pads; an odd remainder goes right. Example: width 100,
	// 4 digits, scale 1 gives 40 free, 20 left, 20 right.
	int freeSpace = this.width - digitCount * 15 * scale;
	int paddingLeft = freeSpace / 2;
	int paddingRight = this.width - digitCount * 15 * scale - paddingLeft;

	int x = 0;
	digitMaterials = new Material[digitCount];
	shownDigits = new int[digitCount];
	digits = new int[digitCount];

	for (int i = 0; i < digitCount; ++i) {
	    shownDigits[i] = 0;
	}

	// Padding quads show the blank cell; if digits overflow the width no padding is made.
	if (paddingLeft > 0) {
	    Material m = createDigit(paddingLeft, 0);
	    m.setFloat("shiftY", 12.0f / 13.0f);
	    x += paddingLeft;
	}

	// Index 0 is the ones digit, so digits are laid out from the highest index leftwards.
	for (int i = digitCount - 1; i >= 0; --i) {
	    digitMaterials[i] = createDigit(15 * scale, x);
	    x += 15 * scale;
	}

	if (paddingRight > 0) {
	    Material m = createDigit(paddingRight, x);
	    m.setFloat("shiftY", 12.0f / 13.0f);
	}
    }

    public final Node getNode() {
	return node;
    }

    /**
     * Each call adds one quad to the node; the returned material controls which cell it shows via
     * shiftY.
     */
    private Material createDigit(final int width, final int x) {
	final Material m = new Material(assets, "UnshadedScroll.j3md");

	m.setFloat("shiftX", 0.0f);
	m.setFloat("shiftY", 0.0f);
	m.setTexture("ColorMap", tall ? assets.loadTexture("numbers30.png") : assets.loadTexture("numbers.png"));

	final Geometry g = new Geometry("blank", new Quad(width, tall ? 50 : 25));
	// Texture coordinates cover the full width and only the first cell's height.
	final float[] uv = { 0.0f, 0.0f, 1.0f, 0.0f, 1.0f, 1.0f / 13.0f, 0.0f, 1.0f / 13.0f };
	final FloatBuffer fb = BufferUtils.createFloatBuffer(uv);
	g.getMesh().getBuffer(VertexBuffer.Type.TexCoord).updateData(fb);
	g.setMaterial(m);
	g.setLocalTranslation(x, 0.0f, 0.0f);

        node.attachChild(g);

        return m;
    }

    private int scale;

    /**
     * Repeated values are ignored; digits beyond digitCount are dropped, so 12345 on 3 digits
     * shows 345.
     */
    public final void setValue(final int value) {
        if (lastValue == value) {
            return;
        }

	lastValue = value;
	final boolean negative = value < 0;
	int seed = Math.abs(value);

	for (int i = 0; i < digitCount; ++i) {
	    digits[i] = seed % 10;
	    seed = (seed - digits[i]) / 10;
	}

        if (!leadingZeros) {
            // Stops at index 0 so a zero value still shows a single 0.
            for (int i = digitCount - 1; i > 0 && digits[i] == 0; --i) {
                digits[i] = 12;
            }
        }

	if (negative) {
	    // The minus takes the first blanked position above the digits; with no blank slot the sign
	    // is not shown.
	    for (int i = 1; i < digitCount; ++i) {
		if (digits[i] == 12) {
		    digits[i] = 11;
		    break;
		}
	    }
	}

	// Only changed cells get a new shiftY, avoiding redundant material updates.
	for (int i = 0; i < digitCount; ++i) {
	    if (digits[i] != shownDigits[i]) {
		shownDigits[i] = digits[i];
		digitMaterials[i].setFloat("shiftY", (float) digits[i] / 13.0f);
	    }
        }
    }
}
