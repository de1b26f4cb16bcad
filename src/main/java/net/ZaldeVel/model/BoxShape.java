package net.ZaldeVel.model;

/** Spec of a scene object (utility, box, balloon...): its model file, type and position. */
public final class BoxShape extends AbstractModel {
	/**
	 * Holds the position despite the name.
	 */
	private final float[] dimensions; // x, y, z position of the object

	public BoxShape(String filePath, String kind, float x, float y, float z) {
		super(filePath, kind);
		this.dimensions = new float[] { x, y, z };
	}

	public final float[] getDimensions() { return this.dimensions; }

	/**
	 * Returns the same array as getDimensions, not a copy, so a change through either shows in
	 * both.
	 */
	public final float[] getPosition() { return this.dimensions; }

	public final String getFile() { return this.filePath; }

	public final String getType() { return getKind(); }

	/** Sets the object's model file; "" marks an object that failed to load. */
	public final void setUtilityName(String filePath) { this.filePath = filePath; }

	@Override
	public final boolean isStatic() { return true; }

	@Override
	public final String getDisplayName() { return toString(); }
}
