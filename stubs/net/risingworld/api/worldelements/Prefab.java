/* Stand-in of the game server's API, not the real server: a game object built from a prefab. */
package net.risingworld.api.worldelements;

import net.risingworld.api.assets.PrefabAsset;
import net.risingworld.api.utils.Quaternion;
import net.risingworld.api.utils.Vector3f;

/**
 * Holds a prefab's asset, layer, local position and rotation in plain fields, and numbers each new
 * instance from a static counter starting at 1.
 */
public class Prefab {

    private static int nextID = 1;

    private final int id = nextID++;
    private final PrefabAsset asset;
    private int layer;
    private Vector3f localPosition = new Vector3f();
    private Quaternion localRotation = new Quaternion();

    public Prefab(PrefabAsset asset) {
        this.asset = asset;
    }

    public int getID() {
        return id;
    }

    public PrefabAsset getAsset() {
        return asset;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    public int getLayer() {
        return layer;
    }

    public void setLocalPosition(Vector3f position) {
        setLocalPosition(position.x, position.y, position.z);
    }

    public void setLocalPosition(float x, float y, float z) {
        localPosition = new Vector3f(x, y, z);
    }

    public Vector3f getLocalPosition() {
        return localPosition;
    }

    public void setLocalRotation(Quaternion rotation) {
        localRotation = rotation;
    }

    public void setLocalRotation(float pitch, float yaw, float roll) {
        localRotation = new Quaternion(pitch, yaw, roll);
    }

    public Quaternion getLocalRotation() {
        return localRotation;
    }

    /** Nothing moves over time here: the prefab stands at the target at once. */
    public void moveToLocalPosition(float x, float y, float z, float speed) {
        setLocalPosition(x, y, z);
    }
}
