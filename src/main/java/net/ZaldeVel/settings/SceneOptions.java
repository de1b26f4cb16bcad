/*
 * Public mutable options for one scene item; a new instance starts visible, collidable and
 * checked, and not dirty.
 */
package net.ZaldeVel.settings;

import java.util.Vector;

public final class SceneOptions
{
    public String name;
    public boolean visible;
    public Vector entries;
    public float[] position;
    public float[] rotation;
    public boolean checked;
    public boolean dirty;
    public boolean collidable;
    
    public SceneOptions() {
        this.visible = true;
        this.collidable = true;
        this.checked = true;
        this.dirty = false;
    }
}
