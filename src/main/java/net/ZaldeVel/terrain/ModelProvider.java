/*
 * Builds a heightmap terrain with a custom lighting material and offers height lookups on it. The
 * constructor registers asset locators, creates the material, and loads up to three alpha maps,
 * accumulating a weighted blend map from them. It then loads up to twelve diffuse/normal texture
 * layers, builds the terrain through loadTerrain, and unregisters the locators and clears the
 * asset cache. getHeightAt samples the blurred height data with this class's own scale and origin,
 * not the TerrainQuad. getHeightScale returns the blend map.
 */
package net.ZaldeVel.terrain;

import com.jme3.asset.AssetManager;
import com.jme3.asset.DesktopAssetManager;
import com.jme3.asset.plugins.FileLocator;
import com.jme3.asset.plugins.UrlLocator;
import com.jme3.bounding.BoundingBox;
import com.jme3.material.Material;
import com.jme3.math.ColorRGBA;
import com.jme3.renderer.Camera;
import com.jme3.renderer.queue.RenderQueue.ShadowMode;
import com.jme3.scene.Node;
import com.jme3.terrain.geomipmap.TerrainQuad;
import com.jme3.texture.Texture;
import com.jme3.texture.image.ImageRaster;

import net.ZaldeVel.g.Paths;
import net.ZaldeVel.collision.MaterialParams;
import net.ZaldeVel.hud2.MainApp;

public final class ModelProvider {
	private AssetManager assetManager;
	private TerrainQuad terrain;
	private Material material;
	private float[] blendMap;

	private Camera camera;
	private float minX;
	private float minZ;
	private int heightmapSize;
	private BlurHeightMap heightMapData;
	private float tileScale;
	private float heightScale;
	private float baseY;
	private float size;
	private float originX;
	private float originZ;
	private MaterialParams config;

	public ModelProvider(final MaterialParams config, final Camera camera) {
		this.config = config;
		this.camera = camera;
		this.assetManager = Paths.getAssetManager();
		// The shader folder is registered as a file root so that the material definition and
		// textures resolve; it is unregistered at the end of the constructor.
		this.assetManager.registerLocator(this.config.shaderName,
				FileLocator.class);
		// ----- terrain shader
		this.assetManager.registerLocator(MainApp.class.getResource(
				"/splashscreen.png").toString(), UrlLocator.class);
		// The material definition is also looked up through a URL locator rooted at the
		// splashscreen.png resource URL, which is removed straight after.
		this.material = new Material(this.assetManager,
				"MyTerrainLighting.j3md");
		this.assetManager.unregisterLocator(MainApp.class.getResource(
				"/splashscreen.png").toString(), UrlLocator.class);
		this.material.setBoolean("useTriPlanarMapping", false);
		this.material.setFloat("Shininess", this.config.opacity);
		this.material.setFloat("Ambient", this.config.reflectivity);
		this.material.setFloat("Diffuse", this.config.refraction);
		// The blend map is sized by the first alpha map that loads; later maps are read with that
		// same width and height.
		this.blendMap = null;
		int w = 0;
		int h = 0;
		final float[] color = new float[3];
		// load the alpha maps and accumulate the blend map from them
		for (int i = 0; i < 3; ++i) {
			if (this.config.textureNames[i] != null) {
				final Texture alpha = this.assetManager
						.loadTexture(this.config.textureNames[i]);
				this.material.setTexture(MaterialParams.alphaMapNames[i], alpha);
				if (this.blendMap == null) {
					if (alpha != null) {
						w = alpha.getImage().getWidth();
						h = alpha.getImage().getHeight();
						this.blendMap = new float[h * w];
						for (int k = 0; k < h * w; ++k) {
							this.blendMap[k] = 0f;
						}
					}
				} // if
				if (alpha != null) {
					final ImageRaster raster = ImageRaster.create(alpha
							.getImage());
					for (int y = 0; y < h; ++y) {
						for (int x = 0; x < w; ++x) {
							final ColorRGBA c = raster.getPixel(x, y);
							color[0] = c.r;
							color[1] = c.g;
							color[2] = c.b;
							final float f = color[0] + color[1] + color[2];
							if (f > 0f) {
								for (int k = 0; k < 3; ++k) {
									this.blendMap[(y * w) + x] += (color[k] / f)
											* this.config.vertexWeights[i][k];
								}
							} // if
						} // for x
					} // for y
				} // if
			} // if
		} // for i
		// A layer gets a diffuse texture only when normalNames[i] is set, and its normal map only
		// when both that and mapNames[i] are set. Repeat wrapping lets the textures tile.
		for (int i = 0; i < 12; ++i) {
			if (this.config.normalNames[i] != null) {
				final Texture normal = this.assetManager
						.loadTexture(this.config.normalNames[i]);
				normal.setWrap(Texture.WrapMode.Repeat);
				this.material.setTexture(MaterialParams.diffuseMapNames[i],
						normal);
				this.material.setFloat(MaterialParams.diffuseMapScaleNames[i],
						this.config.ambientColor[i]);
				if (this.config.mapNames[i] != null) {
					final Texture bump = this.assetManager
							.loadTexture(this.config.mapNames[i]);
					bump.setWrap(Texture.WrapMode.Repeat);
					this.material.setTexture(MaterialParams.normalMapNames[i],
							bump);
					this.material.setFloat(
							MaterialParams.normalMapScaleNames[i],
							this.config.diffuseColor[i]);
				} // if
			} // if
		} // for i
			// create the terrain
		if (!loadTerrain()) {
			// With no terrain, getNode returns null.
			this.terrain = null;
		}
		// The cache is cleared after the locators are removed.
		this.assetManager.unregisterLocator(this.config.shaderName,
				FileLocator.class);
		((DesktopAssetManager) this.assetManager).clearCache();
	}

	/**
	 * Returns false only when BlurHeightMap construction throws; other failures propagate to the
	 * caller.
	 */
	private boolean loadTerrain() {

		// Textures
		final Texture heightMap = this.assetManager
				.loadTexture(this.config.materialName);
		// The image height is used as the grid size on both axes.
		this.heightmapSize = heightMap.getImage().getHeight();
		// config.uvOffsetX is the world edge length and uvScaleX/uvScaleY the centre. For example,
		// size 1024 over 512 samples gives tileScale 2, and centre 0 gives minX -512.
		this.tileScale = this.config.uvOffsetX / this.heightmapSize;
		this.minX = this.config.uvScaleX - this.config.uvOffsetX * 0.5f;
		this.minZ = this.config.uvScaleY - this.config.uvOffsetX * 0.5f;
		this.size = this.config.uvOffsetX;
		this.heightMapData = null;
		try {
			this.heightMapData = new BlurHeightMap(heightMap.getImage(), 1f);
		} catch (final Exception ex) {
			System.out.println("Problems with the heightMap");
			return false;
		} // try
		// The height data is loaded and then blurred before the range scan, so scaling uses the
		// blurred values.
		this.heightMapData.load();
		this.heightMapData.blur(this.config.priority);
		// determine the maximum and minimum height of
		// the model
		float min = Float.MAX_VALUE;
		float max = -Float.MAX_VALUE;
		final float[] height = this.heightMapData.getHeightMap();
		for (int i = 0; i < height.length; ++i) {
			if (height[i] > max) {
				max = height[i];
			}
			if (height[i] < min) {
				min = height[i];
			}
		} // for i
		// The height range is mapped onto bumpStrength - uvOffsetY; a flat map gets scale 1. For
		// example, min 0, max 200, bumpStrength 100 and uvOffsetY 20 give 0.4.
		if ((max - min) <= 0f) {
			this.heightScale = 1f;
		} else {
			this.heightScale = (this.config.bumpStrength - this.config.uvOffsetY)
					/ (max - min);
		}
		this.baseY = this.config.uvOffsetY;
		this.originX = this.config.uvScaleX;
		this.originZ = this.config.uvScaleY;
		// The patch size is an eighth of the grid plus one; a 512 map gives patch 65 and total
		// size 513.
		this.terrain = new TerrainQuad("terrain", this.heightmapSize / 8 + 1,
				this.heightmapSize + 1, this.heightMapData.getHeightMap());
		this.terrain.setMaterial(this.material);
		this.terrain
				.setLocalScale(this.tileScale, this.heightScale, this.tileScale);
		this.terrain.setLocalTranslation(this.originX, this.baseY,
				this.originZ);
		this.terrain.setModelBound(new BoundingBox());
		this.terrain.updateModelBound();
		// The isTwoSided flag decides whether the terrain receives shadows.
		if (this.config.isTwoSided) {
			this.terrain.setShadowMode(ShadowMode.Receive);
		} else {
			this.terrain.setShadowMode(ShadowMode.Off);
		}
		return true;
	}

	public final Node getNode() {
		return this.terrain;
	}

	/**
	 * Reads the TerrainQuad's height map, which is separate from the blurred data used by
	 * getHeightAt.
	 */
	public final float[] getHeightData() {
		return this.terrain.getHeightMap();
	}

	public final float getHeightAt(final float x, final float z) {
		// The cell indices are clamped to 0..heightmapSize-2 so that i+1 and j+1 stay in range;
		// outside the grid, s and t extrapolate. For example, minX 0, size 1024, 512 samples and x
		// = 10 give i = 5 and s = 0.
		int i = (int) (((x - this.minX) / this.size) * this.heightmapSize);
		int j = (int) (((z - this.minZ) / this.size) * this.heightmapSize);
		if (i < 0) {
			i = 0;
		}
		if (j < 0) {
			j = 0;
		}
		if (i >= this.heightmapSize - 1) {
			i = this.heightmapSize - 2;
		}
		if (j >= this.heightmapSize - 1) {
			j = this.heightmapSize - 2;
		}
		final float x0 = this.minX + (i * this.size / this.heightmapSize);
		final float z0 = this.minZ + (j * this.size / this.heightmapSize);
		final float s = ((x - x0) / (this.size / this.heightmapSize));
		final float t = ((z - z0) / (this.size / this.heightmapSize));
		final float[] data = this.heightMapData.getHeightMap();
		// The data is row-major with j (z) as the row; h1..h4 are the cell corners scaled and
		// raised by baseY.
		final float h1 = this.baseY
				+ (this.heightScale * data[(this.heightmapSize * j) + i]);
		final float h2 = this.baseY
				+ (this.heightScale * data[(this.heightmapSize * j) + i + 1]);
		final float h3 = this.baseY
				+ (this.heightScale * data[(this.heightmapSize * (j + 1)) + i]);
		final float h4 = this.baseY
				+ (this.heightScale * data[(this.heightmapSize * (j + 1))
						+ i + 1]);
		// Fits a plane through the four corners (their mean plus x and z slopes) rather than
		// interpolating bilinearly; a corner's own height is returned only when the four corners
		// are coplanar.
		float height = 0.25f * (h1 + h2 + h3 + h4);
		height += 0.5 * (h2 + h4 - h3 - h1) * (s - 0.5f);
		height += 0.5 * (h3 + h4 - h1 - h2) * (t - 0.5f);
		return height;
	}

	/**
	 * Returns the blend map, which is null if no alpha map loaded.
	 */
	public final float[] getHeightScale() {
		return this.blendMap;
	}
} // ModelProvider
