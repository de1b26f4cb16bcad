package net.ZaldeVel.input;

import com.jme3.input.InputManager;
import com.jme3.input.Joystick;
import com.jme3.input.JoystickAxis;
import com.jme3.input.JoystickButton;
import com.jme3.input.JoystickConnectionListener;
import com.jme3.input.RawInputListener;
import com.jme3.input.event.JoyAxisEvent;
import com.jme3.input.event.JoyButtonEvent;
import com.jme3.input.event.KeyInputEvent;
import com.jme3.input.event.MouseButtonEvent;
import com.jme3.input.event.MouseMotionEvent;
import com.jme3.input.event.TouchEvent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.math.FileUtil;
import net.ZaldeVel.nifty.ConsoleLog;
import net.ZaldeVel.ui.ControllerSelectionPopup;

import org.lwjgl.glfw.GLFW;

/**
 * JoystickInput manages physical joystick/gamepad connections via jME3 InputManager.
 * <p>
 * Implements {@link JoystickConnectionListener} to react to controller connect/disconnect
 * events, {@link RawInputListener} to capture raw button/axis events, and
 * {@link ControllerData} to expose axis and button values.
 * <p>
 * Controller auto-detection enumerates connected joysticks (requiring at least 4 axes),
 * and resolves which stick to use from saved user preferences, a selection popup,
 * or auto-picks the first if only one is found.
 */
public final class JoystickInput
   implements JoystickConnectionListener, RawInputListener, ControllerData {

   /**
    * Handle for the launcher and simulation driver, which hold the saved and suggested controller
    * names.
    */
   private FlightSimulation app;
   private InputManager inputManager;
   /**
    * Null whenever no eligible stick is selected; hasController() reports exactly this.
    */
   private JoystickDevice hasStick;
   private JoystickButton[] buttons;
   private JoystickAxis[] axes;
   /**
    * Stay null until a stick has been selected once, so callers of the name getters must allow for
    * null.
    */
   private String[] buttonNames, axisNames;
   /**
    * Name of the active stick. Raw events from any joystick with a different name are dropped.
    */
   private String reset = "none";
   /**
    * Maps from axis or button name to its array index. Built only when a stick is selected.
    */
   private HashMap buttonIndex, axisIndex;
   private int stickCount;
   /**
    * Start empty so that the value getters return 0 before detection instead of failing.
    */
   private float[] axisValues = new float[0], buttonStates = new float[0];

    /**
    * Creates a new joystick input handler and registers it to receive raw input
    * and connection events from the jME3 InputManager.
    *
    * @param simulation the main application instance
    */
   public JoystickInput(FlightSimulation simulation)
   {
      // init
      this.app = simulation;
      this.inputManager = simulation.getInputManager();
      this.hasStick = null;
      this.buttons = new JoystickButton[0];
      this.axes = new JoystickAxis[0];

      // add to jme input system
      this.inputManager.addRawInputListener(this);
      // Connection events start a rescan on a new thread, so detection can run off the input
      // thread.
      this.inputManager.addJoystickConnectionListener(this);
   }

   /**
    * Scans connected joysticks and selects one to use for control input.
    * <p>
    * Each joystick is enumerated with its name (deduplicating identical names),
    * axis count, and button count. Only devices with >= 4 axes are eligible.
    * Selection follows this priority:
    * <ol>
    *   <li>If exactly one stick is found, use it automatically</li>
    *   <li>If multiple found, match against the last saved controller name</li>
    *   <li>If still unmatched and autoSelectFirst is true, use the first device</li>
    *   <li>Otherwise show a selection popup</li>
    * </ol>
    *
    * @param ignoreSaved    if true, skip matching against the saved controller name
    * @param autoSelectFirst if true, auto-select the first available device
    */
	@Override
	public final void onStateChanged(boolean ignoreSaved, boolean autoSelectFirst)
	{
		// Any failure while scanning leaves the class in the "no stick" state and does not
		// propagate.
		try
		{
			// Detect all controllers
			Joystick[] joysticks = this.inputManager.getJoysticks();

			// empty controller list
			HashMap controllers = new HashMap();

			// Devices with identical names get keys with "X" appended. For example, two sticks
			// named "Pad" become "Pad" and "PadX".
			for (int i = 0; i < joysticks.length; i++)
			{
				// Controller name
				JoystickDevice current = new JoystickDevice(joysticks[i]);
				String generated = current.getName();
				int axesInt = 0, buttInt = 0;

				// generate new name in case it already exists
				while (controllers.containsKey(generated))
				{
					generated = generated + "X";
				}

				// Debug OUT
				ConsoleLog.getInstance().addLine("Controller found: " + current.getName() + "(" + generated + ")");

				// Get Axes and Buttons from controller
				try
				{
					// A device whose axis or button query throws is counted as having 0 axes, so
					// it is never eligible.
					axesInt = current.getAxes().length;
					buttInt = current.getButtons().length;
				} catch (Exception ignored) {
				}

				// DEBUG OUT
				ConsoleLog.getInstance().addLine("Axes: " + axesInt + "   Buttons " + buttInt);

				// only controllers with at least 4 axes are used
				if (axesInt >= 4)
				{
					// Add to controller list
					controllers.put(generated, current);
				}
			}

			// get number of detected joysticks
			this.stickCount = controllers.size();

			// if only one was found, use this one!
			if (controllers.size() == 1)
			{
				// A single eligible stick is used directly, without checking the saved name or
				// showing the popup.
				this.hasStick = (JoystickDevice) ((Map.Entry) controllers.entrySet().iterator().next()).getValue();
			}
			else
			{
				if (controllers.size() > 1)
				{
					// The saved name was stored after FileUtil.sanitize, so keys are sanitized
					// before they are compared with it.
					String msg = this.app.getLauncher().getControllerName();

					// first set stick to null
					this.hasStick = null;

					// Iteration order follows the HashMap, so "first" in the auto-select step is
					// not the enumeration order.
					Iterator it = controllers.keySet().iterator();

					// find matching controller with controller name
					while (it.hasNext() && (!ignoreSaved))
					{
						String controllerKey = (String) it.next();

						// match names
						if (FileUtil.sanitize(controllerKey).equals(msg))
						{
							this.hasStick = (JoystickDevice) controllers.get(controllerKey);
							break;
						}
					}

					// auto select first
					if (this.hasStick == null && autoSelectFirst)
					{
						// Only reached with two or more entries, so next() always has an element.
						it = controllers.keySet().iterator();
						this.hasStick = (JoystickDevice) controllers.get(it.next());
					}

					// no match found
					if (this.hasStick == null)
					{
						// empty start value
						msg = "";

						// The name from the simulation driver is passed to the popup as its
						// starting selection.
						if (this.app.getSimulationDriver() != null)
						{
							msg = this.app.getSimulationDriver().getControllerName();
						}

						//show popup and get selected stick
						ControllerSelectionPopup popup = new ControllerSelectionPopup(app, controllers, msg);

						// loop while popup is not closed
						boolean closed = false;
						// Blocks the calling thread, checking every 400 ms, until the popup is
						// confirmed. It must not run on the thread that drives the UI.
						while (!closed)
						{
							Thread.sleep(400);

							// check if popup closed
							closed = popup.isConfirmed();
						}

						// get selected controller
						this.hasStick = (JoystickDevice) popup.getSelectedController();

						// remember selected if it should be the standard
						if (popup.isStandard())
						{
							// The controller name has to be saved sanitized
							this.app.getLauncher().setControllerName(FileUtil.sanitize(this.hasStick.getName()));
						}

					} // end match name failed
				}
				else
				{
					this.hasStick = null;
				}
			}

			// When no stick is chosen, names and indexes keep the values from the previous
			// detection.
			if (this.hasStick == null)
			{
				// Debug OUT
				ConsoleLog.getInstance().addLine("No Joystick found");

				//set all empty
				this.buttons = new JoystickButton[0];
				this.axes = new JoystickAxis[0];
				return;
			}
			else
			{
				// Debug OUT
				ConsoleLog.getInstance().addLine("Using Stick " + this.hasStick.getName());

				// Get axis and button Data
				this.axes = this.hasStick.getAxes();
				this.buttons = this.hasStick.getButtons();

				// Create the axe names array according to the names of the axes
				this.axisNames = new String[axes.length];

				// Axis names are used as map keys, so two axes with the same name share one entry
				// and the later index wins.
				for (int i = 0; i < axes.length; i++)
				{
					axisNames[i] = axes[i].getName();
				}

				// create a hash map for the axis index
				this.axisIndex = new HashMap();

				for (int i = 0; i < axes.length; i++)
				{
					axisIndex.put(axisNames[i], i);
				}

				// Create the button names array according to the names of the buttons
				this.buttonNames = new String[buttons.length];

				for (int i = 0; i < buttons.length; i++)
				{
					buttonNames[i] = buttons[i].getName();
				}

				// create a hash map for the button index
				this.buttonIndex = new HashMap();

				for (int i = 0; i < buttons.length; i++)
				{
					buttonIndex.put(buttonNames[i], i);
				}

				// Alocate memory for the arrays: axis array
				this.axisValues = new float[axes.length];

				// alocate the memory for the buttons array
				this.buttonStates = new float[buttons.length];

				// read initial button states
				ByteBuffer buffer = GLFW.glfwGetJoystickButtons(this.hasStick.getJoystick().getJoyId());
				// GLFW returns null for a joy id that is not present. Button states then stay at
				// 0, the unread value.
				if (buffer != null)
				{
					// Indexes the GLFW button buffer by jME button index, assuming both use the
					// same order.
					for (int i = 0; i < buttonStates.length; i++)
					{
						// get buttons stat
						buttonStates[i] = (buffer.get(i) == 1 ? 1 : -1);
					}
				} // end buffer null
			}
		}
		catch (Exception e)
		{
			// Logged only. Callers still see a normal return, with no stick selected.
			ConsoleLog.getInstance().addLine("Problems while detecting the controllers");
			ConsoleLog.getInstance().addLine(e.toString());
			this.hasStick = null;
			this.buttons = new JoystickButton[0];
			this.axes = new JoystickAxis[0];
			return;
		}

		if (this.hasStick != null)
		{
			// Stays at the old name when detection finds no stick, so events from that name are
			// still accepted.
			reset = this.hasStick.getName();
		}
	}

   /**
    * Returns true if a joystick has been detected and is available.
    *
    * @return true if a joystick is connected, false otherwise
    */
	@Override
	public final boolean isConnected()
	{
		if (this.hasStick != null)
		{
			return true;
		}

		return false;
	}

   /**
    * Returns the names of all detected joystick axes.
    *
    * @return array of axis names
    */
	@Override
	public final String[] getAxisNames()
	{
		// Null until a stick has been detected at least once.
		return axisNames;
	}

   /**
    * Returns the names of all detected joystick buttons.
    *
    * @return array of button names
    */
	@Override
	public final String[] getButtonNames()
	{
		return buttonNames;
	}

   /**
    * Returns the name of the currently active controller device.
    *
    * @return the controller name, or "none" if not initialized
    */
   @Override
	public final String getDeviceName()
	{
		// Returns "none" until the first stick is selected.
		return reset;
	}

   /**
	 * Does nothing.
	 */
	@Override
	public final void updateState()
	{
	}

   /**
    * Returns the current value of a joystick axis.
    *
    * @param axisIndex the index of the axis (0-based)
    * @return the axis value, or 0 if index is invalid
    */
	@Override
	public final float getAxisValue(int axisIndex)
	{
		try
		{
			// An out-of-range index is caught and yields 0 instead of throwing.
			return axisValues[axisIndex];
		}
		catch (Exception e)
		{
		}
		return 0f;
	}

   /**
    * Returns the current state of a joystick button.
    *
    * @param buttonIndex the index of the button (0-based)
    * @return 1.0 if pressed, -1.0 if not pressed, or 0 if index is invalid
    */
	@Override
	public final float getButtonState(int buttonIndex)
	{
		try
		{
			// Pressed is 1 and released is -1, so 0 means an invalid index or an unread state.
			return buttonStates[buttonIndex];
		}
		catch (Exception e)
		{
		}
		return 0f;
	}

   /**
	 * Returns the name of the currently active controller device.
	 */
	@Override
	public final String getSerial()
	{
		return reset;
	}

   /**
    * Called when a new joystick is physically connected. Starts a background
    * controller rescan.
    *
    * @param joy the newly connected joystick
    */
	@Override
	public final void onConnected(Joystick joy)
	{
		// Debug OUT
		ConsoleLog.getInstance().addLine("Joystick connected: " + joy.getName());

		// count connected sticks
		this.stickCount++;

		// run controller initialization in background
		ControllerRescanThread checkControllers = new ControllerRescanThread(app, false);
		// Every connection starts its own rescan thread, so several rescans may run at the same
		// time.
		checkControllers.start();
	}

   /**
    * Called when a joystick is physically disconnected. Starts a background
    * controller rescan.
    *
    * @param joy the disconnected joystick
    */
	@Override
	public final void onDisconnected(Joystick joy)
	{
		// Debug OUT
		ConsoleLog.getInstance().addLine("Joystick disconnected: " + joy.getName());

		// count connected sticks
		this.stickCount--;

		// run controller initialization in background
		ControllerRescanThread checkControllers = new ControllerRescanThread(app, false);
		checkControllers.start();
	}

   /**
	 * Not Implemented
	 */
   @Override
   public final void beginInput(){}

   /**
	 * Not Implemented
	 */
   @Override
   public final void endInput(){}

   /**
	 * Axis was moved
	 */
	@Override
	public final void onJoyAxisEvent(JoyAxisEvent eve)	
	{
		// check if match with name
		// check hash map and get the number
      JoystickDevice stick = this.hasStick;
      if (eve.getAxis().getJoystick().getName().equals(reset)
         && (stick == null || stick.getJoystick().getJoyId() == eve.getAxis().getJoystick().getJoyId()))
      {
         // The unboxing throws if the axis name is not in the index map.
         int numb = (int) axisIndex.get(eve.getAxis().getName());

         // set raw data
         this.axisValues[numb] = eve.getValue();
      }
	}

   /**
    * Button was pressed or released.
    */
	@Override
	public final void onJoyButtonEvent(JoyButtonEvent eve)	
	{
		// check if match with name
		// check hash map and get the number
      JoystickDevice stick = this.hasStick;
      if (eve.getButton().getJoystick().getName().equals(reset)
         && (stick == null || stick.getJoystick().getJoyId() == eve.getButton().getJoystick().getJoyId()))
      {
         // The unboxing throws if the button name is not in the index map.
         int numb = (int) buttonIndex.get(eve.getButton().getName());

         // set raw data
         this.buttonStates[numb] = ((eve.isPressed()) ? 1 : -1);

      }

	}

   /**
	 * Not Implemented
	 */
   @Override
   public final void onMouseMotionEvent(MouseMotionEvent event){}

   /**
	 * Not Implemented
	 */
   @Override
   public final void onMouseButtonEvent(MouseButtonEvent event) {}

   /**
	 * Not Implemented
	 */
	@Override
	public final void onKeyEvent(KeyInputEvent event){}

   /**
	 * Not Implemented
	 */
   @Override
   public final void onTouchEvent(TouchEvent event){}

   /**
    * Returns the axis values array for batch access.
    *
    * @return the float array of axis values
    */
   @Override public final float[] getAxisValues() { return this.axisValues; }

   /**
    * Returns the button states array for batch access.
    *
    * @return the float array of button states (1.0 = pressed, -1.0 = released)
    */
   @Override public final float[] getButtonStates() { return this.buttonStates; }
}
