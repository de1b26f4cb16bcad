package net.ZaldeVel.model;

// Base for model descriptors
public abstract class AbstractModel {
	protected String filePath; // model file
	private String kind;

	public AbstractModel(String name, String kind) {
		this.filePath = name;
		this.kind = kind;

		AbstractModel base = this;
				
		// Any other extension is replaced with .obj, such as "a.xml" to "a.obj"; a path with no
		// dot gets .obj appended.
		if (!filePath.endsWith(".obj")) {
		
			int position = base.filePath.lastIndexOf(".");
			if (position < 0) {
				position = base.filePath.length();
			}
	
			base.filePath = base.filePath.substring(0, position) + ".obj";
		}
	}

	public final String getFilePath() { return this.filePath; }

	public final void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public final String getKind() { return this.kind; }

	public final String getBasePath() { return this.kind; }

	public abstract boolean isStatic();

	public abstract String getDisplayName();

	// Standard toString is overriden to return model file (excl path)
	@Override
	public String toString() {
		// Only the part after the last "/" is returned, or the whole path when there is no slash.
		return this.filePath.substring(this.filePath.lastIndexOf("/") + 1);
	}
}
