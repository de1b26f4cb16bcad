/*
 * Builds one joint's motion settings from XmlConfig2 keys that start with "Visual" plus the joint
 * name, read from a node of that name or, when that node has no entries, from flat keys. It
 * decides whether the joint rotates about the axis from Pivot to SecondPoint, slides along Shift,
 * or uses a servo axis, and for linked joints it collects push-rod anchors with slave and rod
 * names. It then normalizes axes, resets the motions the joint lacks, scales the shift, and stores
 * anchors relative to the pivot.
 */
package net.ZaldeVel.config;

import java.util.Vector;

import org.openmali.FastMath;

import net.ZaldeVel.settings.XmlConfig2;

public final class JointConfig
{
	/**
	 * Suffixes tried in order for a master's indexed keys, so up to eleven anchor, slave and rod
	 * triples can be read.
	 */
	private static String[] indexSuffixes = {"", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
	public String name;
	public float[] pivot = new float[3];
	public float[] secondPoint = new float[3];
	public float[] minMaxAngle = new float[2];
	public float[] minMaxShift = new float[2];
	public float[] shift = new float[3];
	/**
	 * A one-element array so the float-array parsers can fill it; it stays zero when no MaxSpeed
	 * is given.
	 */
	public float[] maxSpeed = new float[1];
	private float[] servoAxis = new float[3];
	/**
	 * Filled only for a servo joint: baseAxis is the pivot-to-second-point offset and perpAxis is
	 * the unit servo axis crossed with it.
	 */
	public float[] baseAxis = new float[3], perpAxis = new float[3];
	public boolean rotates;
	public boolean slides;
	private boolean hasMaxSpeed;
	public boolean hasServoAxis;
	public boolean blockWhenGearInside;
	public LinkType linkType;
	/**
	 * For a master, these three vectors are added to together, so the same index describes one
	 * link; a slave keeps only its single anchor.
	 */
	public Vector slaveNames = new Vector();
	public Vector rodNames = new Vector();
	public Vector pushRodAnchors = new Vector();
	
	public JointConfig(XmlConfig2 s, String jointName_, float scale)
	{
		name = jointName_;
		
		MapPair n; // XML
		// If the node has no entries, the flat keys are read instead, and that branch never
		// assigns linkType.
		if ((n = s.getNodeTree("Visual" + jointName_)).entries.size() > 0)
		{
			blockWhenGearInside = false;
			String tempBlockWhenGearInside;
			if ((tempBlockWhenGearInside = (String) n.entries.get("BlockWhenLandingGearInside")) != null)
			{
				// Only "true" or "1", in any case and with surrounding whitespace ignored, enables
				// blocking.
				if (tempBlockWhenGearInside.trim().equalsIgnoreCase("true") || tempBlockWhenGearInside.trim().equalsIgnoreCase("1"))
				{
					blockWhenGearInside = true;
				}
			}
			String tempPivot;
			if ((tempPivot = (String) n.entries.get("Pivot")) != null)
			{
				AircraftBuilder.parseFloatArray(tempPivot, pivot);
				rotates = true;
			}
			String tempSecondPoint;
			if ((tempSecondPoint = (String) n.entries.get("SecondPoint")) != null)
			{
				AircraftBuilder.parseFloatArray(tempSecondPoint, secondPoint);
				// rotates ends true only when Pivot, SecondPoint and MinMaxAngle are all present,
				// because each missing later key forces it false.
				rotates &= true;
			}
			else
			{
				rotates = false;
			}
			String tempMinMaxAngle;
			if ((tempMinMaxAngle = (String) n.entries.get("MinMaxAngle")) != null)
			{
				AircraftBuilder.parseFloatArray(tempMinMaxAngle, minMaxAngle);
				rotates &= true;
			}
			else
			{
				rotates = false;
			}
			String tempShift;
			if ((tempShift = (String) n.entries.get("Shift")) != null)
			{
				AircraftBuilder.parseFloatArray(tempShift, shift);
				slides = true;
			}
			String tempMinMaxShift;
			if ((tempMinMaxShift = (String) n.entries.get("MinMaxShift")) != null)
			{
				AircraftBuilder.parseFloatArray(tempMinMaxShift, minMaxShift);
				// In the same way, slides needs both Shift and MinMaxShift.
				slides &= true;
			}
			else
			{
				slides = false;
			}
			String tempMaxSpeed;
			if ((tempMaxSpeed = (String) n.entries.get("MaxSpeed")) != null)
			{
				AircraftBuilder.parseFloatArray(tempMaxSpeed, maxSpeed);
				hasMaxSpeed = true;
			}
			String tempServoAxis;
			if ((tempServoAxis = (String) n.entries.get("ServoAxis")) != null)
			{
				AircraftBuilder.parseFloatArray(tempServoAxis, servoAxis);
				hasServoAxis = true;
			}
			String tempType;
			if ((tempType = (String) n.entries.get("Type")) != null)
			{
				// Type is matched without regard to case, and unknown values fall back to NONE.
				switch (tempType.toLowerCase())
				{
				case "none":
					linkType = LinkType.NONE;
					break;
				case "master":
					linkType = LinkType.MASTER;
					break;
				case "slave":
					linkType = LinkType.SLAVE;
					break;
				case "rod":
					linkType = LinkType.ROD;
					break;
				default:
					linkType = LinkType.NONE;
				}
			}
			else
			{
				linkType = LinkType.NONE;
			}
			if (linkType == LinkType.SLAVE)
			{
				String tempPushRodAnchor;
				// A slave without a PushRodAnchor becomes an unlinked joint.
				if ((tempPushRodAnchor = (String) n.entries.get("PushRodAnchor")) != null)
				{
					float[] pushRodAnchor = new float[3];
					AircraftBuilder.parseFloatArray(tempPushRodAnchor, pushRodAnchor);
					pushRodAnchors.add(pushRodAnchor);
				}
				else
				{
					linkType = LinkType.NONE;
				}
			}
			if (linkType == LinkType.MASTER)
			{
				for (int i = 0; i < indexSuffixes.length; ++i) // Keys without suffix and with suffixes 0 to 9
				{
					String tempPushRodAnchor;
					float[] pushRodAnchor = new float[3];
					// An anchor is kept only when SlaveName and RodName with the same suffix also
					// exist; otherwise that suffix is skipped and later ones are still tried.
					if ((tempPushRodAnchor = (String) n.entries.get("PushRodAnchor" + indexSuffixes[i])) != null)
					{
						AircraftBuilder.parseFloatArray(tempPushRodAnchor, pushRodAnchor);
						String tempSlaveName;
						String tempRodName;
						if ((tempSlaveName = (String) n.entries.get("SlaveName" + indexSuffixes[i])) != null
							&& (tempRodName = (String) n.entries.get("RodName" + indexSuffixes[i])) != null)
						{
							rodNames.add(tempRodName);
							slaveNames.add(tempSlaveName);
							pushRodAnchors.add(pushRodAnchor);
						}
					}
				}
				// A master with no complete triple becomes NONE.
				if (pushRodAnchors.size() == 0)
				{
					linkType = LinkType.NONE;
				}
			}
		}
		else // No node: read flat keys
		{
			// Each boolean returned here is combined as in the node branch.
			rotates = s.readFloatArray("Visual" + jointName_ + "Pivot", pivot);
			rotates &= s.readFloatArray("Visual" + jointName_ + "SecondPoint", secondPoint);
			rotates &= s.readFloatArray("Visual" + jointName_ + "MinMaxAngle", minMaxAngle);
			slides = s.readFloatArray("Visual" + jointName_ + "Shift", shift);
			slides &= s.readFloatArray("Visual" + jointName_ + "MinMaxShift", minMaxShift);
			hasMaxSpeed = s.readFloatArray("Visual" + jointName_ + "MaxSpeed", maxSpeed);
			hasServoAxis = s.readFloatArray("Visual" + jointName_ + "ServoAxis", servoAxis);
		}
		// A slave rotates even when its rotation keys are missing.
		if (linkType == LinkType.SLAVE)
		{
			rotates = true;
		}
		if (!hasMaxSpeed)
		{
			maxSpeed[0] = 0.0f;
		}
		// A servo joint keeps its axis data in baseAxis and perpAxis and is then marked as not
		// rotating, so the rotation and shift handling below is skipped. For example, servo axis
		// (0,0,2) becomes (0,0,1), and pivot (1,0,0) with second point (3,0,0) gives baseAxis
		// (2,0,0) and perpAxis (0,2,0).
		if (hasServoAxis && rotates)
		{
			float length2 = 0.0f;
			for (int i = 0; i < 3; ++i)
			{
				length2 += servoAxis[i] * servoAxis[i];
			}
			for (int i = 0; i < 3; ++i)
			{
				servoAxis[i] /= FastMath.sqrt(length2);
			}
			for (int i = 0; i < 3; ++i)
			{
				secondPoint[i] -= pivot[i];
			}
			perpAxis[0] = servoAxis[1] * secondPoint[2] - servoAxis[2] * secondPoint[1];
			perpAxis[1] = servoAxis[2] * secondPoint[0] - servoAxis[0] * secondPoint[2];
			perpAxis[2] = servoAxis[0] * secondPoint[1] - servoAxis[1] * secondPoint[0];
			baseAxis[0] = secondPoint[0];
			baseAxis[1] = secondPoint[1];
			baseAxis[2] = secondPoint[2];
			rotates = false;
		}
		else
		{
			// The axis becomes the unit vector from the pivot: pivot (1,1,0) and second point
			// (1,4,4) give (0,3,4), length 5, axis (0,0.6,0.8).
			if (rotates)
			{
				for (int i = 0; i < 3; ++i)
				{
					secondPoint[i] -= pivot[i];
				}
				float length2 = 0.0f;
				for (int i = 0; i < 3; ++i)
				{
					length2 += secondPoint[i] * secondPoint[i];
				}
				for (int i = 0; i < 3; ++i)
				{
					secondPoint[i] /= FastMath.sqrt(length2);
				}
			}
			if (rotates || slides)
			{
				// Only shift is multiplied by scale here; the pivot and the anchors are not.
				if (!slides)
				{
					shift[0] = 0.0f;
					shift[1] = 0.0f;
					shift[2] = 0.0f;
					minMaxShift[0] = 0.0f;
					minMaxShift[1] = 0.0f;
				}
				else
				{
					shift[0] *= scale;
					shift[1] *= scale;
					shift[2] *= scale;
				}
				// A joint that only slides gets a zero pivot, a unit x axis and a zero angle
				// range.
				if (!rotates)
				{
					pivot[0] = 0.0f;
					pivot[1] = 0.0f;
					pivot[2] = 0.0f;
					secondPoint[0] = 1.0f;
					secondPoint[1] = 0.0f;
					secondPoint[2] = 0.0f;
					minMaxAngle[0] = 0.0f;
					minMaxAngle[1] = 0.0f;
				}
			}
		}
		// This runs after the pivot may have been zeroed, so anchors become offsets from the pivot
		// that was kept; for example, anchor (2,3,4) with pivot (1,1,1) becomes (1,2,3).
		if (linkType == LinkType.MASTER || linkType == LinkType.SLAVE)
		{
			for (int i = 0; i < pushRodAnchors.size(); ++i)
			{
				for (int j = 0; j < 3; ++j)
				{
					((float[]) pushRodAnchors.get(i))[j] -= pivot[j];
				}
			}
		}
	}
}
