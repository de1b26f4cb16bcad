/*
 * Builds CueSkin scene objects from jME shapes. The sticks path is registered as an asset locator
 * only while they are built. createStick stacks a cylinder, a tapered cylinder turned 180 degrees
 * about z, and a square cap along the z axis. createUpIndicator builds only the cap. One lazily
 * created instance is reached through getInstance.
 */
package net.ZaldeVel.hud;

import com.jme3.asset.AssetManager;
import com.jme3.asset.plugins.FileLocator;
import com.jme3.math.Matrix3f;
import com.jme3.scene.Geometry;
import com.jme3.scene.shape.Cylinder;
import com.jme3.scene.shape.Quad;

import net.ZaldeVel.g.Paths;

public final class IndicatorFactory {
	private static IndicatorFactory instance = null;

	private Matrix3f flipMatrix = new Matrix3f(-1, 0, 0,
												0, -1, 0,
												0, 0, 1);

	private IndicatorFactory() {
	}

	public static IndicatorFactory getInstance() {
		if (instance == null) {
			instance = new IndicatorFactory();
		}
		return instance;
	}

	public final CueSkin createStick(boolean isRight, int mdl,
			AssetManager assetManager) {
		// Registered only until the shapes are built, so asset loads in between can find files
		// under the sticks path.
		assetManager.registerLocator(Paths.getSticksPath(),
				FileLocator.class);
		
		CueSkin c = new CueSkin(mdl, isRight);
		
		// Radius 10 and length 40, centred on its origin, so at z 60 it spans z 40 to 80.
		Cylinder sw = new Cylinder(2, 10, 10, 40, true);

		Geometry bshadow;
		bshadow = new Geometry("leftStick", sw);
		bshadow.setMaterial(c.shaftMaterial);
		bshadow.setLocalTranslation(0, 0, 60);
		c.attachGeometry(bshadow);
		
		// Radii 10 and 5 over length 40; placed at z 20, it spans z 0 to 40, directly below the
		// first cylinder.
		sw = new Cylinder(2, 10, 10, 5, 40, true, false);

		bshadow = new Geometry("leftStick2", sw);
		bshadow.setMaterial(c.transparentMaterial);
		bshadow.setLocalRotation(flipMatrix);
		bshadow.setLocalTranslation(0, 0, 20);
		c.attachGeometry(bshadow);
		
		Quad q = new Quad(20, 20);
		bshadow = new Geometry("up", q);
		bshadow.setMaterial(c.capMaterial);
		// Shifted by half its size so the 20 by 20 square is centred on the axis at the top end, z
		// 80.
		bshadow.setLocalTranslation(-10, -10, 80);
		c.attachChild(bshadow);

		assetManager.unregisterLocator(Paths.getSticksPath(),
				FileLocator.class);
		c.selectStyle(mdl);
		
		return c;
	}

	
	public static CueSkin createUpIndicator(boolean isRight, int mdl,
			AssetManager assetManager) {
		assetManager.registerLocator(Paths.getSticksPath(),
				FileLocator.class);
		
		CueSkin c = new CueSkin(6, false);
		
		Geometry bshadow;

		Quad q = new Quad(20, 20);
		bshadow = new Geometry("up", q);
		bshadow.setMaterial(c.capMaterial);
		// The same centred cap, set just in front of z 0; style 6 is used whatever the arguments
		// are.
		bshadow.setLocalTranslation(-10, -10, 0.5f);
		c.attachChild(bshadow);
		
		assetManager.unregisterLocator(Paths.getSticksPath(),
				FileLocator.class);
		c.selectStyle(6);
		return c;
	}
}
