package net.ZaldeVel.model;

// Holds names, a label, three sizes and options
public final class Block {
	protected String names[];
	protected String label;
	protected int width, height, depth;
	
	private String[] options;
	
	// Initializes properties for this part
	public final void init(String label, String[] names, int width, int height, int depth, String[] options) {
		this.options = options;
		
		// The names are copied into a new array, so later changes to the caller's array do not
		// reach this block; options is kept as passed.
		this.names = new String[names.length];
		this.label = label;
		
		for (int index = 0; index < names.length; index++)
			this.names[index] = names[index];
		
		this.width = width; this.depth = depth; this.height = height;
	}	
		
	public final int getDepth() { return this.depth; }
}
