/*
 * Wraps a jME Joystick and copies its name, axes and buttons into fixed arrays when it is built,
 * so callers index arrays instead of walking the joystick's lists. The getters return those same
 * arrays, not copies.
 */
package net.ZaldeVel.input;

import com.jme3.input.Joystick;
import com.jme3.input.JoystickAxis;
import com.jme3.input.JoystickButton;

import java.util.Iterator;
import java.util.List;

public final class JoystickDevice implements InputDevice
{
    private Joystick joystick;
    private String name;
    private JoystickAxis axes[];
    private JoystickButton buttons[];

    public JoystickDevice(Joystick joystick)
    {
        this.joystick = joystick;
        name = joystick.getName();
        // A missing name is replaced so that getName never returns null.
        if(name == null)
            name = "noName";
        List axisList = joystick.getAxes();
        // Each array is sized from its list and filled in iteration order, so index i holds the
        // list's element i.
        axes = new JoystickAxis[axisList.size()];
        Iterator iterator = axisList.iterator();
        int i = 0;
        while(iterator.hasNext())
            axes[i++] = (JoystickAxis)iterator.next();

        List buttonList = joystick.getButtons();
        buttons = new JoystickButton[buttonList.size()];
        Iterator iterator1 = buttonList.iterator();
        int k = 0;
        while(iterator1.hasNext())
            buttons[k++] = (JoystickButton)iterator1.next();

    }

    public final String getName()
    {
        return name;
    }

    public final JoystickAxis[] getAxes()
    {
        return axes;
    }

    public final JoystickButton[] getButtons()
    {
        return buttons;
    }

    public final Joystick getJoystick()
    {
        return joystick;
    }
}
