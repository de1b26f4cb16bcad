/*
 * Six curves turn absolute rotation-rate components into opposing torques. X uses curveA and
 * curveD, Y uses curveB and curveE, Z uses curveC and curveF. Each curve's input is multiplied by
 * 0.2777778 at construction.
 */
package net.ZaldeVel.aero.wing;

import org.openmali.vecmath2.Vector3f;

import net.ZaldeVel.math2.Curve;

public final class CurveSet
{

    public
    CurveSet(final float[] va, final float[] vb, final float[] vc, final float[] vd, final float[] ve, final float[] vf)
    {
        this.curveA = Curve.create(va);
        this.curveB = Curve.create(vb);
        this.curveC = Curve.create(vc);
        this.curveD = Curve.create(vd);
        this.curveE = Curve.create(ve);
        this.curveF = Curve.create(vf);
        (this.curveA).scaleInput(0.2777778f);
        (this.curveB).scaleInput(0.2777778f);
        (this.curveC).scaleInput(0.2777778f);
        (this.curveD).scaleInput(0.2777778f);
        (this.curveE).scaleInput(0.2777778f);
        (this.curveF).scaleInput(0.2777778f);
    }

    /**
     * Each axis gets -(constant curve + proportional curve·|e|)·e, so torque opposes the sign of
     * e. For example, e = -2, A(2) = 1 and D(2) = 0.5 give 4.
     */
    public final void applyCurves(final Vector3f torque, final Vector3f rpy) {
        float e = rpy.getX();
        final float a = Math.abs(e);
        torque.setX(-(this.curveA.evaluate(a) + this.curveD.evaluate(a) * a) * e);
        e = rpy.getY();
        final float b = Math.abs(e);
        torque.setY(-(this.curveB.evaluate(b) + this.curveE.evaluate(b) * b) * e);
        e = rpy.getZ();
        final float c = Math.abs(e);
        torque.setZ(-(this.curveC.evaluate(c) + this.curveF.evaluate(c) * c) * e);
    }

    private Curve curveA;
    private Curve curveB;
    private Curve curveC;
    private Curve curveD;
    private Curve curveE;
    private Curve curveF;
}
