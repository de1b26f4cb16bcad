/*
 * Builds a cue node that holds geometries added through attachGeometry in a SwitchNode, plus three
 * unshaded materials textured from files in the sticks directory. The constructor textures
 * transparentMaterial, and applyStyle later retextures capMaterial and shaftMaterial and shows or
 * hides the first two segments. Every load follows the same order: clear the asset cache, register
 * the sticks path as a file locator, load with the ViewSettings anisotropy and generated mipmaps,
 * clear the cache again and unregister the locator. The transparent flag is fixed at construction
 * and chooses between the colour files and the two transparent files.
 */
package net.ZaldeVel.hud;

import com.jme3.asset.AssetManager;
import com.jme3.asset.DesktopAssetManager;
import com.jme3.asset.TextureKey;
import com.jme3.asset.plugins.FileLocator;
import com.jme3.material.Material;
import com.jme3.material.RenderState.BlendMode;
import com.jme3.scene.Geometry;
import com.jme3.scene.Node;
import com.jme3.texture.Texture;

import net.ZaldeVel.model.SwitchNode;
import net.ZaldeVel.settings.ViewSettings;
import net.ZaldeVel.g.Paths;

public final class CueSkin extends Node {
	
	/**
	 * applyStyle reads this array together with shaftNames when the skin is not transparent. Both
	 * arrays hold seven entries, so the index must be 0 to 6, or the lookup throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static String[] capNames =      {"Deckel2Black.png", "Deckel2Blue.png", "Deckel2Gold.png", "Deckel2Green.png", "Deckel2Red.png", "Deckel2Silver.png", "DeckelTransparent.png"};
	private static String[] shaftNames =    {"ShaftBlack.png", "ShaftBlue.png", "ShaftGold.png", "ShaftGreen.png", "ShaftRed.png", "ShaftSilver.png", "ShaftSilver.png"};
	/**
	 * Transparent files: entry 0 serves every index except 6, and entry 1 serves index 6. The two
	 * arrays below use the same pairing.
	 */
	private static String[] capTransparentNames =   {"Deckel2Transparent.png", "DeckelHalbTransparent.png"};
	private static String[] shaftTransparentNames = {"ShaftTransparent.png", "Transparent.png"};
	private static String shaftTexture = "shaft2.png";
	private static String[] shaft2TransparentNames = {"shaft2Transparent.png", "Transparent.png"};
	
	Material capMaterial;
	Material shaftMaterial;	
	Material transparentMaterial;
	private SwitchNode segments;
	private boolean transparent = false;
	
	/**
	 * textureID only matters when trans is true, where 6 picks the second shaft2 transparent file.
	 * The stored flag also steers every applyStyle call.
	 */
	public CueSkin(int textureID, boolean trans) {
		this.transparent = trans;
		AssetManager assets = Paths.getAssetManager();

		capMaterial = new Material(assets, "Common/MatDefs/Misc/Unshaded.j3md");
		shaftMaterial = new Material(assets, "Common/MatDefs/Misc/Unshaded.j3md");
		transparentMaterial = new Material(assets, "Common/MatDefs/Misc/Unshaded.j3md");

		// drop cached textures before loading
		((DesktopAssetManager) assets).clearCache();
		
		// load textures
		assets.registerLocator(Paths.getSticksPath(), FileLocator.class);
		// The cache was cleared above, so loadTexture reads the files again instead of reusing
		// earlier textures. The cast throws ClassCastException unless the asset manager is a
		// DesktopAssetManager.
		Texture tex0;
		if (this.transparent) {
			if (textureID != 6) {
				// load transparent version of first texture
				TextureKey key = new TextureKey(shaft2TransparentNames[0]);
				key.setAnisotropy(ViewSettings.getInstance().getAnisotropy());
				key.setGenerateMips(true);
				tex0 = assets.loadTexture(key);			
			} else {
				// load transparent version of 2nd texture
				TextureKey key = new TextureKey(shaft2TransparentNames[1]);
				key.setAnisotropy(ViewSettings.getInstance().getAnisotropy());			
				key.setGenerateMips(true);
				tex0 = assets.loadTexture(key);						
			}
		} else {
			TextureKey key = new TextureKey(shaftTexture);
			key.setAnisotropy(ViewSettings.getInstance().getAnisotropy());
			key.setGenerateMips(true);
			tex0 = assets.loadTexture(key);					
		}			
		transparentMaterial.setTexture("ColorMap", tex0);
		// Unshaded.j3md discards pixels whose alpha is below 0.4. Blending is switched on only for
		// a transparent skin.
		transparentMaterial.setFloat("AlphaDiscardThreshold", 0.4f);
		if (this.transparent) {
			transparentMaterial.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
		}
		
		((DesktopAssetManager) assets).clearCache();
		// Unregistering keeps the sticks directory out of later lookups on this shared asset
		// manager, and the materials keep the textures they were given.
		assets.unregisterLocator(Paths.getSticksPath(), FileLocator.class);
		
		// set up SwitchNode for base mesh
		segments = new SwitchNode();
		this.attachChild(segments);
	}
	
	public final void selectStyle(int index) {
		applyStyle(index);
	}
	
	/**
	 * Returns index unchanged. Example: an opaque skin with index 2 loads Deckel2Gold.png and
	 * ShaftGold.png and shows both segments, while index 6 loads DeckelTransparent.png and
	 * ShaftSilver.png and hides them. A transparent skin only compares index with 6, so any int
	 * works there.
	 */
	public final int applyStyle(int index) {
		AssetManager assets = Paths.getAssetManager();		

		// clean cache
		((DesktopAssetManager) assets).clearCache();		
		assets.registerLocator(Paths.getSticksPath(), FileLocator.class);
		Texture tex0;
		
		if (this.transparent) {
			if (index != 6) {
				// load transparent version of first texture
				TextureKey key = new TextureKey(capTransparentNames[0]);
				key.setAnisotropy(ViewSettings.getInstance().getAnisotropy());
				key.setGenerateMips(true);
				tex0 = assets.loadTexture(key);			
			} else {
				// load transparent version of 2nd texture
				TextureKey key = new TextureKey(capTransparentNames[1]);
				key.setAnisotropy(ViewSettings.getInstance().getAnisotropy());			
				key.setGenerateMips(true);
				tex0 = assets.loadTexture(key);						
			}
		} else {
			TextureKey key = new TextureKey(capNames[index]);
			key.setAnisotropy(ViewSettings.getInstance().getAnisotropy());
			key.setGenerateMips(true);
			tex0 = assets.loadTexture(key);					
		}			
		capMaterial.setTexture("ColorMap", tex0);
		// The cap blends by alpha even on an opaque skin.
		capMaterial.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
		capMaterial.setFloat("AlphaDiscardThreshold", 0.4f);

		Texture tex1;
		if (this.transparent) {
			if (index != 6) {
				// load transparent version of first texture
				TextureKey key = new TextureKey(shaftTransparentNames[0]);
				key.setAnisotropy(ViewSettings.getInstance().getAnisotropy());
				key.setGenerateMips(true);
				tex1 = assets.loadTexture(key);			
			} else {
				// load transparent version of 2nd texture
				TextureKey key = new TextureKey(shaftTransparentNames[1]);
				key.setAnisotropy(ViewSettings.getInstance().getAnisotropy());			
				key.setGenerateMips(true);
				tex1 = assets.loadTexture(key);						
			}
		} else {
			TextureKey key = new TextureKey(shaftNames[index]);
			key.setAnisotropy(ViewSettings.getInstance().getAnisotropy());
			key.setGenerateMips(true);
			tex1 = assets.loadTexture(key);					
		}			
		shaftMaterial.setTexture("ColorMap", tex1);
		shaftMaterial.setFloat("AlphaDiscardThreshold", 0.4f);
		if (this.transparent) {
			shaftMaterial.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
		}


		// clean cache again
		((DesktopAssetManager) assets).clearCache();
		assets.unregisterLocator(Paths.getSticksPath(), FileLocator.class);

		// Only index 6 hides SwitchNode children 0 and 1; every other index shows them.
		if (index != 6) {
			segments.setChildVisible(0, true);
			segments.setChildVisible(1, true);
		} else {
			segments.setChildVisible(0, false);
			segments.setChildVisible(1, false);
		}
		
		return index;
	}
	
	public final void attachGeometry(Geometry piece) {
		segments.addChild(piece);
	}

}
