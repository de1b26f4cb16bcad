/*
 * Loads one camera configuration group from an XML file, keeps its values in fields and writes
 * them back. getInstance hands out one lazily created object per group index. The constructor
 * reads every tag through the XmlConfig getters, using a default for any missing or unparsable
 * value. It converts angles from degrees to radians and area fractions from percent to fractions,
 * so the fields hold internal units. saveSettings reverses those conversions into the XML tree and
 * writes the file, and setSettings replaces all fields at once and then saves.
 */
package net.ZaldeVel.settings;

import net.ZaldeVel.g.ConfigFiles;
import net.ZaldeVel.g.Paths;

public final class CameraSettings extends XmlConfig
{
	private boolean autoZoomOn;

	private boolean autoZoomInnerZoomOn;

	private float autoZoomReferenceDistance;

	private boolean softCameraModeHorizontalOn;

	private boolean softCameraModeVerticalOn;

	private boolean keepGroundInView;

	private float maxAngularVelocityHorizontal;

	private float maxAngularVelocityVertical;

	private float timeConstantHorizontal;

	private float timeConstantVertical;

	private float autoZoomFactor;

	private float innerAreaFractionHorizontal;

	private float innerAreaFractionVertical;

	private float defaultViewAngle;

	private float minFieldOfViewDegree;

	private float maxFieldOfViewDegree;

	private boolean fpvOn;

	private int fpvRigidMode;

	private int fpvDistanceIndex;

	private int verticalAdaptiveLevel;

	private int index;

	/**
	 * One cached instance per group; getInstance accepts only 0 to 3, and any other index throws
	 * ArrayIndexOutOfBoundsException, so group > 2 below means group 3 alone.
	 */
	private static CameraSettings instances[] = new CameraSettings[4];

	/**
	 * Creates the group's instance on the first call and returns that same object afterwards, so
	 * all callers share its fields and its XML tree.
	 */
	public static CameraSettings getInstance(int index)
	{
		if (instances[index] == null)
		{
			instances[index] = new CameraSettings(index);
		}
		return instances[index];
	}

	private CameraSettings(int group)
	{
		// The file name is taken from ConfigFiles.files at the group position; if the file is
		// missing or unparsable, XmlConfig starts from an empty tree and every getter below
		// returns its default.
		super(Paths.getApplicationPath() + ConfigFiles.files[group]);
		this.autoZoomOn = this.getBoolean("AutoZoomOn", true);
		this.autoZoomInnerZoomOn = this.getBoolean("AutoZoomInnerZoomOn", false);
		this.autoZoomReferenceDistance = this.getFloat("AutoZoomReferenceDistance", false, 50.0f);
		this.softCameraModeHorizontalOn = this.getBoolean("SoftCameraModeHorizontalOn", true);
		this.softCameraModeVerticalOn = this.getBoolean("SoftCameraModeVerticalOn", true);

		// degrees to radians
		this.maxAngularVelocityHorizontal = this.getFloat("MaxAngularVelocityHorizontal", false, (group > 2) ? 30
				: 280);
		// Example: the default 280 becomes about 4.887 rad/s, and group 3's default of 30 becomes
		// about 0.524 rad/s.
		this.maxAngularVelocityHorizontal *= 0.017453289f;
		this.maxAngularVelocityVertical = this.getFloat("MaxAngularVelocityVertical", false, (group > 2) ? 30 : 280);
		this.maxAngularVelocityVertical *= 0.017453289f;
		// DefaultViewAngle is also held in radians: the default 35 degrees becomes about 0.611.
		this.defaultViewAngle = this.getFloat("DefaultViewAngle", false, 35.0f);
		this.defaultViewAngle *= 0.017453289f;

		// Group 3 defaults to a time constant of 1.0 and the other groups to 0.05.
		this.timeConstantHorizontal = this.getFloat("TimeConstantHorizontal", false, (group > 2) ? 1.0f : 0.05f);
		this.timeConstantVertical = this.getFloat("TimeConstantVertical", false, (group > 2) ? 1.0f : 0.05f);
		this.autoZoomFactor = this.getFloat("AutoZoomFactor", false, 0.34f);
		// AutoZoomFactor is clamped to 0..1 only here on load; setSettings stores whatever value
		// it is given, so 1.5 read from the file becomes 1.0 but 1.5 passed to setSettings stays
		// 1.5.
		if (this.autoZoomFactor < 0.0f)
		{
			this.autoZoomFactor = 0.0f;
		}
		if (this.autoZoomFactor > 1.0f)
		{
			this.autoZoomFactor = 1.0f;
		}
		this.innerAreaFractionHorizontal = this.getFloat("InnerAreaFractionHorizontal", false, (group > 2) ? 30 : 0);
		// The file holds percent and the field a fraction: 30 becomes 0.30; the default is 30 for
		// group 3 and 0 for the others.
		this.innerAreaFractionHorizontal *= 0.01f;
		this.innerAreaFractionVertical = this.getFloat("InnerAreaFractionVertical", false, (group > 2) ? 30 : 0);
		this.innerAreaFractionVertical *= 0.01f;
		// The field-of-view limits stay in degrees, unlike DefaultViewAngle, and they are written
		// back without conversion.
		this.minFieldOfViewDegree = this.getFloat("MinFieldOfViewDegree", false, 15.0f);
		this.maxFieldOfViewDegree = this.getFloat("MaxFieldOfViewDegree", false, 40.0f);

		this.fpvOn = this.getBoolean("FPVon", false);
		this.fpvRigidMode = this.getInt("FPVrigidMode", false, 1);
		this.fpvDistanceIndex = this.getInt("FPVdistanceIndex", false, 5);

		this.keepGroundInView = this.getBoolean("KeepGroundInView", false);

		this.verticalAdaptiveLevel = this.getInt("VerticalAdaptiveLevel", false, 0);
		this.index = group;
	}

	/**
	 * Expects every value in internal units, radians for the angular velocities and the default
	 * view angle and fractions for the inner areas, because saveSettings converts them back. The
	 * parameter order differs from the field order, so callers must match the arguments by
	 * position. The file is written before the method returns.
	 */
	public final void setSettings(boolean softCameraModeHorizontalOn, boolean softCameraModeVerticalOn,
			float maxAngularVelocityHorizontal, float maxAngularVelocityVertical, float timeConstantHorizontal,
			float timeConstantVertical, boolean fpvOn, int fpvRigidMode, int fpvDistanceIndex,
			boolean autoZoomOn, float autoZoomFactor, float innerAreaFractionHorizontal,
			float innerAreaFractionVertical, float defaultViewAngle, boolean keepGroundInView,
			boolean autoZoomInnerZoomOn, float autoZoomReferenceDistance, float minFieldOfViewDegree,
			float maxFieldOfViewDegree, int verticalAdaptiveLevel)
	{
		this.autoZoomOn = autoZoomOn;

		this.softCameraModeHorizontalOn = softCameraModeHorizontalOn;
		this.softCameraModeVerticalOn = softCameraModeVerticalOn;
		this.maxAngularVelocityHorizontal = maxAngularVelocityHorizontal;
		this.maxAngularVelocityVertical = maxAngularVelocityVertical;
		this.timeConstantHorizontal = timeConstantHorizontal;
		this.timeConstantVertical = timeConstantVertical;

		this.autoZoomFactor = autoZoomFactor;
		this.innerAreaFractionHorizontal = innerAreaFractionHorizontal;
		this.innerAreaFractionVertical = innerAreaFractionVertical;
		this.defaultViewAngle = defaultViewAngle;

		this.keepGroundInView = keepGroundInView;

		this.autoZoomInnerZoomOn = autoZoomInnerZoomOn;
		this.autoZoomReferenceDistance = autoZoomReferenceDistance;

		this.minFieldOfViewDegree = minFieldOfViewDegree;
		this.maxFieldOfViewDegree = maxFieldOfViewDegree;

		this.fpvDistanceIndex = fpvDistanceIndex;
		this.fpvOn = fpvOn;
		this.fpvRigidMode = fpvRigidMode;

		this.verticalAdaptiveLevel = verticalAdaptiveLevel;

		this.saveSettings();
	}

	/**
	 * Copies each field into its tag, overwriting it or creating it, and then writes the whole
	 * document through save(). Example: a horizontal velocity of 4.887 rad/s is written as about
	 * 280.0 and an inner fraction of 0.3 as about 30.0; float rounding can change the last digits.
	 */
	public final void saveSettings()
	{
		this.setChildText("MinFieldOfViewDegree", this.minFieldOfViewDegree + "");
		this.setChildText("MaxFieldOfViewDegree", this.maxFieldOfViewDegree + "");
		if (this.autoZoomOn) this.setChildText("AutoZoomOn", "true");
		else this.setChildText("AutoZoomOn", "false");
		if (this.autoZoomInnerZoomOn) this.setChildText("AutoZoomInnerZoomOn", "true");
		else this.setChildText("AutoZoomInnerZoomOn", "false");
		this.setChildText("AutoZoomReferenceDistance", this.autoZoomReferenceDistance + "");
		if (this.softCameraModeHorizontalOn) this.setChildText("SoftCameraModeHorizontalOn", "true");
		else this.setChildText("SoftCameraModeHorizontalOn", "false");
		if (this.softCameraModeVerticalOn) this.setChildText("SoftCameraModeVerticalOn", "true");
		else this.setChildText("SoftCameraModeVerticalOn", "false");
		this.setChildText("MaxAngularVelocityHorizontal", (float) (this.maxAngularVelocityHorizontal * 180.0 / Math.PI)
				+ "");
		this.setChildText("MaxAngularVelocityVertical", (float) (this.maxAngularVelocityVertical * 180.0 / Math.PI)
				+ "");
		this.setChildText("DefaultViewAngle", (float) (this.defaultViewAngle * 180.0 / Math.PI) + "");
		this.setChildText("TimeConstantHorizontal", this.timeConstantHorizontal + "");
		this.setChildText("TimeConstantVertical", this.timeConstantVertical + "");
		this.setChildText("AutoZoomFactor", this.autoZoomFactor + "");
		this.setChildText("InnerAreaFractionHorizontal", this.innerAreaFractionHorizontal * 100 + "");
		this.setChildText("InnerAreaFractionVertical", this.innerAreaFractionVertical * 100 + "");
		if (this.fpvOn) this.setChildText("FPVon", "true");
		else this.setChildText("FPVon", "false");
		this.setChildText("FPVrigidMode", this.fpvRigidMode + "");
		this.setChildText("FPVdistanceIndex", this.fpvDistanceIndex + "");
		this.setChildText("KeepGroundInView", keepGroundInView + "");
		this.setChildText("VerticalAdaptiveLevel", this.verticalAdaptiveLevel + "");
		this.save();
	}

	public final boolean isAutoZoomOn()
	{
		return this.autoZoomOn;
	}

	public final boolean isAutoZoomInnerZoomOn()
	{
		return this.autoZoomInnerZoomOn;
	}

	public final float getAutoZoomReferenceDistance()
	{
		return this.autoZoomReferenceDistance;
	}

	public final boolean isSoftCameraModeHorizontalOn()
	{
		return this.softCameraModeHorizontalOn;
	}

	public final boolean isSoftCameraModeVerticalOn()
	{
		return this.softCameraModeVerticalOn;
	}

	public final float getTimeConstantHorizontal()
	{
		return this.timeConstantHorizontal;
	}

	public final float getTimeConstantVertical()
	{
		return this.timeConstantVertical;
	}

	public final float getMaxAngularVelocityHorizontal()
	{
		return this.maxAngularVelocityHorizontal;
	}

	public final float getMaxAngularVelocityVertical()
	{
		return this.maxAngularVelocityVertical;
	}

	public final float getAutoZoomFactor()
	{
		return this.autoZoomFactor;
	}

	public final float getInnerAreaFractionHorizontal()
	{
		return this.innerAreaFractionHorizontal;
	}

	public final float getInnerAreaFractionVertical()
	{
		return this.innerAreaFractionVertical;
	}

	public final float getDefaultViewAngle()
	{
		return this.defaultViewAngle;
	}

	public final float getMinFieldOfViewDegree()
	{
		return this.minFieldOfViewDegree;
	}

	public final float getMaxFieldOfViewDegree()
	{
		return this.maxFieldOfViewDegree;
	}

	public final boolean isFpvOn()
	{
		return this.fpvOn;
	}

	/**
	 * Updates the field and its tag in the tree but does not write the file, so the change reaches
	 * disk only on a later save() or saveSettings().
	 */
	public final void setFpvOn(boolean fpvOn)
	{
		this.fpvOn = fpvOn;
		if (this.fpvOn) this.setChildText("FPVon", "true");
		else this.setChildText("FPVon", "false");
	}

	public final int getFpvRigidMode()
	{
		return this.fpvRigidMode;
	}

	public final int getFpvDistanceIndex()
	{
		return this.fpvDistanceIndex;
	}

	/**
	 * Maps fpvDistanceIndex 0 to 12 onto 20 through 200 and scales the result by 0.1, which gives
	 * 2.0 to 20.0. For example, the default index 5 gives 50 * 0.1 = 5.0. An index outside 0..12
	 * keeps the initial 20 and returns 2.0.
	 */
	public final float getFpvDistanceMeters()
	{
		int d = 20;
		switch (this.fpvDistanceIndex)
		{
			case 0:
				d = 20;
				break;
			case 1:
				d = 25;
				break;
			case 2:
				d = 30;
				break;
			case 3:
				d = 35;
				break;
			case 4:
				d = 40;
				break;
			case 5:
				d = 50;
				break;
			case 6:
				d = 60;
				break;
			case 7:
				d = 75;
				break;
			case 8:
				d = 100;
				break;
			case 9:
				d = 125;
				break;
			case 10:
				d = 150;
				break;
			case 11:
				d = 175;
				break;
			case 12:
				d = 200;
				break;
		}
		return d * 0.1f;
	}

	public final boolean isKeepGroundInView()
	{
		return this.keepGroundInView;
	}

	public final int getVerticalAdaptiveLevel()
	{
		return this.verticalAdaptiveLevel;
	}
}
