/*
 * Loads collision shapes from an XML file through the XmlConfig root: each Plane element becomes a
 * ContactSurface, and each Triangle or Parallelogram element becomes a CollisionTriangle, with
 * only entries that report themselves valid kept. All parsing happens once in the constructor, and
 * the getters return the same Vector objects it filled.
 */
package net.ZaldeVel.collision;

import java.util.Iterator;
import java.util.Vector;

import net.ZaldeVel.nifty.ConsoleLog;
import net.ZaldeVel.settings.XmlConfig;

import org.jdom2.Element;

public final class ShapeFile extends XmlConfig {

	private Vector planes;
	private Vector triangles;
	private String fileName;

	public ShapeFile(final String fileName) {

		super(fileName);

		this.fileName = fileName;
		this.planes = new Vector();

		ContactSurface contactSurface;
		final Iterator it = this.root.getChildren("Plane").iterator();
		// The counter is 1-based and counts every Plane element, valid or not, so the logged
		// number matches the element's position among the planes.
		int counter = 0;
		while (it.hasNext()) {
			++counter;
			contactSurface = new ContactSurface((Element) it.next());
			if (contactSurface.isValid()) {
				this.planes.add(contactSurface);
			} else {
				ConsoleLog.getInstance().addLine("Problems reading plane " + counter + " in File " + this.fileName);
			}
		}

		this.triangles = new Vector();

		CollisionTriangle collisionTriangle;
		// Invalid Triangle elements are dropped without a log line, unlike planes and
		// parallelograms.
		final Iterator it2 = this.root.getChildren("Triangle").iterator();
		while (it2.hasNext()) {
			collisionTriangle = new CollisionTriangle((Element) it2.next(), false);
			if (collisionTriangle.isValid()) {
				this.triangles.add(collisionTriangle);
			}
		}

		final Iterator it3 = this.root.getChildren("Parallelogram").iterator();
		int counter3 = 0;
		while (it3.hasNext()) {
			++counter3;
			// Parallelograms land in the same list as triangles, told apart only by the true
			// constructor argument.
			collisionTriangle = new CollisionTriangle((Element) it3.next(), true);
			if (collisionTriangle.isValid()) {
				this.triangles.add(collisionTriangle);
			} else {
				ConsoleLog.getInstance().addLine("Problems reading parallelogram " + counter3 + " in File "
						+ this.fileName);
			}
		}
	}

	public final Vector getPlanes() {
		return this.planes;
	}

	public final Vector getTriangles() {
		return this.triangles;
	}
}
