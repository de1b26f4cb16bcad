package net.ZaldeVel.scene;

/**
 * One object of a scene as read from its Object element: model path, placement, collision
 * ("crash object") settings, shadows and auto-texture cycling.
 */
public final class CrashObjectSpec {

	/**
	 * All fields keep the Java defaults (0, false, null) until the reader sets them, so an unset
	 * scale is 0.
	 */
	public String path;
	public String crash_path;
	public String basePath;
	public float offset_x;
	public float offset_y;
	public float offset_z;
	public float rotation_x;
	public float rotation_y;
	public float rotation_z;
	public float scale;
	public boolean relative;
	public boolean make_crash_object;
	public float friction;
	public float crash_sensitivity;
	public boolean ground_type;
	public boolean ceiling_type;
	public boolean billboard;
	public boolean shadow_on_ground;
	public boolean shadow_receiver;
	/** Texture files shown in turn on one shape; null for none. */
	public String[] auto_texture_paths;
	/** Tenths of a second each auto texture stays. */
	public int auto_texture_seconds;
	public String auto_texture_shape_name;
}
