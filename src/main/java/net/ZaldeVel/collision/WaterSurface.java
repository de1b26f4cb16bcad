package net.ZaldeVel.collision;

import com.jme3.asset.AssetManager;
import com.jme3.scene.Mesh;
import com.jme3.texture.Texture;

/**
 * The water of a scene: one mesh of its water triangles, and the wave textures and texture scale
 * the water processor draws it with (jME's stock water textures).
 */
public final class WaterSurface {
	private final Mesh mesh; // null without water triangles
	private final int tileCount;
	private final float textureScale;
	private final boolean shadows;
	private final AssetManager assets;

	/**
	 * Package-private, so only the collision package builds a surface.
	 */
	WaterSurface(Mesh mesh, int tileCount, float textureScale, boolean shadows, AssetManager assets) {
		this.mesh = mesh;
		this.tileCount = tileCount;
		this.textureScale = textureScale;
		this.shadows = shadows;
		this.assets = assets;
	}

	/**
	 * May be null, so callers check it before attaching the water.
	 */
	public final Mesh getMesh() { return this.mesh; }

	/** Number of water triangles. */
	public final int getTileCount() { return this.tileCount; }

	public final float getTextureScale() { return this.textureScale; }

	/** True when any water triangle receives shadows. */
	public final boolean receivesShadows() { return this.shadows; }

	/**
	 * Each texture getter loads through the AssetManager on every call; no texture is held in this
	 * object.
	 */
	public final Texture getNormalMap() { return this.assets.loadTexture("Common/MatDefs/Water/Textures/water_normalmap.dds"); }

	public final Texture getDudvMap() { return this.assets.loadTexture("Common/MatDefs/Water/Textures/dudv_map.jpg"); }

	public final Texture getFoamMap() { return this.assets.loadTexture("Common/MatDefs/Water/Textures/foam.jpg"); }
}
