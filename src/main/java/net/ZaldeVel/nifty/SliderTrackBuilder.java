package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SliderTrackBuilder extends PanelBuilder {
	 private ValueRowBuilder parent;   

    SliderTrackBuilder(ValueRowBuilder parent, String id){
   super(id);
   this.parent = parent;
   super.childLayoutAbsoluteInside();
   super.height("100%");
   // The "*" width takes whatever space the fixed-width siblings in the horizontal row leave.
   super.width("*");
   // Press, drag and release call the controller's methods by these names, so renaming those
   // methods breaks track input.
   super.interactOnClickMouseMove("onClickMouseMove()");
   super.interactOnRelease("onMouseRelease()");
   super.interactOnClick("onClick()");
   super.panel(new ControllerMarkerBuilder(this, "#controllerMarker"));
   super.panel(new LeftMarkerBuilder(this, "#leftMarker"));
   super.panel(new RightMarkerBuilder(this, "#rightMarker"));
   super.panel(new LineMarkerBuilder(this, "#lineMarker"));
    }
}
