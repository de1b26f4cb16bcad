/*
 * Tests MiniOutputPanel against fake Nifty elements whose fields are filled in reflectively with
 * set, so each test wires only what the code under test reads. A Node answers any id with a child
 * that it keeps in byId, so text the code writes can be read back from that map, and it records
 * the threads that change layout. The first test checks that a moved stick gets selected and that
 * layout happens only on the thread running game.update. The second test checks that selecting a
 * switch and then picking a function writes the function into the switch's slot and into a
 * slider's name.
 */
package net.ZaldeVel.nifty;

import static net.ZaldeVel.BehindTheChecks.allocate;
import static net.ZaldeVel.BehindTheChecks.set;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.junit.jupiter.api.Test;

import de.lessvoid.nifty.controls.Controller;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.ElementRenderer;
import de.lessvoid.nifty.elements.render.PanelRenderer;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.tools.SizeValue;

import com.jme3.app.LegacyApplication;

import net.ZaldeVel.BehindTheChecks;
import net.ZaldeVel.actions.FunctionRegistry;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.input.CameraSettings;
import net.ZaldeVel.input.IndexedSlot;
import net.ZaldeVel.ui.ButtonConfigPopup;

/**
 * Buttons popup: a click on a switch row (MiniStickOutputController.onClick -> MiniOutputPanel.select) loads that
 * switch into the four function sliders, so picking a function in the tree writes it into the switch's slot.
 */
class SwitchAssignmentTest {

	/** Text renderer without a Nifty: keeps the text it is given. */
	static final class Text extends TextRenderer {
		/**
		 * Holds the last text set and returns it as the original text; tests also assign it
		 * directly to seed row names.
		 */
		String text;

		Text() {
			super(null);
		}

		@Override
		public void setText(String newText) {
			text = newText;
		}

		@Override
		public String getOriginalText() {
			return text;
		}
	}

	/** Element of the popup: every id answers, each with its own text and panel renderers and controls by id. */
	static final class Node extends Element {
		/**
		 * Children are created on first lookup, and computeIfAbsent hands back the same child for
		 * the same id, so a later read sees earlier writes.
		 */
		Map<String, Node> byId;
		Map<String, Controller> controls;
		Text text;
		PanelRenderer panel;

		Node() {
			super(null, null, null, null, null, false, null);
		}

		static Node of() {
			Node n = allocate(Node.class);
			n.byId = new HashMap<>();
			n.controls = new HashMap<>();
			n.text = allocate(Text.class);
			n.panel = new PanelRenderer();
			return n;
		}

		@Override
		public Element findElementById(String id) {
			return byId.computeIfAbsent(id, k -> of());
		}

		@Override
		public Element getParent() {
			// Returns itself, so code that asks for a parent gets a Node with the same fakes.
			return this;
		}

		@Override
		public <T extends ElementRenderer> T getRenderer(Class<T> type) {
			// Checks the text renderer first, then the panel renderer; any other renderer type
			// gets null.
			return type.isInstance(text) ? type.cast(text) : type.isInstance(panel) ? type.cast(panel) : null;
		}

		@Override
		public <T extends Controller> T findControl(String name, Class<T> type) {
			// Returns null when no control is stored under the name or the stored one is of
			// another type.
			return type.isInstance(controls.get(name)) ? type.cast(controls.get(name)) : null;
		}

		/** Threads that changed the layout of the popup's elements. */
		static final Set<Thread> layoutThreads = ConcurrentHashMap.newKeySet();

		@Override
		public void setVisible(boolean visible) {
			// Records the calling thread and otherwise changes nothing; the two layout methods
			// below do the same.
			layoutThreads.add(Thread.currentThread());
		}

		@Override
		public void setConstraintHeight(SizeValue height) {
			layoutThreads.add(Thread.currentThread());
		}

		@Override
		public void layoutElements() {
			layoutThreads.add(Thread.currentThread());
		}
	}

	@Test
	void aMovedStickIsSelectedOnTheRenderThread() throws Exception {
		FlightSimulation game = BehindTheChecks.simulation();
		// A fresh task queue in the application lets the test see when the refresh hands work to
		// the next frame.
		ConcurrentLinkedQueue<?> frameTasks = new ConcurrentLinkedQueue<>();
		set(LegacyApplication.class, game, "taskQueue", frameTasks);
		MiniOutputPanel panel = allocate(MiniOutputPanel.class);
		set(MiniOutputPanel.class, null, "instance", panel);
		set(MiniOutputPanel.class, panel, "inputSource", game);
		set(MiniOutputPanel.class, panel, "panelElement", Node.of());
		set(MiniOutputPanel.class, panel, "layoutElement", Node.of());
		panel.selectedKind = "none";
		panel.stickControls = new Vector();
		panel.buttonControls = new Vector();
		panel.buttonEntries = new Vector();
		// one stick row whose value moved from 0 to 50 since the last pass
		ControlEntry stick = new ControlEntry(panel);
		stick.element = Node.of();
		// A current value that differs from the last value, 0 against 50, is what marks this row
		// as moved.
		stick.lastValue = 0;
		stick.currentValue = 50;
		panel.stickEntries = new Vector(java.util.List.of(stick));
		// layoutThreads is static and shared by all Nodes, so it is emptied before the refresh
		// starts.
		Node.layoutThreads.clear();

		panel.startRefresh();
		// Waits up to 100 × 20 ms, or 2 s, until the refresh either queues a frame task or touches
		// layout.
		for (int i = 0; i < 100 && frameTasks.isEmpty() && Node.layoutThreads.isEmpty(); i++) {
			Thread.sleep(20);
		}
		// jME's update runs the queued tasks on the calling thread, which here stands for the
		// render thread.
		game.update(); // the next frame on the render thread
		panel.stopRefresh();

		assertEquals("Stick", panel.selectedKind);
		// Only the test thread did layout, so the refresh thread itself made no layout calls.
		assertEquals(Set.of(Thread.currentThread()), Node.layoutThreads);
	}

	@Test
	void clickedSwitchIsLoadedIntoTheSlidersAndTakesTheChosenFunction() {
		FlightSimulation game = BehindTheChecks.simulation();
		set(FlightSimulation.class, game, "simulationDriver", allocate(CameraSettings.class));
		FunctionRegistry.getInstance().setApp(game);

		Node popupElement = Node.of();
		ButtonConfigPopup popup = allocate(ButtonConfigPopup.class);
		set(ButtonConfigPopup.class, popup, "popupElement", popupElement);
		// Registers four sliders, id1 to id4, as controls of popupElement so that findControl by
		// id finds them.
		for (int i = 1; i <= 4; i++) {
			DoublePercentageSlider slider = allocate(DoublePercentageSlider.class);
			set(DoublePercentageSlider.class, slider, "controllerId", "id" + i);
			set(DoublePercentageSlider.class, slider, "popupElement", popupElement);
			popupElement.controls.put("id" + i, slider);
		}
		SliderSelection.getInstance().reset(popup);

		// the panel as initControls leaves it: one switch row, "Switch 1", whose slot has no function yet
		IndexedSlot slot = new IndexedSlot();
		// The text of its "Button.0#name" child is seeded with "Switch 1".
		Node panelElement = Node.of();
		((Node) panelElement.findElementById("MiniStickOutputController.Button.0#name")).text.text = "Switch 1";
		MiniOutputPanel panel = allocate(MiniOutputPanel.class);
		set(MiniOutputPanel.class, null, "instance", panel);
		set(MiniOutputPanel.class, panel, "inputSource", game);
		set(MiniOutputPanel.class, panel, "panelElement", panelElement);
		set(MiniOutputPanel.class, panel, "valueSink", popup);
		set(MiniOutputPanel.class, panel, "buttonInfos", new IndexedSlot[] {slot});
		set(MiniOutputPanel.class, panel, "buttonIndices", new Vector<>(java.util.List.of(0)));
		panel.selectedKind = "none";
		panel.stickControls = new Vector();
		panel.stickEntries = new Vector();
		// One controller and one entry at index 0, matching buttonIndices [0] and the single slot
		// in buttonInfos.
		panel.buttonControls = new Vector(java.util.List.of(allocate(MiniStickOutputController.class)));
		panel.buttonEntries = new Vector(java.util.List.of(new ControlEntry(panel)));

		panel.select("Button", 0);
		// a function of the first flight group, as a click in the function tree picks it
		popup.selectItem(0, 2, "");

		// The expected id is entry 2 of secondary group 0, the same pair that selectItem(0, 2, "")
		// picked.
		int function = (Integer) ((Vector) FunctionRegistry.getInstance().getSecondaryGroups().get(0)).get(2);
		assertEquals(function, slot.ids[0]);
		assertTrue(slot.isActive());
		// The first slider, id1, shows the label of the function now stored in the slot.
		assertEquals(FunctionRegistry.getInstance().getFunctionLabels()[function], popupElement.byId.get("id1#name").text.text);
	}
}
