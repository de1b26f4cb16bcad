/*
 * Converts a pose between the local frame and a shared frame that is turned about the Y axis by
 * angle and shifted by the offsets. toMessage rotates orientation, position and velocity into the
 * shared frame, adds the offset and writes the result into a RemoteStatusMessage21. fromStatus
 * subtracts the offset from a received RemoteStatus and applies the opposite rotation, so the two
 * calls undo each other. The internal matrix and vectors are scratch space that both calls reuse.
 */
package net.ZaldeVel.chat;

import Messages.RemoteStatus;
import Messages.RemoteStatusMessage21;

import org.openmali.FastMath;
import org.openmali.vecmath2.Matrix3f;
import org.openmali.vecmath2.Vector3f;

public final class MultiPosition {

    private String name;

    private float offsetX;
    private float offsetY;
    private float offsetZ;
    /**
     * Passed to FastMath.cos and sin, so it is in radians; its sine and cosine are computed once
     * so that each conversion only multiplies.
     */
    private float angle;
    private float cosAngle;
    private float sinAngle;
    private float negSinAngle;
    private float cosAngleAlt;

    private Matrix3f rotation;
    private Vector3f velocity;
    private Vector3f position;

    public MultiPosition(String name, float offsetX, float offsetY, float offsetZ, float angle) {
        this.name = name;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
        this.angle = angle;
        this.cosAngle = FastMath.cos(angle);
        this.sinAngle = FastMath.sin(angle);
        this.negSinAngle = -FastMath.sin(angle);
        this.cosAngleAlt = FastMath.cos(angle);

        this.rotation = new Matrix3f();
        this.velocity = new Vector3f();
        this.position = new Vector3f();
    }

    /**
     * Rows 0 and 2 of each output are mixes of rows 0 and 2 of the input, while row 1 passes
     * through, which turns the input about Y. Example: angle π/2 gives cos 0 and sin 1, so with
     * zero offsets position (1, 0, 0) becomes (0, 0, 1). Velocity is rotated but gets no offset.
     */
    public final void toMessage(Matrix3f rotIn, Vector3f posIn, Vector3f velIn, RemoteStatusMessage21 msg) {
        rotation.m00(rotIn.m00() * cosAngle + rotIn.m20() * negSinAngle);
        rotation.m10(rotIn.m10());
        rotation.m20(rotIn.m00() * sinAngle + rotIn.m20() * cosAngleAlt);
        rotation.m01(rotIn.m01() * cosAngle + rotIn.m21() * negSinAngle);
        rotation.m11(rotIn.m11());
        rotation.m21(rotIn.m01() * sinAngle + rotIn.m21() * cosAngleAlt);
        rotation.m02(rotIn.m02() * cosAngle + rotIn.m22() * negSinAngle);
        rotation.m12(rotIn.m12());
        rotation.m22(rotIn.m02() * sinAngle + rotIn.m22() * cosAngleAlt);
        position.x(((posIn.x() * cosAngle) + (posIn.z() * negSinAngle)) + offsetX);
        position.y(posIn.y() + offsetY);
        position.z((posIn.x() * sinAngle + posIn.z() * cosAngleAlt) + offsetZ);
        velocity.x((velIn.x() * cosAngle) + (velIn.z() * negSinAngle));
        velocity.y(velIn.y());
        velocity.z((velIn.x() * sinAngle + velIn.z() * cosAngleAlt));

        // Only the orientation, position and velocity fields of msg are written; the other fields
        // keep their values.
        msg.rot00 = rotation.get(0, 0);
        msg.rot01 = rotation.get(0, 1);
        msg.rot02 = rotation.get(0, 2);
        msg.rot10 = rotation.get(1, 0);
        msg.rot11 = rotation.get(1, 1);
        msg.rot12 = rotation.get(1, 2);
        msg.rot20 = rotation.get(2, 0);
        msg.rot21 = rotation.get(2, 1);
        msg.rot22 = rotation.get(2, 2);
        msg.posX = position.getX();
        msg.posY = position.getY();
        msg.posZ = position.getZ();
        msg.velX = velocity.getX();
        msg.velY = velocity.getY();
        msg.velZ = velocity.getZ();
    }

    /**
     * Subtracts the offset first, then rotates back with the sign of sine flipped. Continuing the
     * example, (0, 0, 1) gives x = 0·0 + 1·1 = 1 and z = 0·-1 + 1·0 = 0, which is (1, 0, 0) again.
     * The results go into the caller's rotOut, posOut and velOut.
     */
    public final void fromStatus(RemoteStatus status, Matrix3f rotOut, Vector3f posOut, Vector3f velOut) {
        rotation.m00(status.rot00);
        rotation.m01(status.rot01);
        rotation.m02(status.rot02);
        rotation.m10(status.rot10);
        rotation.m11(status.rot11);
        rotation.m12(status.rot12);
        rotation.m20(status.rot20);
        rotation.m21(status.rot21);
        rotation.m22(status.rot22);
        velocity.setX(status.velX);
        velocity.setY(status.velY);
        velocity.setZ(status.velZ);
        position.setX(status.posX);
        position.setY(status.posY);
        position.setZ(status.posZ);

        rotOut.m00(rotation.m00() * cosAngle + rotation.m20() * sinAngle);
        rotOut.m10(rotation.m10());
        rotOut.m20(rotation.m00() * negSinAngle + rotation.m20() * cosAngleAlt);
        rotOut.m01(rotation.m01() * cosAngle + rotation.m21() * sinAngle);
        rotOut.m11(rotation.m11());
        rotOut.m21(rotation.m01() * negSinAngle + rotation.m21() * cosAngleAlt);
        rotOut.m02(rotation.m02() * cosAngle + rotation.m22() * sinAngle);
        rotOut.m12(rotation.m12());
        rotOut.m22(rotation.m02() * negSinAngle + rotation.m22() * cosAngleAlt);
        posOut.x(((position.x() - offsetX) * cosAngle) + ((position.z() - offsetZ) * sinAngle));
        posOut.y(position.y() - offsetY);
        posOut.z(((position.x() - offsetX) * negSinAngle) + ((position.z() - offsetZ) * cosAngleAlt));
        velOut.x((velocity.x() * cosAngle) + (velocity.z() * sinAngle));
        velOut.y(velocity.y());
        velOut.z((velocity.x() * negSinAngle) + (velocity.z() * cosAngleAlt));
    }

    public final String getName() {
        return name;
    }
}
