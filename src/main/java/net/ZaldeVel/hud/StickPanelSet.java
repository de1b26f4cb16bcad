/*
 * Creates four stick panels, binding panel i to slot i of FlightEffectController, and feeds each
 * panel the same stick input mapped through its own column of the StickPanel tables.
 */
package net.ZaldeVel.hud;

import com.jme3.math.Quaternion;

import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.control.FlightEffectController;

public class StickPanelSet {
	// context
    private HudLayout context;

    private StickPanel[] panels = new StickPanel[4];

    public StickPanelSet(HudLayout context) {
        this.context = context;
        
        for (int i=0; i<4; i++) {
        	panels[i] = new StickPanel(context, FlightEffectController.getInstance().getSlot(i), i);
        }
    }
    
    /**
     * Every panel slides its cues rather than rotating them, at 0.43 per unit around the fixed
     * centres (50, 50) and (150, 50). Example: slot 1 at -100 moves the left cue to x 7. The
     * rotation is reset to identity on each call.
     */
    public final void updateValues(int pitch, int yaw, int nick, int roll) {
    	for (int l=0; l<4; l++) {
        	StickPanel panel = panels[l];

        	panel.values[StickPanel.primaryAxisMap[panel.index]] = StickPanel.primarySign[panel.index] * pitch; 
        	panel.values[StickPanel.secondaryAxisMap[panel.index]] = StickPanel.secondarySign[panel.index] * nick; 
        	panel.values[StickPanel.tertiaryAxisMap[panel.index]] = StickPanel.tertiarySign[panel.index] * roll; 
        	panel.values[StickPanel.quaternaryAxisMap[panel.index]] = StickPanel.quaternarySign[panel.index] * yaw; 
            
        	// draw the arrows
	    	Quaternion rotation = new Quaternion();
	    	// left stick
	    	panel.leftCueSkin.setLocalTranslation(50 + 0.43f*panel.values[1], 50 - 0.43f*panel.values[0], 0);
	    	panel.leftCueSkin.setLocalRotation(rotation);
	    	// right stick
	    	panel.rightCueSkin.setLocalTranslation(150 + 0.43f*panel.values[3], 50 - 0.43f*panel.values[2], 0);
	    	panel.rightCueSkin.setLocalRotation(rotation);
    	}
    }

	/**
	 * i must be 0 to 3.
	 */
	public final StickPanel getPanel(int i) {
		return panels[i];
	}
}
