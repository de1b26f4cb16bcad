package net.ZaldeVel.dialog;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import de.lessvoid.nifty.controls.Button;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.NiftyControl;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.tools.SizeValue;

import net.ZaldeVel.BehindTheChecks;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.ui.training.TrainingCallback;

/**
 * Test stand-ins for Nifty: popups made without their constructors (which build Nifty elements)
 * and controls that answer fixed values, so the dialogs' listeners can be driven directly.
 */
public final class NiftyFakes {

    private NiftyFakes() {
    }

    /** An instance made without running any constructor. */
    public static <T> T bare(Class<T> type) {
        return BehindTheChecks.allocate(type);
    }

    /** Gives the popup its id and puts it on top of the popup stack, as showPopup does. */
    public static void open(ResizablePopupBase popup, String id) {
        // id is private in ResizablePopupBase and is set by reflection, since no constructor ran.
        BehindTheChecks.set(ResizablePopupBase.class, popup, "id", id);
        PopupManager2.getInstance().showPopup(null, id, popup);
    }

    /** Popup element whose findNiftyControl answers from a map of control ids. */
    public static final class Panel extends Element {
        Map<String, Object> controls;

        private Panel() {
            // Instances come from bare, so this constructor never runs.
            super(null, null, null, null, null, false, null);
        }

        /** A control not given fails the test: the handler reads an id its layout was not given. */
        @Override
        public <T extends NiftyControl> T findNiftyControl(String id, Class<T> type) {
            // A control registered under the id with another type fails the cast with a
            // ClassCastException.
            return type.cast(known(controls, id));
        }
    }

    /** The control under this id; an id not given fails the test. */
    public static Object known(Map<String, ?> controls, String id) {
        Object c = controls.get(id);
        // A null value counts as missing, so no control can be registered as null.
        if (c == null) {
            throw new AssertionError("no control with id " + id);
        }
        return c;
    }

    /** Sets a field of the target, declared in its class or a superclass. */
    public static void set(Object target, String name, Object value) {
        // The first class up the chain that declares the name wins, so a subclass field hides a
        // superclass field of the same name.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                // After setAccessible(true) this also writes final instance fields, such as
                // Placed.constraints.
                f.set(target, value);
                return;
            } catch (NoSuchFieldException e) {
                // look further up
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(name);
    }

    /** Window element at a screen position that records the pixel constraints set on it. */
    public static final class Placed extends Element {
        public int x;
        public int y;
        public final Map<String, Integer> constraints = new HashMap<>();

        private Placed() {
            super(null, null, null, null, null, false, null);
        }

        @Override
        public int getX() {
            return x;
        }

        @Override
        public int getY() {
            return y;
        }

        @Override
        public void setConstraintX(SizeValue v) {
            // Pixel sizes are recorded as they are; a percentage of the 0 range would record 0.
            constraints.put("x", v.getValueAsInt(0f));
        }

        @Override
        public void setConstraintY(SizeValue v) {
            constraints.put("y", v.getValueAsInt(0f));
        }

        @Override
        public void setConstraintWidth(SizeValue v) {
            constraints.put("width", v.getValueAsInt(0f));
        }

        @Override
        public void setConstraintHeight(SizeValue v) {
            constraints.put("height", v.getValueAsInt(0f));
        }

        @Override
        public Element getParent() {
            // Code that reads the parent gets this fake rather than null.
            return this;
        }

        @Override
        public void layoutElements() {
        }
    }

    /** The callback a training dialog is given: counts its start and close calls. */
    public static final class Calls implements TrainingCallback {
        public int started;
        public int closed;

        @Override
        public void onStart() {
            started++;
        }

        @Override
        public void onClose() {
            closed++;
        }
    }

    /** A window element placed at x, y. */
    public static Placed placed(int x, int y) {
        Placed p = bare(Placed.class);
        // bare skips field initializers, so without this map every setConstraint call would throw
        // a NullPointerException.
        NiftyFakes.set(p, "constraints", new HashMap<String, Integer>());
        p.x = x;
        p.y = y;
        return p;
    }

    /**
     * A popup element holding the given controls: id, control, id, control...; a control type may
     * follow, then ids whose controls of that type answer zero, false and null.
     */
    public static Element panel(Object... idsAndControls) {
        Panel panel = bare(Panel.class);
        // Field initializers are skipped here too, so the map is made explicitly.
        panel.controls = new HashMap<>();
        Class<?> type = null;
        for (int i = 0; i < idsAndControls.length; i++) {
            // Once a type is given, every later plain entry is an id for a default control; pairs
            // of id and control cannot follow.
            if (idsAndControls[i] instanceof Class) {
                type = (Class<?>) idsAndControls[i];
            } else if (type != null) {
                panel.controls.put((String) idsAndControls[i], control(type));
            } else {
                // ++i takes the control that follows the id; a missing control would index past
                // the end.
                panel.controls.put((String) idsAndControls[i], idsAndControls[++i]);
            }
        }
        return panel;
    }

    /** A control of the Nifty interface type whose named getters return the given values. */
    public static <T> T control(Class<T> type, Object... namesAndValues) {
        Map<String, Object> values = new HashMap<>();
        // Names and values come in pairs; an odd count indexes past the end.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            values.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        // Proxy only implements interfaces, so type must be a Nifty control interface, not a
        // class.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            // Matching is by name alone, so every overload answers the same value, and a value
            // given as null is returned as null.
            if (values.containsKey(method.getName())) {
                return values.get(method.getName());
            }
            // A null returned for a primitive getter would throw on unboxing, so boolean, int and
            // float answer false or 0; any other primitive getter must be given a value.
            Class<?> r = method.getReturnType();
            if (r == boolean.class) {
                return false;
            }
            if (r == int.class) {
                return 0;
            }
            if (r == float.class) {
                return 0f;
            }
            return null;
        }));
    }

    /** The event Nifty publishes when the button with this id is clicked. */
    public static ButtonClickedEvent click(String buttonId) {
        // The button behind the event answers only getId.
        return new ButtonClickedEvent(control(Button.class, "getId", buttonId));
    }
}
