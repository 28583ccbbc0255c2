/* Stand-in of the game server's API, not the real server: a point or direction. */
package net.risingworld.api.utils;

public class Vector3f {

    public static final Vector3f ONE = new Vector3f(1, 1, 1);

    public float x;
    public float y;
    public float z;

    public Vector3f() {
    }

    public Vector3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector3f add(Vector3f other) {
        return new Vector3f(x + other.x, y + other.y, z + other.z);
    }

    /** Sets this vector from the form toString writes, exactly. */
    public Vector3f fromString(String text) {
        float[] values = parseFloats(text);
        x = values[0];
        y = values[1];
        z = values[2];
        return this;
    }

    /** The numbers of a "(a, b, ...)" text. */
    static float[] parseFloats(String text) {
        String[] parts = text.replaceAll("[()]", "").split(",");
        float[] values = new float[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = Float.parseFloat(parts[i].trim());
        }
        return values;
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ", " + z + ")";
    }
}
