/*
 * Lays out a full-width horizontal row: a title text, then six pairs, each a checkbox followed by
 * its label, running left to right in the order of the calls.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class CheckGroup2PanelBuilder extends PanelBuilder {
    private FilterPanelBuilder owner;

    CheckGroup2PanelBuilder(FilterPanelBuilder owner) {
        this.owner = owner;

        this.width("100%");
        this.childLayoutHorizontal();
        
        text(new Title2TextBuilder(this));
        
        // Each control call is paired with the text call after it; inserting or swapping lines
        // separates a checkbox from its label, and the ids #check20 to #check25 must stay
        // distinct.
        control(new Check20Builder(this, "#check20"));
        text(new Text20Builder(this));
        control(new Check21Builder(this, "#check21"));
        text(new Text21Builder(this));
        control(new Check22Builder(this, "#check22"));
        text(new Text22Builder(this));
        control(new Check23Builder(this, "#check23"));
        text(new Text23Builder(this));
        control(new Check24Builder(this, "#check24"));
        text(new Text24Builder(this));
        control(new Check25Builder(this, "#check25"));
        text(new Text25Builder(this));             
    }
}
