/*
 * Header text styled "helixtext"; its caption comes from looking up key "algorithmConfig" in the
 * strings object reached by walking up the parent and owner references.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;

final class AlgorithmConfigHeaderText extends TextBuilder {

	private AlgorithmConfigHeader parent;
	
	AlgorithmConfigHeaderText(AlgorithmConfigHeader parent) {
		
        super();
	        
        this.parent = parent;
	        
        style("helixtext");
        text(parent.parent.owner.owner.owner.owner.owner.owner.strings.getText("algorithmConfig"));
	}

}
