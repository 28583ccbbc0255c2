/* Stand-in of the game server's API, not the real server: a rotation. */
package net.risingworld.api.utils;

public class Quaternion {

    public float x;
    public float y;
    public float z;
    public float w = 1;

    public Quaternion() {
    }

    /** From angles in degrees: roll about z, then pitch about x, then yaw about y. */
    public Quaternion(float pitch, float yaw, float roll) {
        double cx = Math.cos(Math.toRadians(pitch) / 2), sx = Math.sin(Math.toRadians(pitch) / 2);
        double cy = Math.cos(Math.toRadians(yaw) / 2), sy = Math.sin(Math.toRadians(yaw) / 2);
        double cz = Math.cos(Math.toRadians(roll) / 2), sz = Math.sin(Math.toRadians(roll) / 2);
        x = (float) (cy * sx * cz + sy * cx * sz);
        y = (float) (sy * cx * cz - cy * sx * sz);
        z = (float) (cy * cx * sz - sy * sx * cz);
        w = (float) (cy * cx * cz + sy * sx * sz);
    }

    /** The yaw in degrees. */
    public float getYaw() {
        return (float) Math.toDegrees(Math.atan2(2 * (x * z + w * y), 1 - 2 * (x * x + y * y)));
    }

    /** Sets this rotation from the form toString writes, exactly. */
    public Quaternion fromString(String text) {
        float[] values = Vector3f.parseFloats(text);
        x = values[0];
        y = values[1];
        z = values[2];
        w = values[3];
        return this;
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ", " + z + ", " + w + ")";
    }
}
