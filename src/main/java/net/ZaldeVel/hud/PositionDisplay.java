/*
 * Plots a horizontal position track inside a 250 by 250 panel: a background, two crosshair lines
 * through the center, an optional trail of small markers and a two-part aircraft marker. addSample
 * scales each offset by a zoom-derived factor and stores it in a ring of 50 slots. When the point
 * lands inside the panel, addSample also moves and turns the aircraft marker and that slot's trail
 * marker. needsReset, set in the constructor and by onStop, makes the next addSample clear every
 * slot and recenter the aircraft before it stores the new sample.
 */
package net.ZaldeVel.hud;

import com.jme3.asset.AssetManager;
import com.jme3.material.Material;
import com.jme3.math.Quaternion;
import com.jme3.math.Vector3f;
import com.jme3.scene.Geometry;
import com.jme3.scene.Node;
import com.jme3.scene.shape.Quad;

import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.settings.ViewSettings;

public class PositionDisplay extends Gauge {

    private float centerX = 125.0f, centerY = 125.0f;
    private Geometry[] pointMarkers;
    /**
     * Scaled offsets from the panel center, one pair per slot; writeIndex is the next slot to
     * fill.
     */
    private float[] pathX, pathY;
    
    private float scaleFactor = 10.0f;
    private int writeIndex;
    
    private Quaternion rotation = new Quaternion();
    private Node planeNode;
    private int sampleCount = 50;
    private AssetManager assetManager;
    private HudLayout app8;
    private Material pathMaterial, lineMaterial;
    private boolean needsReset = false;
    private boolean trailEnabled;
        
    public PositionDisplay(HudLayout app, AttitudeControl helicopter, boolean trailEnabled)
    {
        super(app.getCamera2(), 250, 250, app.isFullscreen(), helicopter, true);
        this.app8 = app;
        this.trailEnabled = trailEnabled;
        this.assetManager = this.app8.getCamera2().getAssetManager();
        this.minScale = 0.25f;
        // Pixels per offset unit: a zoom percentage of 100 gives 10.
        this.scaleFactor = 1000.0f / ViewSettings.getInstance().getPositionZoomPercentage();
        pathMaterial = MessageStyle.getInstance().backgroundMaterial.clone();
        lineMaterial = MessageStyle.getInstance().darkenMaterial.clone();
        Geometry anzeiger = new Geometry("absPosDisplay",new Quad(250.0f, 250.0f));
        anzeiger.setMaterial(pathMaterial);
        this.rootNode.attachChild(anzeiger);
        
        
        Geometry h1 = new Geometry("horiz",new ArrowMesh(250, 2));
        h1.setMaterial(lineMaterial);
        h1.setLocalTranslation(centerX, centerY, 0.0f);
        this.rootNode.attachChild(h1);

        Geometry h2 = new Geometry("vert",new ArrowMesh(2, 250));
        h2.setMaterial(lineMaterial);
        h2.setLocalTranslation(centerX, centerY, 0.0f);
        this.rootNode.attachChild(h2);
        pathX = new float[sampleCount];
        pathY = new float[sampleCount];
        for(int i = 0; i < sampleCount; i++)
        {
            pathX[i] = 0.0f;
            pathY[i] = 0.0f;
        }
        if(this.trailEnabled)
        {
            pointMarkers = new Geometry[sampleCount];
            for(int i = 0; i < sampleCount; i++)
            {
                pointMarkers[i] = new Geometry("point" + String.valueOf(i),new ArrowMesh(5, 5));
                pointMarkers[i].setMaterial(lineMaterial);
                pointMarkers[i].setLocalTranslation(centerX + pathX[i], centerY + pathY[i], 0.0f);
                this.rootNode.attachChild(pointMarkers[i]);
            }
        }
        Geometry h3 = new Geometry("heli",new ArrowMesh(16, 16));
        h3.setMaterial(lineMaterial);
        // A 16 by 4 bar shifted 16 along negative x sits beside the 16 by 16 square, so the marker
        // shows which way it is turned.
        Geometry h4 = new Geometry("heli1",new ArrowMesh(16, 4));
        h4.setMaterial(lineMaterial);
        h4.setLocalTranslation(-16.0f, 0.0f, 0.0f);
        
        // Both parts hang under one node, so addSample moves and rotates them together.
        planeNode = new Node();
        planeNode.attachChild(h3);
        planeNode.attachChild(h4);
        rootNode.attachChild(planeNode);
        needsReset = true;
        updateLayout();
    }
    
    public final void addSample(float offsetX, float offsetY, float aircraftHeading)
    {
        
        if(needsReset)
        {
            for(int i = 0; i < sampleCount; i++)
            {

                pathX[i] = 0.0f;
                pathY[i] = 0.0f;
                // pointMarkers exists only when trailEnabled, so it must be guarded here.
                if(trailEnabled)
                {
                    pointMarkers[i].setLocalTranslation(centerX + pathX[i], centerY + pathY[i], 0.0f);
                }
            }
            planeNode.setLocalTranslation(centerX, centerY , 0.0f);
            needsReset = false;
        }
        pathX[writeIndex] = (scaleFactor * offsetX);
        pathY[writeIndex] = (scaleFactor * offsetY);

		// Only points strictly within 125 of the center on both axes are drawn; with scale 10,
		// offset (5, -3) puts the aircraft at (175, 95), while offset 13 gives 130 and leaves it
		// at its last position although the value is still stored.
		if (pathX[writeIndex] < 125.0f && pathX[writeIndex] > -125.0f &&
			pathY[writeIndex] < 125.0f && pathY[writeIndex] > -125.0f)
		{
            planeNode.setLocalTranslation(centerX + pathX[writeIndex], centerY + pathY[writeIndex], 0.0f);
            // aircraftHeading is used directly as radians about Z.
            rotation.fromAngleNormalAxis(aircraftHeading, Vector3f.UNIT_Z);
            planeNode.setLocalRotation(rotation);
            if(trailEnabled)
            {
                pointMarkers[writeIndex].setLocalTranslation(centerX + pathX[writeIndex], centerY + pathY[writeIndex], 0.0f);
            }
		}
		// Without a trail the index never advances, so every sample overwrites slot 0.
		if(trailEnabled)
		{
			writeIndex++;
			if (writeIndex >= sampleCount)
			{
				writeIndex = 0;
			}
		}
	}

    @Override
    public final void onStop()
    {
        this.needsReset = true;

    }
}
